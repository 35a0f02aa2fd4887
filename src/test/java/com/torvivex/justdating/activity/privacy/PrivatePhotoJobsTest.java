/*
 * Checks the private-album owner's screens reached from the Me hub, each test against a stub
 * server started fresh in setUp. setUp only starts the server and points the app at it, so each
 * test logs in by itself through openAlbumSettings. That route runs Home's photo, the hub, the
 * private-photo row and then the settings screen. To read what the server kept, a test starts one
 * of the app's own web service tasks. Its listener stores a success value, or a failure code,
 * message or error type, in an AtomicReference, and answer steps the app until that reference is
 * filled.
 */
package com.torvivex.justdating.activity.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoCameraCaptureActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoProfileListActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoRegisterActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoSendPreviewActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoSettingActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoTransactionRecordActivity;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.OtherDevice;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoInitTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoProfileListTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoInitEntity;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

/** The private-album owner's jobs from the "Me" hub: her album's description, a photo she sends, her earnings record. */
@RunWith(RobolectricTestRunner.class)
public class PrivatePhotoJobsTest {

    private StubServer server;
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own driver and
     * no driver is shared between tests.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        // The driver is quieted and closed before the server stops, so its last requests still
        // reach a live server.
        app.quiet();
        app.close();
        server.stop();
    }

    /** Logs her in and opens her album's settings from the "Me" hub. */
    private PrivatePhotoSettingActivity openAlbumSettings(String email) throws InterruptedException {
        // Each test passes its own email. The password and gender F are the same for every caller.
        HomeActivity home = app.loginToHome(server, email, "secret1", "F");
        app.tapHomePhoto(home);
        // followTo gives the hub 5,000 ms to open, and the private-photo row is clicked as soon as
        // it is current.
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_privatePhotoTextView).performClick();
        return app.followTo(PrivatePhotoSettingActivity.class, 5_000);
    }

    /** The server's answer to the app's own request, once it has come. */
    private Object answer(AtomicReference<Object> answer) throws InterruptedException {
        // Any non-null value ends the wait. A failure code or error type is therefore returned
        // just like a success, and callers decide by comparing it with what they expect.
        app.until("the server's answer", () -> answer.get() != null);
        return answer.get();
    }

    /** Her album's description as the settings screen shows it; a new one written there is kept by the server. */
    @Test
    public void albumDescriptionIsShownAndKept() throws Exception {
        // The account and its old description are written through a second device before the app
        // logs in. The settings screen can therefore only show "Old words" by loading them from
        // the server.
        server.createUser("hana@example.com", "secret1", "hana", "F", "19950301");
        new OtherDevice(server).login("hana@example.com", "secret1")
                .post("/justfans/modify.php", "modify_type", "edit_description", "description", "Old words");
        PrivatePhotoSettingActivity settings = openAlbumSettings("hana@example.com");
        EditText description = settings.findViewById(R.id.activityPrivatePhotoSetting_descriptionEditText);
        // contentEquals compares the Editable's characters directly, so the check needs no
        // toString on each poll.
        app.until("the description", () -> "Old words".contentEquals(description.getText()));

        description.setText("Sunsets and city lights");
        // The description is submitted by the keyboard's done action on the field. No save button
        // is pressed.
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Each poll starts a new init request and waits for its answer. The condition holds only
        // once the server's message equals the new text, so a save that lands late just takes more
        // polls.
        app.until("the description on the server", () -> {
            AtomicReference<Object> init = new AtomicReference<>();
            WebServiceTaskManager.getInstance().startTask(new PrivatePhotoInitTask(new PrivatePhotoInitTask.PrivatePhotoInitTaskListener() {
                // Success stores the message text. Failure stores an int code and a network error
                // stores the ErrorType. Neither of those equals the expected string, so the outer
                // until keeps trying.
                public void onPrivatePhotoInitTaskSuccess(PrivatePhotoInitEntity entity) { init.set(entity.getMessage()); }
                public void onPrivatePhotoInitTaskFailed(int returnCode, String msg) { init.set(returnCode); }
                public void onPrivatePhotoInitTaskNetworkError(ErrorType errorType) { init.set(errorType); }
            }), "test");
            try {
                return "Sunsets and city lights".equals(answer(init));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A photo picked from her album's add button and sent from its preview shows in her album, which the server keeps. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSentPhotoShowsInHerAlbum() throws Exception {
        // The method runs in native graphics mode, so the Bitmap below has real pixels and its
        // JPEG encoding writes real image bytes.
        PrivatePhotoSettingActivity settings = openAlbumSettings("hana@example.com");
        // From settings, the money row leads to the register screen. That screen's update button
        // then opens her album list.
        settings.findViewById(R.id.activityPrivatePhotoSetting_getMoneyTextView).performClick();
        app.followTo(PrivatePhotoRegisterActivity.class, 5_000).findViewById(R.id.activityPrivatePhotoRegister_updateTextView).performClick();
        PrivatePhotoProfileListActivity album = app.followTo(PrivatePhotoProfileListActivity.class, 5_000);
        // The album's list is captured before the send, so the same view can be watched for the
        // new row.
        ViewGroup photos = album.findViewById(R.id.activityPrivatePhotoProfile_photoCustomRecyclerView);
        album.findViewById(R.id.activityPrivatePhotoProfile_addPhotoImageView).performClick();
        PrivatePhotoCameraCaptureActivity picker = app.followTo(PrivatePhotoCameraCaptureActivity.class, 5_000);
        // A 300x300 JPEG is written to the cache dir so the result URI points at a file the app
        // can read.
        File picked = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "private.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker receives the gallery result for the intent it started itself. After that
        // result, the send preview must open.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        PrivatePhotoSendPreviewActivity preview = app.followTo(PrivatePhotoSendPreviewActivity.class, 5_000);
        ((EditText) preview.findViewById(R.id.activitySendFeedPreview_messageEditText)).setText("First light");

        // The caption typed on the preview is sent with the photo. It is what the server's list
        // must give back.
        preview.findViewById(R.id.activitySendFeedPreview_sendTextView).performClick();
        // One child in her album's list means the sent photo arrived on screen.
        app.until("the photo in her album", () -> photos.getChildCount() == 1);
        AtomicReference<Object> list = new AtomicReference<>();
        // TIME order with a null page asks for the first page. Only the first-page and next-page
        // successes store a List. Failure, network error and empty answers store a message, an
        // ErrorType or "empty".
        WebServiceTaskManager.getInstance().startTask(new PrivatePhotoProfileListTask(new PrivatePhotoProfileListTask.PrivatePhotoProfileListTaskListener() {
            public void onPrivatePhotoProfileListTaskFirstPageSuccess(List<PrivatePhotoItemDataEntity> items, String nextPage) { list.set(items); }
            public void onPrivatePhotoProfileListTaskNextPageSuccess(List<PrivatePhotoItemDataEntity> items, String nextPage) { list.set(items); }
            public void onPrivatePhotoProfileListTaskFailed(int returnCode, String msg, boolean isFirstPage) { list.set(msg); }
            public void onPrivatePhotoProfileListTaskNetworkError(ErrorType errorType, boolean isFirstPage) { list.set(errorType); }
            public void onPrivatePhotoProfileListTaskEmpty(String nextPage) { list.set("empty"); }
        }, PrivatePhotoProfileListTask.PrivatePhotoFilterType.TIME, null), "test");
        // The cast expects a list. Any other answer ends the test with a ClassCastException when
        // the list is read.
        @SuppressWarnings("unchecked")
        List<PrivatePhotoItemDataEntity> kept = (List<PrivatePhotoItemDataEntity>) answer(list);
        // With a single photo sent, element 0 is that photo, and its message must be the caption
        // typed on the preview.
        assertEquals("First light", kept.get(0).getMessage());
    }

    /** A subscription bought to her album shows in her earnings record, at her level's price. */
    @Test
    public void aSubscriptionShowsInHerEarnings() throws Exception {
        // The subscriber is only created on the server. He never logs in on this device.
        String ben = server.createUser("ben@example.com", "secret1", "Ben", "M", "19900101");
        PrivatePhotoSettingActivity settings = openAlbumSettings("hana@example.com");
        // Her member id is read from the account manager after login, so the subscription is keyed
        // to her. The amount passed here differs from what her record shows: the check below
        // expects her level's USD 5.00.
        server.setPaid(ben, "sub:" + AccountManager.getInstance().getMemberId(), 30);

        // The record row on her album settings opens her earnings record.
        settings.findViewById(R.id.activityPrivatePhotoSetting_recordTextView).performClick();
        PrivatePhotoTransactionRecordActivity record = app.followTo(PrivatePhotoTransactionRecordActivity.class, 5_000);
        ViewGroup rows = record.findViewById(R.id.fragmentPrivatePhotoTransactionRecord_customRecyclerView);
        // Rows only appear once the record's request has been answered, so the test waits for the
        // first child.
        app.until("the subscription in her record", () -> rows.getChildCount() > 0);
        // Each row is cast straight to a TextView, so one text holds both the subscriber's name
        // and the amount, and a single contains check covers both.
        String row = ((TextView) rows.getChildAt(0)).getText().toString();
        assertTrue(row, row.contains("Ben") && row.contains("USD 5.00"));
    }
}
