/*
 * Shows one user's photos in a grid of three per row and fetches another page whenever the scroll
 * view reaches its bottom. When uno is positive, onCreate reads it from the intent, sizes cells
 * from the screen width and requests page 0. One Handler receives page replies, failures and
 * decoded bitmaps. For each item it appends to the list shared with PhotoShowMeMurMur2 and adds an
 * ImageView, and a tap opens that activity at the item's position. The page, m_loadingMore and
 * isEnd fields keep scrolling from sending overlapping or past-the-end requests.
 */
package com.galsarex.murmur;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.galsarex.ui.MyScrollView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MurMur_OnlyPicList extends IpartActivity {
    /**
     * Set once the server answers with s equal to 0. From then on, scrolling to the bottom
     * requests nothing.
     */
    boolean isEnd=false;
    /**
     * True while a page request is out. It is set in loadData and cleared by the handler on
     * message 1 or -1.
     */
    boolean m_loadingMore=false;
    int uno=0;
    /**
     * The next page to request. It advances only when a page comes back with s equal to 1, so a
     * failed page is asked for again on the next scroll.
     */
    short page=0;
    LinearLayout table=null;
    LinearLayout tr=null;
    int max_width=1;
    /**
     * Index of the last cell filled in the current row tr.
     */
    byte col_num=0;
    Activity m_activity;

    @Override
  public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.murmur_onlypic_list);

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slid_right, R.anim.slid_out_right);
            }
        });

        m_activity =this;

        Bundle b=getIntent().getExtras();
        uno=b.getInt("uno");
        if(uno>0) {
            // For example, a 1080-pixel-wide display gives 1080/3.0 = 360, so each row is 360
            // pixels tall.
            max_width=(int)(Resources.getSystem().getDisplayMetrics().widthPixels/3.0);
            loadData();

            final MyScrollView scrollView = (MyScrollView)findViewById(lib.image.R.id.scrollView);
            scrollView.setOnScrollListener(scrollBottomListener);
            // the grid's rows go into one column inside the scroll view, whose bottom loads the next page
            table=new LinearLayout(m_activity);
            table.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(table);
        }else{
          //error
            finish();
        }

    }

    private MyScrollView.ScrollListener scrollBottomListener=new MyScrollView.ScrollListener(){

        @Override
        public void onScrollBottom() {
            if(!m_loadingMore) {
                if(!isEnd) {
                    loadData();
                }
            }
        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onScrollTop() {

        }

        @Override
        public void onScrollUp() {

        }
    };

    Handler handler=new Handler(){
        public void handleMessage(Message msg){
        Bundle b;

        b=msg.getData();
            // Cleared only for page results and failures, so a bitmap arriving mid-load leaves
            // loading closed.
            if(msg.what==1||msg.what==-1) {
                m_loadingMore=false;
            }

        switch (msg.what){
            case 1:
                //load Data
                try{
                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,max_width);
                    lp.weight=1;

                    JSONObject j=new JSONObject(b.getString("result"));

                    // s is 1 for a page of photos and 0 when no more remain. Any other value is
                    // reported with sysType and sysDesc, and handling ends there.
                    if(j.getInt("s")==1){
                        page++;

                        JSONArray jd=j.getJSONArray("data");

                        for(byte i=0;i<jd.length();i++){
                            try{
                                final onlyPicItem item=new onlyPicItem();

                                item.t=jd.getJSONObject(i).getString("timestamp");
                                item.user_nickname=jd.getJSONObject(i).getString("user_nickname");
                                item.uno= jd.getJSONObject(i).getInt("user_no");
                                item.image_id=jd.getJSONObject(i).getString("image_photo_id");
                                item.image=jd.getJSONObject(i).getString("image_ori");
                                item.reply_cnt=jd.getJSONObject(i).getInt("reply_cnt");
                                item.good_cnt=jd.getJSONObject(i).getInt("good_cnt");
                                item.msg=jd.getJSONObject(i).getString("msg");

                                // Items enter the shared list in display order, which is what lets
                                // the click handler hand PhotoShowMeMurMur2 a position in it.
                                PhotoShowMeMurMur2.Tarr.add(item);

                                ImageView iv=new ImageView(m_activity);
                                iv.setTag(item);

                                // The bitmap comes back later as an IMAGE_LOAD_EVENT message on
                                // this same handler, with the ImageView and bitmap in an ImageBox.
                                IpartImageCenter.LoadBmp(handler,iv,jd.getJSONObject(i).getString("image_ori"),"MurMurOnlyPicList");
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(m_activity, PhotoShowMeMurMur2.class);
                                        intent.putExtra("index", PhotoShowMeMurMur2.Tarr.lastIndexOf(item) );
                                        m_activity.startActivityForResult(intent, 117);
                                        overridePendingTransition(R.anim.slid_left, R.anim.slid_out_left);
                                    }
                                });

                                // three images per row; start a new row when the current one is full
                                if(tr!=null && col_num++ <2){

                                }else{
                                    // tr is null for the first item, and col_num++ < 2 holds twice
                                    // per row: col_num goes from 0 to 1, then from 1 to 2. On the
                                    // fourth item the test 2 < 2 fails, so a new row starts and
                                    // col_num resets to 0, which gives three images per row.
                                    tr=new LinearLayout(m_activity);
                                    table.addView(tr);

                                    col_num=0;
                                }
                                tr.addView(iv,lp);

                            }catch (JSONException e){
                                Error_log.ipart_ErrProcess(e,msg);
                            }
                        }

                    }else if(j.getInt("s")==0){
                        isEnd=true;
                    }else{
                        Error_log.ipart_ErrMsg(m_activity,j.getString("sysType"),j.getString("sysDesc"));
                        return;
                    }

                }catch (JSONException e){
                    Error_log.ipart_ErrProcess(e,msg);
                }catch (Exception e){
                    Error_log.ipart_ErrProcess(e,msg);
                }


                break;
            case IpartImageCenter.IMAGE_LOAD_EVENT:
                ImageBox ib=(ImageBox) msg.obj;
                ib.iv.setImageBitmap(RareFunction.getRectBitmap(ib.bmp));
                break;
        }
    }};

    void loadData(){
        // Only the first page empties the shared list, so later pages append after the earlier
        // ones.
        if(page==0) {
            PhotoShowMeMurMur2.Tarr.clear();
        }

        // Set before the request starts, so a scroll arriving meanwhile does not send a second
        // one.
        m_loadingMore=true;
        // The handler and the codes 1 and -1 passed here are the two message codes the handler
        // treats as ending a request.
        HttpLoader hp=new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/get_photo_all.php?",handler, 1, -1);
        hp.set_paraData("uno",uno);
        hp.set_paraData("page",page);
        hp.set_paraData("page_data",20);
        hp.set_paraData("mobile_width",Resources.getSystem().getDisplayMetrics().widthPixels);

        hp.setPost().start();

    }

}
