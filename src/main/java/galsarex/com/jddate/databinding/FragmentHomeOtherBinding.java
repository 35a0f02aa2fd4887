/*
 * Holds typed references to the twenty child views of the fragment_home_other layout, so callers
 * need not look each one up by id. The one-argument inflate passes to the three-argument one,
 * which inflates the layout and hands the root to bind. bind resolves every required id under that
 * root and only then calls the private constructor, so a binding exists only when all twenty views
 * were found. All fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.FrescoImageView;

import galsarex.com.jddate.R;

/**
 * Implements ViewBinding, so generic code can reach the layout's root through getRoot without
 * knowing the concrete view types below it.
 */
public final class FragmentHomeOtherBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or the
   * cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, unlike the event and who-like-me badger fields, which are plain View.
   * bind assigns the lookup result to a TextView, so the element under this id must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView fragmentHomeOtherContactBadgerView;

  @NonNull
  public final TextView fragmentHomeOtherContactTextView;

  /**
   * Looked up by id directly under the root like every other field, not reached through a parent
   * field, so moving views between containers in the layout does not change bind.
   */
  @NonNull
  public final ConstraintLayout fragmentHomeOtherContentView;

  @NonNull
  public final TextView fragmentHomeOtherEmailTextView;

  /**
   * Held only as View, so callers get no TextView methods on it. The layout element's type can
   * change freely as long as it remains a View.
   */
  @NonNull
  public final View fragmentHomeOtherEventBadgerView;

  @NonNull
  public final TextView fragmentHomeOtherEventTextView;

  @NonNull
  public final TextView fragmentHomeOtherFreeLikeTextView;

  @NonNull
  public final TextView fragmentHomeOtherFreeLikeTitleView;

  @NonNull
  public final TextView fragmentHomeOtherInviteTextView;

  @NonNull
  public final TextView fragmentHomeOtherNickNameTextView;

  @NonNull
  public final TextView fragmentHomeOtherPayLikeTextView;

  @NonNull
  public final ConstraintLayout fragmentHomeOtherPayLikeView;

  /**
   * Typed as FrescoImageView, so the element under photoImageView must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final FrescoImageView fragmentHomeOtherPhotoImageView;

  @NonNull
  public final TextView fragmentHomeOtherPrivatePhotoTextView;

  @NonNull
  public final TextView fragmentHomeOtherSettingTextView;

  @NonNull
  public final TextView fragmentHomeOtherSubscriptionTextView;

  @NonNull
  public final TextView fragmentHomeOtherVerifyTextView;

  @NonNull
  public final TextView fragmentHomeOtherVipTextView;

  @NonNull
  public final View fragmentHomeOtherWhoLikeMeBadgerView;

  @NonNull
  public final TextView fragmentHomeOtherWhoLikeMeTextView;

  /**
   * Private, so instances come only from bind, which passes references it has already checked
   * against null. The argument order must match the call at the end of bind.
   */
  private FragmentHomeOtherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fragmentHomeOtherContactBadgerView,
      @NonNull TextView fragmentHomeOtherContactTextView,
      @NonNull ConstraintLayout fragmentHomeOtherContentView,
      @NonNull TextView fragmentHomeOtherEmailTextView,
      @NonNull View fragmentHomeOtherEventBadgerView,
      @NonNull TextView fragmentHomeOtherEventTextView,
      @NonNull TextView fragmentHomeOtherFreeLikeTextView,
      @NonNull TextView fragmentHomeOtherFreeLikeTitleView,
      @NonNull TextView fragmentHomeOtherInviteTextView,
      @NonNull TextView fragmentHomeOtherNickNameTextView,
      @NonNull TextView fragmentHomeOtherPayLikeTextView,
      @NonNull ConstraintLayout fragmentHomeOtherPayLikeView,
      @NonNull FrescoImageView fragmentHomeOtherPhotoImageView,
      @NonNull TextView fragmentHomeOtherPrivatePhotoTextView,
      @NonNull TextView fragmentHomeOtherSettingTextView,
      @NonNull TextView fragmentHomeOtherSubscriptionTextView,
      @NonNull TextView fragmentHomeOtherVerifyTextView,
      @NonNull TextView fragmentHomeOtherVipTextView,
      @NonNull View fragmentHomeOtherWhoLikeMeBadgerView,
      @NonNull TextView fragmentHomeOtherWhoLikeMeTextView) {
    this.rootView = rootView;
    this.fragmentHomeOtherContactBadgerView = fragmentHomeOtherContactBadgerView;
    this.fragmentHomeOtherContactTextView = fragmentHomeOtherContactTextView;
    this.fragmentHomeOtherContentView = fragmentHomeOtherContentView;
    this.fragmentHomeOtherEmailTextView = fragmentHomeOtherEmailTextView;
    this.fragmentHomeOtherEventBadgerView = fragmentHomeOtherEventBadgerView;
    this.fragmentHomeOtherEventTextView = fragmentHomeOtherEventTextView;
    this.fragmentHomeOtherFreeLikeTextView = fragmentHomeOtherFreeLikeTextView;
    this.fragmentHomeOtherFreeLikeTitleView = fragmentHomeOtherFreeLikeTitleView;
    this.fragmentHomeOtherInviteTextView = fragmentHomeOtherInviteTextView;
    this.fragmentHomeOtherNickNameTextView = fragmentHomeOtherNickNameTextView;
    this.fragmentHomeOtherPayLikeTextView = fragmentHomeOtherPayLikeTextView;
    this.fragmentHomeOtherPayLikeView = fragmentHomeOtherPayLikeView;
    this.fragmentHomeOtherPhotoImageView = fragmentHomeOtherPhotoImageView;
    this.fragmentHomeOtherPrivatePhotoTextView = fragmentHomeOtherPrivatePhotoTextView;
    this.fragmentHomeOtherSettingTextView = fragmentHomeOtherSettingTextView;
    this.fragmentHomeOtherSubscriptionTextView = fragmentHomeOtherSubscriptionTextView;
    this.fragmentHomeOtherVerifyTextView = fragmentHomeOtherVerifyTextView;
    this.fragmentHomeOtherVipTextView = fragmentHomeOtherVipTextView;
    this.fragmentHomeOtherWhoLikeMeBadgerView = fragmentHomeOtherWhoLikeMeBadgerView;
    this.fragmentHomeOtherWhoLikeMeTextView = fragmentHomeOtherWhoLikeMeTextView;
  }

  /**
   * Returns the object given to bind as rootView, narrowed to FrameLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container. Delegates to the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The inflater can then use parent to build
    // layout parameters for the root, while any attaching is done by the next step.
    View root = inflater.inflate(R.layout.fragment_home_other, parent, false);
    // When attachToParent is true, parent must be non-null; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each of the twenty ids with findViewById on rootView, which also searches rootView's
   * descendants. Lookups run in a fixed order and stop at the first null, so when several views
   * are missing, only the earliest one in this sequence is named in the exception.
   */
  @NonNull
  public static FragmentHomeOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path below, skipping
    // the constructor call. Control never falls off the end of the block, because it ends in a
    // return.
    missingId: {
      id = R.id.fragmentHomeOther_contactBadgerView;
      TextView fragmentHomeOtherContactBadgerView = rootView.findViewById(id);
      if (fragmentHomeOtherContactBadgerView == null) {
        break missingId;
      }

      // For example, if contactBadgerView is present but contactTextView is missing, id holds
      // R.id.fragmentHomeOther_contactTextView when this check breaks, and that is the id
      // reported.
      id = R.id.fragmentHomeOther_contactTextView;
      TextView fragmentHomeOtherContactTextView = rootView.findViewById(id);
      if (fragmentHomeOtherContactTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_contentView;
      ConstraintLayout fragmentHomeOtherContentView = rootView.findViewById(id);
      if (fragmentHomeOtherContentView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_emailTextView;
      TextView fragmentHomeOtherEmailTextView = rootView.findViewById(id);
      if (fragmentHomeOtherEmailTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_eventBadgerView;
      View fragmentHomeOtherEventBadgerView = rootView.findViewById(id);
      if (fragmentHomeOtherEventBadgerView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_eventTextView;
      TextView fragmentHomeOtherEventTextView = rootView.findViewById(id);
      if (fragmentHomeOtherEventTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_freeLikeTextView;
      TextView fragmentHomeOtherFreeLikeTextView = rootView.findViewById(id);
      if (fragmentHomeOtherFreeLikeTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_freeLikeTitleView;
      TextView fragmentHomeOtherFreeLikeTitleView = rootView.findViewById(id);
      if (fragmentHomeOtherFreeLikeTitleView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_inviteTextView;
      TextView fragmentHomeOtherInviteTextView = rootView.findViewById(id);
      if (fragmentHomeOtherInviteTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_nickNameTextView;
      TextView fragmentHomeOtherNickNameTextView = rootView.findViewById(id);
      if (fragmentHomeOtherNickNameTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_payLikeTextView;
      TextView fragmentHomeOtherPayLikeTextView = rootView.findViewById(id);
      if (fragmentHomeOtherPayLikeTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_payLikeView;
      ConstraintLayout fragmentHomeOtherPayLikeView = rootView.findViewById(id);
      if (fragmentHomeOtherPayLikeView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_photoImageView;
      FrescoImageView fragmentHomeOtherPhotoImageView = rootView.findViewById(id);
      if (fragmentHomeOtherPhotoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_privatePhotoTextView;
      TextView fragmentHomeOtherPrivatePhotoTextView = rootView.findViewById(id);
      if (fragmentHomeOtherPrivatePhotoTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_settingTextView;
      TextView fragmentHomeOtherSettingTextView = rootView.findViewById(id);
      if (fragmentHomeOtherSettingTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_subscriptionTextView;
      TextView fragmentHomeOtherSubscriptionTextView = rootView.findViewById(id);
      if (fragmentHomeOtherSubscriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_verifyTextView;
      TextView fragmentHomeOtherVerifyTextView = rootView.findViewById(id);
      if (fragmentHomeOtherVerifyTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_vipTextView;
      TextView fragmentHomeOtherVipTextView = rootView.findViewById(id);
      if (fragmentHomeOtherVipTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_whoLikeMeBadgerView;
      View fragmentHomeOtherWhoLikeMeBadgerView = rootView.findViewById(id);
      if (fragmentHomeOtherWhoLikeMeBadgerView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOther_whoLikeMeTextView;
      TextView fragmentHomeOtherWhoLikeMeTextView = rootView.findViewById(id);
      if (fragmentHomeOtherWhoLikeMeTextView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast to FrameLayout assumes
      // the root type declared by the field.
      return new FragmentHomeOtherBinding((FrameLayout) rootView,
          fragmentHomeOtherContactBadgerView, fragmentHomeOtherContactTextView,
          fragmentHomeOtherContentView, fragmentHomeOtherEmailTextView,
          fragmentHomeOtherEventBadgerView, fragmentHomeOtherEventTextView,
          fragmentHomeOtherFreeLikeTextView, fragmentHomeOtherFreeLikeTitleView,
          fragmentHomeOtherInviteTextView, fragmentHomeOtherNickNameTextView,
          fragmentHomeOtherPayLikeTextView, fragmentHomeOtherPayLikeView,
          fragmentHomeOtherPhotoImageView, fragmentHomeOtherPrivatePhotoTextView,
          fragmentHomeOtherSettingTextView, fragmentHomeOtherSubscriptionTextView,
          fragmentHomeOtherVerifyTextView, fragmentHomeOtherVipTextView,
          fragmentHomeOtherWhoLikeMeBadgerView, fragmentHomeOtherWhoLikeMeTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than an integer. It throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view with NullPointerException rather than returning null, which keeps
    // the return value non-null for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
