/*
 * Binds the photoexplorer layout to typed fields; its RelativeLayout root holds bottom_menu,
 * top_menu, two buttons, gridView and tv_title. inflate produces the view tree from the layout
 * resource. bind then checks every child by id before the private constructor stores them, so an
 * instance never holds a null view. getRoot returns the top view for the caller to display or
 * attach.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * A view binding class for the layout {@code photoexplorer.xml}.
 */
@SuppressWarnings("unused")
public final class PhotoexplorerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code @id/bottom_menu}.
   */
  @NonNull
  public final RelativeLayout bottomMenu;

  /**
   * The view {@code @id/btn_home}.
   */
  @NonNull
  public final Button btnHome;

  /**
   * The view {@code @id/btn_ok}.
   */
  @NonNull
  public final Button btnOk;

  /**
   * The view {@code @id/gridView}.
   */
  @NonNull
  public final GridView gridView;

  /**
   * The view {@code @id/top_menu}.
   */
  @NonNull
  public final RelativeLayout topMenu;

  /**
   * The view {@code @id/tv_title}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind's null checks cannot be skipped.
   */
  private PhotoexplorerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomMenu, @NonNull Button btnHome, @NonNull Button btnOk,
      @NonNull GridView gridView, @NonNull RelativeLayout topMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnHome = btnHome;
    this.btnOk = btnOk;
    this.gridView = gridView;
    this.topMenu = topMenu;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoexplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoexplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the returned view as this layout's root. With true the inflater would
    // return the parent, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.photoexplorer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoexplorerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the order bottom_menu, btn_home, btn_ok, gridView, top_menu, tv_title. id is
    // set before each one, so when a lookup returns null the break leaves id naming that view, and
    // the views after it are not looked up.
    missingId: {
      id = R.id.bottom_menu;
      RelativeLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.top_menu;
      RelativeLayout topMenu = rootView.findViewById(id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind is given a root that is not a RelativeLayout.
      return new PhotoexplorerBinding((RelativeLayout) rootView, bottomMenu, btnHome, btnOk,
          gridView, topMenu, tvTitle);
    }
    // getResourceName turns the int id into a package:id/name string, for example one ending in
    // id/btn_ok when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
