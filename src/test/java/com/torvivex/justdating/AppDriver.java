package com.torvivex.justdating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.viewpager.widget.ViewPager;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.login.LoginDialogActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** Runs the app as its launcher starts it under Robolectric: each activity that the current one starts is created in turn. */
public final class AppDriver {

    public final List<Activity> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public Activity current;
    private final Set<Activity> reachedBefore = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Context context = ApplicationProvider.getApplicationContext();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        screens.add(current);
        return current;
    }

    /**
     * Runs the main looper, starting what the app starts, until {@link #reached} the given type: a start the app asks for
     * at the same time as another may come before or after it.
     */
    public <T extends Activity> T followTo(Class<T> target, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!reached(target)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never reached " + target.getSimpleName() + "; screens: " + names());
            }
            if (!step()) {
                Thread.sleep(20);
            }
        }
        return target.cast(current);
    }

    /**
     * True when the newest started activity of the given type that no wait has reached before, else the current one, is
     * of that type and not finishing; that one becomes the current one.
     */
    public boolean reached(Class<? extends Activity> target) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity screen = screens.get(i);
            if (target.isInstance(screen) && !screen.isFinishing() && reachedBefore.add(screen)) {
                current = screen;
                return true;
            }
        }
        return target.isInstance(current) && !current.isFinishing();
    }

    /** One turn of the main looper; true when it started another activity. */
    public boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return false;
        }
        start(next);
        return true;
    }

    /** Makes the account on the server, starts the app from its launcher and logs in on its login screen, as a user does. */
    public HomeActivity loginToHome(StubServer server, String email, String password, String gender) throws InterruptedException {
        server.createUser(email, password, email.split("@")[0], gender, "19950301");
        launch();
        followTo(LoginActivity.class, 15_000).findViewById(R.id.activityLogin_loginTextView).performClick();
        LoginDialogActivity dialog = followTo(LoginDialogActivity.class, 5_000);
        step();
        ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText(email);
        ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText(password);
        dialog.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
        HomeActivity home = followTo(HomeActivity.class, 15_000);
        // Until Home's init answers, the init data in memory is an earlier login's: a user waits for Home to load.
        until("Home's init", home.findViewById(R.id.activityHome_photoFrescoImageView)::hasOnClickListeners);
        return home;
    }

    /** Taps Home's toolbar photo, which Home wires once the server's init has answered: a user waits for it to show. */
    public void tapHomePhoto(HomeActivity home) throws InterruptedException {
        View photo = home.findViewById(R.id.activityHome_photoFrescoImageView);
        until("Home's init", photo::hasOnClickListeners);
        photo.performClick();
    }

    /** Runs the main looper, starting what the app starts, until the condition holds (20 seconds at most). */
    public void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screens: " + names());
            }
            if (!step()) {
                Thread.sleep(20);
            }
        }
    }

    /** Runs the main looper until it has stayed empty for a second (ten at most), so that no answer is left for a later test. */
    public void quiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        long idleSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - idleSince < 1_000) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                step();
                idleSince = System.currentTimeMillis();
            }
        }
    }

    /**
     * Ends the screens started here, newest first, as the system does when the app's task closes: each undoes what it
     * registered (Home its broadcast listener and its requests), so none answers a later test's broadcasts.
     */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) {
                controllers.get(i).pause().stop().destroy();
            }
        }
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        for (Activity screen : screens) {
            names.add(screen.getClass().getSimpleName());
        }
        return names;
    }

    /** The nodes of a Compose screen, in tree order, as its semantics (what accessibility services see) describe them. */
    public static List<SemanticsNode> composeNodes(View view) {
        List<SemanticsNode> nodes = new ArrayList<>();
        if (view instanceof RootForTest) {
            List<SemanticsNode> queue = new ArrayList<>();
            queue.add(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!queue.isEmpty()) {
                SemanticsNode node = queue.remove(0);
                nodes.add(node);
                queue.addAll(0, node.getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes.addAll(composeNodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return nodes;
    }

    /** Robolectric draws no frames: draws the screen as a device's frames would until each pager has scrolled to its page. */
    public void drawUntilThePagesAreInView(Activity screen, ViewPager... pagers) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        until("the pages in view", () -> {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            for (ViewPager pager : pagers) {
                if (pager.getScrollX() != pager.getCurrentItem() * pager.getWidth()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** A finger's tap at the centre of where the view lies on screen, sent to its window (it reaches whatever a user's would). */
    public static void tap(View view) {
        Rect at = inWindow(view);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, action == MotionEvent.ACTION_UP ? t + 30 : t, action, at.exactCenterX(), at.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the view lies in its window, as a finger finds it. */
    public static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view's screen scrolled, as a user scrolls, until the view lies on it. */
    public static View scrolledTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }
}
