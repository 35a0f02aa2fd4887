/*
 * Shows the pending amount and a message taken from the JustFansConfig singleton, a pager with
 * three fragment tabs, and a view that opens a web page. onCreate binds the views first, then
 * fills the texts, then builds the pager. A handler parses JSON replies to the apply_cash request,
 * shows the server's sysDesc or a fallback string, and on success re-attaches the pager adapter so
 * its pages refresh.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.fragment.JFDetailIncomeFragment;
import com.ed.mvc.fragment.JFGetMoneyInfoFragment;
import com.ed.mvc.fragment.JFMonthIncomeFragment;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;

public class JFGetMoneyActivity extends IpartActivity {
    private TabFragmentPagerAdapter tabAdapter;

    @BindView(R.id.sliding_tabs)
    TabLayout sliding_tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_get_money)
    View tv_get_money;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_message)
    TextView tv_message;
    public static void lunch(Activity activity){
        activity.startActivity(new Intent(activity,JFGetMoneyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jf_getmoney);
        // Binding must come before init and initAdapter, which read the bound fields and would
        // find null otherwise.
        ButterKnife.bind(this);
        init();
        initAdapter();
        tv_get_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the URI to whichever app handles ACTION_VIEW; if there is none,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.host.example/m/login.php"));
                startActivity(intent);
            }
        });
    }

    private void initAdapter(){
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),self);
        viewpager.setAdapter(tabAdapter);
        // Called after setAdapter so the tabs are created from the adapter's page titles, one per
        // page.
        sliding_tabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    private void resetAdapter(){
        // The adapter set in initAdapter is reused, so it is non-null once onCreate has run;
        // setting it again and notifying makes the pager lay out its pages anew.
        PagerAdapter pagerAdapter = viewpager.getAdapter();
        viewpager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    private void get_money(){
        HttpLoader httpLoader = new HttpLoader(
                WebServiceHostCenter.getServiceHost()+"/justfans/cash_account.php?",
                handler, 11, -11)
                .set_paraData("do", "apply_cash")
                .setPost();
        httpLoader.start();
    }

    private void init() {
        // Joins currency and amount with one space, e.g. currency X and amount 50 show "X 50".
        tv_price.setText(JustFansConfig.getInstance().wait_currency+" "+JustFansConfig.getInstance().wait_amount);
        // Every "##%" in the template becomes sub_run; replaceAll reads the first argument as a
        // regex, and it has no special characters here.
        tv_message.setText(self.getString(R.string.justdating_string00000893).replaceAll("##%", JustFansConfig.getInstance().sub_run));
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -11 only shows a fallback toast, while 11 carries the reply text under the key
            // result.
            switch (msg.what){
                case -11:
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    break;
                case 11:
                    try{
                        JSONObject object = new JSONObject(msg.getData().getString("result"));
                        String sysDesc = object.optString("sysDesc");
                        // A missing or null s counts as 0, so only an s of 1 is success; optInt
                        // also converts a numeric string such as "1".
                        int s = object.isNull("s")?0:object.optInt("s");
                        if (s == 1) {
                            // optString gives an empty string when sysDesc is absent, so this
                            // length test falls back to the resource string.
                            if(sysDesc.length()>0){
                                RareFunction.ToastMsg(self,sysDesc);
                            }else{
                                RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000059));
                            }
                            // Only a successful reply rebuilds the pages.
                            resetAdapter();
                        }else{
                            if(sysDesc.length()>0){
                                RareFunction.ToastMsg(self,sysDesc);
                            }else{
                                RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    }
                    break;
            }
        }
    };

    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Tab titles; their count sets the number of pages, so adding a tab needs both a title and
         * a getItem branch.
         */
        private final String[] tabs;
        private Context context;

        public TabFragmentPagerAdapter(FragmentManager fm,Context context) {
            super(fm);
            this.context = context;
            tabs = new String[]{self.getString(R.string.justdating_string00000903),
                                self.getString(R.string.justdating_string00000894),
                                self.getString(R.string.justdating_string00000904)};
        }

        // get the individual fragments based on the current tab position
        @Override
        public Fragment getItem(int position) {
            RareFunction.debug("tab","getItem("+position+")");
            // Positions 0 and 1 get their own fragments; any other position, which with three
            // titles can only be 2, gets the third.
            if(position == 0){
                return JFDetailIncomeFragment.lunch();
            }
            else if(position == 1){
                return JFMonthIncomeFragment.lunch();
            }
            else{
                return JFGetMoneyInfoFragment.lunch();
            }
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

    }
}
