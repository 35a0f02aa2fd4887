/*
 * Shows two tabs, each a PrivatePhotoListFragment told its list type (0 or 1) through the
 * INT_PRIVATE_PHOTO_LIST_TYPE argument. onCreate inflates the tab views, then builds the toolbar,
 * tabs and pager in that order, and the pager gets its fragments from the lazy getters. Tapping a
 * tab moves the pager, swiping moves the tabs, and reselecting a tab scrolls its list to the top.
 */
package com.torvivex.justdating.activity.privacy.male;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import privatephotolist.PrivatePhotoListFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding2.ActivityPrivateUserListBinding;
import app.binding2.ViewTabBinding;

import com.torvivex.justdating.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PrivateUserListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
	private ActivityPrivateUserListBinding binding;
	/**
	 * Created on first use by the getters and kept, so the pager and onTabReselected address the
	 * same instances.
	 */
	private PrivatePhotoListFragment firstFragment, secondFragment;
	private ViewTabBinding firstTab;
	private ViewTabBinding secondTab;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_translate_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_translate_right_in, R.anim.activity_scale_out);
		this.binding = ActivityPrivateUserListBinding.inflate(this.getLayoutInflater());
		// Separate tab bindings that become the custom views of the two tabs.
		this.firstTab = ViewTabBinding.inflate(this.getLayoutInflater());
		this.secondTab = ViewTabBinding.inflate(this.getLayoutInflater());
		this.setContentView(this.binding.getRoot());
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
		// Positions follow the order in which setupViewPager adds the fragments: 0 is the type-0
		// list and 1 is the type-1 list.
		switch (tab.getPosition()) {
			case 0: {
				this.getFirstFragment().scrollToTop();
				break;
			}

			case 1: {
				this.getSecondFragment().scrollToTop();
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
		// Guards against adding a second pair of tabs and a second listener if this runs again.
		if (tabLayout.getTabCount() > 0) {
			return;
		}
		tabLayout.addTab(tabLayout.newTab().setCustomView(this.firstTab.getRoot()).setText(R.string.justdating_string00000039));
		tabLayout.addTab(tabLayout.newTab().setCustomView(this.secondTab.getRoot()).setText(R.string.justdating_string00000875));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.addOnTabSelectedListener(this);
	}

	private void setupViewPager() {
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(this.getFirstFragment());
		fragments.add(this.getSecondFragment());
		ViewPager viewPager = this.binding.viewPager;
		// With two pages the limit is 1, so the hidden page stays alive and keeps its state.
		viewPager.setOffscreenPageLimit(fragments.size() - 1);
		viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), fragments));
		// Keeps the tab indicator in step with swipes, the counterpart of onTabSelected.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabLayout));
	}

	private PrivatePhotoListFragment getFirstFragment() {
		if (null == this.firstFragment) {
			this.firstFragment = new PrivatePhotoListFragment();
			Bundle b = new Bundle();
			b.putInt("INT_PRIVATE_PHOTO_LIST_TYPE", 0);
			this.firstFragment.setArguments(b);
		}
		return this.firstFragment;
	}

	private PrivatePhotoListFragment getSecondFragment() {
		if (null == this.secondFragment) {
			this.secondFragment = new PrivatePhotoListFragment();
			Bundle b = new Bundle();
			b.putInt("INT_PRIVATE_PHOTO_LIST_TYPE", 1);
			this.secondFragment.setArguments(b);
		}
		return this.secondFragment;
	}
}
