/*
 * Shows three tabs of photo transaction records, each a PhotoTransactionRecordFragment told its
 * record type (0, 1 or 2) through the INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE argument. onCreate
 * first takes back any fragments the FragmentManager restored, then builds the toolbar, tabs and
 * pager. The pager's adapter gets its fragments through the lazy getters. Tapping a tab moves the
 * pager and swiping the pager moves the tabs, and tapping the current tab again scrolls its list
 * to the top.
 */
package com.torvivex.justdating.activity.privacy.female;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding2.ActivityPrivatePhotoTransactionRecordBinding;
import app.binding2.ViewTabBinding;

import com.torvivex.justdating.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import transactionrecord.PhotoTransactionRecordFragment;

public class PrivatePhotoTransactionRecordActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
	private ActivityPrivatePhotoTransactionRecordBinding binding;
	private ViewTabBinding firstTab;
	private ViewTabBinding secondTab;
	private ViewTabBinding thirdTab;
	/**
	 * Null until restoreFragments adopts a restored fragment or a getter creates one; the getters
	 * are the only place that builds new ones.
	 */
	private PhotoTransactionRecordFragment firstFragment, secondFragment, thirdFragment;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
		this.binding = ActivityPrivatePhotoTransactionRecordBinding.inflate(this.getLayoutInflater());
		// Separate tab bindings, inflated here and later used as the custom views of the three
		// tabs.
		this.firstTab = ViewTabBinding.inflate(this.getLayoutInflater());
		this.secondTab = ViewTabBinding.inflate(this.getLayoutInflater());
		this.thirdTab = ViewTabBinding.inflate(this.getLayoutInflater());
		this.setContentView(this.binding.getRoot());
		// Must run before initViews: setupViewPager calls the getters, which would otherwise build
		// new fragments alongside the ones the system restored after recreation.
		this.restoreFragments();
		this.initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		switch (tab.getPosition()) {
			case 0: {
				this.getFirstFragment().scrollToTop();
				break;
			}

			case 1: {
				this.getSecondFragment().scrollToTop();
				break;
			}

			case 2: {
				this.getThirdFragment().scrollToTop();
				break;
			}
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		this.binding.viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	private void restoreFragments() {
		for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
			// Skips other fragment types and any fragment without arguments, since the record type
			// is read from the arguments.
			if (!(fragment instanceof PhotoTransactionRecordFragment) || fragment.getArguments() == null) {
				continue;
			}
			// A missing key yields -1, which matches no case and leaves every field as it was.
			switch (fragment.getArguments().getInt("INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE", -1)) {
				case 0: this.firstFragment = (PhotoTransactionRecordFragment) fragment; break;
				case 1: this.secondFragment = (PhotoTransactionRecordFragment) fragment; break;
				case 2: this.thirdFragment = (PhotoTransactionRecordFragment) fragment; break;
			}
		}
	}

	private void initViews() {
		this.setupToolbar();
		this.setupTabs();
		this.setupViewPager();
	}

	private void setupToolbar() {
		Toolbar toolbar = this.binding.toolbar;
		toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
		toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
		this.setSupportActionBar(toolbar);
	}

	private void setupTabs() {
		TabLayout tabLayout = this.binding.tabLayout;
		// Returns early if tabs already exist, so a second call adds neither a duplicate set of
		// tabs nor a second listener.
		if (tabLayout.getTabCount() > 0) {
			return;
		}
		tabLayout.addTab(tabLayout.newTab().setCustomView(this.firstTab.getRoot()).setText(R.string.justdating_string00000903));
		tabLayout.addTab(tabLayout.newTab().setCustomView(this.secondTab.getRoot()).setText(R.string.justdating_string00000894));
		tabLayout.addTab(tabLayout.newTab().setCustomView(this.thirdTab.getRoot()).setText(R.string.justdating_string00000904));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		// onTabSelected then moves the pager; the page-change listener added in setupViewPager
		// moves the tabs in the other direction.
		tabLayout.addOnTabSelectedListener(this);
	}

	private void setupViewPager() {
		List<Fragment> fragments = new ArrayList<>();
		// The order of this list fixes pager positions 0, 1 and 2, which must match the tab order
		// and the cases in onTabReselected.
		fragments.add(this.getFirstFragment());
		fragments.add(this.getSecondFragment());
		fragments.add(this.getThirdFragment());
		ViewPager viewPager = this.binding.viewPager;
		// With three pages the limit is 2, so every page stays alive while off screen and keeps
		// its scroll position and loaded data.
		viewPager.setOffscreenPageLimit(fragments.size() - 1);
		viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), fragments));
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabLayout));
	}

	public PhotoTransactionRecordFragment getFirstFragment() {
		if (null == this.firstFragment) {
			// Created once; later calls return the same instance, so the pager and onTabReselected
			// address the same fragment.
			this.firstFragment = new PhotoTransactionRecordFragment();
			Bundle b = new Bundle();
			b.putInt("INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE", 0);
			this.firstFragment.setArguments(b);
		}
		return this.firstFragment;
	}

	public PhotoTransactionRecordFragment getSecondFragment() {
		if (null == this.secondFragment) {
			this.secondFragment = new PhotoTransactionRecordFragment();
			Bundle b = new Bundle();
			b.putInt("INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE", 1);
			this.secondFragment.setArguments(b);
		}
		return this.secondFragment;
	}

	public PhotoTransactionRecordFragment getThirdFragment() {
		if (null == this.thirdFragment) {
			this.thirdFragment = new PhotoTransactionRecordFragment();
			Bundle b = new Bundle();
			b.putInt("INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE", 2);
			this.thirdFragment.setArguments(b);
		}
		return this.thirdFragment;
	}
}
