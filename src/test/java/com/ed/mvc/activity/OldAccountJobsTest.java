package com.ed.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LandingActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.register.MobileAuthActivity;
import com.torvivex.justdating.activity.register.RegisterV2Activity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.LoginManager;
import com.ed.mvc.application.JustDatingApplication;
import com.ed.mvc.controller.GPSController;
import com.ed.mvc.fragment.JFGirlSubListFragment;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.galsarex.db.ChatPicDB;
import com.galsarex.moudle.DownloadCenter;
import com.galsarex.moudle.ThreadCenter;
import com.galsarex.murmur.MurMur_OnlyPicList;
import com.galsarex.obj_class.DownloadBox;
import com.galsarex.ui.TextProcessbar;
import com.galsarex.record.ZoneDialogV2;
import com.galsarex.search.Search_NearBy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import stubs.server.StubServer;

/** Older account jobs through the older HTTP stack (HttpLoader → AppConfig.serverUrl → the replacement server): the splash, the phone check, the forgotten password, the album's earnings. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountJobsTest {

    private StubServer server;
    private HttpServer olderRoutes;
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
        app.close();
        server.stop();
        if (olderRoutes != null) {
            olderRoutes.stop(0);
        }
        ChatPicDB.closedb(); // its connections are static: the next test's app opens its own file
    }

    /**
     * Older routes the replacement server has no answer for, answered by a server of the test's own on the loopback
     * (each path its bytes, else 404), where the older stack is then pointed; returns its base URL.
     */
    private String serveOlderRoutes(Map<String, byte[]> answers) throws IOException {
        olderRoutes = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        olderRoutes.createContext("/", ex -> {
            byte[] body = answers.get(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                ex.getResponseBody().write(body);
            }
            ex.close();
        });
        olderRoutes.start();
        String base = "http://127.0.0.1:" + olderRoutes.getAddress().getPort();
        AppPreferences.getInstance().setServerBaseUrl(base);
        return base;
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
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

    /** The older splash, opened through StartActivityHelper.startLandingActivity; with no saved older login it sends the guest to the login screen. */
    @Test
    public void landingSendsAGuestToTheLoginScreen() throws Exception {
        app.launch();
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        StartActivityHelper.startLandingActivity(login, login.getIntent());
        until(() -> app.reached(LandingActivity.class));
        until(() -> app.reached(LoginActivity.class));
        assertEquals(app.names().toString(), "LandingActivity", app.names().get(app.names().size() - 2));
    }

    /** The older phone check: the server's country list, a code sent to the number, and the right code opens the older register screen with the server's token; its gender, birthday and city rows have a word before a pick, and one tap on each opens its pick. */
    @Test
    public void phoneCodeOpensTheOlderRegisterScreen() throws Exception {
        app.launch();
        MobileAuthActivity.lunch(app.followTo(LoginActivity.class, 15_000), "reg");
        until(() -> app.reached(MobileAuthActivity.class));
        MobileAuthActivity auth = (MobileAuthActivity) app.current;
        until(() -> auth.findViewById(R.id.tv_mobile_code).getTag() != null);
        assertEquals("+886", ((TextView) auth.findViewById(R.id.tv_mobile_code)).getText().toString());

        ((EditText) auth.findViewById(R.id.edt_phone)).setText("0912345678");
        auth.findViewById(R.id.tv_auth).performClick();
        TextView number = auth.findViewById(R.id.tv_auth_phone_number);
        until(() -> number.length() > 0);
        assertEquals(View.GONE, auth.findViewById(R.id.div_enter_phone).getVisibility());
        assertFalse(auth.findViewById(R.id.edt_phone).isShown());
        assertTrue(auth.findViewById(R.id.edt_authcode).isShown());
        String shown = number.getText().toString();
        assertEquals("+886912345678", shown);
        String code = server.lastAuthCode(shown);
        ((EditText) auth.findViewById(R.id.edt_authcode)).setText(code.equals("000000") ? "111111" : "000000");
        auth.findViewById(R.id.tv_continue).performClick();
        until(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());

        ((EditText) auth.findViewById(R.id.edt_authcode)).setText(code);
        auth.findViewById(R.id.tv_continue).performClick();
        until(() -> app.reached(RegisterV2Activity.class));
        Intent reg = app.current.getIntent();
        assertEquals("+886912345678", reg.getStringExtra("phonenumber"));
        assertFalse(reg.getStringExtra("reg_token").isEmpty());
        // on the phone's screen a finger reaches the form's photo, the terms and the register button, scrolled to
        RegisterV2Activity form = (RegisterV2Activity) app.current;
        View root = form.getWindow().getDecorView();
        until(() -> !root.isLayoutRequested());
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (int id : new int[] {R.id.image_photo, R.id.notice, R.id.btn_reg}) {
            Rect at = AppDriver.inWindow(AppDriver.scrolledTo(form.findViewById(id)));
            assertTrue(form.getResources().getResourceEntryName(id) + " at " + at, !at.isEmpty() && window.contains(at));
        }
        assertFalse(form.findViewById(R.id.progress).isShown());
        // the gender, birthday and city rows, picked from lists, have a word before a pick
        for (int id : new int[] {R.id.edt_gender, R.id.edt_birthday, R.id.edt_location}) {
            assertTrue(form.getResources().getResourceEntryName(id) + " has a word", ((TextView) form.findViewById(id)).length() > 0);
        }
        // one finger tap on a pick row opens its pick: the gender list, the date picker, the city list
        AppDriver.tap(AppDriver.scrolledTo(form.findViewById(R.id.edt_gender)));
        assertTrue("gender list", ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.tap(AppDriver.scrolledTo(form.findViewById(R.id.edt_birthday)));
        assertTrue("date picker", ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.tap(AppDriver.scrolledTo(form.findViewById(R.id.edt_location)));
        ZoneDialogV2 zone = app.followTo(ZoneDialogV2.class, 10_000);
        until(() -> ((android.widget.Spinner) zone.findViewById(R.id.spn_country)).getCount() > 0);
        assertFalse("the place picker stays open", zone.isFinishing());
    }

    /**
     * The older nearby search asks for the location; she lets it have only her approximate location (Android 12's
     * choice: fine refused, coarse granted). The network's fix is kept and the distance choices stay, with no refusal.
     */
    @Test
    public void nearbySearchTakesAnApproximateLocation() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.03);
        fix.setLongitude(121.56);
        shadowOf(locations).simulateLocation(fix);
        Search_NearBy nearby = (Search_NearBy) app.start(new Intent(context, Search_NearBy.class));

        nearby.onRequestPermissionsResult(11098, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("25.03", GPSController.getLat(nearby));
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.div_distance_group).getVisibility());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    /** The older forgot-password screen asks the server to mail a reset link; an unknown address gets the server's refusal. */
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

    /**
     * With a member's saved older login (the account, password, member number and session cookie the older screens
     * keep), the older splash logs the member in again over the older stack and goes on to Home; returns Home.
     */
    public static HomeActivity olderSplashLogsIn(AppDriver app, String no, String account, String password) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        app.launch();
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        context.getSharedPreferences("ipart", 0).edit().putString("user", account).putString("password", password).commit();
        context.getSharedPreferences("UserConfig", 0).edit().putInt("UNO", Integer.parseInt(no)).commit();
        JustDatingApplication.getPersistentCookieStore().addCookie(new BasicClientCookie("SID", "earlier"));
        StartActivityHelper.startLandingActivity(login, login.getIntent());
        app.followTo(LandingActivity.class, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash's wait, then its login
        app.until("the older login's answer", () -> no.equals(LoginManager.getInstance().getMemberId()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return app.followTo(HomeActivity.class, 15_000);
    }

    /** The session cookie (SID) the older stack keeps. */
    public static String olderSession() {
        for (Cookie cookie : JustDatingApplication.getPersistentCookieStore().getCookies()) {
            if (cookie.getName().equals("SID")) {
                return cookie.getValue();
            }
        }
        return "";
    }

    /** The server's answer to /gt3/user for the member of a session cookie. */
    public static JsonObject serverProfile(StubServer server, String sid) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + "/gt3/user").openConnection();
        call.setRequestProperty("Cookie", "SID=" + sid);
        try (InputStreamReader in = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** With a saved older login the splash logs in again; the member's older session and settings are saved, and it ends on Home. */
    @Test
    public void landingLogsASavedMemberInAgain() throws Exception {
        String no = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        olderSplashLogsIn(app, no, "amy@example.com", "secret1");

        SharedPreferences saved = context.getSharedPreferences("UserConfig", 0);
        assertEquals(Integer.parseInt(no), saved.getInt("UNO", 0));
        assertEquals("amy", saved.getString("nickname", ""));
        assertEquals("F", saved.getString("gender", ""));
        assertNotEquals("earlier", olderSession());
        assertEquals(no, serverProfile(server, olderSession()).get("no").getAsString());
    }

    /**
     * On the older album screens, her settings show her share of the subscriptions in her records (70% of two at
     * USD 5); on the phone's screen a finger reaches her album's header, her subscribers' tab and, in her settings, the
     * sum waiting for her.
     */
    @Test
    public void albumSettingsShowHerShareOfTheSubscriptions() throws Exception {
        String hana = server.createUser("hana@example.com", "secret1", "hana", "F", "19950301");
        for (String man : new String[]{"ben", "leo"}) {
            server.setPaid(server.createUser(man + "@example.com", "secret1", man, "M", "19900101"), "sub:" + hana, 30);
        }
        olderSplashLogsIn(app, hana, "hana@example.com", "secret1");
        JFSelfProfileActivity album = (JFSelfProfileActivity) app.start(new Intent(context, JFSelfProfileActivity.class));
        app.until("her album's settings", () -> !JustFansConfig.getInstance().subLevelItemHashMap.isEmpty());
        app.until("her album's header", () -> album.findViewById(R.id.div_info) != null && !album.getWindow().getDecorView().isLayoutRequested());
        AppDriver.tap(album.findViewById(R.id.div_info)); // her photo and counts open the album's management
        JFManageActivity manage = app.followTo(JFManageActivity.class, 5_000);
        ViewPager lists = manage.findViewById(R.id.viewpager);
        app.until("laid out", () -> !lists.isLayoutRequested());
        AppDriver.tap(((TabLayout) manage.findViewById(R.id.sliding_tabs)).getTabAt(1).view); // her subscribers
        app.drawUntilThePagesAreInView(manage, lists);
        RecyclerView subscribers = manage.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JFGirlSubListFragment).findFirst().get().requireView().findViewById(R.id.recyler);
        app.until("her subscribers", () -> subscribers.getAdapter().getItemCount() > 2 && !subscribers.isLayoutRequested());
        Rect row = AppDriver.inWindow(subscribers.getChildAt(0));
        assertTrue("her first subscriber at " + row, !row.isEmpty() && new Rect(0, 0, lists.getRootView().getWidth(), lists.getRootView().getHeight()).contains(row));
        album.findViewById(R.id.iv_setting).performClick();

        JFSettingActivity settings = app.followTo(JFSettingActivity.class, 5_000);
        TextView waiting = settings.findViewById(R.id.tv_price);
        app.until("her earnings", () -> "USD 7".contentEquals(waiting.getText()));
        assertEquals("70", JustFansConfig.getInstance().sub_run);
        app.until("laid out", () -> !settings.getWindow().getDecorView().isLayoutRequested());
        AppDriver.tap(settings.findViewById(R.id.div_un_getmoney)); // a finger on the waiting sum asks for it
        app.followTo(JFGetMoneyActivity.class, 5_000);
    }

    /**
     * A member's photo page (nothing in the app opens it: opened with the member number its code reads) puts the
     * server's first page of her photos in its grid, three to a row; a finger reaches the first one and the way back.
     */
    @Test
    public void photoPageShowsHerPhotosThreeToARow() throws Exception {
        Map<String, byte[]> answers = new HashMap<>();
        String base = serveOlderRoutes(answers);
        StringBuilder photos = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            photos.append(i > 1 ? "," : "").append("{\"timestamp\":\"1700000000\",\"user_nickname\":\"hana\",\"user_no\":7,\"image_photo_id\":\"p")
                    .append(i).append("\",\"image_ori\":\"").append(base).append("/p").append(i).append(".jpg\",\"reply_cnt\":0,\"good_cnt\":0,\"msg\":\"\"}");
        }
        answers.put("/moodpost/get_photo_all.php", utf8("{\"s\":1,\"data\":[" + photos + "]}"));
        MurMur_OnlyPicList page = (MurMur_OnlyPicList) app.start(new Intent(context, MurMur_OnlyPicList.class).putExtra("uno", 7));
        List<ImageView> grid = new ArrayList<>();
        app.until("her photos in the grid", () -> {
            grid.clear();
            collectImages(page.findViewById(R.id.scrollView), grid);
            return grid.size() == 4;
        });
        assertEquals(3, ((ViewGroup) grid.get(0).getParent()).getChildCount());
        assertEquals(1, ((ViewGroup) grid.get(3).getParent()).getChildCount());
        View root = page.getWindow().getDecorView();
        app.until("laid out", () -> !root.isLayoutRequested());
        Rect first = AppDriver.inWindow(grid.get(0));
        assertTrue("her first photo at " + first, !first.isEmpty() && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(first));
        AppDriver.tap(page.findViewById(R.id.btn_home)); // the grid leaves the way back to a finger
        assertTrue(page.isFinishing());
    }

    private static void collectImages(View view, List<ImageView> into) {
        if (view instanceof ImageView) {
            into.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectImages(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * The older download of a bought icon set, as the shop's detail screen starts it on the server's list of the set's
     * pictures: its two icons as one box, then its two stickers, each picture 200 bytes on the loopback. The shop's
     * detail can't be opened here (its loaders' HTTP client doesn't load under Robolectric), so a screen of the app's
     * theme stands for it; runs until the download tells the screen's handler it ended (told), or a dialog shows.
     */
    private void downloadIconSet(AppCompatActivity screen, int itemNo, List<Integer> told) throws Exception {
        Map<String, byte[]> answers = new HashMap<>();
        String base = serveOlderRoutes(answers);
        byte[] picture = new byte[200];
        Arrays.fill(picture, (byte) 7);
        for (String name : new String[]{"/on.png", "/off.png", "/s1.png", "/s2.png"}) {
            answers.put(name, picture);
        }
        DownloadCenter download = new DownloadCenter(screen, new Handler(Looper.getMainLooper(), m -> told.add(m.what)), new TextProcessbar(screen));
        DownloadBox icons = new DownloadBox(itemNo + "", "0", base + "/on.png", 0, 0);
        icons.url2 = base + "/off.png";
        icons.download_type = 2;
        download.addDownBox(icons);
        for (String sticker : new String[]{"s1", "s2"}) {
            download.addDownBox(new DownloadBox(itemNo + "", sticker + "-" + itemNo, base + "/" + sticker + ".png", 60, 60));
        }
        ThreadCenter.addThread(3, download);
        app.until("the download's end", () -> !told.isEmpty() || ShadowDialog.getLatestDialog() != null);
    }

    /** Rows of a table of the older picture cache (ipart_chat.db) for a set. */
    private static int savedRows(AppCompatActivity screen, String table, int itemNo) {
        String[][] rows = new ChatPicDB(screen).select("SELECT count(*) FROM " + table + " WHERE library_ID=" + itemNo);
        return Integer.parseInt(rows[0][0]);
    }

    /**
     * A bought icon set downloaded again: its icons and stickers are all saved, and the download tells the shop's
     * screen it ended (888: it closes and its list reloads), with no download-failed message.
     */
    @Test
    public void iconSetDownloadedAgainEndsWithoutAFailureMessage() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> told = new ArrayList<>();
        downloadIconSet(screen, 1001, told);
        assertEquals("no download-failed message", null, ShadowDialog.getLatestDialog());
        assertEquals(List.of(888), told);
        assertEquals(1, savedRows(screen, ChatPicDB.TABLE_CHAT_PICLIST, 1001));
        assertEquals(2, savedRows(screen, ChatPicDB.TABLE_CHAT_PICDATA, 1001));
    }

    /**
     * When the database refuses the set's two icons once, the download says it reloads, saves them on the next try and
     * ends as a download that went well.
     */
    @Test
    public void iconSetWhoseSaveFailsOnceIsSavedOnTheNextTry() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatPicDB db = new ChatPicDB(screen);
        db.execSQL("CREATE TABLE IF NOT EXISTS fail_once (x)");
        db.execSQL("INSERT INTO fail_once VALUES (1)");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS fail_once_t BEFORE INSERT ON " + ChatPicDB.TABLE_CHAT_PICLIST
                + " WHEN EXISTS (SELECT 1 FROM fail_once) BEGIN DELETE FROM fail_once; SELECT RAISE(FAIL, 'busy'); END");
        try {
            List<Integer> told = new ArrayList<>();
            downloadIconSet(screen, 1002, told);
            assertEquals("Reloading...", ShadowToast.getTextOfLatestToast());
            assertEquals(1, savedRows(screen, ChatPicDB.TABLE_CHAT_PICLIST, 1002));
            assertEquals(List.of(888), told);
        } finally {
            db.execSQL("DROP TRIGGER IF EXISTS fail_once_t");
        }
    }
}
