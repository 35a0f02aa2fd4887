package com.torvivex.justdating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.manager.AppPreferences;

import java.util.Arrays;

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
        app.followTo(LoginActivity.class, 15_000);
        assertEquals(Arrays.asList("AppStartActivity", "LaunchActivity", "LoginActivity"), app.names());
    }

    @Test
    public void loggingInOpensHomeAndTheSavedLoginSkipsTheLoginScreenNextTime() throws Exception {
        new AppDriver().loginToHome(server, "amy@example.com", "secret1", "F");

        AppDriver again = new AppDriver();
        again.launch();
        again.followTo(HomeActivity.class, 15_000);
        assertFalse(again.names().toString(), again.names().contains("LoginActivity"));
    }
}
