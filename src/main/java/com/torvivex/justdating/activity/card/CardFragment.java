package com.torvivex.justdating.activity.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseFragment;
import com.torvivex.justdating.activity.base.TabPagerAdapter;
import com.torvivex.justdating.helper.ActivityNavigator;

import java.util.Arrays;

import app.binding2.FragmentHomeCardBinding;

/**
 * Home's card tab: two pages, the card stack (CardFragment2) and the nearby list
 * (NearListFragment). The tab's menu switches between them and opens the search settings, with
 * the distance for the nearby list.
 */
public class CardFragment extends BaseFragment {

    private static final int PAGE_CARDS = 0;
    private static final int PAGE_NEAR_LIST = 1;

    private FragmentHomeCardBinding binding;
    private CardFragment2 cardStackFragment;
    private NearListFragment nearListFragment;

    private CardFragment2 getCardStackFragment() {
        if (this.cardStackFragment == null) {
            this.cardStackFragment = new CardFragment2();
        }
        return this.cardStackFragment;
    }

    private NearListFragment getNearListFragment() {
        if (this.nearListFragment == null) {
            this.nearListFragment = new NearListFragment();
        }
        return this.nearListFragment;
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        // Reuses the pages the manager recreates, so the getters do not build duplicates.
        if (childFragment instanceof CardFragment2) {
            this.cardStackFragment = (CardFragment2) childFragment;
        } else if (childFragment instanceof NearListFragment) {
            this.nearListFragment = (NearListFragment) childFragment;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        if (this.getRootView() == null) {
            this.binding = FragmentHomeCardBinding.inflate(inflater, container, false);
            this.setRootView(this.binding.getRoot());
            // Horizontal drags belong to the cards; the pages change through the menu.
            this.binding.viewPager.setCanTouch(false);
            this.binding.viewPager.setAdapter(new TabPagerAdapter(this.getChildFragmentManager(),
                    Arrays.asList(this.getCardStackFragment(), this.getNearListFragment())));
        }
        return this.getRootView();
    }

    private boolean isNearListShown() {
        return this.binding != null && this.binding.viewPager.getCurrentItem() == PAGE_NEAR_LIST;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_card, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menuCard_searchItem) {
            ActivityNavigator.openSearchSetting(this.getActivity(), this.isNearListShown());
            return true;
        }
        if (item.getItemId() == R.id.menuCard_switchItem && this.binding != null) {
            this.binding.viewPager.setCurrentItem(this.isNearListShown() ? PAGE_CARDS : PAGE_NEAR_LIST, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by HomeActivity when the card tab is reselected: brings the nearby list back to its
     * first row.
     */
    public void scrollNearListToTop() {
        if (this.nearListFragment != null) {
            this.nearListFragment.scrollToTop();
        }
    }
}
