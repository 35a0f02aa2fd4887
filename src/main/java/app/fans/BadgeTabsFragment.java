package app.fans;

import com.torvivex.justdating.activity.base.BaseFragment;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.binding2.FragmentHomeLikeBinding;
import app.binding2.ViewTabBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.heart.ClearOtherBadgeTask;
import com.torvivex.justdating.webservice.task.heart.entity.BadgeDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the two badge tabs, keeps their unread counts and refreshes them from heartbeats.
 */
public class BadgeTabsFragment extends BaseFragment implements
		BroadcastReceiverHelper.Listener,
		TabLayout.OnTabSelectedListener,
		BroadcastReceiverHelper.LikeToPageListener,
		BroadcastReceiverHelper.HeartBeatListener {
	private FragmentHomeLikeBinding binding;
	private LikeMeFragment intMinFragment;
	private LookMeFragment visitorFragment;

	private ViewTabBinding intMinTabBinding;
	private ViewTabBinding visitorTabBinding;

	private int intMinCount;
	private int visitorCount;
	private boolean firstUpdate = true;

	@Override
	public void onAttachFragment(Fragment childFragment) {
		// Reuses child fragments the manager recreates, so the getters do not build duplicates.
		if (childFragment instanceof LikeMeFragment)
			intMinFragment = (LikeMeFragment) childFragment;
		else if (childFragment instanceof LookMeFragment)
			visitorFragment = (LookMeFragment) childFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// The content view is kept across view recreation, so inflation and listener registration
		// run only once.
		if (getContentView() == null) {
			binding = FragmentHomeLikeBinding.inflate(inflater, container, false);
			setContentView(binding.getRoot());
			setupTabs();
			setupViewPager();
			BroadcastReceiverHelper.addListener(this);
		}
		return getContentView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
		// Listener removal runs on every view teardown, though registration only happens on the
		// first inflation.
		BroadcastReceiverHelper.removeListener(this);
	}


	private void setupViewPager() {
		CustomViewPager mViewPager = binding.viewPager;
		// Returns early so an existing adapter is not replaced with a second set of fragments.
		if (mViewPager.getAdapter() != null) return;

		List<Fragment> fragments = new ArrayList<>();
		fragments.add(getIntMinFragment());
		fragments.add(getVisitorFragment());

		mViewPager.setCanTouch(false);
		// With two pages the limit is 1, keeping the other page alive off screen.
		mViewPager.setOffscreenPageLimit(fragments.size() - 1);
		mViewPager.setAdapter(
				new TabPagerAdapter(getChildFragmentManager(), fragments));
		mViewPager.addOnPageChangeListener(
				new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
		mViewPager.setCurrentItem(0);
	}

	private void refreshTabFragment(int position) {
		// Male users never get refreshes triggered by heartbeats.
		if (UserPreferences.getInstance().isMale()) return;

		if (position == 0) {
			// firstUpdate is true only until the first heartbeat has been processed.
			getIntMinFragment().refreshOnSelect(firstUpdate);
		} else {
			getVisitorFragment().refreshOnSelect(firstUpdate);
		}
	}

	@Override
	public void onLikeToPage(Intent intent) {
		int pageIndex = intent
				.getIntExtra("INT_PAGE_INDEX", 0);
		// Goes through the pager, not the tab, so onTabSelected and badge clearing do not run from
		// here.
		binding.viewPager.setCurrentItem(pageIndex);
	}

	protected void setupTabs() {
		TabLayout tabLayout = binding.tabLayout;
		// Tabs survive view recreation along with the content view, so building them again would
		// duplicate them.
		if (tabLayout.getTabCount() > 0) return; // not to build tabs again

		Context context = binding.getRoot().getContext();
		int textColor = ContextCompat.getColor(context, R.color.purple_7);

		intMinTabBinding = ViewTabBinding.inflate(getLayoutInflater());
		visitorTabBinding = ViewTabBinding.inflate(getLayoutInflater());
		intMinTabBinding.unreadCount2TextView
				.setBackgroundResource(R.drawable.bg_white_round16);
		intMinTabBinding.unreadCount2TextView.setTextColor(textColor);
		visitorTabBinding.unreadCount2TextView
				.setBackgroundResource(R.drawable.bg_white_round16);
		visitorTabBinding.unreadCount2TextView.setTextColor(textColor);

		// Tab order must match the fragments list in setupViewPager: index 0 and index 1.
		tabLayout.addTab(tabLayout.newTab()
				.setCustomView(intMinTabBinding.getRoot())
				.setText(R.string.justdating_string00001008));
		tabLayout.addTab(tabLayout.newTab()
				.setCustomView(visitorTabBinding.getRoot())
				.setText(R.string.justdating_string00001003));

		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.addOnTabSelectedListener(this);
	}

	public int getIntMinCount() {
		return intMinCount;
	}

	public LikeMeFragment getIntMinFragment() {
		if (intMinFragment == null) intMinFragment = new LikeMeFragment();
		return intMinFragment;
	}

	public LookMeFragment getVisitorFragment() {
		if (visitorFragment == null) visitorFragment = new LookMeFragment();
		return visitorFragment;
	}

	public View getBadgeContainer() {
		return binding.fragmentHomeLikeTopView;
	}

	public int getVisitorCount() {
		return visitorCount;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Opening a tab clears its badge both on the server and in the local preferences.
		if (tab.getPosition() == 0) {
			// reset data
			executeTask(new ClearOtherBadgeTask(null,
					"INT_MIN", "INT_MUT"));
			AppPreferences.getInstance().getBadgeData().getIntMin().setN(0);
			intMinTabBinding.unreadCount2TextView.setVisibility(View.GONE);
		} else {
			executeTask(new ScreenEventTask(ScreenType.VISITOR));
			// reset data
			executeTask(new ClearOtherBadgeTask(null, "USR_VST"));
			AppPreferences.getInstance().getBadgeData().getUsrVst().setN(0);
			visitorTabBinding.unreadCount2TextView.setVisibility(View.GONE);
		}
		binding.viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {}

	@Override
	public void onHeartBeat(HeartBeatEntity entity) {
		BadgeDataEntity badgeDataEntity = entity.getBadgeDataEntity();
		if (badgeDataEntity == null) return;

		int pos = binding.viewPager.getCurrentItem();

		// Counts are capped at 99 before display and comparison.
		int intMinN = Math.min(badgeDataEntity.getIntMin().getN(), 99);
		int usrVstN = Math.min(badgeDataEntity.getUsrVst().getN(), 99);

		// A badge appears only for the tab not on screen, only when the count is non-zero and
		// different from the last heartbeat.
		if (pos != 0 && intMinN > 0 && intMinCount != intMinN) {
			intMinTabBinding.unreadCount2TextView.setText(String.valueOf(intMinN));
			intMinTabBinding.unreadCount2TextView.setVisibility(View.VISIBLE);
			refreshTabFragment(0);
		}

		if (pos != 1 && usrVstN > 0 && visitorCount != usrVstN) {
			visitorTabBinding.unreadCount2TextView.setText(String.valueOf(usrVstN));
			visitorTabBinding.unreadCount2TextView.setVisibility(View.VISIBLE);
			refreshTabFragment(1);
		}

		// Stored even when the tab is on screen, so a later switch away shows only new changes.
		intMinCount = intMinN;
		visitorCount = usrVstN;
		firstUpdate = false;
	}
}
