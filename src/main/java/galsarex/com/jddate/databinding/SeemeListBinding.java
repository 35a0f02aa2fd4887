/*
 * Binds the views of the seeme_list layout to final fields, among them a ListView, a
 * PullRefreshLayout from com.baoyz.widget, a ProgressBar and the loading_mask and nodata
 * containers. Inflating through either inflate overload runs bind on the fresh root, and bind can
 * also take a root inflated elsewhere. bind resolves each id under the root in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Only when all are present does
 * the private constructor store them, and getRoot returns that root as a RelativeLayout.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class SeemeListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivMoremenu;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llSubmenu;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final TextView nodataText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared with the PullRefreshLayout type, so the view under id refresh must be of that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final ImageView spaceVisitors;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind and holds only views that were found.
   */
  private SeemeListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button btnHome, @NonNull Button button, @NonNull Button button2,
      @NonNull FrameLayout frameLayout2, @NonNull RelativeLayout head,
      @NonNull ImageView ivMoremenu, @NonNull ListView listView, @NonNull LinearLayout llSubmenu,
      @NonNull RelativeLayout loadingMask, @NonNull RelativeLayout nodata,
      @NonNull TextView nodataText, @NonNull ProgressBar progressBar,
      @NonNull PullRefreshLayout refresh, @NonNull ImageView spaceVisitors,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.btnHome = btnHome;
    this.button = button;
    this.button2 = button2;
    this.frameLayout2 = frameLayout2;
    this.head = head;
    this.ivMoremenu = ivMoremenu;
    this.listView = listView;
    this.llSubmenu = llSubmenu;
    this.loadingMask = loadingMask;
    this.nodata = nodata;
    this.nodataText = nodataText;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.spaceVisitors = spaceVisitors;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeemeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only for the root's layout parameters; attaching
    // follows under the caller's flag.
    View root = inflater.inflate(R.layout.seeme_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeemeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id naming the view that was missing, and
    // only the first such id is reported: with both nodata and nodata_text absent, nodata is named
    // because it is checked first.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(id);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_submenu;
      LinearLayout llSubmenu = rootView.findViewById(id);
      if (llSubmenu == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.nodata;
      RelativeLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.nodata_text;
      TextView nodataText = rootView.findViewById(id);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.space_visitors;
      ImageView spaceVisitors = rootView.findViewById(id);
      if (spaceVisitors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, and it throws ClassCastException if
      // the top view of the layout is not a RelativeLayout.
      return new SeemeListBinding((RelativeLayout) rootView, body, btnHome, button, button2,
          frameLayout2, head, ivMoremenu, listView, llSubmenu, loadingMask, nodata, nodataText,
          progressBar, refresh, spaceVisitors, toolbar);
    }
    // The numeric id becomes its resource name, so a missing loading_mask gives a message ending
    // in id/loading_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
