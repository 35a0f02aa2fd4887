package com.ed.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.login.LandingActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.register.MobileAuthActivity;
import com.torvivex.justdating.activity.register.RegisterV2Activity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.manager.AppPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Older account jobs through the older HTTP stack (HttpLoader → AppConfig.serverUrl → the replacement server): O1, O3, O4. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountJobsTest {

    private StubServer server;
    private final AppDriver app = new AppDriver();
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        app.quiet();
        server.stop();
    }

    /** Runs the main looper (its clock too, for the screens' postDelayed) and starts what the app starts, until cond holds. */
    private void until(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screens: " + app.names());
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (!app.step()) {
                Thread.sleep(20);
            }
        }
    }

    /** O1: the older splash, opened through StartActivityHelper.startLandingActivity; with no saved older login it sends the guest to the login screen. */
    @Test
    public void landingSendsAGuestToTheLoginScreen() throws Exception {
        app.launch();
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        StartActivityHelper.startLandingActivity(login, login.getIntent());
        until(() -> app.current instanceof LandingActivity);
        until(() -> app.current instanceof LoginActivity);
        assertEquals(app.names().toString(), "LandingActivity", app.names().get(app.names().size() - 2));
    }

    /** O3: the older phone check: the server's country list, a code sent to the number, and the right code opens the older register screen with the server's token. */
    @Test
    public void phoneCodeOpensTheOlderRegisterScreen() throws Exception {
        app.launch();
        MobileAuthActivity.lunch(app.followTo(LoginActivity.class, 15_000), "reg");
        until(() -> app.current instanceof MobileAuthActivity);
        MobileAuthActivity auth = (MobileAuthActivity) app.current;
        until(() -> auth.findViewById(R.id.tv_mobile_code).getTag() != null);
        assertEquals("+886", ((TextView) auth.findViewById(R.id.tv_mobile_code)).getText().toString());

        ((EditText) auth.findViewById(R.id.edt_phone)).setText("0912345678");
        auth.findViewById(R.id.tv_auth).performClick();
        TextView number = auth.findViewById(R.id.tv_auth_phone_number);
        until(() -> number.length() > 0);
        assertEquals(View.GONE, auth.findViewById(R.id.div_enter_phone).getVisibility());
        String shown = number.getText().toString();
        assertEquals("+886912345678", shown);
        String code = server.lastAuthCode(shown);
        ((EditText) auth.findViewById(R.id.edt_authcode)).setText(code.equals("000000") ? "111111" : "000000");
        auth.findViewById(R.id.tv_continue).performClick();
        until(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());

        ((EditText) auth.findViewById(R.id.edt_authcode)).setText(code);
        auth.findViewById(R.id.tv_continue).performClick();
        until(() -> app.current instanceof RegisterV2Activity);
        Intent reg = app.current.getIntent();
        assertEquals("+886912345678", reg.getStringExtra("phonenumber"));
        assertFalse(reg.getStringExtra("reg_token").isEmpty());
    }

    /** O4: the older forgot-password screen asks the server to mail a reset link; an unknown address gets the server's refusal. */
    @Test
    public void forgotPasswordAnswersFromTheServer() throws Exception {
        server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        ForgetActivity forget = (ForgetActivity) app.start(new Intent(context, ForgetActivity.class));

        ((EditText) forget.findViewById(R.id.edt_msg)).setText("amy@example.com");
        forget.findViewById(R.id.btn_send).performClick();
        until(() -> "A reset link was sent to amy@example.com".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) forget.findViewById(R.id.edt_msg)).setText("nobody@example.com");
        forget.findViewById(R.id.btn_send).performClick();
        until(() -> "no account with this e-mail".equals(ShadowToast.getTextOfLatestToast()));
    }
}
