/*
 * Shows a two-column grid of new-friend profiles, loaded page by page from a location endpoint and
 * filtered by the age, country, city and auth settings in SearchConfig. On first creation, on
 * pull-to-refresh and on return from the search settings screen, nextUri is reset to null and
 * requestNewFriendTask is called. DataHandler parses each reply into the shared items list that
 * the grid's view type reads. nextUri then holds the server's next-page URL, and more pages are
 * chained while the list has 8 or fewer items or requested when the user scrolls to the bottom.
 * The fragment also fades a tip overlay in and out and hides the home screen's floating button.
 */
package com.torvivex.justdating.activity.friend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.friend.adapter.NewFriendItemViewType;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LandingActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.setting.Search_Interest;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.ui.recyclerview.RecyclerViewAdapter;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.friend.entity.UserSimpleEntity;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.controller.InterestController;
import com.ed.mvc.fragment.BaseTabFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import galsarex.com.jddate.databinding.FragmentNewFriendBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import okhttp3.HttpUrl;

public class NewFriendFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener {
    FragmentNewFriendBinding binding;
    /**
     * Created with the fragment and used for two jobs: it receives the HTTP replies, and hideFAB
     * posts its delayed Runnable on it.
     */
    private Handler handler = new DataHandler();
    /**
     * This same list object is handed to NewFriendItemViewType in bindContentView, so it must be
     * changed in place (clear/addAll) and never reassigned, or the grid would keep showing the old
     * list.
     */
    private List<UserSimpleEntity> items = new ArrayList<>();
    private RecyclerViewAdapter adapter;
    /**
     * Null has two meanings: the next request builds a fresh first-page URL, and DataHandler
     * treats the matching reply as a first page and clears items before adding to it.
     */
    private String nextUri = null; // 下一頁的 URL
    public ImageView ivMeet;
    /**
     * Invoked by the item view type with an action string; unknown actions do nothing, and null is
     * returned only because Function2 needs a Void result.
     */
    private Function2<UserSimpleEntity, String,  Void> listener =(UserSimpleEntity user, String action) ->{
        switch(action){
            case "ACTION_CLICK_NO_VIP_PHOTO":
              // Only users who are neither VIP (vip != 1) nor female are sent to the purchase
              // screen; for everyone else the click is ignored.
              if(UserConfig.getInstance().vip!=1 && !UserConfig.getInstance().isFemale()) {
                  startPurchaseVipActivity();
              }
              break;
            case "ACTION_CLICK_PHOTO":
                String id = user.getNo();
                try {
                    // Integer.valueOf throws NumberFormatException for a null or non-numeric id;
                    // the catch only prints it, so such a profile simply does not open.
                    ActionController.getInstance().OtherProfileFromFrag(this, Integer.valueOf(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        return  null;
    };

    private InterestController interestController;

    private static NewFriendFragment  instance;
    public static NewFriendFragment getInstance(){
        if(instance == null){
            instance = new NewFriendFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewFriendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜尋條件設定頁返回
        if(requestCode == 117 && resultCode == 7888) {

            // Rebuilding also reruns setSearchLayout and initSearchBar, so the search bar label
            // picks up the newly chosen filters.
            bindContentView();
            hideFAB();

            binding.fragmentNewFriendSwipeRefreshLayout.setEnabled(true);


            binding.fragmentNewFriendSwipeRefreshLayout.setRefreshing(true);

            nextUri = null; //重新整理
            requestNewFriendTask();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindContentView();

        hideFAB();
        // The tip overlay is shown only here on creation, not when returning from the search
        // screen.
        animateTipLayout();

        binding.fragmentNewFriendSwipeRefreshLayout.setEnabled(true);

        binding.fragmentNewFriendSwipeRefreshLayout.setRefreshing(true);

        nextUri = null; //重新整理
        requestNewFriendTask();

    }



    private void bindContentView(){

        binding.fragmentNewFriendSwipeRefreshLayout.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // For non-VIP male users, position 8 spans both columns: positions 0–7 fill four
                // rows of two, 8 takes the whole fifth row, and 9 starts the next row. Other users
                // get an even grid.
                int spanSize = 1;
                if(UserConfig.getInstance().vip!=1 &&!UserConfig.getInstance().isFemale()) {
                    if(position == 8){
                        spanSize = 2;
                    }
                }
                return spanSize;

            }
        });
        binding.fragmentNewFriendRecyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<RecyclerViewAdapter.ViewTypeInterface> viewTypes = new ArrayList<>();

        // One view type renders every row, including the full-width position 8.
        viewTypes.add(new NewFriendItemViewType(this.items, this.listener));

        adapter = new RecyclerViewAdapter(getContext(),viewTypes);
        binding.fragmentNewFriendRecyclerView.setAdapter(adapter);

        setSearchLayout();
    }

    private void requestNewFriendTask(){

        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme("https")
                .host(WebServiceHostCenter.getDomainName())
                .addPathSegments("gt/location/index.php")
                .addQueryParameter("type","newFriends");

        //查詢年齡
        if (SearchConfig.AgeStart != 0) {
            builder.addQueryParameter("age_s", String.valueOf(SearchConfig.AgeStart));
        }
        if (SearchConfig.AgeEnd != 0) {
            builder.addQueryParameter("age_e", String.valueOf(SearchConfig.AgeEnd));
        }
        //查詢國家
        if(SearchConfig.InterestCountry.length() >0){
            builder.addQueryParameter("country",SearchConfig.InterestCountry);
            // A city is sent only together with a country; a city without a country is left out of
            // the query.
            if(SearchConfig.InterestCity.length() >0){
                builder.addQueryParameter("city",SearchConfig.InterestCity);
            }

        }

        // 第一頁才組出完整查詢網址，之後沿用伺服器回傳的下一頁網址
        String url = nextUri;
        if(nextUri == null) {
            // Only the first page gets size=54 and authTAG (1 when the auth filter is on, else 0).
            // Later pages use the server's nextPage URL unchanged, so that URL must already carry
            // all filters.
            url = builder.addQueryParameter("size", "54")
                    .addQueryParameter("authTAG", String.valueOf( SearchConfig.hasEnableFilterAuth?1:0))
                    .build().toString();

        }
        // DataHandler treats msg.what 1 as a reply to parse and -1 as a failed load.
        new HttpLoader(url, handler,  1, -1).setGet().start();

    }

    @Override
    public void onRefresh() {
        // Starts over from page one; the reply clears items because nextUri is null again.
        nextUri = null;
        requestNewFriendTask();
    }

    private void showEmptyView(){
        binding.fragmentNewFriendEmptyView.setVisibility(View.VISIBLE);
        binding.fragmentNewFriendRecyclerView.setVisibility(View.GONE);
    }

    private void showContentView(){
        binding.fragmentNewFriendEmptyView.setVisibility(View.GONE);
        binding.fragmentNewFriendRecyclerView.setVisibility(View.VISIBLE);

    }

    private class DataHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle; int s;
            // A missing S_RESULT reads as -1, which is not the -999 session case, so the reply is
            // handled by msg.what.
            bundle = msg.getData(); s = bundle.getInt("S_RESULT", -1);
            RareFunction.debug("newFriends", "newFriends handler(" + msg.what + ") s = " + s, 2);
            // 登入憑證失效，回到登入頁
            if (s== -999 ){
                try {
                    // -999 means the login is no longer valid: the landing screen is opened and
                    // the current one is finished.
                    Intent intent = new Intent(self,LandingActivity.class);
                    self.startActivity(intent);
                    self.finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }else {

                switch (msg.what) {
                    case 1:
                        try {

                            String strings = msg.getData().getString("result");

                            Gson gson = new Gson();
                            Type listType = new TypeToken<ResponseEntity<List<UserSimpleEntity>>>() {
                            }.getType();
                            // Gson returns null for null input, which skips to the final spinner
                            // reset below; malformed JSON throws and is caught and logged at the
                            // end.
                            ResponseEntity<List<UserSimpleEntity>> result = gson.fromJson(strings, listType);

                            if(result != null) {
                                if (result.getReturnCode() == 1) {
                                    List<UserSimpleEntity> data = result.getData();
                                    String nextPage = result.getNextPage();
                                    // A null nextUri means this reply answers a first-page
                                    // request, so old items are dropped. An empty first page with
                                    // no next page shows the empty view and returns before the
                                    // adapter is notified.
                                    if(nextUri == null){
                                        items.clear();
                                        if((data==null || data.isEmpty()) && nextPage ==null) {
                                            binding.fragmentNewFriendSwipeRefreshLayout.setRefreshing(false);
                                            showEmptyView();
                                            return;
                                        }
                                    }

                                    if(data!=null) {
                                        items.addAll(data);
                                    }

                                    // Saved before branching, so the chained or scroll-triggered
                                    // requestNewFriendTask call fetches exactly this page.
                                    nextUri = nextPage;
                                    if(nextPage!=null){
                                        // 第一頁的時候，要看是否超過8筆，需要再多加載一頁

                                        if(items.size() <=8) {
                                            requestNewFriendTask();
                                        } else {
                                            binding.fragmentNewFriendSwipeRefreshLayout.setRefreshing(false);
                                            binding.fragmentNewFriendRecyclerView.setCustomRecyclerViewScrollListener((recyclerView, isBottom) -> {

                                                if (isBottom) {
                                                    // The listener removes itself before requesting, so
                                                    // reaching the bottom starts one load only. It is
                                                    // attached again only when a later reply has both a
                                                    // next page and more than 8 items.
                                                    recyclerView.setCustomRecyclerViewScrollListener(null);
                                                    requestNewFriendTask();

                                                }
                                            });
                                            adapter.notifyDataSetChanged();
                                            showContentView();
                                        }
                                    }else{
                                        binding.fragmentNewFriendSwipeRefreshLayout.setRefreshing(false);
                                        adapter.notifyDataSetChanged();
                                        showContentView();
                                    }



                                }
                            }

                            // Reached after every branch except the early empty return, and also
                            // when the result is null or the return code is not 1, so the spinner
                            // always stops and the grid redraws.
                            binding.fragmentNewFriendSwipeRefreshLayout.setRefreshing(false);
                            adapter.notifyDataSetChanged();


                        } catch (Exception e) {
                            e.printStackTrace();
                            Error_log.ipart_ErrProcess(e, msg);
                        }
                        break;

                    case -1:
                        binding.fragmentNewFriendSwipeRefreshLayout.setRefreshing(false);
                        // On a failed load, an empty list shows the empty view, while an already
                        // filled list keeps its content and shows a toast instead.
                        if (items.isEmpty()) {
                            binding.fragmentNewFriendEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        }
                        break;
                }


            }
        }
    }





    private void setSearchLayout(){

        binding.fragmentNewFriendSearchView.searchBarSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent searchInterest_act = new Intent(self, Search_Interest.class);
                startActivityForResult(searchInterest_act,117);
            }
        });

        // The meet icon is shown only when footer_menu_meet_switch is 1.
        if(UserConfig.getInstance().footer_menu_meet_switch==1){
            binding.fragmentNewFriendSearchView.ivMeet.setVisibility(View.VISIBLE);
        }else{
            binding.fragmentNewFriendSearchView.ivMeet.setVisibility(View.GONE);
        }

        binding.fragmentNewFriendSearchView.searchBarNewFriendIconImageView.setImageResource(R.drawable.icon_card_new_friend_sel);
        ivMeet = binding.fragmentNewFriendSearchView.ivMeet;
        initSearchBar();
    }


    void initSearchBar(){

        TextView tvSearchTag = binding.fragmentNewFriendSearchView.tvSearchTag;
        String age = "";
        // Both bounds must be positive for the label to show them; otherwise it shows "18 - 99".
        // For example, AgeStart 20 with AgeEnd 0 shows "18 - 99" while the request still sends
        // age_s=20.
        if(SearchConfig.AgeEnd >0 && SearchConfig.AgeStart>0){
            age = SearchConfig.AgeStart +" - "+SearchConfig.AgeEnd;
        }else{
            age = age +  "18 - 99";
        }

        String placeString=age;

        // The label uses the _c fields, while the query uses InterestCountry and InterestCity.
        if(SearchConfig.InterestCountry_c.length() >0){
            placeString += (", " + SearchConfig.InterestCountry_c);
        }
        // Unlike the query, the city label is added even when no country is set.
        if(SearchConfig.InterestCity_c.length() >0){
            placeString += (", " + SearchConfig.InterestCity_c);
        }


        tvSearchTag.setText(placeString);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hides the button only when both this tab and its parent fragment are marked visible.
        if (getParentFragment() != null && getParentFragment().getUserVisibleHint() && isVisibleToUser) {
            hideFAB();
        }
    }


    private void hideFAB(){

        if(self!=null && self instanceof HomeActivity && ((HomeActivity)self).getFloatingActionButton()!=null){
            // Waits 200 ms before hiding the home screen's floating button.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RareFunction.debug("Floating", "Interest Fab.hide");
                    ((HomeActivity)self).getFloatingActionButton().hide();
                }
            }, 200);

        }

    }



    //顯示tip
    public void animateTipLayout() {
        // A full-size touch layer is shown with the tip; tapping it hides the layer at once,
        // without waiting for the fade-out.
        binding.fragmentNewFriendTouchLayout.setVisibility(View.VISIBLE);

        binding.fragmentNewFriendTouchLayout.setOnClickListener(v -> binding.fragmentNewFriendTouchLayout.setVisibility(View.GONE));

        // Fades the tip in over 250 ms, then starts the delayed fade-out.
        binding.fragmentNewFriendTipLayout.animate().alpha(1).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeOutAnimation();
            }
        });

    }

    private void fadeOutAnimation(){
        // After 6000 ms the fragment may have been detached, be in removal, or have no activity,
        // so the fade-out runs only when none of these is true.
        new Handler().postDelayed(() -> {
            if (!isDetached() && !isRemoving() && getActivity() != null) {
                binding.fragmentNewFriendTipLayout.animate().alpha(0).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.fragmentNewFriendTouchLayout.setVisibility(View.GONE);
                    }
                }).start();
            }
        }, 6000);
    }



    private void startPurchaseVipActivity() {

        PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
        // The page type tells the purchase screen that this screen opened it.
        entity.setPurchasePageType(PurchasePageType.NEW_FRIENDS);
        StartActivityHelper.startPurchaseVipActivity(self,entity);

    }

}
