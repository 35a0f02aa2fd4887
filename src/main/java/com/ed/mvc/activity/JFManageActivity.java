/*
 * Shows a two-page tabbed screen for managing lists. onCreate inflates the layout, binds the views
 * with ButterKnife, then calls init. init builds a TabFragmentPagerAdapter, attaches it to the
 * ViewPager, links the TabLayout to that pager, selects the first page and makes the home button
 * act as back. The adapter reads its page titles from a string-array resource, and each page
 * position maps to its own fragment.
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
import com.ed.mvc.fragment.JFGetLikesFragment;
import com.ed.mvc.fragment.JFGirlSubListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class JFManageActivity extends IpartActivity {

    /**
     * Each field is filled by ButterKnife.bind in onCreate from the layout id named in its
     * annotation, and stays null until then.
     */
    @BindView(R.id.btn_home)
    Button btn_home;
    @BindView(R.id.tv_window_title)
    TextView tv_window_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sliding_tabs)
    TabLayout sliding_tabs;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.notice_badage)
    TextView notice_badage;
    @BindView(R.id.fab_btn)
    FloatingActionButton fab_btn;
    @BindView(R.id.tab_notice_badage)
    TextView tab_notice_badage;

    /**
     * Created in init, and it also holds the tab titles that getPageTitle reads.
     */
    private TabFragmentPagerAdapter tabAdapter;

    /**
     * The intent carries no extras, so the screen always opens in the same state.
     */
    public static void lunch(Activity activity) {
        activity.startActivity(new Intent(activity, JFManageActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jf_sublist);
        // Binding must follow setContentView, because the lookups search the inflated layout; init
        // must follow binding, because it dereferences the bound fields.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        tv_window_title.setText(R.string.justdating_string00000898);

        // self is passed as the Context the adapter uses to load the tab-title array.
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), self);
        viewpager.setAdapter(tabAdapter);
        // setupWithViewPager makes one tab per adapter page and labels it with getPageTitle, so
        // the adapter must be set first.
        sliding_tabs.setupWithViewPager(viewpager);

        viewpager.setCurrentItem(0);

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home button gives the same result as the system back key.
                onBackPressed();
            }
        });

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

    /**
     * Supplies the pager's pages; page count and titles come from one resource array, and the
     * pages themselves come from the switch in getItem.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private final String[] tabs;
        private Context context;

        public TabFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            // Read once at construction; its length becomes getCount, and its entries become the
            // tab labels by index.
            tabs = context.getResources().getStringArray(R.array.jf_list_tabs);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            RareFunction.debug("tab", "getItem(" + position + ")");
            // Position 0 builds the likes fragment and position 1 builds the sub-list fragment;
            // any other position falls through to return null.
            switch (position) {
                case 0:
                    return JFGetLikesFragment.lunch();
                case 1:
                    return JFGirlSubListFragment.lunch();
                default:
                    break;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so position must be in 0 to getCount()-1.
            return tabs[position];
        }
    }


}
