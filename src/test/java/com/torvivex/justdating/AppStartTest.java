package com.torvivex.justdating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.ApplicationManager;
import com.torvivex.justdating.webservice.OtherDevice;

import app.util.AppStateUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The app from its launcher, against the replacement server: the login screen, logging in, and a saved login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        new AppDriver().quiet();
        server.stop();
    }

    @Test
    public void withoutASavedLoginTheLauncherEndsOnTheLoginScreen() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        assertEquals(Arrays.asList("AppStartActivity", "LaunchActivity", "LoginActivity"), app.names());
        // Its login entry shows its word, so that it can be seen and tapped
        assertTrue(((TextView) login.findViewById(R.id.activityLogin_loginTextView)).getText().length() > 0);
    }

    @Test
    public void loggingInOpensHomeAndTheSavedLoginSkipsTheLoginScreenNextTime() throws Exception {
        new AppDriver().loginToHome(server, "amy@example.com", "secret1", "F");

        AppDriver again = new AppDriver();
        again.launch();
        again.followTo(HomeActivity.class, 15_000);
        assertFalse(again.names().toString(), again.names().contains("LoginActivity"));
    }

    /** A start while the server can't be reached opens the login screen but keeps the saved login: the next start opens Home. */
    @Test
    public void aStartWithoutTheNetworkKeepsTheSavedLogin() throws Exception {
        AppDriver first = new AppDriver();
        first.loginToHome(server, "amy@example.com", "secret1", "F");
        first.quiet();
        first.close();

        AppPreferences.getInstance().setServerBaseUrl("http://127.0.0.1:1"); // nothing answers there: no network
        AppDriver offline = new AppDriver();
        offline.launch();
        offline.followTo(LoginActivity.class, 15_000);
        offline.quiet();
        offline.close();

        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        AppDriver again = new AppDriver();
        again.launch();
        again.followTo(HomeActivity.class, 15_000);
        assertFalse(again.names().toString(), again.names().contains("LoginActivity"));
    }

    /** The first open announces this device (with its push token) to the server once; later starts don't. */
    @Test
    public void theFirstOpenAnnouncesTheDeviceOnce() throws Exception {
        ApplicationManager.getInstance().setFirstOpenApp(true); // a fresh install: the app's singletons outlive a test here
        AppDriver first = new AppDriver();
        first.launch();
        first.followTo(LoginActivity.class, 15_000);
        first.until("the first open's announcement", () -> !server.firstOpens().isEmpty());

        AppDriver again = new AppDriver();
        again.launch();
        again.followTo(LoginActivity.class, 15_000);
        again.quiet();
        assertEquals(List.of(AppStateUtils.getDeviceId()), server.firstOpens());
    }

    /** A login on another phone doesn't log this one out: at its next start the saved login still opens Home. */
    @Test
    public void aLoginOnAnotherPhoneLeavesTheSavedLoginWorking() throws Exception {
        AppDriver first = new AppDriver();
        first.loginToHome(server, "amy@example.com", "secret1", "F");
        first.quiet();
        new OtherDevice(server).login("amy@example.com", "secret1");

        AppDriver again = new AppDriver();
        again.launch();
        again.followTo(HomeActivity.class, 15_000);
        assertFalse(again.names().toString(), again.names().contains("LoginActivity"));
    }
}
