/*
 * Binds the activity_notification_setting layout under a LinearLayout root. For each of eight
 * notification kinds (chat, dating, like-dating, like-feed, like-me, match, post, visitor) the
 * layout has a LinearLayout row and a SwitchCompat, plus one ScrollView and one Toolbar. inflate
 * creates the view tree. bind then resolves all eighteen child ids in a fixed order and stops at
 * the first one that is missing. Only after every lookup succeeds are the views passed, in that
 * same order, to the private constructor, which stores them in final public fields, so callers
 * never get a partly filled binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

/**
 * Each public field name is its id with the underscore removed and the next letter capitalised:
 * activityNotificationSetting_chatNotificationLinearLayout becomes
 * activityNotificationSettingChatNotificationLinearLayout.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
   * must be a LinearLayout or a subclass.
   */
  private final LinearLayout rootView;

  /**
   * Each notification kind has a row field and a switch field. The two are looked up separately by
   * their own ids, so both ids must exist even where the switch sits inside its row;
   * findChildViewById reaches nested views through the root's children.
   */
  public final LinearLayout activityNotificationSettingChatNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingChatNotificationSwitchCompat;

  public final LinearLayout activityNotificationSettingDatingNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingDatingNotificationSwitchCompat;

  public final LinearLayout activityNotificationSettingLikeDatingNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingLikeDatingNotificationSwitchCompat;

  public final LinearLayout activityNotificationSettingLikeFeedNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingLikeFeedNotificationSwitchCompat;

  public final LinearLayout activityNotificationSettingLikeMeNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingLikeMeNotificationSwitchCompat;

  public final LinearLayout activityNotificationSettingMatchNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingMatchNotificationSwitchCompat;

  public final LinearLayout activityNotificationSettingPostNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingPostNotificationSwitchCompat;

  /**
   * Resolved after all seven earlier row and switch pairs, so if this and a later view are both
   * absent, the scroll view is the one reported.
   */
  public final ScrollView activityNotificationSettingScrollView;

  public final Toolbar activityNotificationSettingToolbar;

  public final LinearLayout activityNotificationSettingVisitorNotificationLinearLayout;

  public final SwitchCompat activityNotificationSettingVisitorNotificationSwitchCompat;

  /**
   * Parameter order must match the argument order at the call in bind. Eight parameters are
   * LinearLayout and eight are SwitchCompat, so swapping two of the same type would still compile
   * and store the wrong row or switch in a field.
   */
  private ActivityNotificationSettingBinding(LinearLayout rootView,
      LinearLayout activityNotificationSettingChatNotificationLinearLayout,
      SwitchCompat activityNotificationSettingChatNotificationSwitchCompat,
      LinearLayout activityNotificationSettingDatingNotificationLinearLayout,
      SwitchCompat activityNotificationSettingDatingNotificationSwitchCompat,
      LinearLayout activityNotificationSettingLikeDatingNotificationLinearLayout,
      SwitchCompat activityNotificationSettingLikeDatingNotificationSwitchCompat,
      LinearLayout activityNotificationSettingLikeFeedNotificationLinearLayout,
      SwitchCompat activityNotificationSettingLikeFeedNotificationSwitchCompat,
      LinearLayout activityNotificationSettingLikeMeNotificationLinearLayout,
      SwitchCompat activityNotificationSettingLikeMeNotificationSwitchCompat,
      LinearLayout activityNotificationSettingMatchNotificationLinearLayout,
      SwitchCompat activityNotificationSettingMatchNotificationSwitchCompat,
      LinearLayout activityNotificationSettingPostNotificationLinearLayout,
      SwitchCompat activityNotificationSettingPostNotificationSwitchCompat,
      ScrollView activityNotificationSettingScrollView,
      Toolbar activityNotificationSettingToolbar,
      LinearLayout activityNotificationSettingVisitorNotificationLinearLayout,
      SwitchCompat activityNotificationSettingVisitorNotificationSwitchCompat) {
    this.rootView = rootView;
    this.activityNotificationSettingChatNotificationLinearLayout = activityNotificationSettingChatNotificationLinearLayout;
    this.activityNotificationSettingChatNotificationSwitchCompat = activityNotificationSettingChatNotificationSwitchCompat;
    this.activityNotificationSettingDatingNotificationLinearLayout = activityNotificationSettingDatingNotificationLinearLayout;
    this.activityNotificationSettingDatingNotificationSwitchCompat = activityNotificationSettingDatingNotificationSwitchCompat;
    this.activityNotificationSettingLikeDatingNotificationLinearLayout = activityNotificationSettingLikeDatingNotificationLinearLayout;
    this.activityNotificationSettingLikeDatingNotificationSwitchCompat = activityNotificationSettingLikeDatingNotificationSwitchCompat;
    this.activityNotificationSettingLikeFeedNotificationLinearLayout = activityNotificationSettingLikeFeedNotificationLinearLayout;
    this.activityNotificationSettingLikeFeedNotificationSwitchCompat = activityNotificationSettingLikeFeedNotificationSwitchCompat;
    this.activityNotificationSettingLikeMeNotificationLinearLayout = activityNotificationSettingLikeMeNotificationLinearLayout;
    this.activityNotificationSettingLikeMeNotificationSwitchCompat = activityNotificationSettingLikeMeNotificationSwitchCompat;
    this.activityNotificationSettingMatchNotificationLinearLayout = activityNotificationSettingMatchNotificationLinearLayout;
    this.activityNotificationSettingMatchNotificationSwitchCompat = activityNotificationSettingMatchNotificationSwitchCompat;
    this.activityNotificationSettingPostNotificationLinearLayout = activityNotificationSettingPostNotificationLinearLayout;
    this.activityNotificationSettingPostNotificationSwitchCompat = activityNotificationSettingPostNotificationSwitchCompat;
    this.activityNotificationSettingScrollView = activityNotificationSettingScrollView;
    this.activityNotificationSettingToolbar = activityNotificationSettingToolbar;
    this.activityNotificationSettingVisitorNotificationLinearLayout = activityNotificationSettingVisitorNotificationLinearLayout;
    this.activityNotificationSettingVisitorNotificationSwitchCompat = activityNotificationSettingVisitorNotificationSwitchCompat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root is inflated without a container's layout
   * params.
   */
  public static ActivityNotificationSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind must receive; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree comes from this layout, however it was inflated, as long as
   * rootView is the LinearLayout root; a child passed here fails the lookups or the final cast.
   */
  public static ActivityNotificationSettingBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in alphabetical order of id, with each row before its switch and the visitor
    // pair last. Example: if only the visitor switch is missing, seventeen lookups succeed, the
    // eighteenth sets id to activityNotificationSetting_visitorNotificationSwitchCompat and
    // breaks, and the message names that id.
    missingId: {
      id = R.id.activityNotificationSetting_chatNotificationLinearLayout;
      // findChildViewById checks rootView's children and their descendants, never rootView itself,
      // and returns null when no view has this id.
      LinearLayout activityNotificationSettingChatNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingChatNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_chatNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingChatNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingChatNotificationSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_datingNotificationLinearLayout;
      LinearLayout activityNotificationSettingDatingNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingDatingNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_datingNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingDatingNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingDatingNotificationSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_likeDatingNotificationLinearLayout;
      LinearLayout activityNotificationSettingLikeDatingNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingLikeDatingNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_likeDatingNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingLikeDatingNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingLikeDatingNotificationSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_likeFeedNotificationLinearLayout;
      LinearLayout activityNotificationSettingLikeFeedNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingLikeFeedNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_likeFeedNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingLikeFeedNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingLikeFeedNotificationSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_likeMeNotificationLinearLayout;
      LinearLayout activityNotificationSettingLikeMeNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingLikeMeNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_likeMeNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingLikeMeNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingLikeMeNotificationSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_matchNotificationLinearLayout;
      LinearLayout activityNotificationSettingMatchNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingMatchNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_matchNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingMatchNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingMatchNotificationSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_postNotificationLinearLayout;
      LinearLayout activityNotificationSettingPostNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingPostNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_postNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingPostNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingPostNotificationSwitchCompat == null) {
        break missingId;
      }

      // The ScrollView is found by id like the other views; the binding only references it and
      // does not change its scroll state.
      id = R.id.activityNotificationSetting_scrollView;
      ScrollView activityNotificationSettingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingScrollView == null) {
        break missingId;
      }

      // The toolbar reference is stored as is; whatever uses it as an action bar does so outside
      // this binding.
      id = R.id.activityNotificationSetting_toolbar;
      Toolbar activityNotificationSettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingToolbar == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_visitorNotificationLinearLayout;
      LinearLayout activityNotificationSettingVisitorNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingVisitorNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityNotificationSetting_visitorNotificationSwitchCompat;
      SwitchCompat activityNotificationSettingVisitorNotificationSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationSettingVisitorNotificationSwitchCompat == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above;
      // a new row needs a field, a parameter, a lookup block and an argument, each in matching
      // positions.
      return new ActivityNotificationSettingBinding((LinearLayout) rootView,
          activityNotificationSettingChatNotificationLinearLayout,
          activityNotificationSettingChatNotificationSwitchCompat,
          activityNotificationSettingDatingNotificationLinearLayout,
          activityNotificationSettingDatingNotificationSwitchCompat,
          activityNotificationSettingLikeDatingNotificationLinearLayout,
          activityNotificationSettingLikeDatingNotificationSwitchCompat,
          activityNotificationSettingLikeFeedNotificationLinearLayout,
          activityNotificationSettingLikeFeedNotificationSwitchCompat,
          activityNotificationSettingLikeMeNotificationLinearLayout,
          activityNotificationSettingLikeMeNotificationSwitchCompat,
          activityNotificationSettingMatchNotificationLinearLayout,
          activityNotificationSettingMatchNotificationSwitchCompat,
          activityNotificationSettingPostNotificationLinearLayout,
          activityNotificationSettingPostNotificationSwitchCompat,
          activityNotificationSettingScrollView, activityNotificationSettingToolbar,
          activityNotificationSettingVisitorNotificationLinearLayout,
          activityNotificationSettingVisitorNotificationSwitchCompat);
    }
    // Runs only after a break; getResourceName maps the failing int id to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, lets callers treat a returned binding as complete;
    // a layout that no longer matches this class fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
