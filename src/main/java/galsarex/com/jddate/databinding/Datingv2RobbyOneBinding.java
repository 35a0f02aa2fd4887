/*
 * Holds typed references to the views of the datingv2_robby_one layout, whose root is a
 * RelativeLayout holding a toolbar, several buttons and a MyViewPagerV2. Both inflate overloads
 * delegate to bind. bind looks up each of the fourteen child views by ID and only then calls the
 * private constructor, so every public field of a finished binding is non-null. If any view is
 * absent, bind stops at the first one in its order and throws a NullPointerException naming that
 * ID.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galsarex.ui.MyViewPagerV2;

import galsarex.com.jddate.R;

/**
 * A view binding for the {@code datingv2_robby_one.xml} layout.
 */
public final class Datingv2RobbyOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button coachBtn;

  @NonNull
  public final TextView coachInfo;

  @NonNull
  public final LinearLayout coachMark;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView ivAppRealVerify;

  @NonNull
  public final RelativeLayout midLayout;

  @NonNull
  public final TextView report;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyViewPagerV2 viewpage;

  /**
   * Called only from bind after all fourteen lookups returned views; it stores them and holds no
   * other state.
   */
  private Datingv2RobbyOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnAdd, @NonNull Button btnHome,
      @NonNull Button coachBtn, @NonNull TextView coachInfo, @NonNull LinearLayout coachMark,
      @NonNull ImageButton imageButton, @NonNull ImageView ivAppRealVerify,
      @NonNull RelativeLayout midLayout, @NonNull TextView report, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvTitle,
      @NonNull MyViewPagerV2 viewpage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAdd = btnAdd;
    this.btnHome = btnHome;
    this.coachBtn = coachBtn;
    this.coachInfo = coachInfo;
    this.coachMark = coachMark;
    this.imageButton = imageButton;
    this.ivAppRealVerify = ivAppRealVerify;
    this.midLayout = midLayout;
    this.report = report;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Datingv2RobbyOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_* attributes are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Datingv2RobbyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's RelativeLayout root, which bind
    // casts; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.datingv2_robby_one, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Datingv2RobbyOneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The fourteen lookups run in field-name order from bottom_layout to viewpage, and the first
    // null ends the search; a tree lacking both report and toolbar therefore reports only report.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.coach_btn;
      Button coachBtn = rootView.findViewById(id);
      if (coachBtn == null) {
        break missingId;
      }

      id = R.id.coach_info;
      TextView coachInfo = rootView.findViewById(id);
      if (coachInfo == null) {
        break missingId;
      }

      id = R.id.coach_mark;
      LinearLayout coachMark = rootView.findViewById(id);
      if (coachMark == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_app_real_verify;
      ImageView ivAppRealVerify = rootView.findViewById(id);
      if (ivAppRealVerify == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      RelativeLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment checks the found view against the androidx.appcompat Toolbar class, so a
      // view with this ID of any other type fails with ClassCastException instead of reaching the
      // null check.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpage;
      MyViewPagerV2 viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // RelativeLayout fails with ClassCastException only when all fourteen children are present.
      return new Datingv2RobbyOneBinding((RelativeLayout) rootView, bottomLayout, btnAdd, btnHome,
          coachBtn, coachInfo, coachMark, imageButton, ivAppRealVerify, midLayout, report, toolbar,
          topLayout, tvTitle, viewpage);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup; its
    // resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
