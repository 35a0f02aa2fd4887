/*
 * Shows one shop item, fetched by its number, and runs its buy or re-download flow through a
 * single Handler. onCreate reads item_no from the intent and queues an IconShoping_DetailLoader.
 * Its success message fills the name, icon, prices and a sample WebView, and attaches
 * buycheckListener or redownloadListener to the shop button according to the "bought" flag. Later
 * replies reach the same Icon_handler, keyed by msg.what: a reply carrying Cpay opens dialogs that
 * queue IconShoping_PayLoader, and a reply listing file paths fills a DownloadCenter that is given
 * myProgressBar. m_progress is created on the first buy check and shared by the reply cases, which
 * dismiss it when it exists.
 */
package com.galsarex.iconshop;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.DownloadCenter;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.moudle.IpartWebView;
import com.galsarex.moudle.ThreadCenter;
import com.galsarex.obj_class.DownloadBox;
import com.galsarex.obj_class.IF_FragmentWebView;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.galsarex.ui.TextProcessbar;

import org.json.JSONArray;
import org.json.JSONObject;

public class IconShoping_Detail extends IpartActivity implements IF_FragmentWebView {
    private ProgressDialog    m_progress    = null;
    private IconShoping_Detail m_Activity   = null;
    /**
     * Thread id that onBackPressed stops when it is above -1; -1 means there is nothing to stop.
     */
    private int               pid           = -1;
    /**
     * Kept only if reading the extras throws: Bundle.getInt returns 0 for a missing key, so an
     * absent "item_no" replaces 1001 with 0.
     */
    int                       item_no       = 1001;  //開始值是1001
    /**
     * Crystal value from the detail reply, kept as text; it becomes the "sid" parameter of the buy
     * check, and it is set before buycheckListener is attached.
     */
    String                    cry_val       = null;
    TextProcessbar            myProgressBar ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.icon_shop_detail);
        m_Activity = this;
        myProgressBar = (TextProcessbar) findViewById(R.id.progressBar);
        final Button buttonHome = (Button) findViewById(R.id.btn_home);
        buttonHome.setOnClickListener(new View.OnClickListener(){
            public void onClick(View paramView) {
                // Same exit as onBackPressed without the thread stop; result -12345 matches
                // neither code that IconShoping_List reacts to, so the list is left unchanged.
                IpartImageCenter.Continue();
                m_Activity.setResult(-12345);
                finish();
                overridePendingTransition(R.anim.slid_right, R.anim.slid_out_right);
            }
        });

        // extras is null when the intent carried none; the resulting exception is caught, and
        // item_no keeps its default.
        Bundle extras = getIntent().getExtras();
        try {
            item_no = extras.getInt("item_no");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loader runs off the UI thread and posts EXECUTE_SUCCESS (32769) only when the server
        // returned a non-empty 200 body.
        ThreadCenter.addThread(new IconShoping_DetailLoader(m_Activity, Icon_handler, item_no));
    }

    /**
     * Created on the UI thread, so each case runs there and may touch views; a JSON or cast error
     * in any case falls to the outer catch and is only printed.
     */
    private Handler Icon_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            try {
                switch (msg.what) {
                    // The reply must be a JSON object whose "s" equals 1; its "d" object supplies
                    // title, icon, point, crystal, bought and sample.
                    case IconShoping_DetailLoader.EXECUTE_SUCCESS: {
                        String result = bundle.getString("result");
                        JSONObject jsonrec = new JSONObject(result);
                        if (jsonrec.getInt("s") == 1) {
                            JSONObject jsonOne = jsonrec.getJSONObject("d");
                            TextView mName   = (TextView) m_Activity.findViewById(R.id.icon_name);
                            mName.setText(jsonOne.getString("title"));
                            ImageView mPhoto = (ImageView) m_Activity.findViewById(R.id.icon_photo);
                            IpartImageCenter.LoadBmp(Icon_handler, mPhoto, jsonOne.getString("icon"), "IconShopDetail");

                            ((TextView) findViewById(R.id.i_bit_val)).setText(jsonOne.getString("point"));
                            // A negative crystal price hides the crystal label, value and icon,
                            // but the value is still written below, so the hidden field holds the
                            // negative number.
                            if (jsonOne.getInt("crystal") < 0) {
                                ((TextView) m_Activity.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);
                                ((TextView) m_Activity.findViewById(R.id.i_cry_val)).setVisibility(View.INVISIBLE);
                                ((ImageView)m_Activity.findViewById(R.id.imageView3)).setVisibility(View.INVISIBLE);
                            }
                            cry_val = jsonOne.getString("crystal");
                            ((TextView) findViewById(R.id.i_cry_val)).setText(cry_val);
                            // bought == 1 turns the shop button into a re-download; any other
                            // value makes it a purchase that first runs the crystal check.
                            if (jsonOne.getInt("bought") == 1) {
                                ((Button) findViewById(R.id.btn_shop)).setText("galsarex_error00000521");
                                ((TextView) findViewById(R.id.tv_date_limit)).setText("galsarex_error00000528");
                                ((Button) findViewById(R.id.btn_shop)).setOnClickListener(redownloadListener);
                            } else {
                                ((TextView) findViewById(R.id.tv_date_limit)).setText("galsarex_error00000527");
                                ((Button) findViewById(R.id.btn_shop)).setText("galsarex_error00000519");
                                ((Button) findViewById(R.id.btn_shop)).setOnClickListener(buycheckListener);
                            }
                            WebView mWebView = (WebView) findViewById(R.id.webview);
                            // The sample URL gets a trailing "?" before it is handed to
                            // IpartWebView together with the layout's WebView.
                            IpartWebView ipartWebView= new IpartWebView(mWebView,m_Activity, jsonOne.getString("sample") +"?",m_Activity);

                        } else {
                            // For any s other than 1, the server's sysType and sysDesc go to the
                            // error logger instead of filling the screen.
                            Error_log.ipart_ErrMsg(m_Activity, jsonrec.getString("sysType"), jsonrec.getString("sysDesc"));

                        }
                        break;
                    }
                    // Closes this screen with result 888, which IconShoping_List answers by
                    // reloading its list and passing 888 on to its own caller.
                    case 888:
                        m_Activity.setResult(888);
                        finish();
                        overridePendingTransition(R.anim.slid_right, R.anim.slid_out_right);
                        break;
                    // With s == 1 and Cpay > 0, a two-item menu appears (the server's Cbutton
                    // label, then cancel); picking item 0 opens a confirmation built from Cmsg
                    // whose positive button queues IconShoping_PayLoader for item_no with the
                    // argument 2.
                    case 32770: {
                        String result = bundle.getString("result");
                        // Reset so that onBackPressed no longer calls ThreadCenter.stopThread.
                        pid = -1;
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("s") == 1) {
                            if (json.getInt("Cpay") > 0) {
                                // A final copy so the menu listener can read the reply, where Cpay
                                // is checked again.
                                final JSONObject onej = json;
                                // dialog2 is created now, but it is only filled and shown when
                                // item 0 is picked.
                                final AlertDialog.Builder dialog2 = new AlertDialog.Builder(m_Activity);
                                CharSequence[] items = new CharSequence[]{json.getString("Cbutton"), m_Activity.getResources().getString(R.string.justdating_string00000005)};
                                AlertDialog.Builder builder = new AlertDialog.Builder(m_Activity);
                                builder.setTitle("Icon Shop");
                                builder.setItems(items, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case 0:
                                                try {
                                                    if (onej.getInt("Cpay") > 0) {
                                                        dialog2.setTitle(null);
                                                        dialog2.setMessage(onej.getString("Cmsg"));
                                                        dialog2.setPositiveButton(onej.getString("Cbutton"), new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                ThreadCenter.addThread(new IconShoping_PayLoader(m_Activity, Icon_handler, item_no, 2));
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog2.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog2.show();
                                                    } else {  //沒寶石
                                                        Toast.makeText(m_Activity, "galsarex_error00000181",
                                                                Toast.LENGTH_LONG).show();

                                                    }
                                                } catch (Exception e) {
                                                    Error_log.ipart_ErrProcess(e,onej.toString());
                                                }
                                                break;
                                            default:
                                                dialog.dismiss();
                                        }
                                        // Runs after either menu choice, so the progress dialog
                                        // closes whichever item was picked.
                                        if(m_progress!=null){
                                            m_progress.dismiss();
                                        }
                                    }
                                }).show();
                            } else {
                                // With Cpay <= 0, the progress is closed and a DialogBuilder is
                                // built with self and 0 instead of the menu.
                                if(m_progress!=null){
                                    m_progress.dismiss();
                                }
                                DialogBuilder dialogBuilder = new DialogBuilder(self,0);
                            }
                        } else {
                            // Any s other than 1 only ends the wait.
                            if(m_progress!=null){
                                m_progress.dismiss();
                            }
                        }
                        break;
                    }
                    case 987:
                        // msg.obj must be an ImageBox here; any other object makes the cast throw
                        // into the outer catch.
                        ImageBox mbox = (ImageBox) msg.obj;
                        mbox.setBitmapToViewAndDestory();
                        mbox = null;
                        break;
                    // buycheckListener's HttpLoader was given 31 and -31, and both cases only
                    // close m_progress; neither starts a purchase.
                    case 31:  //checkV2
                        try {
                            if(m_progress!=null){
                                m_progress.dismiss();
                            }
                        } catch (ParseException e) {
                            Error_log.ipart_ErrProcess(e, bundle.getString("result"));
                        } catch (Exception e) {
                            Error_log.ipart_ErrProcess(e, bundle.getString("result"));
                        }
                        break;
                    case -31:
                        if(m_progress!=null){
                            m_progress.dismiss();
                        }
                        break;
                    // With s == 1, "i" and "j" form a first box with id "0" and download_type 2,
                    // and then each entry of "d" adds a box with its id, path, width and height
                    // under item_no.
                    case 32775: {
                        String result = bundle.getString("result");
                        JSONObject jsonrec = new JSONObject(result);
                        if (jsonrec.getInt("s") == 1) {
                            if(m_progress!=null){
                                m_progress.dismiss();
                            }
                            JSONArray jsonArray       = jsonrec.getJSONArray("d"); //呼叫陣列
                            DownloadCenter downLoader = new DownloadCenter(m_Activity, Icon_handler,myProgressBar);
                            DownloadBox down_box = new DownloadBox(item_no+"", "0",
                                    jsonrec.getString("i"),0,0) ;
                            down_box.url2 = jsonrec.getString("j");
                            down_box.download_type = 2;
                            downLoader.addDownBox(down_box);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // An entry missing any of these keys is skipped silently, and the
                                // rest are still added.
                                try {
                                    JSONObject jsonOne = jsonArray.getJSONObject(i);
                                    down_box = new DownloadBox(item_no+"",
                                            jsonOne.getString("id"),
                                            jsonOne.getString("path"),
                                            jsonOne.getInt("width"),
                                            jsonOne.getInt("height")) ;
                                    downLoader.addDownBox(down_box);
                                } catch (Exception e) {
                                }
                            }

                            m_Activity.findViewById(R.id.btn_shop).setVisibility(View.INVISIBLE); //完成購買, buttom 不再顯示
                            myProgressBar.setVisibility(View.VISIBLE);   //下載進度顯示
                            // The DownloadCenter is queued with 3 only after the progress bar it
                            // was given has been made visible.
                            ThreadCenter.addThread(3, downLoader);
                        } else {
                            // On failure the user sees a message dialog, and the server's sysType
                            // and sysDesc are logged.
                            RareFunction.showMessageDialog(m_Activity,null,"galsarex_error00001938");
                            Error_log.ipart_ErrMsg(m_Activity, jsonrec.getString("sysType"), jsonrec.getString("sysDesc"));
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Creates m_progress once and reuses it; the codes 31 and -31 given to HttpLoader are the
     * Icon_handler cases that close it.
     */
    private View.OnClickListener buycheckListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            if(m_progress==null) {
                m_progress = new ProgressDialog(m_Activity);
            }
            m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
            m_progress.show();
            HttpLoader mHttp = new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_pay_ipoint_checkV2.php?", Icon_handler, 31, -31);
            // Posts sid = cry_val and t = "crystal"; cry_val is already set, because this listener
            // is attached only after the detail reply fills it.
            mHttp.set_paraData("sid", cry_val).set_paraData("t", "crystal").setPost()
                    .start();
        }
    };

    /**
     * Asks for confirmation, then queues IconShoping_PayLoader with the same item_no and argument
     * 2 that the purchase confirmation uses.
     */
    private View.OnClickListener redownloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            try {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(m_Activity);
                builder3.setTitle("galsarex_error00000151");
                builder3.setMessage("galsarex_error00001947");
                builder3.setPositiveButton(R.string.justdating_string00000148,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ThreadCenter.addThread(new IconShoping_PayLoader(m_Activity, Icon_handler, item_no, 2));
                        dialog.dismiss();
                    }
                });
                builder3.setNegativeButton(R.string.justdating_string00000005,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        dialog.dismiss();
                    }
                });
                builder3.show();
            } catch (Exception ex) {
            }
        }
    };

    /**
     * No-op implementation required by IF_FragmentWebView.
     */
    @Override
    public void setUri(Uri uri) {
    }

    /**
     * Stops the tracked thread when pid holds one, then leaves with result -12345, like the home
     * button.
     */
    @Override
    public void onBackPressed() {
        if(pid>-1){
            ThreadCenter.stopThread(pid);
            pid = -1;
        }
        IpartImageCenter.Continue();
        m_Activity.setResult(-12345);
        finish();
        overridePendingTransition(R.anim.slid_right, R.anim.slid_out_right);
    }
}
