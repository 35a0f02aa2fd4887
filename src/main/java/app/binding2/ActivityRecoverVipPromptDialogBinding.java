/*
 * Binds the VIP recovery prompt dialog layout: an app-store text view, a scrollable content view
 * and the FrameLayout root. The root is exposed both through getRoot and publicly as contentRoot.
 * Creation flows from inflate into bind, which resolves the two children in order. bind either
 * returns an immutable holder or throws naming the id that was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityRecoverVipPromptDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityRecoverVipPromptDialogAppStoreTextView;

  @NonNull
  public final ScrollView activityRecoverVipPromptDialogContentView;

  /**
   * This refers to the same FrameLayout as rootView, since both are set from the root cast in
   * bind.
   */
  @NonNull
  public final FrameLayout contentRoot;

  private ActivityRecoverVipPromptDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityRecoverVipPromptDialogAppStoreTextView,
      @NonNull ScrollView activityRecoverVipPromptDialogContentView,
      @NonNull FrameLayout contentRoot) {
    this.rootView = rootView;
    this.activityRecoverVipPromptDialogAppStoreTextView = activityRecoverVipPromptDialogAppStoreTextView;
    this.activityRecoverVipPromptDialogContentView = activityRecoverVipPromptDialogContentView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverVipPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverVipPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated dialog view and not the parent. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_recover_vip_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverVipPromptDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: the app-store text view is checked first, then the content
    // ScrollView, so a layout missing both reports the app-store id. findChildViewById is generic,
    // so a view with the right id but a different class fails with ClassCastException at the
    // assignment, not with this block's message.
    missingId: {
      id = R.id.activityRecoverVipPromptDialog_appStoreTextView;
      TextView activityRecoverVipPromptDialogAppStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecoverVipPromptDialogAppStoreTextView == null) {
        break missingId;
      }

      id = R.id.activityRecoverVipPromptDialog_contentView;
      ScrollView activityRecoverVipPromptDialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecoverVipPromptDialogContentView == null) {
        break missingId;
      }

      // The root is not looked up, because the child search below rootView cannot return rootView
      // itself.
      FrameLayout contentRoot = (FrameLayout) rootView;

      return new ActivityRecoverVipPromptDialogBinding((FrameLayout) rootView,
          activityRecoverVipPromptDialogAppStoreTextView,
          activityRecoverVipPromptDialogContentView, contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
