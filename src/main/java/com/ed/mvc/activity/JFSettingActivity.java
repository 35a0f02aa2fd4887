/*
 * Lets the user pick a subscription level and view a pending amount, keeping the shared
 * JustFansConfig in step. On create, it shows the current level's price and asks the config for
 * cash data, which reaches the handler as code 1. Picking a level from the dialog updates local
 * and shared state at once and posts the change to the server. The handler then either confirms
 * the new level or rolls back to confirmedSubLevel. All updates run on the handler, so the fields
 * need no locking.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.ed.mvc.model.justfuns.SubLevelItem;

import java.util.ArrayList;

public class JFSettingActivity extends IpartActivity {
    @BindView(R.id.div_un_getmoney)
    View div_un_getmoney;
    @BindView(R.id.tv_sub_price)
    TextView tv_sub_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.div_1)
    View div_1;

    /**
     * Read from the shared config when the activity is built, so a level changed elsewhere before
     * launch is picked up.
     */
    private String subLevel = JustFansConfig.getInstance().subLevel;

    /** Last level the server accepted, restored when a change request fails. */
    private String confirmedSubLevel = subLevel;

    public static void lunch(Activity activity){
        Intent intent = new Intent(activity,JFSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.z_ed_activity_jf_setting);
        ButterKnife.bind(this);

        // Only "1" shows and "0" hides the withdraw row; any other value leaves the layout's own
        // visibility.
        if ("1".equals(JustFansConfig.getInstance().show_sub_run)) {
            div_un_getmoney.setVisibility(View.VISIBLE);
        } else if ("0".equals(JustFansConfig.getInstance().show_sub_run)) {
            div_un_getmoney.setVisibility(View.GONE);
        }
        div_un_getmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JFGetMoneyActivity.lunch(self);
            }
        });
        div_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortAlert();
            }
        });
        setCurrency();
        // The handler's case 1 fills tv_price with the pending amount.
        JustFansConfig.getInstance().load_cash(handler,1);
    }

    private void setCurrency() {
        // subLevel must be a key of the map, or subLevelItem is null and the next line throws.
        SubLevelItem subLevelItem = JustFansConfig.getInstance().subLevelItemHashMap.get(subLevel);
        // For example, currency "USD" and amount "4.99" give "USD 4.99" followed by the suffix
        // string.
        String sub_txt = subLevelItem.currency+" "+subLevelItem.amount+self.getString(R.string.justdating_string00000823);
        tv_sub_price.setText(sub_txt);
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                // Code 11 from modify() with s 1 keeps the new level; a refused change (any other s)
                // or -11 restores the last accepted level.
                case -1:
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    break;
                case 11:
                    // A missing result reads as -1, so a reply without it counts as a refusal and
                    // falls into the restore branch.
                    if (msg.getData().getInt(HttpLoader.S_RESULT, -1) == 1) {
                        confirmedSubLevel = subLevel;
                        break;
                    }
                case -11:
                    subLevel = confirmedSubLevel;
                    JustFansConfig.getInstance().subLevel = subLevel;
                    setCurrency();
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    break;
                case 1:
                    setWaitCurrency();
                    break;
            }
        }
    };
    private void showSortAlert() {
        // The labels and arr_keys are filled in the same keySet pass, so a tapped index maps back
        // to its key.
        final CharSequence[] items = new CharSequence[JustFansConfig.getInstance().subLevelItemHashMap.size()];

        int i=0;
        final ArrayList arr_keys = new ArrayList();
        for (String item : JustFansConfig.getInstance().subLevelItemHashMap.keySet()) {
            arr_keys.add(item);
            RareFunction.debug("justfans","showSortAlert key:"+item);
            SubLevelItem subLevelItem = JustFansConfig.getInstance().subLevelItemHashMap.get(item);
            String sub_txt = subLevelItem.currency+" "+subLevelItem.amount+self.getString(R.string.justdating_string00000823);
            items[i] = sub_txt;
            i++;
        }

        //利用AlertDialog的建構工具：AlertDialog.Builder物件建立訊息方塊
        new AlertDialog.Builder(self, R.style.EDV7Dialog)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String key = (String) arr_keys.get(which);
                        subLevel = key;

                        // The shared config is changed before the server replies; the handler
                        // restores it if the change is refused.
                        JustFansConfig.getInstance().subLevel = subLevel;

                        modify();
                        // The price label shows the chosen level at once, before the reply
                        // arrives.
                        setCurrency();
                        dialog.dismiss();
                    }

                })
                .show();
    }
    private void modify(){
        // Success is posted as code 11 and failure as -11, which match the handler's confirm and
        // rollback branches.
        new HttpLoader(WebServiceHostCenter.getServiceHost()+ "/justfans/modify.php?", handler, 11, -11)
                .set_paraData("modify_type", "edit_sub_level")
                .set_paraData("sub_level",subLevel )
                .setPost()
                .start();
    }
    private void setWaitCurrency(){
        // The label joins the config's wait currency and amount with one space, e.g. "USD 10".
        String wait_txt = JustFansConfig.getInstance().wait_currency+" "+JustFansConfig.getInstance().wait_amount;
        tv_price.setText(wait_txt);
    }

}
