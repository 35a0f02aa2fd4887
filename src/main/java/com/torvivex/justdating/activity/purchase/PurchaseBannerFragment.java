/*
 * Shows a purchase banner described by a PurchaseBannerEntity that arrives as JSON in the fragment
 * arguments. onCreate parses the JSON with Gson. onCreateView then inflates the view binding once
 * and fills the icon, the optional round photo and the subtitle from the entity. Tapping the
 * banner opens its web URL in a web view activity, and the tap listener is attached only when that
 * URL is non-empty.
 */
package com.torvivex.justdating.activity.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseJustDatingFragment;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseBannerEntity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.google.gson.Gson;

import galsarex.com.jddate.databinding.FragmentPurchaseBannerBinding;

public class PurchaseBannerFragment extends BaseJustDatingFragment implements View.OnClickListener {

    private FragmentPurchaseBannerBinding binding;

    private PurchaseBannerEntity entity;

    /**
     * Argument key under which callers put the entity serialized as JSON.
     */
    public static String STRING_JSON_PURCHASE_BANNER_ENTITY = "STRING_JSON_PURCHASE_BANNER_ENTITY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initValue();
    }

    /**
     * Leaves entity null when there are no arguments or the JSON string is empty. The bind methods
     * read entity with no null check, so a shown banner needs non-empty JSON.
     */
    private void initValue() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String json = bundle.getString(STRING_JSON_PURCHASE_BANNER_ENTITY);
        if (StringUtil.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        entity = gson.fromJson(json, PurchaseBannerEntity.class);
    }

    @Override
    public View onCreateView
            (
                    LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState
            )
    {
        // The view is inflated and bound only while no content view is stored, so later calls
        // return the stored view without rebinding.
        if (getContentView() == null) {
            binding = FragmentPurchaseBannerBinding.inflate(inflater, container, false);
            setContentView(binding.getRoot());
            bindContentView();
        }
        return getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding reference once the view is destroyed; the bind methods must not run
        // after this.
        binding = null;
    }

    /*========== bindData ==========*/

    private void bindContentView() {
        bindMainView();
        bindIconFrescoImageView();
        bindPhotoFrescoImageView();
        bindSubtitleTextView();
    }

    private void bindMainView() {
        // With no web URL the layout gets no click listener, so the banner cannot be tapped.
        if (StringUtil.isEmpty(entity.getWebUrl())) {
            return;
        }
        binding.fragmentPurchaseBannerMainLinearLayout.setOnClickListener(this);
    }

    private void bindIconFrescoImageView() {
        binding.fragmentPurchaseBannerIconFrescoImageView
                .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setSourceUrl(entity.getIconUrl())
                .loadWithController();
    }

    private void bindPhotoFrescoImageView() {
        // An empty photo URL hides the photo with GONE so it takes no space. Visibility is set
        // explicitly on both paths.
        if (StringUtil.isEmpty(entity.getPhotoUrl())) {
            binding.fragmentPurchaseBannerPhotoFrescoImageView.setVisibility(View.GONE);
            return;
        }
        binding.fragmentPurchaseBannerPhotoFrescoImageView.setVisibility(View.VISIBLE);
        binding.fragmentPurchaseBannerPhotoFrescoImageView
                .setRoundAsCircle(true)
                .setSourceUrl(entity.getPhotoUrl())
                .loadWithController();
    }

    private void bindSubtitleTextView() {
        binding.fragmentPurchaseBannerSubtitleTextView.setText(entity.getSubTitle());
    }

    /*========== Click ==========*/

    @Override
    public void onClick(View v) {
        // Only the main layout has this fragment as its listener, and only when a web URL exists,
        // so getWebUrl() is non-empty here.
        if (v.getId() == R.id.fragmentPurchaseBanner_mainLinearLayout) {
            StartActivityHelper.startWebViewActivity(
                    getActivity(),
                    getString(R.string.justdating_string00000001),
                    entity.getWebUrl(),
                    true,
                    false,
                    false
            );
        }
    }

}
