/*
 * Loads the wine drop purchase items from the web service and starts billing once they arrive.
 * When billing reports the owned product codes, it queries product details for the items not yet
 * owned, split into one-time products and subscriptions. Once both queries have answered, it
 * attaches the details to their items, drops items without details and shows the list. Tapping an
 * item launches the purchase flow. Completed purchases are tracked for revenue and verified with
 * the server, and acknowledgement or consumption closes the panel. The purchaseItems list and the
 * codesLoaded and pending flags let onRetryLoad resume at whichever step failed.
 */
package com.torvivex.justdating.activity.purchase.winedrop;

import app.util.CollectionUtils;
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
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.purchase.PurchaseItemListTask;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemResponseDataEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import viewtype.PurchaseWineDropViewType;

import app.binding2.ActivityPurchaseWineDropBinding;

import app.billing.BillingHelper;

import multitype.MultiTypeAdapter;

public class PurchaseWineDropActivity extends BaseActivity implements View.OnClickListener, BillingHelper.BillingErrorListener, BillingHelper.BillingPurchaseListener,
		PurchaseItemListTask.PurchaseItemListTaskListener, BillingHelper.ProductDetailsListener, BillingHelper.BillingDialogListener,
		PurchaseWineDropViewType.OnPurchaseItemClickListener
{
	private ActivityPurchaseWineDropBinding binding;
	private MultiTypeAdapter adapter;

	/**
	 * purchaseItems comes from the server and is pruned in place by matchProductDetails.
	 * ownedProductCodes holds the codes from onPurchasesRestored.
	 */
	private List purchaseItems, ownedProductCodes;
	private List subsDetails, inappDetails;
	/**
	 * codesLoaded turns true once the owned codes arrive. Each pending flag is true while a detail
	 * query of that product type is outstanding.
	 */
	private boolean codesLoaded, subsPending, inappPending;
	/**
	 * Set when an item is tapped, and read later by trackPurchaseRevenue to match completed
	 * purchases.
	 */
	private ProductDetails selectedProduct;

	@Override
	public void finish()
	{
		super.finish();

		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View view)
	{
		// While isProcessing() reports true, taps are ignored and the panel stays open.
		if (isProcessing())
			return;

		switch (view.getId())
		{
			case R.id.activityPurchaseWineDrop_closeImageView:
			// The close icon and a tap on the background both slide the panel away.
			case R.id.activityPurchaseWineDrop_mainView:
			{
				animatePanel(false);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

		binding = ActivityPurchaseWineDropBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupLoadingContainer(R.id.activityPurchaseWineDrop_customRecyclerView);

		setupViews();

		// The loading view is shown before the fetch starts, so the list area shows progress while
		// the items are requested.
		showLoadingView();
		fetchPurchaseItems();

		// The panel slides in 250 ms later, posted on a Handler.
		new Handler().postDelayed(this::showPanel, 250);
	}

	@Override
	protected void onDestroy()
	{
		// Billing is disconnected before the activity is torn down.
		BillingHelper.disconnect();
		super.onDestroy();
	}

	@Override
	public void onPurchaseItemListTaskFailed(int code, String msg)
	{
		handleWebServiceErrorCode(code, msg);
		showErrorMessageView(msg);
	}

	@Override
	public void onPurchaseItemListTaskNetworkError(ErrorType errorType)
	{
		handleNetworkError(errorType, false);
	}

	@Override
	public void onPurchaseItemListTaskSuccess(PurchaseItemListTask.PurchaseType purchaseType, PurchaseItemResponseDataEntity responseData)
	{
		// A null response, or one without wine drop data, closes the panel. Otherwise the items
		// are stored and billing is started with this activity as its listeners.
		if (responseData != null && responseData.getWineDropPurchaseItemDataEntity() != null)
		{
			purchaseItems = responseData.getWineDropPurchaseItemDataEntity().getPurchaseItemEntityList();
			BillingHelper.initialize(this, this, this);
		}
		else
			animatePanel(false);
	}

	@Override
	public void onPurchaseError(int which)
	{
		int msgId = BillingHelper.getErrorMessageRes(which);
		// A user cancel gets only a short toast. Any other code gets a cancelable alert with the
		// message text, followed by # and the numeric code.
		if (which != BillingClient.BillingResponseCode.USER_CANCELED)
			showAlert("", getString(msgId) + "#" + which, true);
		else
			Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPurchasesUpdated2(List purchases)
	{
		// Revenue is tracked as soon as the purchases arrive, before server verification.
		trackPurchaseRevenue(purchases);

		showProgressDialog("", getString(R.string.justdating_string00001669));

		// Each purchase is verified as a subscription if it is auto-renewing, and as a one-time
		// product otherwise.
		for (Purchase purchase : (List<Purchase>) purchases)
			BillingHelper.verifyPurchaseWithServer(this, purchase.isAutoRenewing() ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP, this, purchase);
	}

	@Override
	public void onConsumed()
	{
		dismissProgressDialog();
		// After a successful consumption the progress dialog goes and the panel closes; a failed
		// one keeps the panel open.
		animatePanel(false);
	}

	@Override
	public void onConsumeFailed()
	{
		dismissProgressDialog();
	}

	@Override
	public void onPurchaseItemClick(int index)
	{
		// Stale or out-of-range indexes and taps during processing are dropped.
		if (isProcessing() || index < 0 || purchaseItems == null || index >= purchaseItems.size())
			return;

		// The details were attached by matchProductDetails, which removed every item that got
		// none.
		selectedProduct = ((PurchaseItemEntity) purchaseItems.get(index)).getProductDetails();

		BillingHelper.launchPurchaseFlow(this, selectedProduct, "");
	}

	@Override
	public void onPurchasesRestored(List productCodes)
	{
		ownedProductCodes = productCodes;
		codesLoaded = true;

		// Type 0 builds the one-time product query. A flag is raised only when the list is
		// non-empty, so a type with nothing left to buy is never queried and never awaited.
		List params = buildQueryParams(0);
		if (CollectionUtils.isNotEmpty(params))
		{
			inappPending = true;

			BillingHelper.queryProductDetails(this, BillingClient.ProductType.INAPP, params);
		}

		params = buildQueryParams(1);
		if (CollectionUtils.isNotEmpty(params))
		{
			subsPending = true;

			BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, params);
		}
	}

	@Override
	public void onProductDetailsLoaded(String productType, List productDetails)
	{
		// Stores the details under their type and clears that type's pending flag; any other type
		// string changes neither.
		switch (productType)
		{
			case BillingClient.ProductType.INAPP:
				inappPending = false;
				inappDetails = productDetails;
				break;
			case BillingClient.ProductType.SUBS:
				subsPending = false;
				subsDetails = productDetails;
				break;
		}

		// Waits for both outstanding queries. For example, with both pending, INAPP arriving first
		// leaves subsPending true and returns early; the later SUBS answer clears it and the list
		// is built.
		if (inappPending || subsPending)
			return;

		matchProductDetails();
		showContentView();
		refreshList();
	}

	@Override
	protected void onRetryLoad()
	{
		if (isProcessing())
			return;

		showLoadingView();

		// Retry resumes at the first unfinished step. With no items it fetches them; with items
		// but no owned codes it starts billing again; otherwise it re-queries only the types still
		// pending.
		if (purchaseItems == null)
			fetchPurchaseItems();
		else if (!codesLoaded)
			BillingHelper.initialize(this, this, this);
		else
		{
			if (inappPending)
				BillingHelper.queryProductDetails(this, BillingClient.ProductType.INAPP, buildQueryParams(0));

			if (subsPending)
				BillingHelper.queryProductDetails(this, BillingClient.ProductType.SUBS, buildQueryParams(1));
		}
	}

	@Override
	public void onProductDetailsError(int which)
	{
		// Detail errors and query errors share handleBillingError.
		handleBillingError(which);
	}

	@Override
	public void onActionFailed()
	{
		dismissProgressDialog();
	}

	@Override
	public void onAcknowledged()
	{
		// An acknowledgement ends like a consumption: the dialog goes and the panel closes.
		dismissProgressDialog();
		animatePanel(false);
	}

	@Override
	public void onQueryError(int which)
	{
		handleBillingError(which);
	}

	private void setupViews()
	{
		setActionListener();
		setCloseListener();
		setupLayoutManager();
	}

	private void setupLayoutManager()
	{
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.customRecyclerView.setLayoutManager(layoutManager);
	}

	private void setActionListener()
	{
		// The root gets the mainView id, so onClick treats a tap on the background as a close.
		binding.rootFrameLayout.setId(R.id.activityPurchaseWineDrop_mainView);
		binding.rootFrameLayout.setOnClickListener(this);
	}

	private void setCloseListener()
	{
		binding.closeImageView.setOnClickListener(this);
	}

	// productType 1 queries subscriptions, any other value one-time products
	private List buildQueryParams(int productType)
	{
		// Returns null when there are no items; onPurchasesRestored treats null like an empty list
		// and queries nothing.
		if (purchaseItems == null || purchaseItems.isEmpty())
			return null;

		List productList = new ArrayList<>();

		for (PurchaseItemEntity purchase : (List<PurchaseItemEntity>) purchaseItems)
		{
			boolean isOwned = false;

			// Owned codes match item codes ignoring case, and owned items are left out of the
			// query.
			for (String productCode : (List<String>) ownedProductCodes)
			{
				if (StringUtils.isSameIgnoreCase(productCode, purchase.getProductCode()))
				{
					isOwned = true;
					break;
				}
			}

			// An item joins the query when it is not owned and whether it has months matches the
			// requested type. For example, month 1 with type 1 gives true == true and is queried
			// as SUBS; month 0 with type 0 gives false == false and is queried as INAPP; month 1
			// with type 0 is skipped.
			if (!isOwned && (productType == 1) == (purchase.getMonth() > 0))
				productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(purchase.getProductCode()).setProductType(
						productType == 1 ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP).build());
		}

		return productList;
	}

	private void matchProductDetails()
	{
		if (purchaseItems == null || purchaseItems.isEmpty())
			return;

		List list = new ArrayList<>();

		// Both detail lists are merged; either may still be null if its type was never queried.
		List<ProductDetails> productDetails = new ArrayList<>();
		if (inappDetails != null)
			productDetails.addAll(inappDetails);
		if (subsDetails != null)
			productDetails.addAll(subsDetails);

		for (PurchaseItemEntity item : (List<PurchaseItemEntity>) purchaseItems)
		{
			boolean exists = false;
			for (ProductDetails productDetail : productDetails)
			{
				// Matching ignores case. If several details match one item, the last one found
				// stays attached.
				if (StringUtils.isSameIgnoreCase(item.getProductCode(), productDetail.getProductId()))
				{
					item.setProductDetails(productDetail);
					exists = true;
				}
			}

			// Items with no details are removed, including owned items, since those were never
			// queried.
			if (!exists)
				list.add(item);
		}

		// Removal happens after the loop, because removing from the list while iterating it with
		// for-each would throw ConcurrentModificationException.
		purchaseItems.removeAll(list);
	}

	private String getPriceCurrency(ProductDetails productDetails)
	{
		String priceCurrency;
		// For subscriptions the currency comes from the first pricing phase of the first offer. An
		// empty string is returned when no offer or phase exists.
		if (StringUtils.isSameIgnoreCase(productDetails.getProductType(), BillingClient.ProductType.SUBS))
		{
			List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();

			if (null == subscriptionOfferDetails || subscriptionOfferDetails.isEmpty())
				return "";

			ProductDetails.SubscriptionOfferDetails subscriptionOfferDetail = subscriptionOfferDetails.get(0);
			List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetail.getPricingPhases().getPricingPhaseList();

			if (pricingPhaseList.isEmpty())
				return "";
			else
				priceCurrency = pricingPhaseList.get(0).getPriceCurrencyCode();
		}
		else
		{
			ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();

			if (null == oneTimePurchaseOfferDetails)
				return "";

			priceCurrency = oneTimePurchaseOfferDetails.getPriceCurrencyCode();
		}

		return priceCurrency;
	}

	/**
	 * Uses the same offer and phase as getPriceCurrency and returns 0.0 when none exists.
	 */
	private double getPriceAmount(ProductDetails productDetails)
	{
		long priceAmount;
		if (StringUtils.isSameIgnoreCase(productDetails.getProductType(), BillingClient.ProductType.SUBS))
		{
			List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();

			if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty())
				return 0.0;

			ProductDetails.SubscriptionOfferDetails subscriptionOfferDetail = subscriptionOfferDetails.get(0);
			List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetail.getPricingPhases().getPricingPhaseList();

			if (pricingPhaseList.isEmpty())
				return 0.0;
			else
				priceAmount = pricingPhaseList.get(0).getPriceAmountMicros();
		}
		else
		{
			ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();

			if (null == oneTimePurchaseOfferDetails)
				return 0.0;

			priceAmount = oneTimePurchaseOfferDetails.getPriceAmountMicros();
		}

		// Billing prices are in micros. For example, 4990000 micros / 1000000 = 4.99.
		return priceAmount / (double) 1000000;
	}

	private void setupAdapter()
	{
		RecyclerView recyclerView = binding.customRecyclerView;

		// The adapter is built once, with the view type given the purchaseItems list itself; later
		// calls only notify it of changes.
		if (adapter == null)
		{
			List objectList = new ArrayList<>();

			objectList.add(new PurchaseWineDropViewType(this, purchaseItems));

			adapter = new MultiTypeAdapter(this, objectList);

			recyclerView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	private void refreshList()
	{
		setupAdapter();
	}

	private void showPanel()
	{
		animatePanel(true);
	}

	protected void animatePanel(boolean show)
	{
		final View contentView = binding.contentView;

		float startY;
		float endY;
		if (show)
		{
			// Showing slides the panel up from 320 dp below to 0. Hiding slides it down by its
			// measured height and then finishes the activity.
			startY = DensityUtils.dpToPx(this, 320);
			endY = 0f;
		}
		else
		{
			startY = 0f;
			endY = contentView.getMeasuredHeight();
		}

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
					contentView.setVisibility(View.GONE);

					// Finishing only after the slide-out ends lets the panel leave before the
					// fade.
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
		set.setDuration(200);
		set.playTogether(yAnimator);
		set.start();
	}

	private void fetchPurchaseItems()
	{
		// The task is created with this activity as its listener and runs through
		// executeWebServiceTask.
		PurchaseItemListTask task = new PurchaseItemListTask(this, PurchaseItemListTask.PurchaseType.WINE_DROP);

		executeWebServiceTask(task);
	}

	private void retryPurchase(View view)
	{
		// This is the retry button handler; the view is ignored and onRetryLoad picks the step.
		onRetryLoad();
	}

	private void trackPurchaseRevenue(List purchases)
	{
		// Nothing is tracked without a selected product, because the revenue comes from its
		// details.
		if (null == purchases || null == selectedProduct)
			return;

		for (Iterator iterator = purchases.iterator(); iterator.hasNext(); )
		{
			Purchase purchase = (Purchase) iterator.next();

			for (String purchaseId : purchase.getProducts())
			{
				// Every product id in every purchase that matches the selected product ignoring
				// case sends one Adjust event, with that product's price and currency and its
				// product id as the order id.
				if (StringUtils.isSameIgnoreCase(purchaseId, selectedProduct.getProductId()))
				{
					double priceAmount = getPriceAmount(selectedProduct);

					AdjustEvent adjustEvent = new AdjustEvent("8vcae0");

					adjustEvent.setRevenue(priceAmount, getPriceCurrency(selectedProduct));
					adjustEvent.setOrderId(selectedProduct.getProductId());

					Adjust.trackEvent(adjustEvent);
				}
			}
		}
	}

	private void showAlert(String title, String message, boolean isCancelable)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setCancelable(isCancelable);
		alertDialogBuilder.setNegativeButton(R.string.justdating_string00000148, null);

		alertDialogBuilder.show();
	}

	private void showRetryError(int message)
	{
		// Shows the retry error view, whose button runs retryPurchase and so onRetryLoad.
		showRetryErrorView(null, 0, message, -1, R.string.justdating_string00001675, this::retryPurchase);
	}

	private void handleBillingError(int billingResponse)
	{
		int msgId = BillingHelper.getErrorMessageRes(billingResponse);
		// An unsupported feature shows the message with # and its code. Service unavailable and
		// network errors take the network error path. Disconnection, unavailable billing,
		// developer errors and general errors offer a retry. Any other code leaves the views as
		// they are.
		switch (billingResponse)
		{
			case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
				showErrorMessageView(getString(msgId) + "#" + billingResponse);
				break;
			case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
			case BillingClient.BillingResponseCode.NETWORK_ERROR:
				handleNetworkError(ErrorType.WEB_CLIENT_ERROR, false);
				break;
			case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
			case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
			case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
			case BillingClient.BillingResponseCode.ERROR:
				showRetryError(msgId);
				break;
		}
	}
}
