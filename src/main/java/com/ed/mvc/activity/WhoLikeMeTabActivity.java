package com.ed.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.galsarex.Interest.InterestMe;
import com.galsarex.friend.SeemeList;
import com.galsarex.function.RareFunction;
import com.galsarex.part.IpartActivity;
import com.galsarex.part.UnreadCenter;
import com.ed.mvc.model.UnreadItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Two-tab screen: tab 0 shows InterestMe and tab 1 shows SeemeList, with unread badges fed by
 * UnreadCenter.
 */
public class WhoLikeMeTabActivity extends IpartActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.btn_home) ImageView btn_home;
    @BindView(R.id.tv_window_title) TextView tv_window_title;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.sliding_tabs) TabLayout sliding_tabs;
    @BindView(R.id.fab_btn) FloatingActionButton fab_btn;
    @BindView(R.id.tab_seeme_badage) View tab_seeme_badage;
    @BindView(R.id.tab_int_badage) View tab_int_badage;

    private TabFragmentPagerAdapter tabAdapter;
    private int inputType;

    public static final String INPUT_INT_TYPE = "INPUT_INT_TYPE";
    public static final String INPUT_INT_POSITION = "INPUT_INT_POSITION";

    private int currentPosition;
    private Context self;

    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_subtab);
        ButterKnife.bind(this);

        self = this;
        init();

        // The listener is registered here and removed in onDestroy. Both calls must use the same
        // field instance.
        UnreadCenter.getInstance(self).setSubListener( onBadageInterface );
        initINTBadage( UnreadCenter.getInstance(self).getUnreadItem() );
    }


    void init() {
        if ( getIntent() != null ) {
            // Extras that are missing default to the first tab and type 0.
            inputType = getIntent().getIntExtra(INPUT_INT_TYPE, 0);
            currentPosition = getIntent().getIntExtra(INPUT_INT_POSITION, 0);
        }

        tv_window_title.setText(R.string.justdating_string00001008);

        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), self );
        viewpager.setAdapter(tabAdapter);
        sliding_tabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(currentPosition);

        btn_home.setVisibility(View.VISIBLE);
        btn_home.setOnClickListener(new View.OnClickListener(){
            public void onClick( View v ){
                WhoLikeMeTabActivity.this.onBackPressed();
            }
        });

        // Selecting a tab clears that tab's unread count. Only position 1 clears USR_VST, and
        // every other position clears TOTAL_INT.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position){
                if ( position == 1 ){   // USR_VST
                    UnreadCenter.getInstance(self).ClearUSR_VST();
                } else { // INT
                    UnreadCenter.getInstance(self).ClearTotal_INT();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    @Override
    public void initToolBar(){

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnreadCenter.getInstance(self).removeSubListener(onBadageInterface);
    }

    public int getInputType() {
        return inputType;
    }

    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private final String[] tabs;
        private Context context;

        public TabFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            // The tab count comes from the string array, but getItem only covers 0 and 1. The
            // array must therefore hold exactly two titles.
            tabs = context.getResources().getStringArray(R.array.wholikeme_tabs);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            RareFunction.debug("tab", "getItem(" + position + ")");
            switch (position) {
                case 0:
                    return InterestMe.getInstance();
                case 1:
                    return SeemeList.newInstance();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

    }

    /**
     * Runs at start and again on every badge change. The current tab's count is cleared after a
     * 3000 ms delay, so its badge stays visible for 3 seconds first.
     */
    void initINTBadage(UnreadItem item ){
        if ( item.USR_VST > 0 ) tab_seeme_badage.setVisibility(View.VISIBLE);
        else tab_seeme_badage.setVisibility(View.GONE);

        if ( item.TOTAL_INT > 0 ) tab_int_badage.setVisibility(View.VISIBLE);
        else tab_int_badage.setVisibility(View.GONE);

        if ( viewpager != null && viewpager.getCurrentItem() == 0) {
            // These runnables are never removed, so one can still fire after the activity is
            // destroyed, and every badge update queues another one.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnreadCenter.getInstance(self).ClearTotal_INT();
                }
            }, 3000);
        }else if( viewpager != null  && viewpager.getCurrentItem() == 1){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnreadCenter.getInstance(self).ClearUSR_VST();
                }
            }, 3000);
        }
    }

    UnreadCenter.OnBadageInterface onBadageInterface = new UnreadCenter.OnBadageInterface(){
        @Override
        public void onBadageChangeListener( UnreadItem item ) {
            initINTBadage(item);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RareFunction.debug("mypost", "MyPostTabActivity onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
    }
}
