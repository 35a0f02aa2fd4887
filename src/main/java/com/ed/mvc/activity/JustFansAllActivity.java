/*
 * Shows one member's media items as a three-column grid that loads page by page from a web
 * service, with a subscribe prompt built from that member's profile. onCreate reads the member id,
 * sets up the grid, requests the first page and starts a background thread that fetches the
 * profile. Every network reply arrives as a Message on one Handler, which switches on its code.
 * nxtUri is the shared paging cursor: empty means start from page one, and the footer row uses it
 * up to request the next page.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.ed.mvc.model.justfuns.JustFansModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JustFansAllActivity extends IpartActivity implements BroadcastReceiverHelper.ActionPurchaseSuccessListener{

    /**
     * Member id from the launching intent; it is sent as uno in the feed request and as fno in the
     * profile request.
     */
    private String uno;
    /**
     * Starts as the locally cached copy and is then replaced by the server copy; initSubView reads
     * it and assumes it is non-null.
     */
    private ProfileInfoV2 profile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.recyler)
    RecyclerView recyler;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    private GridLayoutManager gridlayoutManager;
    private RecyclerViewAdapter adapter;
    private SpaceItemDecoration decoration;
    /**
     * Column count used for the layout manager and imageHeigth, while SpaceItemDecoration assumes
     * three columns on its own.
     */
    private int spanCount = 3;
    private int spacingInPixels;
    private int imageHeigth;
    /**
     * URL of the next page from the last reply, or empty when there is none or page one should be
     * fetched.
     */
    private String nxtUri = "";
    ArrayList<JustFansModel> justFansModels = new ArrayList<>();
    /**
     * 1 when the page-one reply reports a subscription. Only page-one replies set it, and it
     * decides between blurred and sharp images and what the player is told.
     */
    private int sub_status = 0;

    /**
     * Starts this screen for the given member id, which onCreate reads back from the uno extra.
     */
    public static void lunch(Activity activity, String uno) {
        Intent intent = new Intent(activity, JustFansAllActivity.class);
        intent.putExtra("uno", uno);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife binds, because the binding looks the views
        // up in the window.
        setContentView(R.layout.z_ed_activity_jf_all_views);
        BroadcastReceiverHelper.registerListener(this);
        ButterKnife.bind(this);

        // uno must be read before load, which sends it with the page-one request.
        uno = getIntent().getStringExtra("uno");

        this.initRecyler();
        this.initListener();
        this.load();

        // The profile is fetched off the main thread, and its results come back through handler
        // codes 99 and 1.
        new Thread(initProfileRunnable).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops purchase broadcasts from calling reload on an activity that has been destroyed.
        BroadcastReceiverHelper.unregisterListener(this);
    }

    @Override
    public void onActionPurchaseSuccess() {
        // A finished purchase can change sub_status, so the profile and the feed are fetched again
        // from page one.
        reload();
    }

    void initListener(){

        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    void initRecyler(){
        //屏幕宽度
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Spacing is 1.5dp in pixels, and the photo height is a column width minus two gaps. For
        // example, a 1080 px wide screen at 3x density gives 4 px of spacing (4.5 truncated), so
        // the height is 1080 / 3 - 4 * 2 = 352 px.
        spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5F, self.getResources().getDisplayMetrics());

        //设计每个item的图片高度
        imageHeigth = metrics.widthPixels / spanCount - spacingInPixels * (spanCount - 1);
        gridlayoutManager = new GridLayoutManager(self, spanCount);
        // initRecyler runs again on every reload, so the old decoration is removed first;
        // otherwise the offsets of each decoration would add up with every refresh.
        if (decoration != null) {
            recyler.removeItemDecoration(decoration);
        }
        decoration = new SpaceItemDecoration(spacingInPixels);
        recyler.addItemDecoration(decoration);
        recyler.setLayoutManager(gridlayoutManager);

        adapter = new RecyclerViewAdapter();
        recyler.setAdapter(adapter);

    }

    /**
     * Hides the subscribe label when the profile has no JustFans data, when subscribing is already
     * open, when the current user is female or when no subscription price is given. Otherwise it
     * shows the price and opens the purchase screen on a tap.
     */
    void initSubView(){
        if(profile.JustFans != null){
            if(profile.JustFans.sub_open == 1 || UserConfig.getInstance().isFemale()){
                tv_sub.setVisibility(View.GONE);
            }else {
                if(profile.JustFans.subLevelItems != null){
                    tv_sub.setVisibility(View.VISIBLE);
                    // The string's ## placeholder is replaced with the subscription amount.
                    tv_sub.setText(self.getString(R.string.justdating_string00000872).replaceAll("##", ""+profile.JustFans.subLevelItems.amount));

                    tv_sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
                            purchaseInputDataEntity.setMemberId(profile.no);
                            purchaseInputDataEntity.setNickname(profile.nickname);
                            // Only the first photo is passed, so profile.photo must hold at least
                            // one entry when the label is tapped.
                            purchaseInputDataEntity.setPhotoUrl(profile.photo[0]);
                            StartActivityHelper.startPurchasePrivatePhotoActivity(self, purchaseInputDataEntity);
                        }
                    });
                }else {
                    tv_sub.setVisibility(View.GONE);
                }
            }
        }else {
            tv_sub.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the cursor and the list, rebuilds the grid and its adapter, refetches the profile and
     * asks for page one; handler code 10 or -10 stops the spinner.
     */
    void reload(){
        refresh_layout.setRefreshing(true);
        nxtUri = "";
        justFansModels.clear();
        initRecyler();

        new Thread(initProfileRunnable).start();

        load();
    }

    /**
     * An empty cursor requests page one (50 items, sort 0), answered on code 10 or -10. Otherwise
     * the stored next-page URL is fetched as is and answered on code 11.
     */
    void load(){

        if(nxtUri.length() == 0) {
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/newsfeed_view.php?", handler, 10, -10).set_paraData("sort", 0).set_paraData("uno", uno).set_paraData("size", "50").setGet().start();
        }else {
            new HttpLoader(nxtUri, handler, 11, -11).setGet().start();
        }

    }

    /**
     * Built on the main thread with the no-argument constructor, so it runs on the main looper and
     * may touch views. Each case matches a code given to HttpLoader or sent by
     * initProfileRunnable.
     */
    Handler handler =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 1:
                    try {
                        String responses = msg.getData().getString("result");
                        // The server copy replaces the cached profile and is saved, so the next
                        // cached load in initProfileRunnable finds it.
                        profile =  new Gson().fromJson(responses, new TypeToken<ProfileInfoV2>() {}.getType());
                        profile.Save(self);
                        if(profile == null){

                        }else {
                            initSubView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Page-one reply: stops the spinner, then replaces the whole list.
                case 10:
                    refresh_layout.setRefreshing(false);

                    try {

                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        // A missing or null s counts as failure.
                        int _status = json.isNull("s") ? 0 : json.optInt("s");

                        if(_status == 1){

                            // Page one replaces whatever the list holds, so repeated page-one
                            // replies do not duplicate items.
                            justFansModels.clear();

                            JSONArray jsonArray = json.getJSONArray("data");

                            for(int i=0; i<jsonArray.length(); i++){
                                JSONObject data = jsonArray.getJSONObject(i);

                                JustFansModel jf = new JustFansModel();
                                // Only entries that pauser accepts are kept, and a rejected entry
                                // is skipped without ending the loop.
                                if (jf.pauser(data.toString())){
                                    justFansModels.add(jf);
                                }
                            }

                            // A null or absent nxtUri leaves the cursor empty, which ends paging.
                            nxtUri = json.isNull("nxtUri")?"":json.getString("nxtUri");

                            //sub_status
                            sub_status = json.optInt("sub_status", 0);

                            adapter.notifyDataSetChanged();

                        }else{
                            // If page one fails, a message is shown and the screen closes.
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000955));
                            onBackPressed();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
                // Later pages are appended and the cursor moves on. A reply without status 1
                // leaves the cursor empty, as the footer left it, so paging stops.
                case 11:
                    try {

                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        int _status = json.isNull("s") ? 0 : json.optInt("s");

                        if(_status == 1){
                            JSONArray jsonArray = json.getJSONArray("data");

                            for(int i=0; i<jsonArray.length(); i++){
                                JSONObject data = jsonArray.getJSONObject(i);

                                JustFansModel jf = new JustFansModel();
                                if (jf.pauser(data.toString())){
                                    justFansModels.add(jf);
                                }
                            }

                            nxtUri = json.isNull("nxtUri")?"":json.getString("nxtUri");

                            adapter.notifyDataSetChanged();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
                // Stores a description in JustFansConfig only when the reply succeeds and the
                // message carries a description entry.
                case 30:
                    try {

                        JSONObject json = new JSONObject(msg.getData().getString("result"));

                        int _status = json.isNull("s") ? 0 : json.optInt("s");

                        if(_status == 1){
                            if(msg.getData().containsKey("description"))
                                JustFansConfig.getInstance().description = msg.getData().getString("description");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // initProfileRunnable sends this when a cached profile exists, so the label can
                // appear before the server reply arrives.
                case 99:
                    initSubView();
                    break;
                // A page-one failure only stops the spinner, and the list keeps its contents.
                case -10:
                    refresh_layout.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * Runs on its own thread. It loads the cached profile for uno and, if one exists, asks the
     * handler to build the label (code 99), then requests the server profile (code 1).
     */
    Runnable initProfileRunnable = new Runnable() {
        @Override
        public void run() {

            profile = ProfileInfoV2.Load(self, uno);
            if(profile != null)
                handler.sendEmptyMessage(99);

            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt3/user?", handler, 1, -1)
                    .set_paraData("fno", uno).setGet().start();
        }
    };

    /**
     * A child screen may return a newsfeed_id with new like and dislike counts; the first item
     * with that id takes them and the grid redraws. Any exception, such as an item without an id,
     * falls back to a full reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        RareFunction.debug("justfans", "requestCode:"+requestCode +" resultCode:"+resultCode+" data:"+data);
        if (data != null){

            try {

                if(adapter != null){

                    String newsfeed_id = data.getStringExtra("newsfeed_id");
                    int good_cnt = data.getIntExtra("good_cnts", 0);
                    int bad_cnt = data.getIntExtra("bad_cnts", 0);
                    RareFunction.debug("justfans", "newsfeed_id:" + newsfeed_id + " good_cnts:" + good_cnt+" bad_cnts:"+bad_cnt);

                    for(JustFansModel model:justFansModels){

                        //更新数据
                        if(model.newsfeed_id.equals(newsfeed_id)){
                            model.good_cnts = good_cnt;
                            model.bad_cnts = bad_cnt;
                            break;
                        }

                    }

                    //页面刷新
                    adapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
                reload();
            }
        }
    }

    /**
     * Every cell gets top spacing. Positions 1, 4, 7 and so on, the middle cell of each row of
     * three, also get left and right spacing, so gaps appear between columns but not at the outer
     * edges.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            outRect.top = space;

            // 左右间距：中间一列
            if (parent.getChildPosition(view) % 3 == 1) {
                outRect.left = space;
                outRect.right = space;
            }

        }

    }

    /**
     * Shows justFansModels as grid cells plus one trailing footer row, and binding that footer
     * fetches the next page.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type codes: the footer is 0 and grid cells are 2, and onCreateViewHolder rejects
         * any other value.
         */
        private static final int TYPE_ITEM = 2;
        private static final int TYPE_BUTTOM = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if(viewType == TYPE_BUTTOM){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                return new Bottom(view);
            }else if(viewType == TYPE_ITEM){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_grid_jf_item, parent, false);
                GridHolder holder = new GridHolder(view);

                // Fixes the photo height to imageHeigth so every cell is the same size whatever
                // the image dimensions.
                RelativeLayout.LayoutParams imageParamHandler = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeigth);
                imageParamHandler.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                holder.iv_photo.setLayoutParams(imageParamHandler);

                return holder;
            }else{
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof GridHolder) {
                GridHolder h = (GridHolder)holder;
                JustFansModel item = getItem(position);

                // Photos are sharp when subscribed or in debug mode. Otherwise they are blurred
                // (radius 25, sampling 5) and then center-cropped.
                if(sub_status == 1 || AppConfig.DEBUG_MODE){
                    Glide.with(self).load(item.album_path).centerCrop().into(h.iv_photo);
                }else{
                    Glide.with(self).asBitmap().load(item.album_path).transform(new BlurTransformation(25, 5), new CenterCrop()).into(h.iv_photo);
                }

                h.tv_good_cnts.setText(""+item.good_cnts);
                h.tv_bad_cnts.setText(""+item.bad_cnts);

                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The player receives the tapped item and whether the viewer is
                        // subscribed.
                        JFPlayerActivity.lunch(self, sub_status ==1, item);
                    }
                });

            }else if (holder instanceof Bottom){
                // Binding the footer means the list was scrolled to its end. load reads nxtUri
                // first, and clearing it afterwards stops repeated binds from sending the same
                // request until the code 11 reply sets a new cursor.
                if(nxtUri.length() > 0){
                    load();
                    nxtUri = "";
                }
            }
        }

        private boolean isPositionBottom(int position) {
            // The last position is the footer: with 50 items, positions 0 to 49 are cells and 50
            // is the footer.
            return position == getItemCount()-1;
        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionBottom(position)) {
                return TYPE_BUTTOM;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public int getItemCount() {
            // An empty list gets no footer, so an empty grid never triggers paging; otherwise one
            // row is added for the footer.
            return justFansModels.size() == 0 ? 0 : justFansModels.size()+1;
        }

        public class Bottom extends RecyclerView.ViewHolder {
            public Bottom(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }

        public class GridHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.tv_good_cnts)
            TextView tv_good_cnts;
            @BindView(R.id.tv_bad_cnts)
            TextView tv_bad_cnts;

            public GridHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Valid only for cell positions, because the footer position equals the list size and has
         * no model.
         */
        private JustFansModel getItem(int position) {
            return justFansModels.get(position);
        }
    }

}
