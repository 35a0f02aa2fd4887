/*
 * Gives typed access to the fragment_home_chat layout: a RelativeLayout root holding a
 * RecyclerView, a PullRefreshLayout from the com.baoyz library, three buttons, a LinearLayout
 * menu, a no-data layout with its text, two count text views and two further RelativeLayouts. The
 * inflate overloads inflate the layout and delegate to bind. bind checks twelve ids in a fixed
 * order and throws on the first one it cannot find, so a constructed binding always has all of its
 * views.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class FragmentHomeChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button chateach;

  @NonNull
  public final Button ibtnNew;

  @NonNull
  public final Button menubutton2;

  @NonNull
  public final RelativeLayout midLayout;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final TextView nodataText;

  @NonNull
  public final RecyclerView recLayout;

  /**
   * Typed as the library's PullRefreshLayout, so the view with id refresh in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final LinearLayout topmenu;

  @NonNull
  public final TextView tvReadCnt2;

  @NonNull
  public final TextView tvReadCnt3;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentHomeChatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button chateach, @NonNull Button ibtnNew, @NonNull Button menubutton2,
      @NonNull RelativeLayout midLayout, @NonNull RelativeLayout nodata,
      @NonNull TextView nodataText, @NonNull RecyclerView recLayout,
      @NonNull PullRefreshLayout refresh, @NonNull LinearLayout topmenu, @NonNull TextView tvReadCnt2,
      @NonNull TextView tvReadCnt3) {
    this.rootView = rootView;
    this.body = body;
    this.chateach = chateach;
    this.ibtnNew = ibtnNew;
    this.menubutton2 = menubutton2;
    this.midLayout = midLayout;
    this.nodata = nodata;
    this.nodataText = nodataText;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.topmenu = topmenu;
    this.tvReadCnt2 = tvReadCnt2;
    this.tvReadCnt3 = tvReadCnt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are produced from a container, and the returned root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes layout params. The optional addView then
    // attaches the view, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_home_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the exception code, carrying the id of the view that was
    // not found. Only when all twelve lookups succeed does this block return.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.chateach;
      Button chateach = rootView.findViewById(id);
      if (chateach == null) {
        break missingId;
      }

      id = R.id.ibtn_new;
      Button ibtnNew = rootView.findViewById(id);
      if (ibtnNew == null) {
        break missingId;
      }

      id = R.id.menubutton2;
      Button menubutton2 = rootView.findViewById(id);
      if (menubutton2 == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      RelativeLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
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

      id = R.id.rec_layout;
      // findViewById infers its result type from the variable. A view with this id but a different
      // class throws ClassCastException here rather than the missing-view exception.
      RecyclerView recLayout = rootView.findViewById(id);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.topmenu;
      LinearLayout topmenu = rootView.findViewById(id);
      if (topmenu == null) {
        break missingId;
      }

      id = R.id.tv_read_cnt2;
      TextView tvReadCnt2 = rootView.findViewById(id);
      if (tvReadCnt2 == null) {
        break missingId;
      }

      id = R.id.tv_read_cnt3;
      TextView tvReadCnt3 = rootView.findViewById(id);
      if (tvReadCnt3 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root has
      // another type.
      return new FragmentHomeChatBinding((RelativeLayout) rootView, body, chateach, ibtnNew,
          menubutton2, midLayout, nodata, nodataText, recLayout, refresh, topmenu, tvReadCnt2,
          tvReadCnt3);
    }
    // The message uses the full resource name of the missing id. For example, if only tv_read_cnt3
    // is absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
