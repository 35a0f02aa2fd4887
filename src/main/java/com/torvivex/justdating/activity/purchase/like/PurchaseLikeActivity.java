/*
 * Runs a screen that sells like items. It fetches the item list, banners and invite from the
 * server, asks the billing helper which products are already owned, queries store details for the
 * rest as in-app and subscription products, and shows only the items the store knows as selectable
 * cards. Loading goes in stages: onCreate starts the item-list task, its success callback
 * initializes billing, onPurchasesRestored sends up to two detail queries, and
 * onProductDetailsLoaded rebuilds the views once neither query is pending. loadData resumes from
 * whichever stage was reached, which the retry button relies on. A purchase starts from the
 * selected card, is logged, verified with the server, and closes the screen once consumed or
 * acknowledged.
 */
package com.torvivex.justdating.activity.purchase.like;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.torvivex.justdating.webservice.task.purchase.PurchaseItemListTask;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseBannerDataEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseBannerEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseInviteEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemResponseDataEntity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import com.torvivex.justdating.activity.purchase.PurchaseBannerFragment;

import app.billing.BillingHelper;

import app.item.PurchaseCardItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding2.PurchaseLikeBinding;

import multitype.MultiTypeAdapter;

public class PurchaseLikeActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener,
        BillingHelper.BillingErrorListener,
        BillingHelper.BillingPurchaseListener,
        PurchaseItemListTask.PurchaseItemListTaskListener, BillingHelper.ProductDetailsListener, BillingHelper.BillingDialogListener, PurchaseCardItem.PurchaseCardListener {

    private PurchaseLikeBinding binding;
    private PurchaseBannerDataEntity bannerData;
    private PurchaseInviteEntity inviteEntity;
    /**
     * Server items, pruned in place to those with store details and handed to the card item. Null
     * means the item list has not arrived yet, and loadData uses that to restart from the server
     * task.
     */
    private List purchaseItems;
    private PurchaseInputDataEntity inputData;
    private MultiTypeAdapter itemAdapter;
    /**
     * Set when a purchase is launched so logPurchaseEvents reports only purchases of this product.
     */
    private ProductDetails selectedProductDetails;
    /**
     * Becomes true once owned product codes arrive, so loadData skips billing initialization
     * afterwards.
     */
    private boolean productsLoaded;
    /**
     * This flag and subsPending stay true while their detail query is outstanding; views are
     * rebuilt only when both are false.
     */
    private boolean inAppPending;
    private boolean subsPending;
    /**
     * Codes already owned; buildProductQueries leaves these products out of every query.
     */
    private List purchasedProductCodes; // List<String>
    private List inAppProductDetails; // List<ProductDetails>
    private List subsProductDetails; // List<ProductDetails>

    /**
     * Runs only after product details are matched, so the card list sees the pruned items with the
     * first one selected.
     */
    private void refreshViews() {
        setupBanner();
        setupItemAdapter();
        setupInvite();
        setupCloseButton();
        setupPurchaseButton();
    }

    private void setupBanner() {
        if (bannerData != null && bannerData.getPurchaseBannerEntityList() != null) {
            binding.bannerLayout.setVisibility(View.VISIBLE);

            binding.titleTextView.setText(bannerData.getTitle());
            List<PurchaseBannerEntity> purchaseBannerEntityList = bannerData.getPurchaseBannerEntityList();

            CustomViewPager viewPager = binding.bannerViewPager;
            List<Fragment> fragments = new ArrayList<>();

            for (PurchaseBannerEntity entity : purchaseBannerEntityList) {
                PurchaseBannerFragment purchaseBannerFragment = createBannerFragment(entity);
                fragments.add(purchaseBannerFragment);
            }

            // Keeps all banner pages alive; with 4 banners the limit is 3, so no fragment is
            // destroyed while paging.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
            viewPager.addOnPageChangeListener(this);
            // Starts automatic paging with a 3000 ms period.
            viewPager.startAutoScrollStopOnTouch(3000L, true);
            // A single banner needs no page indicator; INVISIBLE hides it but keeps its space in
            // the layout.
            binding.pageStateProgressView.setVisibility(purchaseBannerEntityList.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
            binding.pageStateProgressView.setPageCount(purchaseBannerEntityList.size());
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    private void setupCloseButton() {
        binding.closeView.setOnClickListener(this);
    }

    private void setupCancelButton() {
        binding.cancelTextView.setOnClickListener(this);
    }

    private void setupViews() {
        setupCancelButton();
        setupItemList();
        setupTermsText();
    }

    private void setupItemList() {
        // The card row scrolls horizontally and is not reversed.
        LinearLayoutManager layoutmanager = new SmoothScrollCenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.customRecyclerView.setLayoutManager(layoutmanager);
    }

    private void setupInvite() {
        if (inviteEntity != null && !StringUtils.isEmpty(inviteEntity.getInviteText())) {
            binding.freeLikeTextView.setVisibility(View.VISIBLE);
            binding.freeLikeTextView.setText(inviteEntity.getInviteText());
            binding.freeLikeTextView.setOnClickListener(this);
        } else {
            binding.freeLikeTextView.setVisibility(View.GONE);
        }
    }

    private void setBannerPage(int index) {
        binding.pageStateProgressView.setCurrentPageIndex(index);
    }

    /**
     * Builds the legal text by replacing two placeholders with link titles and making each title a
     * clickable, underlined span that opens its web page.
     */
    private void setupTermsText() {
        final String termsTitle = getString(R.string.justdating_string00001544);
        final String subsTitle = getString(R.string.justdating_string00001790);

        // term
        String content = getString(R.string.justdating_string00001299);
        // The start offset is taken before replacing, so the span covers the inserted title; e.g.
        // "A #1# B" with a 5-letter title gives the span 2 to 7.
        int start = content.indexOf("#1#");
        content = content.replaceFirst("#1#", termsTitle);
        int end = start + termsTitle.length();

        // subscription
        int subsStart = content.indexOf("#2#");
        content = content.replaceFirst("#2#", subsTitle);
        int subsEnd = subsStart + subsTitle.length();

        SpannableString underlineSpanna = new SpannableString(content);
        // A text without the placeholder gives -1, and then no span is attached.
        if (start != -1 && start <= end) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openWebView(PurchaseLikeActivity.this,
                            termsTitle, WebServiceHostCenter.getTermsUrl(),
                            true, false, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.skin_0));
                }
            };
            underlineSpanna.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // subscription
        if (subsStart != -1 && subsStart <= subsEnd) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openWebView(PurchaseLikeActivity.this,
                            subsTitle, WebServiceHostCenter.getSubscriptionUrl(),
                            true, false, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.skin_0));
                }
            };
            underlineSpanna.setSpan(clickableSpan, subsStart, subsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView termsTextView = binding.privacyPolicyTextView;
        // ClickableSpan only gets clicks with a link movement method; the transparent highlight
        // hides the tap background.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setHighlightColor(Color.TRANSPARENT);
        termsTextView.setText(underlineSpanna);
    }

    private void setupPurchaseButton() {
        binding.purchaseTextView.setOnClickListener(this);
    }

    // Moves banners with a web url or matching the current page type to the front.
    private void filterBanners(List purchaseBannerEntities) {
        if (inputData == null || purchaseBannerEntities == null || purchaseBannerEntities.isEmpty()) {
            return;
        }
        List immediatelyList = new ArrayList();
        List deleteList = new ArrayList();
        for (PurchaseBannerEntity entity : (List<PurchaseBannerEntity>) purchaseBannerEntities) {
            // A banner with a web url goes to the front whatever its type.
            if (!StringUtils.isEmpty(entity.getWebUrl())) {
                immediatelyList.add(entity);
                deleteList.add(entity);
                continue;
            }

            if (StringUtils.isSameIgnoreCase(entity.getType(),
                    inputData.getPageType().getType())) {
                immediatelyList.add(entity);
                deleteList.add(entity);
            }
        }
        purchaseBannerEntities.removeAll(deleteList);
        purchaseBannerEntities.addAll(0, immediatelyList);
    }

    /**
     * Maps the page type to the analytics event suffix; every type except the two dating ones
     * reports "BIDDING". Needs inputData to be set.
     */
    private String getDatingEventType() {
        switch (inputData.getPageType()) {
            case CREATE_DATING:
                return "POST_DATE";

            case APPLY_DATING:
                return "JOIN_DATE";

            default:
                return "BIDDING";
        }
    }

    /**
     * Builds store queries for items not yet owned. Type 1 picks items with a month count above
     * zero as subscriptions; any other value picks the rest as in-app products. Returns null when
     * no items exist and an empty list when all are filtered out. Needs purchasedProductCodes to
     * be set, as done in onPurchasesRestored.
     */
    private List buildProductQueries(int purchaseItemType) { // List<QueryProductDetailsParams.Product>
        if (purchaseItems == null || purchaseItems.isEmpty()) {
            return null;
        }
        List skus = new ArrayList(); // List<QueryProductDetailsParams.Product>

        PurchaseItemEntity itemEntity;
        boolean isFiltered, filterMonth, filterMonthCondition;
        for (Iterator itemItorItems = purchaseItems.iterator(); itemItorItems.hasNext(); ) {
            itemEntity = (PurchaseItemEntity) itemItorItems.next();
            isFiltered = false;
            for (String productCode : (List<String>) purchasedProductCodes) {
                if (StringUtils.isSameIgnoreCase(productCode, itemEntity.getProductCode())) {
                    isFiltered = true;
                    break;
                }
            }

            if (!isFiltered) {
                filterMonth = purchaseItemType == 1;
                filterMonthCondition = itemEntity.getMonth() > 0;
                // An item goes into the query only when both flags agree; e.g. month 3 passes for
                // type 1 (true == true) but not for type 0 (false != true), and month 0 passes
                // only for type 0.
                if (filterMonth == filterMonthCondition) {
                    skus.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(itemEntity.getProductCode())
                            .setProductType(purchaseItemType == 1 ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                            .build());
                }
            }
        }
        return skus;
    }

    /**
     * Attaches store details to each item by product id, ignoring case, and drops items the store
     * returned nothing for, so every remaining item can be bought.
     */
    private void matchProductDetails() {
        if (purchaseItems == null || purchaseItems.isEmpty()) {
            return;
        }

        List productDetails = new ArrayList(); // List<PurchaseItemEntity>
        List allProductDetails = new ArrayList(); // List<ProductDetails>
        if (inAppProductDetails != null) {
            allProductDetails.addAll(inAppProductDetails);
        }

        if (subsProductDetails != null) {
            allProductDetails.addAll(subsProductDetails);
        }

        boolean isMatch;
        PurchaseItemEntity itemEntity;
        for (Iterator itemItotPurchaseItems = purchaseItems.iterator(); itemItotPurchaseItems.hasNext(); ) {
            itemEntity = (PurchaseItemEntity) itemItotPurchaseItems.next();

            isMatch = false;
            for (Object object : allProductDetails) {
                ProductDetails details = (ProductDetails) object;
                // There is no break, so if several details share an id, the last one in the
                // combined list wins; in-app details come before subscription details.
                if (StringUtils.isSameIgnoreCase(itemEntity.getProductCode(), details.getProductId())) {
                    itemEntity.setProductDetails(details);
                    isMatch = true;
                }
            }

            if (!isMatch) {
                productDetails.add(itemEntity);
            }
        }
        purchaseItems.removeAll(productDetails);

        // Selecting the first remaining item gives the purchase button a target before the user
        // touches a card.
        if (!purchaseItems.isEmpty()) {
            ((PurchaseItemEntity) purchaseItems.get(0)).setSelect(true);
        }
    }

    /**
     * For subscriptions the currency comes from the first offer's first pricing phase; an empty
     * string is returned when no offer, phase or one-time details exist.
     */
    private String getCurrencyCode(ProductDetails productDetails) {
        String currencyCode = "";
        boolean isSubs = StringUtils.isSameIgnoreCase(productDetails.getProductType(), BillingClient.ProductType.SUBS);
        if (isSubs) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
            if (offerDetails != null && !offerDetails.isEmpty()) {
                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = offerDetails.get(0);
                ProductDetails.PricingPhases pricingPhases = subscriptionOfferDetails.getPricingPhases();
                List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                if (pricingPhaseList.isEmpty()) {
                    return currencyCode;
                }

                ProductDetails.PricingPhase pricingPhase = pricingPhaseList.get(0);
                currencyCode = pricingPhase.getPriceCurrencyCode();
            }
        } else {
            ProductDetails.OneTimePurchaseOfferDetails details = productDetails.getOneTimePurchaseOfferDetails();
            if (details != null) {
                currencyCode = details.getPriceCurrencyCode();
            }
        }
        return currencyCode;
    }

    private PurchaseBannerFragment createBannerFragment(PurchaseBannerEntity entity) {
        PurchaseBannerFragment tabFragment = new PurchaseBannerFragment();

        Bundle arguments = new Bundle();
        // The banner reaches the fragment as JSON text in its arguments under the fragment's own
        // key.
        arguments.putString(PurchaseBannerFragment.STRING_JSON_PURCHASE_BANNER_ENTITY, new Gson().toJson(entity));
        tabFragment.setArguments(arguments);
        return tabFragment;
    }

    /**
     * Converts the store's micro-units to a price; e.g. 4990000 micros gives 4.99. Subscriptions
     * use the first offer's first pricing phase, and 0 is returned when nothing is found.
     */
    private double getPriceValue(ProductDetails productDetails) {
        double priceValue = 0;
        boolean isSubs = StringUtils.isSameIgnoreCase(productDetails.getProductType(), BillingClient.ProductType.SUBS);
        if (isSubs) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
            if (offerDetails != null && !offerDetails.isEmpty()) {
                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = offerDetails.get(0);
                ProductDetails.PricingPhases pricingPhases = subscriptionOfferDetails.getPricingPhases();
                List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                if (pricingPhaseList.isEmpty()) {
                    return priceValue;
                }

                ProductDetails.PricingPhase pricingPhase = pricingPhaseList.get(0);
                priceValue = pricingPhase.getPriceAmountMicros() / 1000000.0;
            }
        } else {
            ProductDetails.OneTimePurchaseOfferDetails details = productDetails.getOneTimePurchaseOfferDetails();
            if (details != null) {
                priceValue = details.getPriceAmountMicros() / 1000000.0;
            }
        }
        return priceValue;
    }

    private void readInputData() {
        // Without this JSON extra the screen closes itself.
        String inputDataJson = getIntent().getStringExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY");
        if (StringUtils.isEmpty(inputDataJson)) {
            finish();
            return;
        }
        inputData = new Gson().fromJson(inputDataJson, PurchaseInputDataEntity.class);
        // Logs page opening with the dating suffix, e.g. LIKE_DIALOG_PAGE_POST_DATE for
        // CREATE_DATING.
        FirebaseAnalytics.getInstance(this).logEvent("LIKE_DIALOG_PAGE_" + getDatingEventType(), new Bundle());
    }

    private void onRetryClicked(View view) {
        loadData();
    }

    /**
     * Opens the invite url outside the app and closes this screen; without a url, the click does
     * nothing.
     */
    private void onFreeLikeClicked() {
        // invite
        if (inviteEntity != null && !StringUtils.isEmpty(inviteEntity.getInviteUrl())) {
            ActivityNavigator.openExternalUrl(PurchaseLikeActivity.this,
                    inviteEntity.getInviteUrl());
            finish();
        }
    }

    /**
     * Launches billing for the first selected card. matchProductDetails guarantees that each
     * remaining item has details, and onCardSelected keeps a single card selected.
     */
    private void onPurchaseClicked() {
        if (purchaseItems == null || purchaseItems.isEmpty()) {
            return;
        }

        for (Iterator itorItems = purchaseItems.iterator(); itorItems.hasNext(); ) {
            PurchaseItemEntity itemEntity = (PurchaseItemEntity) itorItems.next();
            if (itemEntity.isSelect()) {
                selectedProductDetails = itemEntity.getProductDetails();
                BillingHelper.launchPurchaseFlow(this, selectedProductDetails, "");
                break;
            }
        }
    }

    private void loadPurchaseItems() {
        PurchaseItemListTask itemListTask = new PurchaseItemListTask(PurchaseLikeActivity.this, PurchaseItemListTask.PurchaseType.LIKE);
        executeTask(itemListTask);
    }

    /**
     * For each purchased product whose id equals the selected one, ignoring case, sends one
     * Firebase event and one Adjust revenue event with the price and currency from the store
     * details.
     */
    private void logPurchaseEvents(List purchases) { // List<Purchase>
        if (purchases == null || selectedProductDetails == null) {
            return;
        }
        Purchase purchase;
        List<String> products;
        double price;
        Bundle bundle;
        AdjustEvent adjustEvent;
        for (Iterator itorPurchases = purchases.iterator(); itorPurchases.hasNext(); ) {
            purchase = (Purchase) itorPurchases.next();
            products = purchase.getProducts();
            for (Iterator itorProducts = products.iterator(); itorProducts.hasNext(); ) {
                String productId = (String) itorProducts.next();
                if (StringUtils.isSameIgnoreCase(productId, selectedProductDetails.getProductId())) {
                    price = getPriceValue(selectedProductDetails);
                    bundle = new Bundle();
                    bundle.putDouble("price", price);
                    bundle.putString("unit", getCurrencyCode(selectedProductDetails));
                    bundle.putString("product_type", "Like");
                    bundle.putString("product_id", selectedProductDetails.getProductId());
                    FirebaseAnalytics.getInstance(this).logEvent("LIKE_DIALOG_PURCHASE_" + getDatingEventType(), bundle);

                    adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                    adjustEvent.setRevenue(price, getCurrencyCode(selectedProductDetails));
                    // The product id is used as the order id for the revenue event.
                    adjustEvent.setOrderId(selectedProductDetails.getProductId());
                    Adjust.trackEvent(adjustEvent);
                }
            }
        }
    }

    private void showMessageDialog(String title, String message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseLikeActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // A null listener still dismisses the dialog when the button is pressed.
        builder.setNegativeButton(R.string.justdating_string00000148,
                null);
        builder.show();
    }

    /**
     * Shows the error view with a retry button; retry calls loadData, which resumes the
     * interrupted stage.
     */
    private void showRetryDialog(int messageStringResId) {
        showErrorView(null,
                0,
                messageStringResId,
                -1,
                R.string.justdating_string00001675,
                this::onRetryClicked);
    }

    /**
     * Connection and generic billing errors get a retry view, store or network outages go to the
     * shared network error handling, and unsupported features show the message with the code
     * appended. Any other code shows nothing here.
     */
    private void handleError(int errorCode) {
        int messageStringResId = BillingHelper.getErrorMessageRes(errorCode);

        switch (errorCode) {
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                showRetryDialog(messageStringResId);
                break;

            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                handleNetworkError(ErrorType.WEB_CLIENT_ERROR, false);
                break;

            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                showErrorMessage(getString(messageStringResId) + "#" + errorCode);
                break;
        }
    }

    /**
     * Creates the adapter once, with a single card item holding all purchase items; later calls
     * only refresh it.
     */
    private void setupItemAdapter() {
        RecyclerView recyclerView = binding.customRecyclerView;
        if (itemAdapter == null) {
            List items = new ArrayList();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int screenWidth = displayMetrics.widthPixels;
            int paddingWidth = screenWidth
                    - DensityUtils.dpToPx(this, 32);
            // Three cards fit the screen width minus 32 dp; e.g. 1080 px at density 3 gives (1080
            // - 96) / 3 = 328 px per card. Integer division drops any remainder.
            int cardWidth = paddingWidth / 3;

            PurchaseCardItem cardItem = new PurchaseCardItem(this, purchaseItems, cardWidth);
            items.add(cardItem);

            itemAdapter = new MultiTypeAdapter(this, items);
            recyclerView.setAdapter(itemAdapter);
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * A user cancel shows only a short toast. Any other code opens a dialog with the message
     * followed by "#" and the numeric code.
     */
    @Override
    public void onPurchaseError(int responseCode) {
        int messageRes = BillingHelper.getErrorMessageRes(responseCode);

        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
                break;

            default:
                showMessageDialog("",
                        getString(messageRes) + "#" + responseCode,
                        true);
                break;
        }
    }

    @Override
    public void onQueryError(int responseCode) {
        handleError(responseCode);
    }

    @Override
    public void onPurchasesUpdated2(List purchases) { // List<Purchase>
        logPurchaseEvents(purchases);
        showProgress("", getString(R.string.justdating_string00001669));
        for (Purchase purchase : (List<Purchase>) purchases) {
            BillingHelper.verifyPurchaseWithServer(this, purchase.isAutoRenewing() ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP, this, purchase);
        }
    }

    @Override
    public void onPurchasesRestored(List purchasedProductCodes) { // List<String>
        this.purchasedProductCodes = purchasedProductCodes;
        productsLoaded = true;
        List productQueries;

        productQueries = buildProductQueries(0);
        if (CollectionUtils.isNotEmpty(productQueries)) {
            inAppPending = true;
            BillingHelper.queryProductDetails(this, BillingClient.ProductType.INAPP, productQueries);
        }

        productQueries = buildProductQueries(1);
        if (CollectionUtils.isNotEmpty(productQueries)) {
            subsPending = true;
            BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, productQueries);
        }
    }

    @Override
    public void onProductDetailsError(int responseCode) {
        handleError(responseCode);
    }

    /**
     * A consumed purchase ends the screen; onAcknowledged does the same for acknowledged
     * purchases.
     */
    @Override
    public void onConsumed() {
        hideLoading();
        finish();
    }

    @Override
    public void onConsumeFailed() {
        hideLoading();
    }

    /**
     * Ignored while a request is already running. Resumes from the first unfinished stage: item
     * list, then billing initialization, then only the detail queries still pending.
     */
    @Override
    protected void loadData() {
        if (isProcessing()) {
            return;
        } else {
            showLoading();
        }

        if (purchaseItems == null) {
            loadPurchaseItems();
        } else if (!productsLoaded) {
            BillingHelper.initialize(this, this, this);
        } else {
            List productQueries;
            // Queries are rebuilt from the current items and owned codes rather than reused.
            if (inAppPending) {
                productQueries = buildProductQueries(0);
                BillingHelper.queryProductDetails(this, BillingClient.ProductType.INAPP, productQueries);
            }

            if (subsPending) {
                productQueries = buildProductQueries(1);
                BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, productQueries);
            }
        }
    }

    /**
     * Positions outside the item list are ignored. Otherwise exactly one item ends up selected,
     * and the row scrolls to it.
     */
    @Override
    public void onCardSelected(int position) {
        if (position < 0 || purchaseItems == null || position >= purchaseItems.size()) {
            return;
        }

        PurchaseItemEntity itemEntity;
        for (int i = 0; i < purchaseItems.size(); i++) {
            itemEntity = (PurchaseItemEntity) purchaseItems.get(i);
            itemEntity.setSelect(i == position);
        }
        binding.customRecyclerView.smoothScrollToPosition(position);
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_translate_bottom_out);
    }

    @Override
    public void onProductDetailsLoaded(String productDetailType, List productDetails) {
        switch (productDetailType) {
            case BillingClient.ProductType.INAPP:
                inAppPending = false;
                inAppProductDetails = productDetails;
                break;

            case BillingClient.ProductType.SUBS:
                subsPending = false;
                subsProductDetails = productDetails;
                break;
        }

        if (!inAppPending && !subsPending) {
            matchProductDetails();
            hideLoading();
            refreshViews();
        }
    }

    @Override
    public void onAcknowledged() {
        hideLoading();
        finish();
    }

    @Override
    public void onActionFailed() {
        hideLoading();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicks are ignored while a request or verification is in progress.
        if (isProcessing())
            return;
        switch (v.getId()) {
            case R.id.activityPurchaseLike_cancelTextView:
            case R.id.activityPurchaseLike_closeView:
                finish();
                break;

            case R.id.activityPurchaseLike_freeLikeTextView:
                onFreeLikeClicked();
                break;

            case R.id.activityPurchaseLike_purchaseTextView:
                onPurchaseClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_translate_bottom_in, R.anim.activity_alpha_out_duration_300);
        binding = PurchaseLikeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setContentContainer(R.id.activityPurchaseLike_contentContainer);
        readInputData();
        setupViews();

        showLoading();
        loadPurchaseItems();
    }

    @Override
    protected void onDestroy() {
        // Disconnects billing before the activity is torn down.
        BillingHelper.disconnect();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the page indicator in step with the visible banner.
        setBannerPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPurchaseItemListTaskFailed(int errorCode, String errorMessage) {
        handleRequestError(errorCode, errorMessage);
        showErrorMessage(errorMessage);
    }

    @Override
    public void onPurchaseItemListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, false);
    }

    @Override
    public void onPurchaseItemListTaskSuccess(PurchaseItemListTask.PurchaseType purchaseType, PurchaseItemResponseDataEntity purchaseResponseDataEntity) {
        if (purchaseResponseDataEntity == null || purchaseResponseDataEntity.getLikePurchaseItemDataEntity() == null) {
            finish();
        } else {
            // banner
            bannerData = purchaseResponseDataEntity.getLikePurchaseItemDataEntity().getPurchaseBannerDataEntity();
            if (bannerData != null) {
                filterBanners(bannerData.getPurchaseBannerEntityList());
            }

            // invite
            inviteEntity = purchaseResponseDataEntity.getPurchaseInviteEntity();

            // items
            purchaseItems = purchaseResponseDataEntity.getLikePurchaseItemDataEntity().getPurchaseItemEntityList();

            BillingHelper.initialize(this, this, this);
        }
    }
}
