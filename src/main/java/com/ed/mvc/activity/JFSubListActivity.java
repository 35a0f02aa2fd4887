/*
 * Shows two tabbed lists in a ViewPager, with tab titles from a string array resource. init wires
 * the adapter to the pager and the pager to the tab layout, then selects the first tab. The home
 * button acts as Back.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.fragment.JFAllListFragment;
import com.ed.mvc.fragment.JFSubListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class JFSubListActivity extends IpartActivity {
    @BindView(R.id.btn_home)
    Button btn_home;
    @BindView(R.id.tv_window_title)
    TextView tv_window_title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.notice_badage)
    TextView notice_badage;
    @BindView(R.id.tab_notice_badage)
    TextView tab_notice_badage;
    @BindView(R.id.sliding_tabs)
    TabLayout sliding_tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.fab_btn)
    FloatingActionButton fab_btn;


    public static void lunch(Activity activity){
        Intent intent = new Intent(activity,JFSubListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jf_sublist);
        ButterKnife.bind(this);

        init();
    }

    void init() {
        tv_window_title.setText(R.string.justdating_string00000909);
        // The adapter must be set before setupWithViewPager, which builds one tab per page and
        // takes titles from getPageTitle.
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),self);
        viewpager.setAdapter(tabAdapter);
        sliding_tabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // All three callbacks are empty, so page changes trigger nothing here.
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

    private TabFragmentPagerAdapter tabAdapter;
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private final String[] tabs ;

        private Context context;

        public TabFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;

            // The number of tabs comes from this array, and getCount returns its length.
            tabs = context.getResources().getStringArray(R.array.jf_list_tabs);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) { //create fragment
            RareFunction.debug("tab","getItem("+position+")");
            // Only positions 0 and 1 have fragments, and any other position returns null, so the
            // array must hold at most two entries.
            switch (position){
                case 0:
                    return JFAllListFragment.lunch();
                case 1:
                    return JFSubListFragment.lunch();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position indexes the same array, so titles follow resource order.
            return tabs[position];
        }
    }

}
