/*
 * Shows a time-limited offer for a single product and sells it through Play Billing. The product
 * arrives as JSON in the launching intent. Billing is then set up, past purchases are restored,
 * and the product's store details are queried; the screen is built only once those details load. A
 * month count above zero makes the product a subscription with an eight-line description,
 * otherwise a one-time purchase with five lines. A finished purchase is verified with the server,
 * and the screen closes on success or when the countdown runs out.
 */
package com.torvivex.justdating.activity.purchase.vip;

import app.util.DateUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.binding2.ActivityPurchaseSpecialProductBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingHelper;

public class PurchaseSpecialProductActivity extends BaseActivity implements BillingHelper.BillingErrorListener,
        BillingHelper.BillingPurchaseListener, BillingHelper.ProductDetailsListener, BillingHelper.BillingDialogListener {
    /**
     * Inflated in onCreate before anything else runs, so every bind method below may use it
     * directly.
     */
    private ActivityPurchaseSpecialProductBinding binding;
    /**
     * Stays null until the first startCountDown, and is reset to null when the timer finishes or
     * the activity is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Parsed from the intent in readIntentEntity, then given its ProductDetails in
     * matchProductDetails; the purchase button needs those details.
     */
    private PurchaseItemEntity purchaseItem;
    /**
     * Product IDs passed to onPurchasesRestored, read as strings in buildProductQueryList; null
     * until that callback runs.
     */
    private List queriedProductIds;
    /**
     * Set only in onPurchasesRestored, and lets reload choose between a full billing restart and a
     * plain details re-query.
     */
    private boolean productsLoaded;

    private void setCloseClickListener() {
        binding.closeImageView.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Runs on every onProductDetailsLoaded, so a reload can run it again; startCountDown's null
     * check keeps that from starting a second timer.
     */
    private void setupViews() {
        setCloseClickListener();
        bindTitle();
        bindPromotion();
        bindTrialsAmount();
        bindPrice();
        bindMonthLabels();
        startCountDown();
        setNextClickListener();
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            return;
        }
        // The countdown value is taken as seconds and ticks once a second; for example 90 gives a
        // 90000 ms timer with about 90 updates.
        countDownTimer = new CountDownTimer(purchaseItem.getCountdown() * 1000L, 1000L) {
            @Override
            public void onFinish() {
                // Cleared first so onDestroy will not cancel a timer that has already ended.
                countDownTimer = null;
                binding.countDownTextView.setVisibility(View.INVISIBLE);
                // The offer expires with the timer, so the screen closes itself.
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDownTextView.setVisibility(View.VISIBLE);
                binding.countDownTextView.setText(DateUtils.formatDurationFixed(millisUntilFinished));
            }
        };
        countDownTimer.start();
    }

    private void bindMonthLabels() {
        if (purchaseItem != null) {
            // A month count above zero picks the subscription text with eight lines; otherwise
            // five lines are set and the last three rows are hidden.
            if (purchaseItem.getMonth() > 0) {
                binding.description1View.setText(R.string.justdating_string00002062);
                binding.description2View.setText(R.string.justdating_string00001928);
                binding.description3View.setText(R.string.justdating_string00001929);
                binding.description4View.setText(R.string.justdating_string00000758);
                binding.description5View.setText(R.string.justdating_string00001930);
                binding.description6View.setText(R.string.justdating_string00001931);
                binding.description7View.setText(R.string.justdating_string00002063);
                binding.description8View.setText(R.string.justdating_string00002064);
                binding.description6View.setVisibility(View.VISIBLE);
                binding.description7View.setVisibility(View.VISIBLE);
                binding.description8View.setVisibility(View.VISIBLE);
            } else {
                binding.description1View.setText(R.string.justdating_string00001201);
                binding.description2View.setText(R.string.justdating_string00000845);
                binding.description3View.setText(R.string.justdating_string00002142);
                binding.description4View.setText(R.string.justdating_string00002122);
                binding.description5View.setText(R.string.justdating_string00002177);
                binding.description6View.setVisibility(View.GONE);
                binding.description7View.setVisibility(View.GONE);
                binding.description8View.setVisibility(View.GONE);
            }
        }
    }

    private void setNextClickListener() {
        binding.nextView.setOnClickListener(this::onNextClicked);
    }

    private void bindPrice() {
        // setPaintFlags replaces the whole flag set, so strike-through becomes the only paint flag
        // on this view.
        binding.priceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.priceTextView.setText(purchaseItem.getAmount());
        // Asks for a redraw so the new flag shows.
        binding.priceTextView.invalidate();
    }

    private void bindTrialsAmount() {
        binding.saleTextView.setText(purchaseItem.getTrialsAmount());
    }

    private void bindPromotion() {
        // With no promotion text, the subtitle keeps whatever the layout gave it.
        if (purchaseItem != null && !StringUtils.isEmpty(purchaseItem.getPromotion())) {
            binding.subtitleTextView.setText(purchaseItem.getPromotion());
        }
    }

    private void bindTitle() {
        if (purchaseItem != null) {
            if (purchaseItem.getMonth() > 0) {
                binding.titleTextView.setText(R.string.justdating_string00002059);
                binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_ssvip_r_20, 0);
            } else {
                binding.titleTextView.setText(R.string.justdating_string00002175);
                binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * Returns an empty list when the product's code matches any restored ID, ignoring case, so no
     * details query is made for it; otherwise it returns a single entry typed SUBS or INAPP by the
     * same month rule used elsewhere.
     */
    private List buildProductQueryList() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        boolean needQuery = true;
        for (String productId : (List<String>) queriedProductIds) {
            if (StringUtils.isSameIgnoreCase(productId, purchaseItem.getProductCode())) {
                needQuery = false;
                break;
            }
        }
        if (!needQuery) {
            return productList;
        }
        if (purchaseItem != null) {
            String productType;
            if (purchaseItem.getMonth() > 0) {
                productType = BillingClient.ProductType.SUBS;
            } else {
                productType = BillingClient.ProductType.INAPP;
            }
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(purchaseItem.getProductCode())
                    .setProductType(productType)
                    .build());
        }
        return productList;
    }

    /**
     * Stores the first details entry whose ID matches the product code, ignoring case; with no
     * match the item keeps no details and the purchase button does nothing.
     */
    private void matchProductDetails(List productList) {
        for (ProductDetails productDetails : (List<ProductDetails>) productList) {
            if (StringUtils.isSameIgnoreCase(purchaseItem.getProductCode(), productDetails.getProductId())) {
                purchaseItem.setProductDetails(productDetails);
                break;
            }
        }
    }

    /**
     * Entry point of the loading chain: a missing intent or JSON that parses to null closes the
     * screen, and anything else starts billing, which then calls onPurchasesRestored.
     */
    private void readIntentEntity() {
        if (getIntent() == null) {
            finish();
        } else {
            final String PARAM_JSON = getIntent().getStringExtra("INPUT_STRING_PURCHASE_ITEM_ENTITY_JSON");
            purchaseItem = new Gson().fromJson(PARAM_JSON, PurchaseItemEntity.class);
            if (purchaseItem != null) {
                showLoading();
                // The activity serves as all three billing listeners, so the restore, details and
                // error callbacks below all come back here.
                BillingHelper.initialize(this, this, this);
            } else {
                finish();
            }
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onNextClicked(View view) {
        // Ignored while the activity reports itself busy, and skipped until product details have
        // been matched.
        if (!isBusy()) {
            if (purchaseItem != null && purchaseItem.getProductDetails() != null) {
                BillingHelper.launchPurchaseFlow(this, purchaseItem.getProductDetails(), "");
            }
        }
    }

    private void onRetryClicked(View view) {
        reload();
    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.justdating_string00000148, null);
        builder.show();
    }

    private void showBillingError(int errorCodeStringRes) {
        // Shows the error view with a retry action that calls reload.
        showErrorView(null, 0, errorCodeStringRes, -1, R.string.justdating_string00001675, this::onRetryClicked);
    }

    @Override
    public void onPurchaseError(int responseCode) {
        int errorCodeStringRes = BillingHelper.getErrorMessageRes(responseCode);
        // Code 1 gets only a short toast; every other code opens a dialog whose text ends in the
        // code, for example a message followed by "#7".
        if (responseCode == 1) {
            Toast.makeText(this, errorCodeStringRes, Toast.LENGTH_SHORT).show();
        } else {
            showErrorDialog(getString(errorCodeStringRes) + "#" + responseCode);
        }
    }

    @Override
    public void onQueryError(int responseCode) {
        int errorCodeStringRes = BillingHelper.getErrorMessageRes(responseCode);
        // Codes are grouped: -1, 3, 5 and 6 show the retry view; -2 shows a message with the code;
        // 2 and 12 show a client web-service error; any other code shows nothing.
        switch (responseCode) {
            case -1:
            case 3:
            case 5:
            case 6:
                showBillingError(errorCodeStringRes);
                break;
            case -2:
                showErrorMessage(getString(errorCodeStringRes) + "#" + responseCode);
                break;
            case 2:
            case 12:
                showWebServiceError(ErrorType.WEB_CLIENT_ERROR, false);
                break;
        }
    }

    @Override
    public void onPurchasesUpdated2(List purchaseList) {
        // A single progress dialog covers every verification started in the loop; onAcknowledged,
        // onConsumed, onConsumeFailed and onActionFailed dismiss it.
        showProgressDialog("", "");
        for (Purchase purchase : (List<Purchase>) purchaseList) {
            if (purchaseItem != null) {
                // The product type sent for verification follows the same month rule as the
                // details query.
                if (purchaseItem.getMonth() > 0) {
                    BillingHelper.verifyPurchaseWithServer(this, BillingClient.ProductType.SUBS, this, purchase);
                } else {
                    BillingHelper.verifyPurchaseWithServer(this, BillingClient.ProductType.INAPP, this, purchase);
                }
            }
        }
    }

    @Override
    public void onPurchasesRestored(List productIdList) {
        // Kept so buildProductQueryList and reload can use it later.
        queriedProductIds = productIdList;
        // Set before the query, so a retry after a failed details query re-queries details and
        // does not restart billing.
        productsLoaded = true;

        if (purchaseItem != null) {
            if (purchaseItem.getMonth() > 0) {
                BillingHelper.queryProductDetails(this,
                        BillingClient.ProductType.SUBS,
                        buildProductQueryList());
            } else {
                BillingHelper.queryProductDetails(this,
                        BillingClient.ProductType.INAPP,
                        buildProductQueryList());
            }
        }
    }

    @Override
    public void onProductDetailsError(int responseCode) {
        int errorCodeStringRes = BillingHelper.getErrorMessageRes(responseCode);
        // Same grouping of response codes as onQueryError.
        switch (responseCode) {
            case -1:
            case 3:
            case 5:
            case 6:
                showBillingError(errorCodeStringRes);
                break;
            case -2:
                showErrorMessage(getString(errorCodeStringRes) + "#" + responseCode);
                break;
            case 2:
            case 12:
                showWebServiceError(ErrorType.WEB_CLIENT_ERROR, false);
                break;
        }
    }

    @Override
    public void onAcknowledged() {
        // Opens the success dialog before closing, so it appears after this screen.
        ActivityNavigator.openPurchaseVipSuccessDialog(this);
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onConsumeFailed() {
        dismissProgressDialog();
    }

    /**
     * Every exit path goes through here (close button, timer end, bad intent and purchase
     * success), so each one plays the exit animation that matches the one set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_translate_bottom_out);
    }

    @Override
    public void onProductDetailsLoaded(String queriedProductId, List productDetailsList) {
        matchProductDetails(productDetailsList);
        showContent();
        setupViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation paired with the exit animation in finish.
        overridePendingTransition(R.anim.activity_translate_bottom_in,
                R.anim.activity_alpha_out_duration_300);
        binding = ActivityPurchaseSpecialProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sets up the loading, error and content states used by showLoading, showErrorView and
        // showContent.
        initStateView(R.id.activityPurchaseSpecialProduct_contentView);
        readIntentEntity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects billing, and cancels the timer so its onFinish cannot call finish after the
        // activity is destroyed.
        BillingHelper.disconnect();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Reached from the retry button; before onPurchasesRestored has run it restarts billing, and
     * after that it only re-queries details, since queriedProductIds is already set.
     */
    protected void reload() {
        if (!isBusy()) {
            if (!productsLoaded) {
                BillingHelper.initialize(this, this, this);
            } else {
                if (purchaseItem != null) {
                    if (purchaseItem.getMonth() > 0) {
                        BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, buildProductQueryList());
                    } else {
                        BillingHelper.queryProductDetails(this, BillingClient.ProductType.INAPP, buildProductQueryList());
                    }
                }
            }
        }
    }

    @Override
    public void onConsumed() {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onActionFailed() {
        dismissProgressDialog();
    }
}
