package com.torvivex.justdating.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.profile.ai.AIBriefActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoSettingActivity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoActivity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoListActivity;
import com.torvivex.justdating.activity.privacy.male.PrivateUserListActivity;
import com.torvivex.justdating.activity.setting.SettingActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.OtherDevice;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoInitTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoSingleTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoInitEntity;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Profile jobs from Home, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void until(AppDriver app, BooleanSupplier condition, String what) throws InterruptedException {
        app.until(what, condition);
    }

    /** The profile the server gives the logged-in member for userNo, through the app's own request. */
    private static ProfileEntity serverProfile(AppDriver app, String userNo) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        WebServiceTaskManager.getInstance().startTask(new UserProfileTask(new UserProfileTask.UserProfileTaskListener() {
            public void onUserProfileTaskSuccess(ProfileEntity profile) { answer.set(profile); }
            public void onUserProfileTaskFailed(int code, String message, int blockType) { answer.set(code + " " + message); }
            public void onUserProfileTaskNetworkError(ErrorType type) { answer.set(type); }
        }, userNo), "test");
        until(app, () -> answer.get() != null, "the profile");
        if (!(answer.get() instanceof ProfileEntity)) {
            throw new AssertionError("profile request failed: " + answer.get());
        }
        return (ProfileEntity) answer.get();
    }

    /** #53: another member's profile, opened as the app opens it from a list; liking her is kept by the server. */
    @Test
    public void likingAnotherMembersProfile() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        until(app, () -> profile.findViewById(R.id.activityUserProfile_likeImageView).hasOnClickListeners(), "the profile to load");

        profile.findViewById(R.id.activityUserProfile_likeImageView).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!"1".equals(serverProfile(app, amy).getInterested())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server never kept the like");
            }
            app.step();
        }
    }

    /** #57: the brief written on its edit screen is the one the server then gives back. */
    @Test
    public void editedBriefIsSaved() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "cy@example.com", "secret1", "F");
        ActivityNavigator.openEditProfileBrief(home, null);
        EditProfileBriefActivity brief = app.followTo(EditProfileBriefActivity.class, 5_000);
        until(app, () -> brief.findViewById(R.id.activityEditProfileBrief_contentView).isShown(), "the profile to load");

        ((EditText) brief.findViewById(R.id.activityEditProfileBrief_editText)).setText("Hiking and jazz on weekends");
        brief.findViewById(R.id.activityEditProfileBrief_doneView).performClick();
        until(app, brief::isFinishing, "the save");
        assertEquals("Hiking and jazz on weekends", serverProfile(app, AccountManager.getInstance().getMemberId()).getBrief());
    }

    /** #56: from Home's photo to the "Me" hub and its photo to the editor; the job typed there is saved on leaving. */
    @Test
    public void editedProfileIsSavedOnLeaving() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "di@example.com", "secret1", "F");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_photoImageView).performClick();
        EditProfileActivity edit = app.followTo(EditProfileActivity.class, 5_000);
        EditText nickname = edit.findViewById(R.id.activityEditProfile_nicknameEditText);
        until(app, () -> nickname.getText().length() > 0, "the profile to load");

        ((EditText) edit.findViewById(R.id.activityEditProfile_professionEditText)).setText("Pastry chef");
        edit.onBackPressed();
        until(app, edit::isFinishing, "the save");
        assertEquals("Pastry chef", serverProfile(app, AccountManager.getInstance().getMemberId()).getJob());
    }

    /** #59: a chat topic picked from the editor's topic list is the one the server keeps. */
    @Test
    public void pickedChatTopicIsSaved() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "eve@example.com", "secret1", "F");
        ActivityNavigator.openEditProfile(home);
        EditProfileActivity edit = app.followTo(EditProfileActivity.class, 5_000);
        EditText nickname = edit.findViewById(R.id.activityEditProfile_nicknameEditText);
        until(app, () -> nickname.getText().length() > 0, "the profile to load");
        edit.findViewById(R.id.activityEditProfile_chatTopicLayout).performClick();
        ProfileChatTopicEditActivity topics = app.followTo(ProfileChatTopicEditActivity.class, 5_000);
        ViewGroup chips = topics.findViewById(R.id.activityProfileChatTopicEdit_flexBoxLayout);
        until(app, () -> chips.getChildCount() > 0, "the topic list");

        chips.getChildAt(0).performClick();
        topics.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        String me = AccountManager.getInstance().getMemberId();
        long end = System.currentTimeMillis() + 10_000;
        while (serverProfile(app, me).getChatTopic() == null || serverProfile(app, me).getChatTopic().size() != 1) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server never kept the topic");
            }
            app.step();
        }
    }

    private static CheckBox firstCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = firstCheckBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** #61: the AI brief wizard (opened as Home's "ai_brief_use" panel opens it): the brief written from the chosen labels is saved. */
    @Test
    public void aiWrittenBriefIsSaved() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "flo@example.com", "secret1", "F");
        ActivityNavigator.openAIBrief(home);
        AIBriefActivity wizard = app.followTo(AIBriefActivity.class, 5_000);
        wizard.findViewById(R.id.fragmentStartAIBrief_startTextView).performClick();
        ViewGroup groups = wizard.findViewById(R.id.activitySelectAIBrief_customRecyclerView);
        until(app, () -> groups.getChildCount() >= 2, "the label groups");

        for (int i = 0; i < groups.getChildCount(); i++) {
            int group = i; // the first label of each group, tapped again if the list was still rebinding
            until(app, () -> {
                CheckBox label = firstCheckBox(groups.getChildAt(group));
                if (!label.isChecked()) {
                    label.performClick();
                }
                return label.isChecked();
            }, "a label of group " + group);
        }
        wizard.findViewById(R.id.activitySelectAIBrief_nextTextView).performClick();
        EditText brief = wizard.findViewById(R.id.fragmentEditAIBrief_briefEditText);
        until(app, () -> brief.getText().length() > 0, "the written brief");
        String written = brief.getText().toString();
        assertTrue(written, written.contains("Hiking") && written.contains("Calm"));

        wizard.findViewById(R.id.fragmentEditAIBrief_sendTextView).performClick();
        until(app, wizard::isFinishing, "the save");
        assertEquals(written, serverProfile(app, AccountManager.getInstance().getMemberId()).getBrief());
    }

    /** #64: the owner picks her album's subscription level from the "Me" hub's private-photo settings; the server keeps it. */
    @Test
    public void privateAlbumLevelIsKept() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "hana@example.com", "secret1", "F");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_privatePhotoTextView).performClick();
        PrivatePhotoSettingActivity settings = app.followTo(PrivatePhotoSettingActivity.class, 5_000);
        until(app, () -> {
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
                settings.findViewById(R.id.activityPrivatePhotoSetting_subSettingTextView).performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        }, "the levels the server offers");
        AlertDialog levels = (AlertDialog) ShadowDialog.getLatestDialog();
        int last = levels.getListView().getCount() - 1;
        String chosen = String.valueOf(levels.getListView().getItemAtPosition(last));
        assertNotEquals(chosen, albumLevelOnServer(app));
        levels.getListView().performItemClick(null, last, last);

        long end = System.currentTimeMillis() + 10_000;
        while (!chosen.equals(albumLevelOnServer(app))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server never kept level " + chosen);
            }
        }
        app.quiet();
    }

    private static Object albumLevelOnServer(AppDriver app) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        WebServiceTaskManager.getInstance().startTask(new PrivatePhotoInitTask(new PrivatePhotoInitTask.PrivatePhotoInitTaskListener() {
            public void onPrivatePhotoInitTaskSuccess(PrivatePhotoInitEntity entity) { answer.set(entity.getSubLevel()); }
            public void onPrivatePhotoInitTaskFailed(int returnCode, String msg) { answer.set(msg); }
            public void onPrivatePhotoInitTaskNetworkError(ErrorType errorType) { answer.set(errorType); }
        }), "test");
        until(app, () -> answer.get() != null, "the album settings");
        return answer.get();
    }

    /** The first row of a list whose row holds a view of the given id. */
    private static View rowWith(ViewGroup list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** #63: a subscriber finds the owner in the "Me" hub's private albums, opens her photo and votes it good; the server counts the vote. */
    @Test
    public void subscriberVotesAPrivatePhotoGood() throws Exception {
        String lia = server.createUser("lia@example.com", "secret1", "Lia", "F", "19960101");
        new OtherDevice(server).login("lia@example.com", "secret1")
                .post("/justfans/newsfeed_add.php", "album_path", "/files/sunset.jpg", "newsfeed", "Sunset");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "ben@example.com", "secret1", "M");
        server.setPaid(AccountManager.getInstance().getMemberId(), "sub:" + lia, 30);

        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_privatePhotoTextView).performClick();
        PrivateUserListActivity owners = app.followTo(PrivateUserListActivity.class, 5_000);
        ViewGroup ownerList = owners.findViewById(R.id.fragmentPrivateUserList_customRecyclerView);
        until(app, () -> ownerList.getChildCount() > 0, "Lia in the list");
        ownerList.getChildAt(0).performClick();
        PrivatePhotoListActivity album = app.followTo(PrivatePhotoListActivity.class, 5_000);
        ViewGroup photos = album.findViewById(R.id.activityPrivatePhotoList_customRecyclerView);
        until(app, () -> rowWith(photos, R.id.adapterPrivatePhotoGrid_photoFrescoImageView) != null, "her photo");
        rowWith(photos, R.id.adapterPrivatePhotoGrid_photoFrescoImageView).performClick();
        PrivatePhotoActivity photo = app.followTo(PrivatePhotoActivity.class, 5_000);
        View good = photo.findViewById(R.id.activityFeedDetail_goodTextView);
        until(app, good::hasOnClickListeners, "the vote buttons");
        good.performClick();

        String photoId = photo.getIntent().getStringExtra("STRING_PHOTO_ID");
        long end = System.currentTimeMillis() + 10_000;
        while (!"1".equals(goodVotesOnServer(app, lia, photoId))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server never counted the vote");
            }
        }
        app.quiet();
    }

    private static Object goodVotesOnServer(AppDriver app, String owner, String photoId) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        WebServiceTaskManager.getInstance().startTask(new PrivatePhotoSingleTask(new PrivatePhotoSingleTask.PrivatePhotoSingleTaskListener() {
            public void onPrivatePhotoSingleTaskSuccess(PrivatePhotoItemDataEntity item) { answer.set(item.getGoodCount()); }
            public void onPrivatePhotoSingleTaskFailed(int returnCode, String sysDesc) { answer.set(sysDesc); }
            public void onPrivatePhotoSingleTaskNetworkError(ErrorType errorType) { answer.set(errorType); }
        }, owner, photoId), "test");
        until(app, () -> answer.get() != null, "the photo");
        return answer.get();
    }

    /** #54: a long press on a liked member's brief opens the comment screen; the comment typed there is sent and the server takes it. */
    @Test
    public void commentOnABriefIsSent() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        new OtherDevice(server).login("amy@example.com", "secret1").post("/gt/me/index.php", "brief", "Jazz and long walks");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity first = app.followTo(UserProfileActivity.class, 5_000);
        until(app, () -> first.findViewById(R.id.activityUserProfile_likeImageView).hasOnClickListeners(), "the profile to load");
        first.findViewById(R.id.activityUserProfile_likeImageView).performClick();
        until(app, () -> {
            try {
                return "1".equals(serverProfile(app, amy).getInterested());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }, "the like");

        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        app.step();
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        View brief = profile.findViewById(R.id.activityUserProfile_briefTextView);
        until(app, brief::isLongClickable, "the brief");
        brief.performLongClick();
        AddProfileCommentActivity comment = app.followTo(AddProfileCommentActivity.class, 5_000);
        View content = comment.getWindow().getDecorView();
        until(app, () -> AppDriver.composeNodes(content).stream().anyMatch(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())), "the comment field");
        for (SemanticsNode node : AppDriver.composeNodes(content)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString("Me too!", java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<SemanticsNode> clickable = new ArrayList<>();
        for (SemanticsNode node : AppDriver.composeNodes(content)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                clickable.add(node);
            }
        }
        // the send button closes the comment bar, after the top bar's close button
        clickable.get(clickable.size() - 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        until(app, comment::isFinishing, "the comment to be taken");
        app.quiet();
    }
}
