/*
 * Launches the app under Robolectric against a stub server, drives it until it goes quiet, and
 * saves a picture of each screen it reaches. The loop saves every screen recorded since its last
 * pass, then calls step(); each true result resets a 5-second quiet timer. When step() returns
 * false, it taps through login if an email was given, or otherwise sleeps briefly. The run ends
 * after 5 seconds without a true step() or once 30 screens are recorded, then saves the current
 * screen once more.
 */
package com.torvivex.justdating;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.login.LoginDialogActivity;
import com.torvivex.justdating.manager.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

/**
 * The README's start command (not one of the tests: its name matches no test pattern): starts the replacement
 * server on the loopback, runs the manifest's launcher under Robolectric, saves a PNG of each screen it reaches
 * under target/screens/ and prints the activity it ended on. With -Demail=… -Dpassword=… it makes that account on
 * the server and logs in with it on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // With no -Dport, or a non-numeric one, Integer.getInteger falls back to 0.
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        // Set before launch so the app's first requests already go to this server.
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        String email = System.getProperty("email", "");
        String password = System.getProperty("password", "");
        if (!email.isEmpty()) {
            server.createUser(email, password, email.split("@")[0], "F", "19950301");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        AppDriver app = new AppDriver();
        app.launch();
        int saved = 0;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 5_000 && app.screens.size() < 30) {
            while (saved < app.screens.size()) {
                // Files are numbered from 1 in reaching order, e.g. the third screen as
                // "3-LoginActivity.png".
                save(app.screens.get(saved), new File(dir, (saved + 1) + "-" + app.screens.get(saved).getClass().getSimpleName() + ".png"));
                saved++;
            }
            if (app.step()) {
                quietSince = System.currentTimeMillis();
            } else if (!email.isEmpty() && app.current instanceof LoginActivity) {
                // Repeats on each idle pass while the login screen stays current.
                app.current.findViewById(R.id.activityLogin_loginTextView).performClick();
            } else if (!email.isEmpty() && app.current instanceof LoginDialogActivity && !app.current.isFinishing()) {
                ((EditText) app.current.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText(email);
                ((EditText) app.current.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText(password);
                app.current.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
                // Clearing the email turns off both login branches, so the credentials are entered
                // and submitted only once.
                email = "";
            } else {
                // Lets the quiet timer run down without busy spinning.
                Thread.sleep(50);
            }
        }
        // Saved again under a "last-" prefix even if it was already numbered, so the end state is
        // always on disk.
        save(app.current, new File(dir, "last-" + app.current.getClass().getSimpleName() + ".png"));
        System.out.println("Screens: " + app.names());
        System.out.println("Ended on: " + app.current.getClass().getName());
        server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        // The decor view is measured and laid out at an exact 1080 x 1920 pixels before drawing,
        // so each picture has the same size whatever the window's own size is.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
