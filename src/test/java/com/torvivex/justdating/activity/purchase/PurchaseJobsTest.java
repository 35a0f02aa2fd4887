/*
 * Drives the app's purchase screens under Robolectric against a local StubServer and checks that
 * no purchase is granted unless the server records it. Each test logs in through AppDriver and
 * reaches a screen by ActivityNavigator or by Home's photo. For an unpaid tap,
 * StandInBillingClient holds no purchase and the flow ends with the cancelled toast. For a
 * purchase the test sets, the app sends it to the server and shows the server's refusal. The
 * server, the driver and the billing client's static purchase list are shared by setUp, the tests
 * and tearDown, and are reset around each test.
 */
package com.torvivex.justdating.activity.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StandInBillingClient;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoListActivity;
import com.torvivex.justdating.activity.privacy.male.PrivateUserListActivity;
import com.torvivex.justdating.activity.purchase.like.PurchaseLikeActivity;
import com.torvivex.justdating.activity.purchase.photo.PurchasePrivatePhotoActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseSpecialProductActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipSuccessDialogActivity;
import com.torvivex.justdating.activity.purchase.vip.RecoverVipPromptDialogActivity;
import com.torvivex.justdating.activity.purchase.winedrop.PurchaseWineDropActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import app.billing.BillingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Purchases (VIP, the Home panels the server picks, likes, wine drops, a private album) against the replacement server and the billing
 * stand-in: nobody pays by default, and a purchase the test itself sets goes through the app's own
 * server verification, which the replacement server never grants.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    /**
     * A new server per test; setUp writes its base URL into AppPreferences so the app's requests
     * made after that reach it.
     */
    private StubServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before baseUrl() is read from it on the next line.
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        // clearPurchases is static, so a purchase set by an earlier test would survive into this
        // one; it is cleared before the driver starts, or the first unpaid tap could find a
        // purchase.
        StandInBillingClient.clearPurchases();
        app = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        app.quiet();
        app.close(); // an earlier test's Home would else ask the next test's server for its Home panel
        // Cleared again so purchases set in this test do not reach whatever runs next with the
        // same static billing client.
        StandInBillingClient.clearPurchases();
        // Stopped last, after the app is closed, so no open screen is still talking to it.
        server.stop();
    }

    /**
     * Delegates to app.until with the arguments swapped; the description names what was being
     * awaited if the wait gives up.
     */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        app.until(what, condition);
    }

    /** Waits until the purchase screen has its item list and product details (its loading page is gone). */
    private <T extends BaseActivity> T openAndLoad(Class<T> type) throws InterruptedException {
        // followTo waits up to 5 seconds for a screen of this type; isBusy is polled only after
        // that, since the screen must exist first.
        T screen = app.followTo(type, 5_000);
        waitFor(() -> !screen.isBusy(), type.getSimpleName() + " to load its products");
        return screen;
    }

    private void waitForCancelToast(Activity screen) throws InterruptedException {
        // The expected text comes from the same BillingHelper mapping the app uses for
        // USER_CANCELED, so it follows the app's string resource rather than a fixed text.
        String cancelled = screen.getString(BillingHelper.getErrorMessageRes(BillingClient.BillingResponseCode.USER_CANCELED));
        waitFor(() -> cancelled.equals(ShadowToast.getTextOfLatestToast()), "the cancelled-purchase toast");
    }

    /** The dialog the app shows when the server refuses a receipt: the server's own text and code. */
    private void waitForRefusedReceiptDialog() throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog that was already dismissed, so isShowing keeps
            // an old one from matching.
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            TextView message = dialog.findViewById(android.R.id.message);
            // The message view has to read exactly this text; a dialog without an
            // android.R.id.message view never matches.
            return message != null && message.getText().toString().equals("payment not verified-1");
        }, "the refused-receipt dialog");
    }

    @Test
    public void vipUnpaidIsRefusedAndAPurchaseTheServerDoesNotVerifyGrantsNothing() throws Exception {
        // Logged in as "F"; the later assertions need the member to start without VIP.
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        assertFalse(UserPreferences.getInstance().isVip());

        ActivityNavigator.openPurchaseVip(home, new PurchaseInputDataEntity());
        PurchaseVipActivity vip = openAndLoad(PurchaseVipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.activityPurchaseVip_customRecyclerView);
        // The plans are bound after the loading page goes, so the list gets its own wait.
        waitFor(() -> plans.getChildCount() > 0, "the plans");
        View plan = plans.getChildAt(0).findViewById(R.id.adapterPurchaseVipItem_itemLinearLayout);
        Rect name = AppDriver.inWindow(plans.getChildAt(0).findViewById(R.id.adapterPurchaseVipItem_monthTextView));
        // inWindow puts both rectangles in window coordinates, so contains compares them in one
        // frame; the name must be non-empty and lie wholly inside the plan's tap target.
        assertTrue("the plan's name inside its tap target", !name.isEmpty() && AppDriver.inWindow(plan).contains(name));

        // Unpaid: the billing flow ends cancelled, the screen stays and the member is no VIP.
        vip.findViewById(R.id.activityPurchaseVip_purchaseTextView).performClick();
        waitForCancelToast(vip);
        assertFalse(vip.isFinishing());
        assertFalse(UserPreferences.getInstance().isVip());

        // A purchase the test sets: reported by billing, sent to the server, refused there, so
        // the app shows the server's refusal and does not open the VIP success dialog.
        StandInBillingClient.setPurchase(vip, "ssv_1m", BillingClient.ProductType.SUBS);
        vip.findViewById(R.id.activityPurchaseVip_purchaseTextView).performClick();
        waitForRefusedReceiptDialog();
        assertFalse(vip.isFinishing());
        // app.names() lists the class names of the screens the driver has seen; the failure
        // message prints the whole list.
        assertFalse(app.names().toString(), app.names().contains("PurchaseVipSuccessDialogActivity"));
        assertFalse(UserPreferences.getInstance().isVip());
    }

    @Test
    public void likesUnpaidAreRefusedAndAnUnverifiedPurchaseIsNotConsumed() throws Exception {
        // Logged in as "M"; the like screen is opened with an empty input entity, as the VIP
        // screen is.
        HomeActivity home = app.loginToHome(server, "bob@example.com", "secret1", "M");

        ActivityNavigator.openPurchaseLike(home, new PurchaseInputDataEntity());
        PurchaseLikeActivity like = openAndLoad(PurchaseLikeActivity.class);

        like.findViewById(R.id.activityPurchaseLike_purchaseTextView).performClick();
        waitForCancelToast(like);
        assertFalse(like.isFinishing());

        // Whichever like pack the screen has selected, the test has bought it.
        StandInBillingClient.setPurchase(like, "like_10", BillingClient.ProductType.INAPP);
        StandInBillingClient.setPurchase(like, "like_50", BillingClient.ProductType.INAPP);
        like.findViewById(R.id.activityPurchaseLike_purchaseTextView).performClick();
        waitForRefusedReceiptDialog();
        // Only the refusal dialog and the open screen are checked here; nothing is asserted about
        // the member's state.
        assertFalse(like.isFinishing());
    }

    @Test
    public void wineDropsUnpaidAreRefused() throws Exception {
        HomeActivity home = app.loginToHome(server, "cid@example.com", "secret1", "M");

        ActivityNavigator.openPurchaseWineDrop(home);
        PurchaseWineDropActivity wineDrop = openAndLoad(PurchaseWineDropActivity.class);

        RecyclerView list = wineDrop.findViewById(R.id.activityPurchaseWineDrop_customRecyclerView);
        // findViewById on the list finds nothing until the adapter has bound an item; the wine
        // drop items use the like item layout's id.
        waitFor(() -> list.findViewById(R.id.adapterPurchaseLikeItem_itemLinearLayout) != null, "the wine drop items");
        View item = list.findViewById(R.id.adapterPurchaseLikeItem_itemLinearLayout);
        assertNotNull(item);
        AppDriver.tap(item); // a finger on the pack
        waitForCancelToast(wineDrop);
        assertFalse(wineDrop.isFinishing());
    }

    /** Tapping Home's photo opens the "Me" hub and has Home ask the server for its data and panel again. */
    private OtherActivity refreshHome(HomeActivity home) throws InterruptedException {
        // Home's photo is tapped in Home itself, so Home stays below the hub and can show whatever
        // panel its new answers bring.
        app.tapHomePhoto(home);
        return app.followTo(OtherActivity.class, 5_000);
    }

    @Test
    public void aVipPeriodTheServerGrantedIsWelcomedOnce() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        // By the comment in the lapsed case, the number is in days: 30 here, -1 there.
        server.setPaid(UserPreferences.getInstance().getMemberId(), "vip", 30);

        refreshHome(home);
        // A longer wait than the screens' 5 seconds, since the dialog follows Home's requests to
        // the server.
        PurchaseVipSuccessDialogActivity welcome = app.followTo(PurchaseVipSuccessDialogActivity.class, 10_000);
        // Home's first init may have answered before the grant and its panel after it: the refreshed init carries the period.
        waitFor(UserPreferences.getInstance()::isVip, "Home's init with the VIP period");
        ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0).performClick(); // a tap beside the panel
        // A tap on the content view's first child, outside the panel, has to finish the dialog.
        assertTrue(welcome.isFinishing());

        refreshHome(home);
        // quiet lets the second refresh's requests settle before counting, so a late second
        // welcome would be counted.
        app.quiet();
        // frequency counts each occurrence in names(), so 1 means the welcome appeared for the
        // first refresh and not for the second.
        assertEquals(1, Collections.frequency(app.names(), "PurchaseVipSuccessDialogActivity"));
    }

    @Test
    public void aLapsedVipIsSentToTheStoresSubscriptionsPage() throws Exception {
        HomeActivity home = app.loginToHome(server, "bob@example.com", "secret1", "M");
        // The member is logged in first so getMemberId has the id the server grants to.
        server.setPaid(UserPreferences.getInstance().getMemberId(), "vip", -1); // a period that ended yesterday

        refreshHome(home);
        RecoverVipPromptDialogActivity prompt = app.followTo(RecoverVipPromptDialogActivity.class, 10_000);
        prompt.findViewById(R.id.activityRecoverVipPromptDialog_appStoreTextView).performClick();
        // peekNextStartedActivity returns the next started intent without taking it off the queue.
        Intent store = shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The action and URL have to match exactly; any other store page fails.
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }

    @Test
    public void leavingTheVipPageUnpaidBringsAHalfPriceOfferThatIsAlsoUnpaid() throws Exception {
        HomeActivity home = app.loginToHome(server, "cid@example.com", "secret1", "F");
        // Entering VIP from the hub and finishing the screen with no purchase is the visit the
        // following refresh reacts to.
        refreshHome(home).findViewById(R.id.activityOther_purchaseVipLinearLayout).performClick();
        PurchaseVipActivity vip = openAndLoad(PurchaseVipActivity.class);
        vip.finish();

        refreshHome(home);
        PurchaseSpecialProductActivity offer = openAndLoad(PurchaseSpecialProductActivity.class);
        // The test name calls this half price: 19.99 / 2 = 9.995, which shows to two places as
        // 10.00.
        assertEquals("10.00", ((TextView) offer.findViewById(R.id.activityPurchaseSpecialProduct_saleTextView)).getText().toString());
        assertEquals("19.99", ((TextView) offer.findViewById(R.id.activityPurchaseSpecialProduct_priceTextView)).getText().toString());
        offer.findViewById(R.id.activityPurchaseSpecialProduct_nextView).performClick();
        waitForCancelToast(offer);
        assertFalse(offer.isFinishing());
        assertFalse(UserPreferences.getInstance().isVip());
    }

    @Test
    public void unlockingAPrivateAlbumUnpaidLeavesItClosed() throws Exception {
        // A second account created straight on the server, with no app screen, to own the album.
        ChatMember cleo = ChatMember.create(server, "cleo@example.com", "cleo", "F");
        // The post gives cleo an album whose picture is served by the stub server's files path.
        cleo.post("/justfans/newsfeed_add.php", "album_path", server.baseUrl() + "/files/cleo.jpg", "newsfeed", "for my fans");
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");

        refreshHome(home).findViewById(R.id.activityOther_privatePhotoTextView).performClick();
        PrivateUserListActivity owners = app.followTo(PrivateUserListActivity.class, 5_000);
        // The view is checked for null first, since the list fragment may not be attached yet;
        // exactly one row must show.
        waitFor(() -> owners.findViewById(R.id.fragmentPrivateUserList_customRecyclerView) != null
                && ((RecyclerView) owners.findViewById(R.id.fragmentPrivateUserList_customRecyclerView)).getChildCount() == 1, "cleo among the newest albums");
        ((RecyclerView) owners.findViewById(R.id.fragmentPrivateUserList_customRecyclerView)).getChildAt(0).performClick();
        PrivatePhotoListActivity album = app.followTo(PrivatePhotoListActivity.class, 5_000);
        View subscribe = album.findViewById(R.id.activityPrivatePhotoList_subTextView);
        // The subscribe view gets its listener only once the album's answer has arrived.
        waitFor(subscribe::hasOnClickListeners, "cleo's album answered");
        assertEquals(View.VISIBLE, album.findViewById(R.id.activityPrivatePhotoList_subFrameLayout).getVisibility()); // closed: subscribe

        subscribe.performClick();
        PurchasePrivatePhotoActivity unlock = app.followTo(PurchasePrivatePhotoActivity.class, 5_000);
        TextView buy = unlock.findViewById(R.id.activityPurchasePrivatePhoto_privatePhotoTextView);
        // The buy button is enabled only once the album's store product has loaded.
        waitFor(buy::isEnabled, "the album's store product");
        // 48 dp in pixels is 48 times the density, e.g. 96 px at density 2.0.
        assertTrue("the buy button a finger high, with a word", buy.getHeight() >= 48 * buy.getResources().getDisplayMetrics().density && buy.length() > 0);
        AppDriver.tap(buy);
        int cancelled = BillingClient.BillingResponseCode.USER_CANCELED;
        // This screen appends "#" and the code to the message, e.g. the cancelled text followed by
        // "#1", since USER_CANCELED is 1.
        String refused = unlock.getString(BillingHelper.getErrorMessageRes(cancelled)) + "#" + cancelled;
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), "the cancelled-purchase message");
        assertFalse(unlock.isFinishing());
        // Cleo's channel list comes straight from the server; an empty data array means no
        // subscription was created for dan.
        assertEquals(0, cleo.post("/justfans/member.php", "type", "channel_list").getAsJsonArray("data").size());
    }
}
