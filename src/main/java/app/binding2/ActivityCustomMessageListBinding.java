/*
 * Holds typed references to the custom message list screen's views: a LinearLayout root with a
 * toolbar, scrolling content, two SwitchCompat toggles, a RecyclerView, a divider and several text
 * views. inflate creates the tree from its layout and hands the root to bind. bind resolves eleven
 * child ids one after another and builds the holder only when all of them are present. Any absent
 * id stops the lookup and raises a NullPointerException carrying that id's resource name, so a
 * layout that drops or renames a view fails at bind time rather than on later use.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityCustomMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as TextView here, unlike the AppCompatImageView of the same name in
   * ActivityCustomMessageDialogBinding. The view under this id must therefore be a TextView or a
   * subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final TextView aiMsgIconView;

  @NonNull
  public final TextView aiMsgTextView;

  @NonNull
  public final SwitchCompat applyDatingWithMessageSwitchCompat;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView generateAiMsgTextView;

  @NonNull
  public final SwitchCompat likeWithMessageSwitchCompat;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCustomMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiMsgIconView, @NonNull TextView aiMsgTextView,
      @NonNull SwitchCompat applyDatingWithMessageSwitchCompat,
      @NonNull NestedScrollView contentView, @NonNull View dividerView,
      @NonNull TextView generateAiMsgTextView,
      @NonNull SwitchCompat likeWithMessageSwitchCompat, @NonNull TextView promptTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiMsgIconView = aiMsgIconView;
    this.aiMsgTextView = aiMsgTextView;
    this.applyDatingWithMessageSwitchCompat = applyDatingWithMessageSwitchCompat;
    this.contentView = contentView;
    this.dividerView = dividerView;
    this.generateAiMsgTextView = generateAiMsgTextView;
    this.likeWithMessageSwitchCompat = likeWithMessageSwitchCompat;
    this.promptTextView = promptTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. Attaching is done separately so that the
    // inflated root, not the parent, is bound.
    View root = inflater.inflate(R.layout.activity_custom_message_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMessageListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Checks follow field order, and the first null ends the block. For example, with both
    // recyclerView and toolbar absent, only recyclerView is named.
    missingId: {
      id = R.id.activityCustomMessageList_aiMsgIconView;
      TextView aiMsgIconView = ViewBindings.findChildViewById(rootView, id);
      if (aiMsgIconView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_aiMsgTextView;
      TextView aiMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiMsgTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_applyDatingWithMessageSwitchCompat;
      SwitchCompat applyDatingWithMessageSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (applyDatingWithMessageSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_generateAiMsgTextView;
      TextView generateAiMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (generateAiMsgTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_likeWithMessageSwitchCompat;
      SwitchCompat likeWithMessageSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (likeWithMessageSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_promptTextView;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageList_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityCustomMessageListBinding((LinearLayout) rootView, aiMsgIconView,
          aiMsgTextView, applyDatingWithMessageSwitchCompat, contentView, dividerView,
          generateAiMsgTextView, likeWithMessageSwitchCompat, promptTextView, recyclerView,
          titleTextView, toolbar);
    }
    // Converts the id of the failed lookup into its resource name so the exception identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
