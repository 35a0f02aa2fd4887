/*
 * Binds the views of layout z_ed_frag_private to typed, non-null fields, so callers can reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a root inflated elsewhere. bind looks up
 * fifteen child ids in a fixed order and builds the object only if every one is found; otherwise
 * it throws, naming the first missing id. The instance holds only view references and keeps no
 * other state.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ZEdFragPrivateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a root of any other class fails with ClassCastException before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView button2;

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

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final ImageView spaceAuthorize;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor stores them without further checks.
   */
  private ZEdFragPrivateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button btnHome, @NonNull TextView button, @NonNull TextView button2,
      @NonNull RelativeLayout head, @NonNull ImageView ivMoremenu, @NonNull ListView listView,
      @NonNull LinearLayout llSubmenu, @NonNull RelativeLayout loadingMask,
      @NonNull RelativeLayout nodata, @NonNull TextView nodataText, @NonNull ProgressBar progressBar,
      @NonNull PullRefreshLayout refresh, @NonNull ImageView spaceAuthorize,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.btnHome = btnHome;
    this.button = button;
    this.button2 = button2;
    this.head = head;
    this.ivMoremenu = ivMoremenu;
    this.listView = listView;
    this.llSubmenu = llSubmenu;
    this.loadingMask = loadingMask;
    this.nodata = nodata;
    this.nodataText = nodataText;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.spaceAuthorize = spaceAuthorize;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdFragPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the layout's root
    // element are not turned into layout params, and the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdFragPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are built for it. Attaching is done in the next step, so when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.z_ed_frag_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes bind throw, so this method either returns a
    // complete binding or fails.
    return bind(root);
  }

  @NonNull
  public static ZEdFragPrivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only running to the
    // end of the block returns a binding.
    missingId: {
      id = R.id.body;
      // findViewById searches the subtree under rootView, rootView included, and returns the first
      // match it meets, so a duplicated id yields whichever view comes first in the tree.
      RelativeLayout body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(R.id.btn_home);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(R.id.iv_moremenu);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_submenu;
      LinearLayout llSubmenu = rootView.findViewById(R.id.ll_submenu);
      if (llSubmenu == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(R.id.loading_mask);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.nodata;
      RelativeLayout nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.nodata_text;
      TextView nodataText = rootView.findViewById(R.id.nodata_text);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      // findViewById's result is cast to the declared type on assignment, so an id bound to a
      // different widget class in the layout fails with ClassCastException rather than through the
      // null check.
      PullRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.space_authorize;
      ImageView spaceAuthorize = rootView.findViewById(R.id.space_authorize);
      if (spaceAuthorize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout.
      return new ZEdFragPrivateBinding((RelativeLayout) rootView, body, btnHome, button, button2,
          head, ivMoremenu, listView, llSubmenu, loadingMask, nodata, nodataText, progressBar,
          refresh, spaceAuthorize, toolbar);
    }
    // id holds the last id tried, which is the one not found. Example: if head and toolbar are
    // both absent, the lookups stop at head, so only head is named. getResourceName throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
