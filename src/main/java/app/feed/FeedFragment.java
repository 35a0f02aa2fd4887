/*
 * Builds the feed tab's view once and keeps it. onCreateView inflates the binding only when no
 * content view is kept, then wires the post-menu clicks, adds two tabs and fills the pager with
 * the two list fragments in the same order. Tabs move the pager through onTabSelected, and the
 * pager moves the tab indicator through its page listener. Child fragments come from
 * onAttachFragment when the manager restores them, or else from the lazy getters. The view getters
 * and tab callbacks read binding, so they are meant for use after onCreateView.
 */
package app.feed;

import com.torvivex.justdating.activity.base.BaseFragment;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding2.FragmentHomeFeedBinding;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's feed tab: the linear feed with stories (FeedListFragment) and the grid feed
 * (FeedFallListFragment) in a pager, plus the floating post buttons both lists hide and show while
 * scrolling. The action button opens the post menu (photo, video, night post); back closes it.
 */
public class FeedFragment extends BaseFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Set once in onCreateView and kept with the content view. It is null before that, which
     * isPostMenuShown, scrollToTop and getBadgeView check.
     */
    private FragmentHomeFeedBinding binding;
    private FeedListFragment feedListFragment;
    private FeedFallListFragment feedFallListFragment;

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Reuses child fragments the manager recreates, so the getters do not build duplicates.
        if (childFragment instanceof FeedListFragment) {
            feedListFragment = (FeedListFragment) childFragment;
        } else if (childFragment instanceof FeedFallListFragment) {
            feedFallListFragment = (FeedFallListFragment) childFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view is kept across view recreation, so the pager is built only once.
        if (getContentView() == null) {
            // container supplies layout params only; BaseFragment keeps the root through
            // setContentView, and getContentView returns it below.
            binding = FragmentHomeFeedBinding.inflate(inflater, container, false);
            setContentView(binding.getRoot());
            // The menu is set up first so it starts closed; tabs are added before the pager so its
            // page listener has tabs to select.
            setupPostMenu();
            setupTabs();
            setupViewPager();
        }
        return getContentView();
    }

    private void setupPostMenu() {
        binding.fragmentHomeFeedActionImageView.setOnClickListener(this);
        binding.fragmentHomeFeedAddPhotoImageView.setOnClickListener(this);
        binding.fragmentHomeFeedAddMovieImageView.setOnClickListener(this);
        binding.fragmentHomeFeedAddNightFeedImageView.setOnClickListener(this);
        binding.fragmentHomeFeedAlphaView.setOnClickListener(this);
        showPostMenu(false);
    }

    private void setupTabs() {
        TabLayout tabLayout = binding.fragmentHomeFeedTabLayout;
        // Guard so a repeat call does not add a second pair of tabs or a second listener.
        if (tabLayout.getTabCount() > 0) return;
        // Tab order must match the fragments list in setupViewPager.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // Fixed mode with fill gravity splits the bar width evenly between the two tabs.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
    }

    private void setupViewPager() {
        CustomViewPager viewPager = binding.fragmentHomeFeedCustomViewPager;
        if (viewPager.getAdapter() != null) return;

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(getFeedListFragment());
        fragments.add(getFeedFallListFragment());

        viewPager.setCanTouch(false);
        // Two fragments minus one gives a limit of 1, so the page not shown is kept alive rather
        // than destroyed and rebuilt on each switch.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.fragmentHomeFeedTabLayout));
        viewPager.setCurrentItem(0);
    }

    public FeedListFragment getFeedListFragment() {
        // May already hold the instance restored through onAttachFragment; otherwise one is
        // created here and reused.
        if (feedListFragment == null) feedListFragment = new FeedListFragment();
        return feedListFragment;
    }

    public FeedFallListFragment getFeedFallListFragment() {
        if (feedFallListFragment == null) feedFallListFragment = new FeedFallListFragment();
        return feedFallListFragment;
    }

    /**
     * All six menu views change together, which lets isPostMenuShown read the add-feed layout
     * alone as the state of the whole menu.
     */
    private void showPostMenu(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.fragmentHomeFeedAddFeedLinearLayout.setVisibility(visibility);
        binding.fragmentHomeFeedAddPhotoImageView.setVisibility(visibility);
        binding.fragmentHomeFeedAddMovieImageView.setVisibility(visibility);
        binding.fragmentHomeFeedAddNightFeedFrameLayout.setVisibility(visibility);
        binding.fragmentHomeFeedAddNightFeedImageView.setVisibility(visibility);
        binding.fragmentHomeFeedAlphaView.setVisibility(visibility);
    }

    private boolean isPostMenuShown() {
        return binding != null && binding.fragmentHomeFeedAddFeedLinearLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        // The action button toggles the menu; any other click closes it first, then opens the
        // picked screen. A tap on the alpha view matches none of the branches below, so it only
        // closes the menu.
        int id = view.getId();
        if (id == binding.fragmentHomeFeedActionImageView.getId()) {
            showPostMenu(!isPostMenuShown());
            return;
        }
        showPostMenu(false);
        if (id == binding.fragmentHomeFeedAddPhotoImageView.getId()) {
            // The second argument is false here and true in the night-post branch below.
            ActivityNavigator.openAddFeed(getContext(), false);
        } else if (id == binding.fragmentHomeFeedAddNightFeedImageView.getId()) {
            ActivityNavigator.openAddFeed(getContext(), true);
        } else if (id == binding.fragmentHomeFeedAddMovieImageView.getId()) {
            // Send mode 0: the recorded video goes on to the feed preview.
            ActivityNavigator.openFeedVideoCameraCapture(getActivity(), 0);
        }
    }

    /** True while the post menu is open, so Home's back key closes it first. */
    public boolean canHandleBack() {
        return isPostMenuShown();
    }

    public void handleBack() {
        showPostMenu(false);
    }

    public void scrollToTop() {
        if (binding == null) return;
        // Page 0 is the linear list and any other page is the grid, matching the order the
        // fragments were added in setupViewPager.
        if (binding.fragmentHomeFeedCustomViewPager.getCurrentItem() == 0) {
            getFeedListFragment().scrollToTop();
        } else {
            getFeedFallListFragment().scrollToTop();
        }
    }

    /** The new-post prompt, hidden by Home when the feed tab is opened. */
    public View getBadgeView() {
        return binding == null ? null : binding.fragmentHomeFeedFeedPromptLinearLayout;
    }

    /**
     * Reads binding without a null check, so it needs onCreateView to have run.
     */
    public View getTopBarView() {
        return binding.fragmentHomeFeedTopView;
    }

    public View getPrimaryActionButton() {
        return binding.fragmentHomeFeedActionImageView;
    }

    public View getSecondaryActionButton() {
        return binding.fragmentHomeFeedAddPhotoImageView;
    }

    public View getTertiaryActionButton() {
        return binding.fragmentHomeFeedAddMovieImageView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position and pager page share the same index.
        binding.fragmentHomeFeedCustomViewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing to undo; the newly selected tab moves the pager.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the tab already shown scrolls that page's list to the top.
        scrollToTop();
    }
}
