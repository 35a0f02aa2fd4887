/*
 * Shows the VIP purchase sheet. It loads the item list from the server, asks Google Play Billing
 * for product details of the items not already owned, and only then builds the banner pager, item
 * list and purchase button. Control moves through callbacks in a fixed order:
 * onPurchaseItemListTaskSuccess stores banners and items and initializes BillingHelper,
 * onPurchasesRestored sends the in-app and subscription queries, and onProductDetailsLoaded waits
 * until both pending flags clear before it matches details to items and shows the views. A
 * purchase is tracked in Firebase and Adjust and verified with the server; after acknowledgement,
 * a panel request decides whether the success dialog opens before the sheet finishes. onRetryLoad
 * restarts from whichever of these stages has not completed.
 */
package com.torvivex.justdating.activity.purchase.vip;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.ui.recyclerview.SmoothScrollCenterLinearLayoutManager;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.init.PanelTask;
import com.torvivex.justdating.webservice.task.init.entity.PanelResponseEntity;
import com.torvivex.justdating.webservice.task.purchase.PurchaseItemListTask;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseBannerDataEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseBannerEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemDataEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemResponseDataEntity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ActivityPurchaseVipBinding;

import com.torvivex.justdating.activity.purchase.PurchaseBannerFragment;
import app.billing.BillingHelper;
import app.binder.PurchaseItemBinder;
import multitype.MultiTypeAdapter;

/**
 * 內購 - VIP
 */
public class PurchaseVipActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, BillingHelper.BillingErrorListener, BillingHelper.BillingPurchaseListener, PurchaseItemListTask.PurchaseItemListTaskListener, BillingHelper.ProductDetailsListener, BillingHelper.BillingDialogListener, PurchaseItemBinder.OnItemSelectListener, PanelTask.PanelTaskListener {
    private ActivityPurchaseVipBinding binding;

    /**
     * Parsed from the launch intent in readInputData. Its feature type picks the analytics event
     * suffix and decides which banners sortBanners moves to the front.
     */
    private PurchaseInputDataEntity inputData;

    /**
     * Banner block from the item-list response, already reordered by sortBanners. A null value
     * hides the banner area in setupBanner.
     */
    private PurchaseBannerDataEntity bannerData;

    /**
     * Server items. matchProductDetails removes items that have no Play details. The same list
     * object is handed to PurchaseItemBinder, so selection changes made here appear after
     * notifyDataSetChanged.
     */
    private List<PurchaseItemEntity> items;

    /**
     * Set once purchases are restored, so onRetryLoad re-queries details instead of initializing
     * billing again.
     */
    private boolean productsQueried;

    /**
     * Product codes already owned. They are compared ignoring case so that those items are left
     * out of the detail queries.
     */
    private List<String> purchasedProductCodes;

    /**
     * Results of the last INAPP and SUBS detail queries. Either one stays null when that query was
     * never sent.
     */
    private List<ProductDetails> inAppDetails;

    private List<ProductDetails> subsDetails;

    /**
     * True while a detail query of that type is outstanding. onProductDetailsLoaded builds the
     * views only when both this flag and subsPending are false.
     */
    private boolean inAppPending;

    private boolean subsPending;

    /**
     * Details of the item sent to the purchase flow. They are kept so trackPurchase can find the
     * product among the returned purchases and report its price.
     */
    private ProductDetails selectedProduct;

    /**
     * Created once in setupItemAdapter; later calls only refresh it.
     */
    private MultiTypeAdapter itemAdapter;

    /**
     * Runs only after product details are matched, so the purchase button has no click listener
     * until the items carry details.
     */
    private void setupViews() {
        setupBanner();
        setupItemAdapter();
        bindCloseListener();
        bindPurchaseListener();
    }

    private void setupBanner() {
        // Without banner data, the whole banner area collapses with GONE.
        if (bannerData == null || bannerData.getPurchaseBannerEntityList() == null) {
            binding.bannerLayout.setVisibility(View.GONE);
            return;
        }
        binding.bannerLayout.setVisibility(View.VISIBLE);
        binding.titleTextView.setText(bannerData.getTitle());
        List<PurchaseBannerEntity> banners = bannerData.getPurchaseBannerEntityList();
        CustomViewPager viewPager = binding.bannerViewPager;
        List<Fragment> fragments = new ArrayList<>();
        for (PurchaseBannerEntity banner : banners) {
            fragments.add(createBannerFragment(banner));
        }
        // A limit of one less than the page count keeps every banner fragment alive while the
        // pager auto-scrolls.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.startAutoScrollStopOnTouch(3000L, true);
        // A single banner needs no page indicator. INVISIBLE keeps its space in the layout.
        binding.pageStateProgressView.setVisibility(banners.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
        binding.pageStateProgressView.setPageCount(banners.size());
    }

    private void bindCloseListener() {
        // Both this view and closeView end in finish through onClick.
        binding.cancelTextView.setOnClickListener(this);
    }

    private void bindCancelListener() {
        binding.closeView.setOnClickListener(this);
    }

    private void setupListeners() {
        bindCancelListener();
        setupItemList();
        setupTermsText();
    }

    private void setupItemList() {
        binding.customRecyclerView.setLayoutManager(new SmoothScrollCenterLinearLayoutManager(this, SmoothScrollCenterLinearLayoutManager.HORIZONTAL, false));
    }

    private void selectBannerPage(int index) {
        binding.pageStateProgressView.setCurrentPageIndex(index);
    }

    private void setupTermsText() {
        String privacyPolicyContent = getString(R.string.justdating_string00001299);
        String termsText = getString(R.string.justdating_string00001544);
        // Builds the legal notice by replacing the two placeholders and turning each inserted text
        // into a link. Example: "Read #1# and #2#." with terms text "Terms" gives a begin of 5 and
        // an end of 10, and the content becomes "Read Terms and #2#.". "#2#" is then found at 15
        // in that updated text, so with "Sub" the second span runs from 15 to 18.
        int privacyBeginIndex = privacyPolicyContent.indexOf("#1#"); // 服務條款的起始位置
        String content = privacyPolicyContent.replaceFirst("#1#", termsText);
        int privacyEndIndex = privacyBeginIndex + termsText.length();   // 服務條款的結束位置
        String subscriptionText = getString(R.string.justdating_string00001790);
        // Searched in the text after the first replacement, so this offset already accounts for
        // the length change from "#1#".
        int agreementBeginIndex = content.indexOf("#2#");   // 訂閱服務使用條款的起始位置
        content = content.replaceFirst("#2#", subscriptionText);
        int agreementEndIndex = agreementBeginIndex + subscriptionText.length();   // 訂閱服務使用條款的結束位置
        SpannableString spannableString = new SpannableString(content);
        // A missing placeholder gives -1 and leaves that text as plain, unlinked text.
        if (privacyBeginIndex != -1 && privacyBeginIndex <= privacyEndIndex) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityNavigator.openWebView(PurchaseVipActivity.this, termsText, WebServiceHostCenter.getTermsUrl(), true, false, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.skin_0));
                }
            }, privacyBeginIndex, privacyEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (agreementBeginIndex != -1 && agreementBeginIndex <= agreementEndIndex) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityNavigator.openWebView(PurchaseVipActivity.this, subscriptionText, WebServiceHostCenter.getSubscriptionUrl(), true, false, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.skin_0));
                }
            }, agreementBeginIndex, agreementEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView textView = binding.privacyPolicyTextView;
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight keeps a tapped span from being tinted.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }

    private void bindPurchaseListener() {
        binding.purchaseTextView.setOnClickListener(this);
    }

    private void scrollToSelectedItem() {
        // indexOf returns the position of the first equal element. Each selected item triggers its
        // own scroll call.
        for (PurchaseItemEntity entity : items) {
            if (entity.isSelect()) {
                binding.customRecyclerView.smoothScrollToPosition(items.indexOf(entity));
            }
        }
    }

    /**
     * Moves banners that have a web URL, or whose type matches the input feature type, to the
     * front, keeping the relative order within both groups. Example: [A with another type, B with
     * the matching type, C with a URL] becomes [B, C, A].
     */
    private void sortBanners(List<PurchaseBannerEntity> banners) {
        if (inputData == null || banners == null || banners.isEmpty()) {
            return;
        }
        List<PurchaseBannerEntity> localBanners = new ArrayList<>();
        List<PurchaseBannerEntity> remoteBanners = new ArrayList<>();
        for (PurchaseBannerEntity banner : banners) {
            if (!StringUtils.isEmpty(banner.getWebUrl())) {
                localBanners.add(banner);
                remoteBanners.add(banner);
                continue;
            }
            if (StringUtils.isSameIgnoreCase(banner.getType(), inputData.getFeatureType().getType())) {
                localBanners.add(banner);
                remoteBanners.add(banner);
            }
        }
        // The list is reordered in place, so the caller's bannerData sees the new order.
        banners.removeAll(remoteBanners);
        banners.addAll(0, localBanners);
    }

    /**
     * Suffix for the Firebase page-view and purchase event names. Feature types not listed here
     * fall back to INTEREST_HI.
     */
    private String getDialogPageKey() {
        switch (inputData.getFeatureType()) {
            case LIKE_ME:
                return "WHO_LIKE_ME";
            case CARD_BACK:
                return "INTEREST_BACK";
            case CHAT:
                return "CHAT_ROOM";
            case CREATE_DATING:
                return "POST_DATE";
            case APPLY_DATING:
                return "JOIN_DATE";
            case NEW_FRIENDS:
                return "NEW_FRIEND";
            case FEED:
                return "FEED";
            case SEND_LOVE:
                return "SAY_HI";
            case MORE_LIKE:
                return "MORE_LIKE";
            case READ_MESSAGE:
                return "READ_MESSAGE";
            case INVISIBILITY:
                return "INVISIBILITY";
            case CLOSE_PROFILE:
                return "CLOSE_PROFILE";
            case ONLINE_TIME:
                return "ONLINE_TIME";
            case WIND_DROPS:
                return "WIND_DROPS";
            default:
                return "INTEREST_HI";
        }
    }

    /**
     * @param type 1 為訂閱商品，其他為一次性商品
     */
    private List<QueryProductDetailsParams.Product> buildProductQueryParams(int type) {
        // Returns null when there are no items. Otherwise the list can still be empty when every
        // matching item is already owned.
        if (items == null || items.isEmpty()) {
            return null;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (PurchaseItemEntity item : items) {
            boolean purchased = false;
            // purchasedProductCodes must already be set, which onPurchasesRestored does before
            // calling this method.
            for (String productCode : purchasedProductCodes) {
                if (StringUtils.isSameIgnoreCase(productCode, item.getProductCode())) {
                    purchased = true;
                    break;
                }
            }
            if (purchased) {
                continue;
            }
            // Type 1 asks for subscriptions, and an item counts as a subscription when its month
            // count is above zero. Example: item a (month 0) and item b (month 1), with b owned,
            // give [a as INAPP] for type 0 and an empty list for type 1.
            boolean typeSubs = type == 1;
            boolean itemTypeSubs = item.getMonth() > 0;
            if (typeSubs == itemTypeSubs) {
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(item.getProductCode())
                        .setProductType(type == 1 ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                        .build());
            }
        }
        return products;
    }

    /**
     * Pairs each item with the Play details that have the same product id, ignoring case. Items
     * Play did not return are dropped, which includes owned items that were left out of the
     * queries.
     */
    private void matchProductDetails() {
        List<PurchaseItemEntity> removeItems = new ArrayList<>();
        List<ProductDetails> details = new ArrayList<>();
        if (inAppDetails != null) {
            details.addAll(inAppDetails);
        }
        if (subsDetails != null) {
            details.addAll(subsDetails);
        }
        boolean selected = false;
        for (PurchaseItemEntity item : items) {
            boolean matched = false;
            for (ProductDetails detail : details) {
                if (StringUtils.isSameIgnoreCase(item.getProductCode(), detail.getProductId())) {
                    matched = true;
                    item.setProductDetails(detail);
                    // The first matched item with a discount becomes selected. If no item has one,
                    // the first remaining item is selected instead.
                    if (!StringUtils.isEmpty(item.getDiscount()) && !selected) {
                        selected = true;
                        item.setSelect(true);
                    }
                }
            }
            if (!matched) {
                removeItems.add(item);
            }
        }
        items.removeAll(removeItems);
        if (!selected && !items.isEmpty()) {
            items.get(0).setSelect(true);
        }
    }

    /**
     * Subscriptions read the currency from the first pricing phase of their first offer; one-time
     * products read it from their single offer. An empty string means there was no offer data.
     */
    private String getPriceCurrency(ProductDetails details) {
        if (StringUtils.isSameIgnoreCase(details.getProductType(), BillingClient.ProductType.SUBS)) {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = details.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty()) {
                return "";
            }
            List<ProductDetails.PricingPhase> pricingPhases = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList();
            if (pricingPhases.isEmpty()) {
                return "";
            }
            return pricingPhases.get(0).getPriceCurrencyCode();
        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = details.getOneTimePurchaseOfferDetails();
            if (oneTimePurchaseOfferDetails == null) {
                return "";
            }
            return oneTimePurchaseOfferDetails.getPriceCurrencyCode();
        }
    }

    private PurchaseBannerFragment createBannerFragment(PurchaseBannerEntity entity) {
        PurchaseBannerFragment fragment = new PurchaseBannerFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // The fragment reads the banner back from this JSON argument.
        bundle.putString(PurchaseBannerFragment.STRING_JSON_PURCHASE_BANNER_ENTITY, gson.toJson(entity));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the same lookup as getPriceCurrency and converts micros to units: 1990000 micros gives
     * 1.99. A result of 0 means there was no offer data.
     */
    private double getPriceValue(ProductDetails details) {
        if (StringUtils.isSameIgnoreCase(details.getProductType(), BillingClient.ProductType.SUBS)) {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = details.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty()) {
                return 0;
            }
            List<ProductDetails.PricingPhase> pricingPhases = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList();
            if (pricingPhases.isEmpty()) {
                return 0;
            }
            return pricingPhases.get(0).getPriceAmountMicros() / 1000000.0;
        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = details.getOneTimePurchaseOfferDetails();
            if (oneTimePurchaseOfferDetails == null) {
                return 0;
            }
            return oneTimePurchaseOfferDetails.getPriceAmountMicros() / 1000000.0;
        }
    }

    private void readInputData() {
        // Without the input JSON, the activity finishes right away.
        String json = getIntent().getStringExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY");
        if (StringUtils.isEmpty(json)) {
            finish();
            return;
        }
        Gson gson = new Gson();
        inputData = gson.fromJson(json, PurchaseInputDataEntity.class);
        // Logs a page-view event whose name ends in the feature's page key.
        FirebaseAnalytics.getInstance(this).logEvent("VIP_DIALOG_PAGE_" + getDialogPageKey(), new Bundle());
    }

    private void startPurchase() {
        if (items == null || items.isEmpty()) {
            return;
        }
        for (PurchaseItemEntity item : items) {
            if (item.isSelect()) {
                // Remembered for trackPurchase. Only the first selected item is bought.
                selectedProduct = item.getProductDetails();
                BillingHelper.launchPurchaseFlow(this, selectedProduct, "");
                break;
            }
        }
    }

    private void requestPanel() {
        PanelTask task = new PanelTask(this);
        // The type in the panel response decides, in onPanelTaskSuccess, whether the success
        // dialog opens.
        task.setParameter("ssv_upgrade");
        executeTask(task);
    }

    private void requestItemList() {
        // Requests the SS_VIP item list; the result arrives in onPurchaseItemListTaskSuccess.
        executeTask(new PurchaseItemListTask(this, PurchaseItemListTask.PurchaseType.SS_VIP));
    }

    private void trackPurchase(List<Purchase> list) {
        // Nothing is reported when no product was selected through startPurchase.
        if (list == null || selectedProduct == null) {
            return;
        }
        for (Purchase purchase : list) {
            for (String productId : purchase.getProducts()) {
                // Each returned purchase that contains the selected product id logs one Firebase
                // event and one Adjust revenue event, with the product id used as the order id.
                if (StringUtils.isSameIgnoreCase(productId, selectedProduct.getProductId())) {
                    double value = getPriceValue(selectedProduct);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("price", value);
                    bundle.putString("unit", getPriceCurrency(selectedProduct));
                    bundle.putString("product_type", "Vip");
                    bundle.putString("product_id", selectedProduct.getProductId());
                    FirebaseAnalytics.getInstance(this).logEvent("VIP_DIALOG_PURCHASE_" + getDialogPageKey(), bundle);
                    AdjustEvent event = new AdjustEvent("vi08mm");
                    event.setRevenue(value, getPriceCurrency(selectedProduct));
                    event.setOrderId(selectedProduct.getProductId());
                    Adjust.trackEvent(event);
                }
            }
        }
    }

    private void showMessageDialog(String title, String message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setNegativeButton(R.string.justdating_string00000148, null);
        builder.show();
    }

    private void showRetryDialog(int errorMessageRes) {
        // The retry button calls onRetryLoad, which resumes from the first unfinished loading
        // step.
        showErrorView(null, 0, errorMessageRes, -1, R.string.justdating_string00001675, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetryLoad();
            }
        });
    }

    /**
     * Sorts billing failures into three displays: an error dialog for unsupported features, a
     * retry view for connection and setup errors, and the network-error view for network trouble.
     * Any other code shows nothing.
     */
    private void handleBillingError(int billingErrorType) {
        int errorMessageRes = BillingHelper.getErrorMessageRes(billingErrorType);
        switch (billingErrorType) {
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:   // 裝置不支援內購
                // The response code is appended after "#" so that it appears in the message.
                showErrorDialog(billingErrorType, getString(errorMessageRes) + "#" + billingErrorType);
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: // 不支援內購
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR: // 開發人員問題
            case BillingClient.BillingResponseCode.ERROR:   // 錯誤
                showRetryDialog(errorMessageRes);
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:     // 無網路
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                showNetworkError(ErrorType.WEB_CLIENT_ERROR, false);
                break;
            default:
                break;
        }
    }

    private void setupItemAdapter() {
        RecyclerView recyclerView = binding.customRecyclerView;
        if (itemAdapter == null) {
            List binders = new ArrayList<>();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int itemSpacing = 32;   // dp
            // The screen width minus 32 dp of spacing is split in three so that three items fit
            // across. Example: a 1080 px screen where 32 dp is 96 px gives (1080 - 96) / 3 = 328
            // px per item.
            int itemWidth = (screenWidth - DensityUtils.dpToPx(this, itemSpacing)) / 3;
            binders.add(new PurchaseItemBinder(this, items, itemWidth));
            recyclerView.setAdapter(itemAdapter = new MultiTypeAdapter(this, binders));
        }
        itemAdapter.notifyDataSetChanged();
        Handler handler = new Handler(Looper.myLooper());
        // The 100 ms delay lets the list lay out the refreshed data before it scrolls to the
        // selected item.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToSelectedItem();
            }
        }, 100);
    }

    @Override
    public void onPurchaseError(int billingErrorType) {
        int errorMessageRes = BillingHelper.getErrorMessageRes(billingErrorType);
        switch (billingErrorType) {
            // A user cancel only shows a short toast. Every other code opens a cancelable dialog
            // with the code appended.
            case BillingClient.BillingResponseCode.USER_CANCELED: // 使用者取消
                Toast.makeText(this, errorMessageRes, Toast.LENGTH_SHORT).show();
                break;
            default:
                showMessageDialog("", getString(errorMessageRes) + "#" + billingErrorType, true);
                break;
        }
    }

    @Override
    public void onPurchasesRestored(List<String> productCodes) {
        this.purchasedProductCodes = productCodes;
        productsQueried = true;
        List<QueryProductDetailsParams.Product> inAppParams = buildProductQueryParams(0);
        if (CollectionUtils.isNotEmpty(inAppParams)) {
            // Each pending flag is set only for a list that is actually queried, so
            // onProductDetailsLoaded waits for just those queries. Example: when only
            // subscriptions are left to query, inAppPending stays false and the SUBS result alone
            // triggers the view setup.
            inAppPending = true;
            BillingHelper.queryProductDetails(this, BillingClient.ProductType.INAPP, inAppParams);
        }
        List<QueryProductDetailsParams.Product> subsParams = buildProductQueryParams(1);
        if (CollectionUtils.isNotEmpty(subsParams)) {
            subsPending = true;
            BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, subsParams);
        }
    }

    @Override
    public void onQueryError(int billingErrorType) {
        handleBillingError(billingErrorType);
    }

    @Override
    public void onProductDetailsLoaded(String productType, List<ProductDetails> details) {
        // Each result clears its own flag and stores its details. The views are built once both
        // types have reported.
        switch (productType) {
            case BillingClient.ProductType.SUBS:
                subsPending = false;
                subsDetails = details;
                break;
            case BillingClient.ProductType.INAPP:
                inAppPending = false;
                inAppDetails = details;
                break;
        }
        if (!inAppPending && !subsPending) {
            matchProductDetails();
            hideLoading();
            setupViews();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Taps are ignored while isBusy is true.
        if (isBusy()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activityPurchaseVip_cancelTextView:
            case R.id.activityPurchaseVip_closeView:
                finish();
                break;
            case R.id.activityPurchaseVip_purchaseTextView:
                startPurchase();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the bottom; finish plays the matching exit.
        overridePendingTransition(R.anim.activity_translate_bottom_in, R.anim.activity_alpha_out_duration_300);
        // binding must exist before setupListeners touches its views.
        setContentView((binding = ActivityPurchaseVipBinding.inflate(getLayoutInflater())).getRoot());
        initContentContainer(R.id.activityPurchaseVip_contentContainer);
        readInputData();
        setupListeners();
        showLoading();
        // The loading view stays until onProductDetailsLoaded hides it after the detail queries
        // return.
        requestItemList();
    }

    @Override
    protected void onDestroy() {
        // The billing connection is released before the activity is torn down.
        BillingHelper.disconnect();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the page indicator in step with the banner pager.
        selectBannerPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPurchaseItemListTaskFailed(int statusCode, String errorMessage) {
        // The failure goes to the shared request-error handling and is also shown in an error
        // dialog.
        handleRequestError(statusCode, errorMessage);
        showErrorDialog(statusCode, errorMessage);
    }

    @Override
    public void onPurchaseItemListTaskNetworkError(ErrorType errorType) {
        showNetworkError(errorType, false);
    }

    @Override
    public void onPurchaseItemListTaskSuccess(PurchaseItemListTask.PurchaseType type, PurchaseItemResponseDataEntity entity) {
        PurchaseItemDataEntity dataEntity;
        // SS VIP and VIP responses carry separate blocks, and this choice decides which items and
        // banners are shown.
        if (type == PurchaseItemListTask.PurchaseType.SS_VIP) {
            dataEntity = entity.getSsvipPurchaseItemDataEntity();
        } else {
            dataEntity = entity.getVipPurchaseItemDataEntity();
        }
        bannerData = dataEntity.getPurchaseBannerDataEntity();
        if (bannerData != null) {
            // Banners are reordered before setupBanner builds fragments from them.
            sortBanners(bannerData.getPurchaseBannerEntityList());
        }
        items = dataEntity.getPurchaseItemEntityList();
        // Billing is initialized only after items exist, because onPurchasesRestored builds its
        // queries from them.
        BillingHelper.initialize(this, this, this);
    }

    @Override
    public void onConsumed() {
        hideProgress();
        // A consumed purchase closes the sheet without showing the success dialog.
        finish();
    }

    @Override
    public void onConsumeFailed() {
        // A failed consume only drops the progress dialog and leaves the sheet open.
        hideProgress();
    }

    @Override
    public void onPanelTaskFailed() {
        hideProgress();
        // Panel failures still close the sheet, without showing the success dialog.
        finish();
    }

    @Override
    public void onPanelTaskNetworkError(ErrorType errorType) {
        hideProgress();
        finish();
    }

    @Override
    public void onPanelTaskSuccess(PanelResponseEntity entity) {
        // The success dialog opens only when the panel type is not ssv_upgrade. In either case the
        // sheet closes.
        if (!StringUtils.isSameIgnoreCase(entity.getPanelType(), "ssv_upgrade")) {
            ActivityNavigator.openPurchaseVipSuccessDialog(this);
        }
        hideProgress();
        finish();
    }

    @Override
    public void onAcknowledged() {
        // An acknowledged purchase triggers the panel request that decides how the sheet closes.
        requestPanel();
    }

    @Override
    public void onActionFailed() {
        hideProgress();
    }

    @Override
    protected void onRetryLoad() {
        if (isBusy()) {
            return;
        }
        showLoading();
        // Resumes from the first unfinished step. No items means the list request failed, no
        // restored purchases means billing setup did not finish, and otherwise only the queries
        // still pending are sent again.
        if (items == null) {
            requestItemList();
            return;
        }
        if (!productsQueried) {
            BillingHelper.initialize(this, this, this);
            return;
        }
        // If a pending query's parameter list turns out empty, buildProductQueryParams returns an
        // empty list or null, which is passed straight on to queryProductDetails.
        if (inAppPending) {
            BillingHelper.queryProductDetails(this, BillingClient.ProductType.INAPP, buildProductQueryParams(0));
        }
        if (subsPending) {
            BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, buildProductQueryParams(1));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation mirrors the entry animation set in onCreate.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_translate_bottom_out);
    }

    @Override
    public void onItemSelected(int position) {
        // Out-of-range positions are ignored. Otherwise exactly one item ends up selected.
        if (position >= 0 && items != null && position < items.size()) {
            for (PurchaseItemEntity item : items) {
                item.setSelect(false);
            }
            items.get(position).setSelect(true);
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            scrollToSelectedItem();
        }
    }

    @Override
    public void onProductDetailsError(int billingErrorType) {
        handleBillingError(billingErrorType);
    }

    @Override
    public void onPurchasesUpdated2(List<Purchase> list) {
        trackPurchase(list);
        showProgressDialog("", getString(R.string.justdating_string00001669));
        for (Purchase purchase : list) {
            // The verification type comes from isAutoRenewing: auto-renewing purchases are sent as
            // SUBS and all others as INAPP. The progress dialog shown above is hidden in the
            // consume, panel and failure callbacks.
            BillingHelper.verifyPurchaseWithServer(this, purchase.isAutoRenewing() ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP, this, purchase);
        }
    }
}
