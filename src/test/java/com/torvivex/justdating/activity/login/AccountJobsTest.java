package com.torvivex.justdating.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.auth.EmailAuthActivity;
import com.torvivex.justdating.activity.auth.ForgetEmailPasswordActivity;
import com.torvivex.justdating.activity.auth.MobileAuthActivity;
import com.torvivex.justdating.activity.auth.ResetMobilePasswordActivity;
import com.torvivex.justdating.activity.base.AppStartActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.other.SettingLoginPasswordActivity;
import com.torvivex.justdating.activity.other.WebViewActivity;
import com.torvivex.justdating.activity.register.RegisterDialogActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import com.google.gson.JsonElement;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.OtherDevice;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.login.EmailLoginTask;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Account jobs from the login screen and from Home, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private StubServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        app.quiet();
        app.close();
        server.stop();
    }

    /** Runs the main looper until the condition holds (about 10 s at most). */
    private static void until(AppDriver app, BooleanSupplier condition, String what) throws InterruptedException {
        app.until(what, condition);
    }

    /** The server's answer to the app's email login request: "ok" or the failure code. */
    private static Object emailLogin(AppDriver app, String email, String password) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        WebServiceTaskManager.getInstance().startTask(new EmailLoginTask(new LoginTaskListener() {
            public void onLoginTaskSuccess(LoginResponseEntity result) { answer.set("ok"); }
            public void onLoginTaskFailed(int code, String message, String data) { answer.set(code); }
            public void onLoginTaskNetworkError(ErrorType type) { answer.set(type); }
        }, email, password), "test");
        until(app, () -> answer.get() != null, "the login answer");
        return answer.get();
    }

    private static LoginDialogActivity openLoginSheet(AppDriver app) throws InterruptedException {
        app.launch();
        app.followTo(LoginActivity.class, 15_000).findViewById(R.id.activityLogin_loginTextView).performClick();
        LoginDialogActivity sheet = app.followTo(LoginDialogActivity.class, 5_000);
        app.step();
        return sheet;
    }

    /** Picks the country whose label ends with " +886" once the server's country list has loaded. */
    private static void pickTaiwan(AppDriver app, Spinner countries) throws InterruptedException {
        until(app, () -> countries.getCount() > 0, "the country list");
        for (int i = 0; i < countries.getCount(); i++) {
            if (String.valueOf(countries.getItemAtPosition(i)).endsWith(" +886")) {
                countries.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no +886 country in the list");
    }

    /** Fills the sheet's phone page and taps log in. */
    private static void phoneLogin(AppDriver app, LoginDialogActivity sheet, String mobile, String password) throws InterruptedException {
        sheet.findViewById(R.id.activityLoginDialog_mobileLoginTextView).performClick();
        pickTaiwan(app, sheet.findViewById(R.id.fragmentMobileLogin_countryCodeSpinner));
        ((EditText) sheet.findViewById(R.id.fragmentMobileLogin_mobileEditText)).setText(mobile);
        ((EditText) sheet.findViewById(R.id.fragmentMobileLogin_mobilePasswordEditText)).setText(password);
        sheet.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
    }

    /** A phone number with its password logs in to Home from the sheet's phone page. */
    @Test
    public void phoneNumberAndPasswordLogIn() throws Exception {
        server.setMobile(server.createUser("fay@example.com", "secret1", "Fay", "F", "19950301"), "+886912345678");
        phoneLogin(app, openLoginSheet(app), "0912345678", "secret1");
        app.followTo(HomeActivity.class, 15_000);
    }

    /** A closed account's login opens the recovery dialog; once recovered, the same login opens Home. */
    @Test
    public void closedAccountIsRecoveredFromTheLoginSheet() throws Exception {
        server.closeAccount(server.createUser("hal@example.com", "secret1", "Hal", "M", "19900101"));
        LoginDialogActivity sheet = openLoginSheet(app);
        ((EditText) sheet.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText("hal@example.com");
        ((EditText) sheet.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText("secret1");
        sheet.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
        RecoverAccountDialogActivity recover = app.followTo(RecoverAccountDialogActivity.class, 10_000);
        recover.findViewById(R.id.activityRecoverAccountDialog_recoverTextView).performClick();
        until(app, recover::isFinishing, "the recovery");

        sheet.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
        app.followTo(HomeActivity.class, 15_000);
    }

    /** "forgot password" on the phone page: the SMS code opens the reset screen, whose password then logs in. */
    @Test
    public void phonePasswordIsResetWithTheSmsCode() throws Exception {
        server.setMobile(server.createUser("gus@example.com", "secret1", "Gus", "M", "19900101"), "+886922333444");
        LoginDialogActivity sheet = openLoginSheet(app);
        sheet.findViewById(R.id.activityLoginDialog_mobileLoginTextView).performClick();
        sheet.findViewById(R.id.activityLoginDialog_forgetPasswordTextView).performClick();
        MobileAuthActivity auth = app.followTo(MobileAuthActivity.class, 5_000);
        pickTaiwan(app, auth.findViewById(R.id.activityMobileAuth_countryCodeSpinner));
        ((EditText) auth.findViewById(R.id.activityMobileAuth_mobileEditText)).setText("0922333444");
        auth.findViewById(R.id.activityMobileAuth_getAuthCodeTextView).performClick();
        TextView number = auth.findViewById(R.id.activityMobileAuth_mobileTextView);
        until(app, () -> number.getText().length() > 0, "the code request");
        ((EditText) auth.findViewById(R.id.activityMobileAuth_authCodeEditText)).setText(server.lastAuthCode(number.getText().toString()));
        auth.findViewById(R.id.activityMobileAuth_nextTextView).performClick();

        ResetMobilePasswordActivity reset = app.followTo(ResetMobilePasswordActivity.class, 10_000);
        ((EditText) reset.findViewById(R.id.activityResetMobilePassword_passwordEditText)).setText("newpass9");
        ((EditText) reset.findViewById(R.id.activityResetMobilePassword_checkPasswordEditText)).setText("newpass9");
        reset.findViewById(R.id.activityResetMobilePassword_sendTextView).performClick();
        until(app, () -> reset.isFinishing() || ShadowToast.getLatestToast() != null, "the server's answer");
        assertTrue("refused: " + ShadowToast.getTextOfLatestToast(), reset.isFinishing());

        phoneLogin(app, sheet, "0922333444", "newpass9");
        app.followTo(HomeActivity.class, 15_000);
    }

    /** A wrong password stays on the login sheet and shows the message the server sent. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        server.createUser("bo@example.com", "rightpass", "Bo", "M", "19900101");
        LoginDialogActivity sheet = openLoginSheet(app);
        ((EditText) sheet.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText("bo@example.com");
        ((EditText) sheet.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText("wrongpass");
        sheet.findViewById(R.id.activityLoginDialog_loginTextView).performClick();

        until(app, () -> ShadowToast.getLatestToast() != null, "the failure message");
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(app.names().contains("HomeActivity"));
        assertFalse(sheet.isFinishing());
    }

    /** "forgot password" on the email page sends the address; the server's answer closes the screen. */
    @Test
    public void forgottenEmailPasswordIsSentFromTheLoginSheet() throws Exception {
        server.createUser("cy@example.com", "secret1", "Cy", "F", "19950301");
        LoginDialogActivity sheet = openLoginSheet(app);
        sheet.findViewById(R.id.activityLoginDialog_forgetPasswordTextView).performClick();
        ForgetEmailPasswordActivity forget = app.followTo(ForgetEmailPasswordActivity.class, 5_000);
        ((EditText) forget.findViewById(R.id.activityForgetEmailPassword_emailEditText)).setText("cy@example.com");
        forget.findViewById(R.id.activityForgetEmailPassword_sendTextView).performClick();

        until(app, forget::isFinishing, "the reset mail to be accepted");
    }

    /**
     * Verifying the number ("auth") from a logged-in screen: the number gets a code from the server; a wrong code is
     * refused with the server's message, the code the server sent closes the screen.
     */
    @Test
    public void phoneVerificationTakesOnlyTheServersCode() throws Exception {
        HomeActivity home = app.loginToHome(server, "di@example.com", "secret1", "F");
        ActivityNavigator.openMobileAuth(home, "auth");
        MobileAuthActivity auth = app.followTo(MobileAuthActivity.class, 5_000);
        until(app, () -> auth.<android.widget.Spinner>findViewById(R.id.activityMobileAuth_countryCodeSpinner).getCount() > 0, "the country list");

        ((EditText) auth.findViewById(R.id.activityMobileAuth_mobileEditText)).setText("0912345678");
        auth.findViewById(R.id.activityMobileAuth_getAuthCodeTextView).performClick();
        TextView number = auth.findViewById(R.id.activityMobileAuth_mobileTextView);
        until(app, () -> number.getText().length() > 0, "the code request");
        String code = server.lastAuthCode(number.getText().toString());

        EditText codeField = auth.findViewById(R.id.activityMobileAuth_authCodeEditText);
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        auth.findViewById(R.id.activityMobileAuth_nextTextView).performClick();
        until(app, () -> ShadowToast.getLatestToast() != null, "the wrong-code message");
        assertFalse(auth.isFinishing());

        codeField.setText(code);
        auth.findViewById(R.id.activityMobileAuth_nextTextView).performClick();
        until(app, auth::isFinishing, "the code to be accepted");
    }

    /** A logged-in member sets a new login password; the server then takes it at login. */
    @Test
    public void changedLoginPasswordIsTheOneTheServerTakes() throws Exception {
        HomeActivity home = app.loginToHome(server, "ed@example.com", "secret1", "M");
        ActivityNavigator.openResetPassword(home);
        SettingLoginPasswordActivity screen = app.followTo(SettingLoginPasswordActivity.class, 5_000);
        ((EditText) screen.findViewById(R.id.activitySettingLoginPassword_passwordEditText)).setText("newpass9");
        ((EditText) screen.findViewById(R.id.activitySettingLoginPassword_checkPasswordEditText)).setText("newpass9");
        screen.findViewById(R.id.activitySettingLoginPassword_sendTextView).performClick();
        until(app, () -> screen.isFinishing() || ShadowToast.getLatestToast() != null, "the server's answer");
        assertTrue("refused: " + ShadowToast.getTextOfLatestToast(), screen.isFinishing());

        // the old password no longer logs in, the new one does (a fresh install: no saved login)
        assertEquals(-2, emailLogin(app, "ed@example.com", "secret1"));
        assertEquals("ok", emailLogin(app, "ed@example.com", "newpass9"));
    }

    /** Picks +886, asks the server for a code for the number and enters the code the server sent. */
    private void enterServersCode(MobileAuthActivity auth, String mobile) throws InterruptedException {
        pickTaiwan(app, auth.findViewById(R.id.activityMobileAuth_countryCodeSpinner));
        ((EditText) auth.findViewById(R.id.activityMobileAuth_mobileEditText)).setText(mobile);
        auth.findViewById(R.id.activityMobileAuth_getAuthCodeTextView).performClick();
        TextView number = auth.findViewById(R.id.activityMobileAuth_mobileTextView);
        until(app, () -> number.getText().length() > 0, "the code request");
        ((EditText) auth.findViewById(R.id.activityMobileAuth_authCodeEditText)).setText(server.lastAuthCode(number.getText().toString()));
        auth.findViewById(R.id.activityMobileAuth_nextTextView).performClick();
    }

    /** How many of the members with these e-mails (password secret2) the member has liked, as the server lists their likers. */
    private int likedBy(String memberNo, String... emails) {
        int n = 0;
        try {
            for (String email : emails) {
                for (JsonElement e : new OtherDevice(server).login(email, "secret2").post("/gt/interest/index.php", "type", "interestMe").getAsJsonArray("data")) {
                    n += memberNo.equals(e.getAsJsonObject().get("no").getAsString()) ? 1 : 0;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return n;
    }

    /**
     * A member whose number the server holds unverified is asked to verify it on a like; once the code is taken the
     * next like goes through, and after a restart the server asks no more either.
     */
    @Test
    public void aVerifiedNumberIsAskedForNoMoreNorAfterARestart() throws Exception {
        server.createUser("bob@example.com", "secret2", "bob", "M", "19900101");
        server.createUser("cy@example.com", "secret2", "cy", "M", "19900101");
        server.setMobile(server.createUser("amy@example.com", "secret1", "amy", "F", "19950301"), "+886912345678");
        server.setUnverified("+886912345678");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String amy = UserPreferences.getInstance().getMemberId();
        // The card stack is a page of the card tab, made once the tab has laid out: it is looked up while waiting.
        until(app, () -> home.findViewById(R.id.fragmentCard_swipeCardRecyclerView) != null
                && ((android.view.ViewGroup) home.findViewById(R.id.fragmentCard_swipeCardRecyclerView)).getChildCount() > 0, "the cards");

        home.findViewById(R.id.fragmentCard_yesButton).performClick();
        MobileAuthActivity auth = app.followTo(MobileAuthActivity.class, 5_000);
        enterServersCode(auth, "0912345678");
        until(app, auth::isFinishing, "the code to be accepted");

        home.findViewById(R.id.fragmentCard_yesButton).performClick();
        until(app, () -> likedBy(amy, "bob@example.com", "cy@example.com") == 1, "the like");

        AppDriver again = new AppDriver();
        again.launch();
        HomeActivity restarted = again.followTo(HomeActivity.class, 15_000);
        again.until("the next card", () -> restarted.findViewById(R.id.fragmentCard_swipeCardRecyclerView) != null
                && ((android.view.ViewGroup) restarted.findViewById(R.id.fragmentCard_swipeCardRecyclerView)).getChildCount() > 0);
        restarted.findViewById(R.id.fragmentCard_yesButton).performClick();
        again.until("the second like", () -> likedBy(amy, "bob@example.com", "cy@example.com") == 2);
        assertEquals(1, java.util.Collections.frequency(app.names(), "MobileAuthActivity"));
        assertFalse(again.names().contains("MobileAuthActivity"));
    }

    /** A phone login whose number the server holds unverified (-903) verifies it by SMS code, then logs in. */
    @Test
    public void anUnverifiedNumberIsVerifiedByCodeAtLogin() throws Exception {
        server.setMobile(server.createUser("kim@example.com", "secret1", "Kim", "F", "19950301"), "+886933444555");
        server.setUnverified("+886933444555");
        phoneLogin(app, openLoginSheet(app), "0933444555", "secret1");
        enterServersCode(app.followTo(MobileAuthActivity.class, 10_000), "0933444555");
        app.followTo(HomeActivity.class, 15_000);
    }

    /**
     * A login whose address the server holds unverified (-904) opens the e-mail verification, which sends the mail;
     * once the mail's link is opened, the next login goes to Home.
     */
    @Test
    public void anUnverifiedAddressIsVerifiedByTheMailedLink() throws Exception {
        String jo = server.createUser("jo@example.com", "secret1", "Jo", "F", "19950301");
        server.setUnverified("jo@example.com");
        LoginDialogActivity sheet = openLoginSheet(app);
        ((EditText) sheet.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText("jo@example.com");
        ((EditText) sheet.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText("secret1");
        sheet.findViewById(R.id.activityLoginDialog_loginTextView).performClick();

        EmailAuthActivity verify = app.followTo(EmailAuthActivity.class, 10_000);
        ((EditText) verify.findViewById(R.id.activityEmailAuth_emailEditText)).setText("jo@example.com");
        verify.findViewById(R.id.activityEmailAuth_getAuthCodeTextView).performClick();
        until(app, verify::isFinishing, "the mail to be sent");
        assertEquals(jo, server.verificationMailFor("jo@example.com"));
        assertFalse(app.names().contains("HomeActivity"));

        try (InputStream page = new URL(server.verificationLinkFor("jo@example.com")).openStream()) { // the mail's reader opens it
            assertEquals("jo@example.com is verified", new String(page.readAllBytes(), StandardCharsets.UTF_8));
        }
        sheet.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
        app.followTo(HomeActivity.class, 15_000);
    }

    /** A tap beside the register sheet closes it, as its close icon does. */
    @Test
    public void aTapBesideTheRegisterSheetClosesIt() throws Exception {
        app.launch();
        app.followTo(LoginActivity.class, 15_000).findViewById(R.id.activityLogin_registerTextView).performClick();
        RegisterDialogActivity sheet = app.followTo(RegisterDialogActivity.class, 5_000);
        sheet.findViewById(R.id.activityRegisterDialog_mainView).performClick();
        until(app, sheet::isFinishing, "the sheet to close");
    }

    /** A jd: web link that names another host opens its page on the app's own web host in the in-app web view. */
    @Test
    public void aJdWebLinkOpensItsPageOnTheAppsOwnHost() throws Exception {
        app.loginToHome(server, "amy@example.com", "secret1", "F");
        Context context = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jd://elsewhere.example/event?type=app&page=event"));
        link.setClassName(context, AppStartActivity.class.getName());

        AppDriver linked = new AppDriver();
        linked.start(link);
        WebView webView = linked.followTo(WebViewActivity.class, 15_000).findViewById(R.id.activityWebView_webView);
        assertEquals("https://justdatingapp.com/event?type=app&page=event", shadowOf(webView).getLastLoadedUrl());
        linked.close();
    }
}
