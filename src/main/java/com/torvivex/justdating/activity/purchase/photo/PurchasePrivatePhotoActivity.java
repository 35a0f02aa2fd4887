/*
 * Runs a chain of callbacks in which each step starts the next: the server task gives the product
 * code and price, BillingHelper.initialize registers this page, the owned purchases come back in
 * onPurchasesRestored, and a subscription query brings the store details that make the buy button
 * work. productCode and productDetails carry state between these steps, so they must run in this
 * order. The progress dialog opened by loadItem stays up through the chain and is dismissed at
 * whichever step ends it, by success or error. A finished purchase is verified with the server,
 * and the page closes once the helper reports it acknowledged or consumed.
 */
package com.torvivex.justdating.activity.purchase.photo;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.gson.Gson;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.purchase.PurchasePrivatePhotoItemTask;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchasePrivatePhotoItemResponseEntity;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingHelper;
import app.binding2.PurchasePrivatePhotoBinding;
import app.util.StringUtils;

/**
 * Subscription to one member's private album, opened from the private photo screens with the
 * member's id, nickname and photo (PurchaseInputDataEntity as JSON). The server names the store
 * product (PurchasePrivatePhotoItemTask); the store's details for it enable the buy button, and a
 * bought subscription is verified with the server before the page closes.
 */
public class PurchasePrivatePhotoActivity extends BaseActivity implements PurchasePrivatePhotoItemTask.PurchasePrivatePhotoItemTaskListener,
        BillingHelper.BillingPurchaseListener, BillingHelper.BillingErrorListener, BillingHelper.ProductDetailsListener,
        BillingHelper.BillingDialogListener {

    private PurchasePrivatePhotoBinding binding;
    private PurchaseInputDataEntity inputData;
    /**
     * Set from the server's answer and null before it; it is the id looked for among the owned
     * purchases and in the returned store details.
     */
    private String productCode;
    /**
     * Null until the store returns details whose id matches productCode; the buy click does
     * nothing while it is null.
     */
    private ProductDetails productDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PurchasePrivatePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inputData = new Gson().fromJson(getIntent().getStringExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY"), PurchaseInputDataEntity.class);
        // Without a member id there is no album to unlock, so the page closes before any request
        // is sent.
        if (inputData == null || StringUtils.isEmpty(inputData.getMemberId())) {
            finish();
            return;
        }
        binding.photoFrescoImageView.setRoundAsCircle(true).setSourceUrl(inputData.getPhotoUrl()).loadWithRequest();
        binding.titleTextView.setText(inputData.getNickname());
        binding.cancelTextView.setOnClickListener(v -> finish());
        // Disabled until matching product details arrive in onProductDetailsLoaded.
        binding.privatePhotoTextView.setEnabled(false);
        binding.privatePhotoTextView.setOnClickListener(this::onBuyClicked);
        loadItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BillingHelper is reached only through static calls, so it is disconnected here to pair
        // with the initialize call made after the server answer.
        BillingHelper.disconnect();
    }

    private void loadItem() {
        showProgressDialog();
        executeTask(new PurchasePrivatePhotoItemTask(this, inputData.getMemberId()));
    }

    private void onBuyClicked(View view) {
        if (productDetails != null) {
            // The member id is handed to the purchase flow together with the store details.
            BillingHelper.launchPurchaseFlow(this, productDetails, inputData.getMemberId());
        }
    }

    @Override
    public void onPurchasePrivatePhotoItemTaskSuccess(PurchasePrivatePhotoItemResponseEntity entity) {
        productCode = entity.getProductCode();
        if (!StringUtils.isEmpty(entity.getAmount())) {
            // The label is the currency, a space and the amount, so USD and 4.99 give "USD 4.99";
            // with no amount, the button keeps its layout text.
            binding.privatePhotoTextView.setText(entity.getCurrency() + " " + entity.getAmount());
        }
        // This page is passed in as the purchase, error and product-details listener, so the next
        // step arrives in onPurchasesRestored.
        BillingHelper.initialize(this, this, this);
    }

    @Override
    public void onPurchasePrivatePhotoItemTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        handleRequestError(returnCode, sysDesc);
    }

    @Override
    public void onPurchasePrivatePhotoItemTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onPurchasesRestored(List<String> productIds) {
        // An album already subscribed to needs no purchase.
        if (productIds != null && productIds.contains(productCode)) {
            dismissProgressDialog();
            finish();
            return;
        }
        // Otherwise the store is asked about this one subscription product, and the answer comes
        // to onProductDetailsLoaded or onProductDetailsError.
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productCode)
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, products);
    }

    @Override
    public void onQueryError(int code) {
        dismissProgressDialog();
        // The message is the text for the billing code, then "#" and the raw code.
        showErrorMessage(getString(BillingHelper.getErrorMessageRes(code)) + "#" + code);
    }

    @Override
    public void onProductDetailsLoaded(String productType, List<ProductDetails> productDetailsList) {
        dismissProgressDialog();
        // The id is matched ignoring case; if no entry matches, productDetails stays null and the
        // button stays disabled.
        for (ProductDetails details : productDetailsList) {
            if (StringUtils.isSameIgnoreCase(details.getProductId(), productCode)) {
                productDetails = details;
                binding.privatePhotoTextView.setEnabled(true);
            }
        }
    }

    @Override
    public void onProductDetailsError(int code) {
        onQueryError(code);
    }

    @Override
    public void onPurchasesUpdated2(List<Purchase> purchases) {
        // Each purchase is sent for server verification as a subscription. The dialog stays up
        // until an acknowledge or consume callback closes the page, or a failure callback
        // dismisses it.
        showProgressDialog();
        for (Purchase purchase : purchases) {
            BillingHelper.verifyPurchaseWithServer(this, BillingClient.ProductType.SUBS, this, purchase);
        }
    }

    @Override
    public void onPurchaseError(int code) {
        onQueryError(code);
    }

    @Override
    public void onAcknowledged() {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onConsumed() {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onConsumeFailed() {
        // The verification failed: the dialog goes, but the page and its enabled buy button stay.
        dismissProgressDialog();
    }

    @Override
    public void onActionFailed() {
        dismissProgressDialog();
    }
}
