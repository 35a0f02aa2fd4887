/*
 * Binds the activity_chat_room layout to one object that holds a typed reference to its root
 * ConstraintLayout and to each child view that code reaches by id. The inflate methods inflate the
 * resource and hand the new tree to bind, and callers can also call bind directly on a tree that
 * already exists. bind looks up each id under the root in a fixed order. Only when all are found
 * does it pass them to the private constructor, which stores each in a final field. If an id is
 * absent, no object is built and a NullPointerException names the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. Instances come only
 * from bind, because the constructor is private. A binding keeps strong references to every bound
 * view, so holding on to it keeps the whole inflated tree reachable.
 */
public final class ChatRoomBinding implements ViewBinding {
  /**
   * The root of the bound tree: the same object that bind received, narrowed to ConstraintLayout.
   * Unlike the child fields it is private and is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seventeen ImageView fields. Like every field here it is final and set once in the
   * constructor, so after bind returns it always points at the view found under its id.
   */
  @NonNull
  public final ImageView agentInfo1ImageView;

  @NonNull
  public final ImageView agentInfo2ImageView;

  @NonNull
  public final ImageView agentInfo3ImageView;

  /**
   * Bound as a TextView, so the view at this id may be a TextView or any subclass. Callers see
   * only TextView methods unless they cast.
   */
  @NonNull
  public final TextView agentInfoBriefTextView;

  /**
   * Bound as a ConstraintLayout, so the layout must declare a ConstraintLayout or a subclass at
   * this id. Otherwise the typed assignment in bind throws ClassCastException instead of reporting
   * a missing view.
   */
  @NonNull
  public final ConstraintLayout agentInfoLayout;

  /**
   * One of three LottieAnimationView fields. bind only locates the view and does not set or start
   * an animation, so whatever plays comes from the layout attributes or from code that uses this
   * field.
   */
  @NonNull
  public final LottieAnimationView agentStatusBackgroundLottieView;

  /**
   * Typed as plain View, so the lookup accepts any view class at this id. Callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View agentStatusEntryView;

  /**
   * Second LottieAnimationView. Its field name ends in LottieView while the id it comes from ends
   * in LottieAnimationView, so searching the layout for the field name finds nothing.
   */
  @NonNull
  public final LottieAnimationView agentStatusExpLottieView;

  @NonNull
  public final LottieAnimationView agentStatusHeartLottieView;

  @NonNull
  public final ConstraintLayout agentStatusLayout;

  /**
   * Level, notification, online and bonus text views are separate TextView fields with no grouping
   * object. Code that hides or shows them together must touch each field.
   */
  @NonNull
  public final TextView agentStatusLevelTextView;

  @NonNull
  public final TextView agentStatusNotificationTextView;

  @NonNull
  public final TextView agentStatusOnlineTextView;

  @NonNull
  public final TextView agentStatusWineDropBonusTextView;

  @NonNull
  public final ConstraintLayout agentWineDropLayout;

  /**
   * Title half of a pair; its companion content field is declared right below but is looked up in
   * a different place in bind.
   */
  @NonNull
  public final TextView agentWineDropTitleTextView;

  /**
   * Declared beside the other agentWineDrop fields, but bind looks it up last, using an id whose
   * prefix differs from every other id. The constructor call still passes it as the eighteenth
   * argument, counting rootView, to match this declaration order.
   */
  @NonNull
  public final TextView agentWineDropContentTextView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this View tree. The binding finds it but
   * gives it no content, so it draws nothing until setContent is called on it.
   */
  @NonNull
  public final ComposeView bottomDatingTipComposeView;

  /**
   * First of seven CustomRecyclerView fields. bind requires the view at this id to be that class
   * or a subclass, so a plain RecyclerView declared here would fail with ClassCastException during
   * binding.
   */
  @NonNull
  public final CustomRecyclerView bottomEmojiRecyclerView;

  @NonNull
  public final TextView bottomFastHelloAgentContentTextView;

  @NonNull
  public final TextView bottomFastHelloAgentTitleTextView;

  @NonNull
  public final ConstraintLayout bottomFastHelloForAgentContentLayout;

  @NonNull
  public final ConstraintLayout bottomFastHelloForMaleContentLayout;

  @NonNull
  public final TextView bottomFastHelloForMaleContentTextView;

  @NonNull
  public final TextView bottomFastHelloForMaleWineDropTextView;

  /**
   * A ConstraintLayout bound next to the two content layouts above. All three are independent
   * fields, so changing the visibility of one does not change what the other fields point at.
   */
  @NonNull
  public final ConstraintLayout bottomFastHelloLayout;

  /**
   * Bound as the platform LinearLayout, one of six fields of that type. Declaring the appcompat
   * LinearLayoutCompat at this id would not match, because LinearLayoutCompat does not extend
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Second ComposeView. Like the first, it stays empty until Compose content is set on it by code
   * holding this binding.
   */
  @NonNull
  public final ComposeView bottomQuestionListComposeView;

  @NonNull
  public final ImageView bottomReplyCloseImageView;

  @NonNull
  public final ImageView bottomReplyContentImageView;

  @NonNull
  public final TextView bottomReplyContentTextView;

  /**
   * Container bound alongside its close button, image and texts. bind does not check that those
   * views are actually nested inside it; each is found by its own id anywhere under the root.
   */
  @NonNull
  public final ConstraintLayout bottomReplyLayout;

  @NonNull
  public final TextView bottomReplyTitleTextView;

  /**
   * Although its name ends in Button, the field is a TextView, and the lookup in bind uses that
   * type. A platform Button declared at this id would also satisfy it, because Button extends
   * TextView.
   */
  @NonNull
  public final TextView bottomRoleButton;

  @NonNull
  public final CustomRecyclerView bottomSocialRecyclerView;

  @NonNull
  public final TextView bottomUnknownMsgCheckDeleteTextView;

  /**
   * One of fifteen ConstraintLayout fields besides the root. Each must be a ConstraintLayout or
   * subclass in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout bottomUnknownMsgCheckLayout;

  @NonNull
  public final TextView bottomUnknownMsgCheckOkTextView;

  @NonNull
  public final TextView bottomUnknownMsgCheckSubtitleTextView;

  @NonNull
  public final TextView bottomUnknownMsgCheckTitleTextView;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView coverBlockDeleteTextView;

  @NonNull
  public final ConstraintLayout coverContentLayout;

  @NonNull
  public final TextView coverContentTextView;

  @NonNull
  public final TextView coverTipTextView;

  /**
   * Another CustomRecyclerView. The binding sets no adapter or layout manager, so the list shows
   * nothing until the code using this field configures it.
   */
  @NonNull
  public final CustomRecyclerView draftRecyclerView;

  @NonNull
  public final ImageView draftTabImageView;

  @NonNull
  public final LinearLayout gifLayout;

  /**
   * The only ProgressBar. It is bound as the platform class, so any ProgressBar subclass at this
   * id is accepted, and its initial visibility and progress are whatever the layout declares.
   */
  @NonNull
  public final ProgressBar gifLoadingProgressBar;

  /**
   * One of two EditText fields. The binding registers no listeners and does not read the text; it
   * only exposes the view.
   */
  @NonNull
  public final EditText gifSearchEditText;

  @NonNull
  public final CustomRecyclerView gifSearchRecyclerView;

  @NonNull
  public final ImageView gifTabImageView;

  /**
   * One of three FrameLayout fields. Any FrameLayout subclass declared at this id satisfies the
   * typed lookup.
   */
  @NonNull
  public final FrameLayout giftAnimationLayout;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final ImageView giftImageView;

  /**
   * Ends in View but is bound as a LinearLayout container, and the lookup in bind uses that
   * container type.
   */
  @NonNull
  public final LinearLayout giftIndicatorView;

  /**
   * Despite its name, bound as a ConstraintLayout, so the layout must declare that class or a
   * subclass here.
   */
  @NonNull
  public final ConstraintLayout giftLoadingView;

  /**
   * The only CoordinatorLayout field. Because this class imports it, the coordinatorlayout library
   * must be present for the binding class to load at all.
   */
  @NonNull
  public final CoordinatorLayout giftMainContainer;

  @NonNull
  public final TextView giftPointTextView;

  /**
   * Unlike the seven CustomRecyclerView fields, this one is typed as the library RecyclerView, and
   * bind looks it up with that type. Any RecyclerView subclass at this id is therefore accepted.
   */
  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final ConstraintLayout giftSendCountLayout;

  @NonNull
  public final TextView giftSendCountTextView;

  @NonNull
  public final ConstraintLayout giftSendLayout;

  @NonNull
  public final TextView giftSendTextView;

  @NonNull
  public final FrameLayout hotTipLayout;

  @NonNull
  public final FrameLayout likeTipLayout;

  /**
   * Second EditText, looked up by its own id. Text typed here is not copied anywhere by the
   * binding.
   */
  @NonNull
  public final EditText msgEditText;

  @NonNull
  public final TextView newMsgTipTextView;

  @NonNull
  public final ConstraintLayout openNotificationTipLayout;

  @NonNull
  public final TextView openNotificationTipNicknameTextView;

  @NonNull
  public final TextView openNotificationTipOpenTextView;

  @NonNull
  public final ImageView pickPhotoImageView;

  /**
   * Second field typed as plain View. As with the first, any view class at this id passes the
   * lookup in bind.
   */
  @NonNull
  public final View recordAudioFreezeView;

  @NonNull
  public final ImageView recordAudioImageView;

  @NonNull
  public final LinearLayout recordAudioLayout;

  /**
   * Named as a button but typed as ImageView. The lookup accepts any ImageView subclass, including
   * ImageButton.
   */
  @NonNull
  public final ImageView recordAudioRecordButton;

  @NonNull
  public final TextView recordAudioTimeTextView;

  /**
   * Its id ends only in recyclerView, with no further prefix after the layout name. The lookup
   * still checks for the CustomRecyclerView type.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ImageView sendImageView;

  @NonNull
  public final ConstraintLayout sendLayout;

  @NonNull
  public final CustomRecyclerView stickerGroupRecyclerView;

  @NonNull
  public final ImageView stickerImageView;

  @NonNull
  public final LinearLayout stickerLayout;

  @NonNull
  public final CustomRecyclerView stickerRecyclerView;

  @NonNull
  public final ImageView stickerTabImageView;

  /**
   * Typed as the appcompat LinearLayoutCompat, not the platform LinearLayout used by the six other
   * linear containers. The layout must declare that class or a subclass at this id.
   */
  @NonNull
  public final LinearLayoutCompat stickerTabLayout;

  /**
   * The appcompat Toolbar rather than android.widget.Toolbar. This is the type that
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarHotImageView;

  @NonNull
  public final ImageView toolbarPhotoAuthImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final ImageView toolbarVipImageView;

  /**
   * Video and voice call entries are both TextViews. Being a TextView does not by itself make
   * either clickable; click handling must be set by code using these fields.
   */
  @NonNull
  public final TextView videoCallTextView;

  @NonNull
  public final TextView voiceCallTextView;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null on that path.
   * Over thirty parameters share the TextView type, so the compiler cannot catch two arguments
   * swapped. The parameter order, the field assignments and the argument order in bind must be
   * kept in step by hand.
   */
  private ChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agentInfo1ImageView,
      @NonNull ImageView agentInfo2ImageView, @NonNull ImageView agentInfo3ImageView,
      @NonNull TextView agentInfoBriefTextView, @NonNull ConstraintLayout agentInfoLayout,
      @NonNull LottieAnimationView agentStatusBackgroundLottieView,
      @NonNull View agentStatusEntryView, @NonNull LottieAnimationView agentStatusExpLottieView,
      @NonNull LottieAnimationView agentStatusHeartLottieView,
      @NonNull ConstraintLayout agentStatusLayout, @NonNull TextView agentStatusLevelTextView,
      @NonNull TextView agentStatusNotificationTextView,
      @NonNull TextView agentStatusOnlineTextView,
      @NonNull TextView agentStatusWineDropBonusTextView,
      @NonNull ConstraintLayout agentWineDropLayout, @NonNull TextView agentWineDropTitleTextView,
      @NonNull TextView agentWineDropContentTextView,
      @NonNull ComposeView bottomDatingTipComposeView,
      @NonNull CustomRecyclerView bottomEmojiRecyclerView,
      @NonNull TextView bottomFastHelloAgentContentTextView,
      @NonNull TextView bottomFastHelloAgentTitleTextView,
      @NonNull ConstraintLayout bottomFastHelloForAgentContentLayout,
      @NonNull ConstraintLayout bottomFastHelloForMaleContentLayout,
      @NonNull TextView bottomFastHelloForMaleContentTextView,
      @NonNull TextView bottomFastHelloForMaleWineDropTextView,
      @NonNull ConstraintLayout bottomFastHelloLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ComposeView bottomQuestionListComposeView,
      @NonNull ImageView bottomReplyCloseImageView, @NonNull ImageView bottomReplyContentImageView,
      @NonNull TextView bottomReplyContentTextView, @NonNull ConstraintLayout bottomReplyLayout,
      @NonNull TextView bottomReplyTitleTextView, @NonNull TextView bottomRoleButton,
      @NonNull CustomRecyclerView bottomSocialRecyclerView,
      @NonNull TextView bottomUnknownMsgCheckDeleteTextView,
      @NonNull ConstraintLayout bottomUnknownMsgCheckLayout,
      @NonNull TextView bottomUnknownMsgCheckOkTextView,
      @NonNull TextView bottomUnknownMsgCheckSubtitleTextView,
      @NonNull TextView bottomUnknownMsgCheckTitleTextView, @NonNull LinearLayout callLayout,
      @NonNull TextView coverBlockDeleteTextView, @NonNull ConstraintLayout coverContentLayout,
      @NonNull TextView coverContentTextView, @NonNull TextView coverTipTextView,
      @NonNull CustomRecyclerView draftRecyclerView, @NonNull ImageView draftTabImageView,
      @NonNull LinearLayout gifLayout, @NonNull ProgressBar gifLoadingProgressBar,
      @NonNull EditText gifSearchEditText, @NonNull CustomRecyclerView gifSearchRecyclerView,
      @NonNull ImageView gifTabImageView, @NonNull FrameLayout giftAnimationLayout,
      @NonNull ConstraintLayout giftContainer, @NonNull ImageView giftImageView,
      @NonNull LinearLayout giftIndicatorView, @NonNull ConstraintLayout giftLoadingView,
      @NonNull CoordinatorLayout giftMainContainer, @NonNull TextView giftPointTextView,
      @NonNull RecyclerView giftRecyclerView, @NonNull ConstraintLayout giftSendCountLayout,
      @NonNull TextView giftSendCountTextView, @NonNull ConstraintLayout giftSendLayout,
      @NonNull TextView giftSendTextView, @NonNull FrameLayout hotTipLayout,
      @NonNull FrameLayout likeTipLayout, @NonNull EditText msgEditText,
      @NonNull TextView newMsgTipTextView, @NonNull ConstraintLayout openNotificationTipLayout,
      @NonNull TextView openNotificationTipNicknameTextView,
      @NonNull TextView openNotificationTipOpenTextView, @NonNull ImageView pickPhotoImageView,
      @NonNull View recordAudioFreezeView, @NonNull ImageView recordAudioImageView,
      @NonNull LinearLayout recordAudioLayout, @NonNull ImageView recordAudioRecordButton,
      @NonNull TextView recordAudioTimeTextView, @NonNull CustomRecyclerView recyclerView,
      @NonNull ImageView sendImageView, @NonNull ConstraintLayout sendLayout,
      @NonNull CustomRecyclerView stickerGroupRecyclerView, @NonNull ImageView stickerImageView,
      @NonNull LinearLayout stickerLayout, @NonNull CustomRecyclerView stickerRecyclerView,
      @NonNull ImageView stickerTabImageView, @NonNull LinearLayoutCompat stickerTabLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarHotImageView,
      @NonNull ImageView toolbarPhotoAuthImageView, @NonNull TextView toolbarTitleTextView,
      @NonNull ImageView toolbarVipImageView, @NonNull TextView videoCallTextView,
      @NonNull TextView voiceCallTextView) {
    // Plain field copies with no checks. The @NonNull marks on the parameters are annotations for
    // tools and throw nothing at run time.
    this.rootView = rootView;
    this.agentInfo1ImageView = agentInfo1ImageView;
    this.agentInfo2ImageView = agentInfo2ImageView;
    this.agentInfo3ImageView = agentInfo3ImageView;
    this.agentInfoBriefTextView = agentInfoBriefTextView;
    this.agentInfoLayout = agentInfoLayout;
    this.agentStatusBackgroundLottieView = agentStatusBackgroundLottieView;
    this.agentStatusEntryView = agentStatusEntryView;
    this.agentStatusExpLottieView = agentStatusExpLottieView;
    this.agentStatusHeartLottieView = agentStatusHeartLottieView;
    this.agentStatusLayout = agentStatusLayout;
    this.agentStatusLevelTextView = agentStatusLevelTextView;
    this.agentStatusNotificationTextView = agentStatusNotificationTextView;
    this.agentStatusOnlineTextView = agentStatusOnlineTextView;
    this.agentStatusWineDropBonusTextView = agentStatusWineDropBonusTextView;
    this.agentWineDropLayout = agentWineDropLayout;
    this.agentWineDropTitleTextView = agentWineDropTitleTextView;
    // Assigned in declaration order even though bind found this view last. Adding a view needs a
    // field, a parameter, an assignment here, and a lookup and an argument in bind.
    this.agentWineDropContentTextView = agentWineDropContentTextView;
    this.bottomDatingTipComposeView = bottomDatingTipComposeView;
    this.bottomEmojiRecyclerView = bottomEmojiRecyclerView;
    this.bottomFastHelloAgentContentTextView = bottomFastHelloAgentContentTextView;
    this.bottomFastHelloAgentTitleTextView = bottomFastHelloAgentTitleTextView;
    this.bottomFastHelloForAgentContentLayout = bottomFastHelloForAgentContentLayout;
    this.bottomFastHelloForMaleContentLayout = bottomFastHelloForMaleContentLayout;
    this.bottomFastHelloForMaleContentTextView = bottomFastHelloForMaleContentTextView;
    this.bottomFastHelloForMaleWineDropTextView = bottomFastHelloForMaleWineDropTextView;
    this.bottomFastHelloLayout = bottomFastHelloLayout;
    this.bottomLayout = bottomLayout;
    this.bottomQuestionListComposeView = bottomQuestionListComposeView;
    this.bottomReplyCloseImageView = bottomReplyCloseImageView;
    this.bottomReplyContentImageView = bottomReplyContentImageView;
    this.bottomReplyContentTextView = bottomReplyContentTextView;
    this.bottomReplyLayout = bottomReplyLayout;
    this.bottomReplyTitleTextView = bottomReplyTitleTextView;
    this.bottomRoleButton = bottomRoleButton;
    this.bottomSocialRecyclerView = bottomSocialRecyclerView;
    this.bottomUnknownMsgCheckDeleteTextView = bottomUnknownMsgCheckDeleteTextView;
    this.bottomUnknownMsgCheckLayout = bottomUnknownMsgCheckLayout;
    this.bottomUnknownMsgCheckOkTextView = bottomUnknownMsgCheckOkTextView;
    this.bottomUnknownMsgCheckSubtitleTextView = bottomUnknownMsgCheckSubtitleTextView;
    this.bottomUnknownMsgCheckTitleTextView = bottomUnknownMsgCheckTitleTextView;
    this.callLayout = callLayout;
    this.coverBlockDeleteTextView = coverBlockDeleteTextView;
    this.coverContentLayout = coverContentLayout;
    this.coverContentTextView = coverContentTextView;
    this.coverTipTextView = coverTipTextView;
    this.draftRecyclerView = draftRecyclerView;
    this.draftTabImageView = draftTabImageView;
    this.gifLayout = gifLayout;
    this.gifLoadingProgressBar = gifLoadingProgressBar;
    this.gifSearchEditText = gifSearchEditText;
    this.gifSearchRecyclerView = gifSearchRecyclerView;
    this.gifTabImageView = gifTabImageView;
    this.giftAnimationLayout = giftAnimationLayout;
    this.giftContainer = giftContainer;
    this.giftImageView = giftImageView;
    this.giftIndicatorView = giftIndicatorView;
    this.giftLoadingView = giftLoadingView;
    this.giftMainContainer = giftMainContainer;
    this.giftPointTextView = giftPointTextView;
    this.giftRecyclerView = giftRecyclerView;
    this.giftSendCountLayout = giftSendCountLayout;
    this.giftSendCountTextView = giftSendCountTextView;
    this.giftSendLayout = giftSendLayout;
    this.giftSendTextView = giftSendTextView;
    this.hotTipLayout = hotTipLayout;
    this.likeTipLayout = likeTipLayout;
    this.msgEditText = msgEditText;
    this.newMsgTipTextView = newMsgTipTextView;
    this.openNotificationTipLayout = openNotificationTipLayout;
    this.openNotificationTipNicknameTextView = openNotificationTipNicknameTextView;
    this.openNotificationTipOpenTextView = openNotificationTipOpenTextView;
    this.pickPhotoImageView = pickPhotoImageView;
    this.recordAudioFreezeView = recordAudioFreezeView;
    this.recordAudioImageView = recordAudioImageView;
    this.recordAudioLayout = recordAudioLayout;
    this.recordAudioRecordButton = recordAudioRecordButton;
    this.recordAudioTimeTextView = recordAudioTimeTextView;
    this.recyclerView = recyclerView;
    this.sendImageView = sendImageView;
    this.sendLayout = sendLayout;
    this.stickerGroupRecyclerView = stickerGroupRecyclerView;
    this.stickerImageView = stickerImageView;
    this.stickerLayout = stickerLayout;
    this.stickerRecyclerView = stickerRecyclerView;
    this.stickerTabImageView = stickerTabImageView;
    this.stickerTabLayout = stickerTabLayout;
    this.toolbar = toolbar;
    this.toolbarHotImageView = toolbarHotImageView;
    this.toolbarPhotoAuthImageView = toolbarPhotoAuthImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.toolbarVipImageView = toolbarVipImageView;
    this.videoCallTextView = videoCallTextView;
    // Last assignment. After this, no field of the binding ever changes.
    this.voiceCallTextView = voiceCallTextView;
  }

  /**
   * Returns the same root on every call. The ConstraintLayout return type narrows the interface's
   * View, so callers can use ConstraintLayout methods without a cast, and it can be passed
   * straight to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the root element's layout_ attributes,
   * which suits setContentView, where the window supplies the root's layout params.
   */
  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whatever the flags, the result wraps the inflated layout root, never the parent. A non-null
   * parent with attachToParent false is used only to build the root's layout params.
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view. With true, inflate returns
    // parent rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root is added with the layout params computed from parent.
      // bind comes afterwards, but its lookups search below the root and do not depend on the view
      // being attached.
      parent.addView(root);
    }
    // bind may throw here, after the root has already been added to parent when attachToParent is
    // true.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. The root must be a
   * ConstraintLayout, or the cast before construction throws ClassCastException even after every
   * lookup has succeeded.
   */
  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block acts as an early exit: each break jumps past the return to the code after
    // the block, and id is set before each lookup so it still holds the failing id there. For
    // example, if toolbarHotImageView is absent but every earlier id is found, id holds that
    // view's id when the break fires.
    missingId: {
      id = R.id.activityChatRoom_agentInfo1ImageView;
      // findChildViewById searches each direct child of rootView and that child's descendants, so
      // the root's own id is never matched. If rootView is not a ViewGroup it returns null, making
      // this first lookup fail and name agentInfo1ImageView's id. With duplicate ids, the match
      // under the earliest child wins.
      ImageView agentInfo1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (agentInfo1ImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentInfo2ImageView;
      ImageView agentInfo2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (agentInfo2ImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentInfo3ImageView;
      ImageView agentInfo3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (agentInfo3ImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentInfoBriefTextView;
      TextView agentInfoBriefTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentInfoBriefTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentInfoLayout;
      ConstraintLayout agentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentInfoLayout == null) {
        break missingId;
      }

      // The result is cast to the variable's type. A view of another class at this id throws
      // ClassCastException here instead of taking the break.
      id = R.id.activityChatRoom_agentStatusBackgroundLottieAnimationView;
      LottieAnimationView agentStatusBackgroundLottieView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusBackgroundLottieView == null) {
        break missingId;
      }

      // The only requirement is that some view carries this id, because the target type is plain
      // View.
      id = R.id.activityChatRoom_agentStatusEntryView;
      View agentStatusEntryView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusEntryView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentStatusExpLottieAnimationView;
      LottieAnimationView agentStatusExpLottieView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusExpLottieView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentStatusHeartLottieAnimationView;
      LottieAnimationView agentStatusHeartLottieView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusHeartLottieView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentStatusLayout;
      ConstraintLayout agentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentStatusLevelTextView;
      TextView agentStatusLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusLevelTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentStatusNotificationTextView;
      TextView agentStatusNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusNotificationTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentStatusOnlineTextView;
      TextView agentStatusOnlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusOnlineTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentStatusWineDropBonusTextView;
      TextView agentStatusWineDropBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusWineDropBonusTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentWineDropLayout;
      ConstraintLayout agentWineDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentWineDropLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_agentWineDropTitleTextView;
      TextView agentWineDropTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentWineDropTitleTextView == null) {
        break missingId;
      }

      // Checks only that a ComposeView exists at this id. Its Compose content is neither read nor
      // set during binding.
      id = R.id.activityChatRoom_bottomDatingTipComposeView;
      ComposeView bottomDatingTipComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDatingTipComposeView == null) {
        break missingId;
      }

      // Cast to CustomRecyclerView. A plain RecyclerView at this id fails with ClassCastException
      // rather than the missing-view exception.
      id = R.id.activityChatRoom_bottomEmojiRecyclerView;
      CustomRecyclerView bottomEmojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomFastHelloAgentContentTextView;
      TextView bottomFastHelloAgentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastHelloAgentContentTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomFastHelloAgentTitleTextView;
      TextView bottomFastHelloAgentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastHelloAgentTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomFastHelloForAgentContentLayout;
      ConstraintLayout bottomFastHelloForAgentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastHelloForAgentContentLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomFastHelloForMaleContentLayout;
      ConstraintLayout bottomFastHelloForMaleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastHelloForMaleContentLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomFastHelloForMaleContentTextView;
      TextView bottomFastHelloForMaleContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastHelloForMaleContentTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomFastHelloForMaleWineDropTextView;
      TextView bottomFastHelloForMaleWineDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastHelloForMaleWineDropTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomFastHelloLayout;
      ConstraintLayout bottomFastHelloLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFastHelloLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomQuestionListComposeView;
      ComposeView bottomQuestionListComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomQuestionListComposeView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomReplyCloseImageView;
      ImageView bottomReplyCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyCloseImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomReplyContentImageView;
      ImageView bottomReplyContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyContentImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomReplyContentTextView;
      TextView bottomReplyContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyContentTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomReplyLayout;
      ConstraintLayout bottomReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomReplyTitleTextView;
      TextView bottomReplyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyTitleTextView == null) {
        break missingId;
      }

      // The lookup type is TextView, matching the field, so a Button in the layout here passes and
      // an ImageButton does not.
      id = R.id.activityChatRoom_bottomRoleButton;
      TextView bottomRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoleButton == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomSocialRecyclerView;
      CustomRecyclerView bottomSocialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSocialRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomUnknownMsgCheckDeleteTextView;
      TextView bottomUnknownMsgCheckDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnknownMsgCheckDeleteTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomUnknownMsgCheckLayout;
      ConstraintLayout bottomUnknownMsgCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnknownMsgCheckLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomUnknownMsgCheckOkTextView;
      TextView bottomUnknownMsgCheckOkTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnknownMsgCheckOkTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomUnknownMsgCheckSubtitleTextView;
      TextView bottomUnknownMsgCheckSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnknownMsgCheckSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_bottomUnknownMsgCheckTitleTextView;
      TextView bottomUnknownMsgCheckTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnknownMsgCheckTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_callLayout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_coverBlockDeleteTextView;
      TextView coverBlockDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverBlockDeleteTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_coverContentLayout;
      ConstraintLayout coverContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverContentLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_coverContentTextView;
      TextView coverContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverContentTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_coverTipTextView;
      TextView coverTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverTipTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_draftRecyclerView;
      CustomRecyclerView draftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draftRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_draftTabImageView;
      ImageView draftTabImageView = ViewBindings.findChildViewById(rootView, id);
      if (draftTabImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_gifLayout;
      LinearLayout gifLayout = ViewBindings.findChildViewById(rootView, id);
      if (gifLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_gifLoadingProgressBar;
      ProgressBar gifLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gifLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_gifSearchEditText;
      EditText gifSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (gifSearchEditText == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_gifSearchRecyclerView;
      CustomRecyclerView gifSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gifSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_gifTabImageView;
      ImageView gifTabImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifTabImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftAnimationLayout;
      FrameLayout giftAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftContainer;
      ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftImageView;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftIndicatorView;
      LinearLayout giftIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (giftIndicatorView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftLoadingView;
      ConstraintLayout giftLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (giftLoadingView == null) {
        break missingId;
      }

      // Must resolve to a CoordinatorLayout. Every lookup searches from rootView, not from this
      // container, even for views that may sit inside it.
      id = R.id.activityChatRoom_giftMainContainer;
      CoordinatorLayout giftMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftMainContainer == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftPointTextView;
      TextView giftPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftPointTextView == null) {
        break missingId;
      }

      // The one list lookup typed as the library RecyclerView rather than CustomRecyclerView.
      id = R.id.activityChatRoom_giftRecyclerView;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftSendCountLayout;
      ConstraintLayout giftSendCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftSendCountLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftSendCountTextView;
      TextView giftSendCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftSendCountTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftSendLayout;
      ConstraintLayout giftSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftSendLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_giftSendTextView;
      TextView giftSendTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftSendTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_hotTipLayout;
      FrameLayout hotTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTipLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_likeTipLayout;
      FrameLayout likeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeTipLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_msgEditText;
      EditText msgEditText = ViewBindings.findChildViewById(rootView, id);
      if (msgEditText == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_newMsgTipTextView;
      TextView newMsgTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (newMsgTipTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_openNotificationTipLayout;
      ConstraintLayout openNotificationTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTipLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_openNotificationTipNicknameTextView;
      TextView openNotificationTipNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTipNicknameTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_openNotificationTipOpenTextView;
      TextView openNotificationTipOpenTextView = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTipOpenTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_pickPhotoImageView;
      ImageView pickPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoImageView == null) {
        break missingId;
      }

      // Plain View target, so this lookup fails only when the id is absent, never on type.
      id = R.id.activityChatRoom_recordAudioFreezeView;
      View recordAudioFreezeView = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioFreezeView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_recordAudioImageView;
      ImageView recordAudioImageView = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_recordAudioLayout;
      LinearLayout recordAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_recordAudioRecordButton;
      ImageView recordAudioRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioRecordButton == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_recordAudioTimeTextView;
      TextView recordAudioTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_sendImageView;
      ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_sendLayout;
      ConstraintLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_stickerGroupRecyclerView;
      CustomRecyclerView stickerGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_stickerImageView;
      ImageView stickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (stickerImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_stickerLayout;
      LinearLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_stickerRecyclerView;
      CustomRecyclerView stickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_stickerTabImageView;
      ImageView stickerTabImageView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabImageView == null) {
        break missingId;
      }

      // Requires LinearLayoutCompat or a subclass, so a platform LinearLayout at this id throws
      // ClassCastException.
      id = R.id.activityChatRoom_stickerTabLayout;
      LinearLayoutCompat stickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabLayout == null) {
        break missingId;
      }

      // Requires the appcompat Toolbar class, so a platform android.widget.Toolbar at this id
      // throws ClassCastException.
      id = R.id.activityChatRoom_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_toolbarHotImageView;
      ImageView toolbarHotImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHotImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_toolbarPhotoAuthImageView;
      ImageView toolbarPhotoAuthImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhotoAuthImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_toolbarTitleTextView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_toolbarVipImageView;
      ImageView toolbarVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVipImageView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_videoCallTextView;
      TextView videoCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallTextView == null) {
        break missingId;
      }

      id = R.id.activityChatRoom_voiceCallTextView;
      TextView voiceCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallTextView == null) {
        break missingId;
      }

      // Its id starts with a different prefix from every other id here, and it is the last lookup.
      // So a tree missing both this view and any earlier one reports the earlier id.
      id = R.id.iactivityChatRoom_agentWineDropContentTextView;
      TextView agentWineDropContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentWineDropContentTextView == null) {
        break missingId;
      }

      // Reached only when every local is non-null. Arguments follow constructor order, not lookup
      // order, so agentWineDropContentTextView goes eighteenth, counting rootView, right after
      // agentWineDropTitleTextView. The cast requires the root itself to be a ConstraintLayout.
      return new ChatRoomBinding((ConstraintLayout) rootView, agentInfo1ImageView,
          agentInfo2ImageView, agentInfo3ImageView, agentInfoBriefTextView, agentInfoLayout,
          agentStatusBackgroundLottieView, agentStatusEntryView, agentStatusExpLottieView,
          agentStatusHeartLottieView, agentStatusLayout, agentStatusLevelTextView,
          agentStatusNotificationTextView, agentStatusOnlineTextView, agentStatusWineDropBonusTextView,
          agentWineDropLayout, agentWineDropTitleTextView, agentWineDropContentTextView,
          bottomDatingTipComposeView, bottomEmojiRecyclerView, bottomFastHelloAgentContentTextView,
          bottomFastHelloAgentTitleTextView, bottomFastHelloForAgentContentLayout,
          bottomFastHelloForMaleContentLayout, bottomFastHelloForMaleContentTextView,
          bottomFastHelloForMaleWineDropTextView, bottomFastHelloLayout, bottomLayout,
          bottomQuestionListComposeView, bottomReplyCloseImageView, bottomReplyContentImageView,
          bottomReplyContentTextView, bottomReplyLayout, bottomReplyTitleTextView,
          bottomRoleButton, bottomSocialRecyclerView, bottomUnknownMsgCheckDeleteTextView,
          bottomUnknownMsgCheckLayout, bottomUnknownMsgCheckOkTextView,
          bottomUnknownMsgCheckSubtitleTextView, bottomUnknownMsgCheckTitleTextView, callLayout,
          coverBlockDeleteTextView, coverContentLayout, coverContentTextView, coverTipTextView,
          draftRecyclerView, draftTabImageView, gifLayout, gifLoadingProgressBar, gifSearchEditText,
          gifSearchRecyclerView, gifTabImageView, giftAnimationLayout, giftContainer, giftImageView,
          giftIndicatorView, giftLoadingView, giftMainContainer, giftPointTextView, giftRecyclerView,
          giftSendCountLayout, giftSendCountTextView, giftSendLayout, giftSendTextView, hotTipLayout,
          likeTipLayout, msgEditText, newMsgTipTextView, openNotificationTipLayout,
          openNotificationTipNicknameTextView, openNotificationTipOpenTextView, pickPhotoImageView,
          recordAudioFreezeView, recordAudioImageView, recordAudioLayout, recordAudioRecordButton,
          recordAudioTimeTextView, recyclerView, sendImageView, sendLayout, stickerGroupRecyclerView,
          stickerImageView, stickerLayout, stickerRecyclerView, stickerTabImageView, stickerTabLayout,
          toolbar, toolbarHotImageView, toolbarPhotoAuthImageView, toolbarTitleTextView,
          toolbarVipImageView, videoCallTextView, voiceCallTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The views found before the failure stay in the tree but are
    // referenced by no binding object, and callers that want to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
