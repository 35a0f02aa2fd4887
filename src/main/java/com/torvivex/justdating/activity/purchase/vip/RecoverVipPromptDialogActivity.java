/*
 * Shows a prompt panel that slides up from below shortly after the activity opens. Tapping the app
 * store text opens the web URL passed in the intent, or subscription management when that URL is
 * empty. A tap on the content root, or the back key, slides the panel back down. In this file the
 * activity finishes only when that slide-down ends, and it then fades out.
 */
package com.torvivex.justdating.activity.purchase.vip;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;

import app.binding2.ActivityRecoverVipPromptDialogBinding;

public class RecoverVipPromptDialogActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Inflated in onCreate before the listeners or any animation use it.
	 */
	private ActivityRecoverVipPromptDialogBinding binding;
	/**
	 * Read once in onCreate; getStringExtra gives null when the intent has no such extra.
	 */
	private String webUrl;

	@Override
	public void finish()
	{
		super.finish();

		// The exit uses the same alpha animations as the entry, so the screen fades out after the
		// panel has slid away.
		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.activityRecoverVipPromptDialog_appStoreTextView:
			{
				openAppStore();
				break;
			}
			case R.id.activityRecoverVipPromptDialog_mainView:
			{
				animateSlide(false);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

		binding = ActivityRecoverVipPromptDialogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		readWebUrl();
		setupListeners();
		// The slide-in is posted 250 ms later on a Handler rather than started inside onCreate.
		new Handler().postDelayed(this::slideIn, 250);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				// Back is consumed by returning true, so the panel closes through the slide-out
				// and its finish instead of default back handling; other keys return false.
				animateSlide(false);
				return true;
			}
		}
		return false;
	}

	private void setupListeners()
	{
		setAppStoreListener();
		setCloseListener();
	}

	private void setAppStoreListener()
	{
		// contentRoot is the main view: a tap beside the panel slides it away (onClick reacts to the
		// app store and main view ids only).
		binding.contentRoot.setId(R.id.activityRecoverVipPromptDialog_mainView);
		binding.contentRoot.setOnClickListener(this);
	}

	private void readWebUrl()
	{
		webUrl = getIntent().getStringExtra("STRING_RECOVER_VIP_WEB_URL");
	}

	private void slideIn()
	{
		animateSlide(true);
	}

	private void openAppStore()
	{
		if (StringUtils.isEmpty(webUrl))
			ActivityNavigator.openSubscriptionsManagement(this);
		else
			ActivityNavigator.openExternalUrl(this, webUrl);
	}

	private void setCloseListener()
	{
		// Routes taps on the app store text view to the openAppStore branch of onClick.
		binding.activityRecoverVipPromptDialogAppStoreTextView.setOnClickListener(this);
	}

	protected void animateSlide(boolean show)
	{
		final View contentView = binding.activityRecoverVipPromptDialogContentView;

		float startY;
		float endY;
		if (show)
		{
			// Showing moves the panel from 530 dp below its place up to 0; hiding moves it from 0
			// down by its own measured height.
			startY = DensityUtils.dpToPx(this, 530);
			endY = 0f;
		}
		else
		{
			startY = 0f;
			endY = contentView.getMeasuredHeight();
		}

		// The start offset is applied before the animator runs, so the first frame begins at
		// startY.
		contentView.setTranslationY(startY);

		final ObjectAnimator yAnimator = ObjectAnimator.ofFloat(contentView, "translationY", startY, endY);
		yAnimator.setInterpolator(new DecelerateInterpolator());

		AnimatorSet set = new AnimatorSet();
		set.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				if (!show)
				{
					// The activity finishes only after the slide-out ends, so the panel's exit is
					// seen before the fade.
					contentView.setVisibility(View.GONE);

					finish();
				}
			}

			@Override
			public void onAnimationStart(Animator animation)
			{
				if (show)
					contentView.setVisibility(View.VISIBLE);
			}
		});
		// Each slide takes 200 ms, decelerating toward its end.
		set.setDuration(200);
		set.playTogether(yAnimator);
		set.start();
	}

}
