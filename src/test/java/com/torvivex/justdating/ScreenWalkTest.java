package com.torvivex.justdating;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.login.LoginDialogActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.register.RegisterDialogActivity;
import com.torvivex.justdating.manager.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

/**
 * The app from its launcher on a 360 x 740 dp phone, each way in by touch: the login screen, the login and register
 * sheets, Home and each of its tabs, and the "Me" hub. On each screen every control that the code wires has a size,
 * lies on the screen (once scrolled to) and takes a finger's touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartCanBeSeenAndTouched() throws Exception {
        StubServer server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        OtherMember.join(server, "bob@example.com", "M");
        server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        AppDriver app = new AppDriver();
        try {
            app.launch();
            LoginActivity login = app.followTo(LoginActivity.class, 15_000);
            app.quiet();
            assertUsable(login);

            AppDriver.tap(login.findViewById(R.id.activityLogin_registerTextView));
            RegisterDialogActivity register = app.followTo(RegisterDialogActivity.class, 5_000);
            app.quiet();
            assertUsable(register);
            AppDriver.tap(register.findViewById(R.id.activityRegisterDialog_closeImageView));
            app.until("the register sheet closed", register::isFinishing);

            AppDriver.tap(login.findViewById(R.id.activityLogin_loginTextView));
            LoginDialogActivity dialog = app.followTo(LoginDialogActivity.class, 5_000);
            app.quiet();
            assertUsable(dialog);
            ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText("amy@example.com");
            ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText("secret1");
            AppDriver.tap(dialog.findViewById(R.id.activityLoginDialog_loginTextView));
            HomeActivity home = app.followTo(HomeActivity.class, 15_000);
            View photo = home.findViewById(R.id.activityHome_photoFrescoImageView);
            app.until("Home's init", photo::hasOnClickListeners);
            app.quiet();

            ViewGroup tabs = (ViewGroup) ((TabLayout) home.findViewById(R.id.activityHome_tabLayout)).getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                AppDriver.tap(tabs.getChildAt(i));
                app.quiet();
                assertUsable(home);
            }

            AppDriver.tap(photo);
            app.followTo(OtherActivity.class, 10_000);
            app.quiet();
            assertUsable(app.current);
        } finally {
            app.quiet();
            app.close();
            server.stop();
        }
    }

    /** Each wired control of the screen that is shown: a size, a place on the screen, and a touch that reaches it. */
    private static void assertUsable(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (View control : controls(root)) {
            String name = screen.getClass().getSimpleName() + "'s " + screen.getResources().getResourceEntryName(control.getId());
            AppDriver.scrolledTo(control);
            shadowOf(Looper.getMainLooper()).idle();
            Rect at = AppDriver.inWindow(control);
            if (!window.contains(at.left, at.top) && inAnotherPage(control)) {
                continue; // on a page or a row that the screen scrolls to sideways
            }
            assertTrue(name + " has no size: " + at, at.width() > 0 && at.height() > 0);
            assertTrue(name + " lies off the screen: " + at, window.contains(at));
            View reached = touched(root, at.centerX(), at.centerY());
            assertTrue(name + " is covered by " + reached, reached == control || isWithin(reached, control)
                    || reached != null && reached.getId() == control.getId()); // a copy of it on top, as in a stack of cards
        }
    }

    /** Shown views with an id and a click listener that hold no such view themselves, in tree order. */
    private static List<View> controls(View view) {
        List<View> found = new ArrayList<>();
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(controls(((ViewGroup) view).getChildAt(i)));
            }
        }
        if (found.isEmpty() && view.getId() != View.NO_ID && view.hasOnClickListeners()) {
            found.add(view);
        }
        return found;
    }

    /** The view that takes a finger's touch at the point: the topmost clickable one there, as the window dispatches it. */
    private static View touched(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !AppDriver.inWindow(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static boolean inAnotherPage(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ViewPager || parent instanceof RecyclerView || parent instanceof HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }
}
