package com.torvivex.justdating.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.auth.MobileAuthActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.other.WebViewActivity;
import com.torvivex.justdating.activity.profile.EditProfileActivity;
import com.torvivex.justdating.activity.profile.EditProfilePhotoActivity;
import com.torvivex.justdating.activity.profile.EditProfilePhotoCommentActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import lib.image.PhotoEditorActivity;
import lib.image.PhotoEditorActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import res.Ids;
import stubs.server.StubServer;

/**
 * Jobs where the member gives the app a photo (picker, editor, upload): registration from the login screen's register
 * sheet, whose phone entry and flow after the SMS code follow the server's registration settings, the
 * profile editor's main photo with its note and the upgrade prompt's photo screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoEditorActivityTest.ShadowGPUImage.class,
        instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class RegisterJobsTest {

    private StubServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        // The JVM has no Fresco native image pipeline: a photo preview that needs it stays blank instead of ending the
        // run; any other uncaught failure still goes to the app's handler.
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> {
            if (!(failure instanceof LinkageError && thread.getName().startsWith("Fresco"))) {
                if (appHandler != null) {
                    appHandler.uncaughtException(thread, failure);
                } else {
                    failure.printStackTrace();
                }
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        app.quiet();
        app.close();
        server.stop();
    }

    private void until(BooleanSupplier condition, String what) throws InterruptedException {
        app.until(what, condition);
    }

    /** A user's pause between two taps (the pages ignore a tap that follows another too closely). */
    private static void thinkTime() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A tap on a wizard page's button after a user's pause, then the page it leads to. */
    private void tapToPage(ViewPager pages, View button, int page) throws InterruptedException {
        thinkTime();
        button.performClick();
        until(() -> pages.getCurrentItem() == page, "page " + page);
    }

    /** Taps an item of the list dialog the app has just shown. */
    private void chooseItem(int index) throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the list dialog");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
    }

    /** Confirms the date picker the app has just shown on the date it offers. */
    private void confirmDate() throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, "the date picker");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** From the launcher to the register sheet's phone entry, then the SMS code for the number: the screen the server's flow opens. */
    private Activity registerWithPhone(String nationalNumber) throws InterruptedException {
        app.launch();
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        until(() -> RegisterPreferences.getInstance().getHeight() == 1, "the server's registration settings");
        login.findViewById(R.id.activityLogin_registerTextView).performClick();
        RegisterDialogActivity sheet = app.followTo(RegisterDialogActivity.class, 5_000);
        View phoneEntry = sheet.findViewById(R.id.activityRegisterDialog_mobileRegisterTextView);
        assertEquals(View.VISIBLE, phoneEntry.getVisibility());
        phoneEntry.performClick();

        MobileAuthActivity auth = app.followTo(MobileAuthActivity.class, 5_000);
        Spinner countries = auth.findViewById(R.id.activityMobileAuth_countryCodeSpinner);
        until(() -> countries.getCount() > 0, "the country list");
        for (int i = 0; i < countries.getCount(); i++) {
            if (String.valueOf(countries.getItemAtPosition(i)).endsWith(" +886")) {
                countries.setSelection(i);
            }
        }
        ((EditText) auth.findViewById(R.id.activityMobileAuth_mobileEditText)).setText(nationalNumber);
        auth.findViewById(R.id.activityMobileAuth_getAuthCodeTextView).performClick();
        TextView number = auth.findViewById(R.id.activityMobileAuth_mobileTextView);
        until(() -> number.getText().length() > 0, "the code request");
        ((EditText) auth.findViewById(R.id.activityMobileAuth_authCodeEditText)).setText(server.lastAuthCode(number.getText().toString()));
        auth.findViewById(R.id.activityMobileAuth_nextTextView).performClick();
        until(() -> app.current != auth && !(app.current instanceof MobileAuthActivity), "the register screen");
        return app.current;
    }

    /** The photo as a user gives it, once the photo chooser is up: the gallery, the system picker's answer, the editor's save. */
    private void pickPhoto(Activity host, int galleryItem) throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        chooseItem(galleryItem);
        File picked = new File(application.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.fromFile(picked)));

        PhotoEditorActivity editor = app.followTo(PhotoEditorActivity.class, 10_000);
        ((Toolbar) editor.findViewById(Ids.toolbar)).getMenu().performIdentifierAction(Ids.saveItem, 0);
        until(editor::isFinishing, "the edited photo");
        shadowOf(host).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * With the single-page setting, the verified number registers on one page (its button, below a small phone
     * screen's edge, reached by scrolling the form) and the new member reaches Home with the chosen gender.
     */
    @Test
    public void phoneRegistrationOnOnePage() throws Exception {
        server.setRegisterMode(0);
        RegisterActivity page = (RegisterActivity) registerWithPhone("0933111222");

        ((EditText) page.findViewById(R.id.activityRegister_passwordEditText)).setText("secret1");
        fillAndSendTheOnePage(page, "Ivy");

        app.followTo(HomeActivity.class, 15_000);
        until(() -> AccountManager.getInstance().getInitEntity() != null
                && "Ivy".equals(AccountManager.getInstance().getInitEntity().getNickname()), "the new member's data from the server");
        assertEquals("the chosen gender, kept by the server", "F", AccountManager.getInstance().getInitEntity().getGender());
    }

    /** Fills the single register page (photo, the second gender, the offered birthday, the first city, the nickname, a line) and sends it. */
    private void fillAndSendTheOnePage(RegisterActivity page, String nickname) throws Exception {
        page.findViewById(R.id.activityRegister_photoFrescoImageView).performClick();
        pickPhoto(page, 1);
        AppDriver.tap(page.findViewById(R.id.activityRegister_genderRelativeLayout));
        chooseItem(1);
        AppDriver.tap(page.findViewById(R.id.activityRegister_birthdayRelativeLayout));
        confirmDate();
        AppDriver.tap(page.findViewById(R.id.activityRegister_cityRelativeLayout));
        chooseItem(0);
        ((EditText) page.findViewById(R.id.activityRegister_nicknameEditText)).setText(nickname);
        ((EditText) page.findViewById(R.id.activityRegister_likeMessageEditText)).setText("Coffee first?");
        AppDriver.tap(AppDriver.scrolledTo(page.findViewById(R.id.activityRegister_registerTextView)));
    }

    /**
     * A Google account the server does not know yet registers on the single page: the sheet keeps what the sign-in gave
     * (as its sign-in answer does; the Firebase stand-in signs nobody in) and the page registers and logs in that account.
     */
    @Test
    public void googleRegistrationOnOnePage() throws Exception {
        server.setRegisterMode(0);
        app.launch();
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        until(() -> RegisterPreferences.getInstance().getHeight() == 1, "the server's registration settings");
        login.findViewById(R.id.activityLogin_registerTextView).performClick();
        RegisterDialogActivity sheet = app.followTo(RegisterDialogActivity.class, 5_000);
        RegisterPreferences.getInstance().setPhoneNumber("google-uid-7");
        RegisterPreferences.getInstance().setPassword("Ann");
        RegisterPreferences.getInstance().setEmail("ann@example.com");
        RegisterDialogActivity.forwardMessage(sheet, "google-uid-7");
        RegisterActivity page = app.followTo(RegisterActivity.class, 5_000);

        fillAndSendTheOnePage(page, "Ann");

        app.followTo(HomeActivity.class, 15_000);
        assertEquals("the Google account, logged in", "google-uid-7", UserPreferences.getInstance().getThirdPartyUid());
    }

    /** The register form's terms line links its terms: a finger on the link's words opens the terms page in the app's web view, which the server answers. */
    @Test
    public void registerFormsTermsLinkOpensTheTermsPage() throws Exception {
        server.setRegisterMode(0);
        RegisterActivity page = (RegisterActivity) registerWithPhone("0933777888");
        TextView terms = (TextView) AppDriver.scrolledTo(page.findViewById(R.id.activityRegister_privacyPolicyTextView));
        String link = page.getString(R.string.justdating_string00001544);
        int at = terms.getText().toString().indexOf(link) + link.length() / 2;
        assertTrue("the terms link's words in " + terms.getText(), at >= link.length() / 2);
        Layout layout = terms.getLayout();
        int line = layout.getLineForOffset(at);
        Rect where = AppDriver.inWindow(terms);
        float x = where.left + terms.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = where.top + terms.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, action == MotionEvent.ACTION_UP ? t + 30 : t, action, x, y, 0);
            terms.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }

        WebViewActivity web = app.followTo(WebViewActivity.class, 5_000);
        String url = shadowOf((WebView) web.findViewById(R.id.activityWebView_webView)).getLastLoadedUrl();
        assertEquals(WebServiceHostCenter.getTermsUrl(), url);
        assertEquals("the server's terms page", 200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    /** With the multi-step setting, the verified number goes through the wizard's pages (a finger on the birthday row, which has a word before a date is picked) and the new member reaches Home. */
    @Test
    public void phoneRegistrationThroughTheWizard() throws Exception {
        server.setRegisterMode(1);
        NewRegisterActivity wizard = (NewRegisterActivity) registerWithPhone("0933444555");
        ViewPager pages = wizard.findViewById(R.id.activityNewRegister_customViewPager);

        ((EditText) wizard.findViewById(R.id.fragmentRegisterSettingPassword_passwordEditText)).setText("secret1");
        tapToPage(pages, wizard.findViewById(R.id.fragmentRegisterSettingPassword_nextTextView), 1);
        ((EditText) wizard.findViewById(R.id.fragmentRegisterNickname_nicknameEditText)).setText("Jo");
        tapToPage(pages, wizard.findViewById(R.id.fragmentRegisterNickname_nextTextView), 2);
        thinkTime();
        pages.computeScroll(); // a screen's frames end the pager's slide to this page (the test's window draws none)
        AppDriver.tap(wizard.findViewById(R.id.fragmentRegisterGender_femaleLinearLayout));
        until(() -> pages.getCurrentItem() == 3, "page 3");
        thinkTime();
        pages.computeScroll();
        TextView birthday = wizard.findViewById(R.id.fragmentRegisterBirthday_birthdayTextView); // before a date is picked
        assertTrue("the birthday row a finger high, with a word", birthday.getHeight() >= 48 * birthday.getResources().getDisplayMetrics().density && birthday.length() > 0);
        AppDriver.tap(birthday);
        confirmDate();
        until(() -> pages.getCurrentItem() == 4, "the area page");
        View country = wizard.findViewById(R.id.fragmentRegisterCity_countryTextView);
        until(country::hasOnClickListeners, "the country list");
        country.performClick();
        chooseItem(0);
        wizard.findViewById(R.id.fragmentRegisterCity_cityTextView).performClick();
        chooseItem(0);
        until(() -> pages.getCurrentItem() == 5, "the like-message page");
        assertEquals("the wizard's bar at the like-message step", 83, ((ProgressBar) wizard.findViewById(R.id.activityNewRegister_pageStateProgressView)).getProgress());
        ((EditText) wizard.findViewById(R.id.fragmentRegisterLikeMessage_messageEditText)).setText("Coffee first?");
        tapToPage(pages, wizard.findViewById(R.id.fragmentRegisterLikeMessage_nextTextView), 6);
        wizard.findViewById(R.id.fragmentRegisterPhoto_photoFrescoImageView).performClick();
        pickPhoto(wizard, 1);
        thinkTime();
        wizard.findViewById(R.id.fragmentRegisterPhoto_registerTextView).performClick();

        app.followTo(HomeActivity.class, 15_000);
        until(() -> AccountManager.getInstance().getInitEntity() != null
                && "Jo".equals(AccountManager.getInstance().getInitEntity().getNickname()), "the new member's data from the server");
    }

    /** The main photo given in the profile editor is uploaded, and the note written on its note screen is the one the editor shows again. */
    @Test
    public void mainPhotoAndItsNoteAreSaved() throws Exception {
        HomeActivity home = app.loginToHome(server, "kim@example.com", "secret1", "F");
        EditProfileActivity edit = openEditor(home);
        TextView note = edit.findViewById(R.id.activityEditProfile_photoCommentTextView1);
        edit.findViewById(R.id.activityEditProfile_photoImageView1).performClick();
        pickPhoto(edit, 0);
        until(() -> !ShadowDialog.getLatestDialog().isShowing(), "the upload");
        note.performClick();
        EditProfilePhotoCommentActivity noteScreen = app.followTo(EditProfilePhotoCommentActivity.class, 5_000);
        View content = noteScreen.getWindow().getDecorView();
        until(() -> AppDriver.composeNodes(content).stream().anyMatch(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())), "the note field");
        for (SemanticsNode node : AppDriver.composeNodes(content)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString("At the lake", Collections.emptyList(), Collections.emptyList()));
            }
        }
        thinkTime();
        List<SemanticsNode> clickable = new ArrayList<>();
        for (SemanticsNode node : AppDriver.composeNodes(content)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                clickable.add(node);
            }
        }
        // the send button closes the comment bar, after the top bar's close button
        clickable.get(clickable.size() - 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        until(noteScreen::isFinishing, "the note to be kept");

        ActivityNavigator.openEditProfile(home);
        app.step();
        EditProfileActivity again = app.followTo(EditProfileActivity.class, 5_000);
        TextView savedNote = again.findViewById(R.id.activityEditProfile_photoCommentTextView1);
        until(() -> "At the lake".contentEquals(savedNote.getText()), "the saved note");
    }

    /** The editor's weight row, below a phone screen's edge, is reached by scrolling the form; a finger on it opens the weight list. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void editorsWeightRowIsReachedByScrolling() throws Exception {
        HomeActivity home = app.loginToHome(server, "kim@example.com", "secret1", "F");
        EditProfileActivity edit = openEditor(home);
        View weight = edit.findViewById(R.id.activityEditProfile_weightTextView);
        edit.findViewById(R.id.activityEditProfile_scrollView).scrollTo(0, weight.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        AppDriver.tap(weight);
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue("the weight list", list != before && list instanceof AlertDialog && list.isShowing());
        assertEquals(67, ((AlertDialog) list).getListView().getCount());
    }

    /** Home's "upload_photo" panel (opened as its answer opens it) leads to the photo screen; a photo added to an empty slot is kept by the server. */
    @Test
    public void upgradePromptLeadsToAddingAPhoto() throws Exception {
        HomeActivity home = app.loginToHome(server, "lou@example.com", "secret1", "F");
        ActivityNavigator.openUpgradeProfilePrompt(home, "upload_photo");
        EditProfilePhotoActivity photos = app.followTo(EditProfilePhotoActivity.class, 5_000);
        View slot = photos.findViewById(R.id.activityEditProfilePhoto_photo2ImageView);
        until(slot::hasOnClickListeners, "the member's photos");
        slot.performClick();
        chooseItem(0);
        pickPhoto(photos, 1);

        until(() -> {
            AtomicReference<Object> answer = new AtomicReference<>();
            WebServiceTaskManager.getInstance().startTask(new UserProfileTask(new UserProfileTask.UserProfileTaskListener() {
                public void onUserProfileTaskSuccess(ProfileEntity profile) { answer.set(profile.getPhotoMediaList().size()); }
                public void onUserProfileTaskFailed(int code, String message, int blockType) { answer.set(message); }
                public void onUserProfileTaskNetworkError(ErrorType type) { answer.set(type); }
            }, AccountManager.getInstance().getMemberId()), "test");
            try {
                until(() -> answer.get() != null, "the profile");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return Integer.valueOf(1).equals(answer.get());
        }, "the photo on the server");
    }

    /** The profile editor opened from Home, once it shows the member's profile. */
    private EditProfileActivity openEditor(HomeActivity home) throws Exception {
        ActivityNavigator.openEditProfile(home);
        EditProfileActivity edit = app.followTo(EditProfileActivity.class, 5_000);
        EditText nickname = edit.findViewById(R.id.activityEditProfile_nicknameEditText);
        until(() -> nickname.getText().length() > 0, "the profile to load");
        return edit;
    }
}
