package com.torvivex.justdating.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.activity.setting.BlockUserListActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The server's return codes in the envelope ({"s": code, "sysDesc": message}) as the screens hand them to ApiErrorReturnCodeHelper. */
@RunWith(RobolectricTestRunner.class)
public class ReturnCodeTest {

    private StubServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        app.quiet();
        app.close();
        server.stop();
    }

    /**
     * The member logs in on another phone: the login token this app holds expires and the server answers -996.
     * ApiErrorReturnCodeHelper shows the server's message and, for -996, does nothing more: no restart, no logout.
     */
    @Test
    public void anExpiredLoginTokenShowsTheServersMessageAndKeepsTheLogin() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String heldToken = UserPreferences.getInstance().getLoginToken();
        new OtherDevice(server).login("amy@example.com", "secret1");

        ActivityNavigator.openBlockUserList(home);
        app.followTo(BlockUserListActivity.class, 5_000);
        long end = System.currentTimeMillis() + 10_000;
        while (!"login token expired".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            if (!app.step()) {
                Thread.sleep(20);
            }
        }
        assertEquals("login token expired", ShadowToast.getTextOfLatestToast());
        app.quiet();

        assertEquals(app.names().toString(), BlockUserListActivity.class, app.current.getClass());
        assertFalse(app.names().toString(), app.names().subList(1, app.names().size()).contains("AppStartActivity"));
        assertEquals(heldToken, UserPreferences.getInstance().getLoginToken());
        assertEquals("amy@example.com", UserPreferences.getInstance().getEmailAccount());
    }
}
