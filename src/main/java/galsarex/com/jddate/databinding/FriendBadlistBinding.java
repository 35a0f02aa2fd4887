/*
 * Binds the friend_badlist layout: a RelativeLayout root whose child views become typed, final
 * fields. Callers either inflate, which produces the root and then calls bind, or call bind on an
 * existing tree. bind looks up all fifteen ids in a fixed order and constructs the binding only if
 * every one resolves. The first absent id ends the search and is named in a thrown
 * NullPointerException.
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

public final class FriendBadlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnHome;

  /**
   * Typed as TextView, so bind accepts any TextView under this id, a Button included, since Button
   * extends TextView.
   */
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
  public final ImageView spaceLocklist;

  /**
   * Typed as the AndroidX Toolbar; a view of another class under this id makes the typed lookup in
   * bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views already checked by bind; the parameter order matches the order bind passes them
   * in, so reordering one side requires changing the other.
   */
  private FriendBadlistBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button btnHome, @NonNull TextView button, @NonNull TextView button2,
      @NonNull RelativeLayout head, @NonNull ImageView ivMoremenu, @NonNull ListView listView,
      @NonNull LinearLayout llSubmenu, @NonNull RelativeLayout loadingMask,
      @NonNull RelativeLayout nodata, @NonNull TextView nodataText,
      @NonNull ProgressBar progressBar, @NonNull PullRefreshLayout refresh,
      @NonNull ImageView spaceLocklist, @NonNull Toolbar toolbar) {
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
    this.spaceLocklist = spaceLocklist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendBadlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendBadlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; when attachToParent is
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.friend_badlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendBadlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If toolbar is the only missing view, all fourteen earlier lookups pass, id ends as
    // R.id.toolbar, and the message names id/toolbar; when several views are missing, only the
    // first in this order is reported.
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
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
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

      id = R.id.space_locklist;
      ImageView spaceLocklist = rootView.findViewById(id);
      if (spaceLocklist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-RelativeLayout root surfaces
      // as ClassCastException, not as the missing-view message.
      return new FriendBadlistBinding((RelativeLayout) rootView, body, btnHome, button, button2,
          head, ivMoremenu, listView, llSubmenu, loadingMask, nodata, nodataText, progressBar,
          refresh, spaceLocklist, toolbar);
    }
    // Turns the id left by the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
