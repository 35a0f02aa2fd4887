/*
 * Binds the murmur_nearby layout to typed fields, one per required child view, plus one nested
 * binding for the filter bar. inflate builds the tree, and bind resolves each id in a fixed order.
 * It then either constructs the object or throws, naming the first missing id. The div_filter_bar
 * child is the exception to the plain lookups: it is handed to ZEdItemMurFilterbarBinding.bind,
 * and the binding object that returns, not the view, is what gets stored.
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

public final class MurmurNearbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  /**
   * Holds a binding object rather than a view, so the filter bar's children are reached through
   * this field's own members.
   */
  @NonNull
  public final ZEdItemMurFilterbarBinding divFilterBar;

  @NonNull
  public final RelativeLayout divMenu1;

  @NonNull
  public final RelativeLayout divMenu2;

  @NonNull
  public final RelativeLayout divMenu3;

  @NonNull
  public final TextView divReload;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final Button newdata;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final RecyclerView recLayout;

  /**
   * Typed as the PullRefreshLayout library class, so the layout must use that class under the
   * refresh id or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvSubUnread;

  private MurmurNearbyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull ZEdItemMurFilterbarBinding divFilterBar, @NonNull RelativeLayout divMenu1,
      @NonNull RelativeLayout divMenu2, @NonNull RelativeLayout divMenu3,
      @NonNull TextView divReload, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llMenu, @NonNull Button newdata, @NonNull RelativeLayout nodata,
      @NonNull RecyclerView recLayout, @NonNull PullRefreshLayout refresh,
      @NonNull TextView textView, @NonNull TextView tvMenu1, @NonNull TextView tvMenu2,
      @NonNull TextView tvSubUnread) {
    this.rootView = rootView;
    this.body = body;
    this.divFilterBar = divFilterBar;
    this.divMenu1 = divMenu1;
    this.divMenu2 = divMenu2;
    this.divMenu3 = divMenu3;
    this.divReload = divReload;
    this.linearLayout2 = linearLayout2;
    this.llMenu = llMenu;
    this.newdata = newdata;
    this.nodata = nodata;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.textView = textView;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvSubUnread = tvSubUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurmurNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which is
    // what bind needs; the parent only informs the layout params.
    View root = inflater.inflate(R.layout.murmur_nearby, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurmurNearbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break skips the return and lands on the error path, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.div_filter_bar;
      // Looked up as a plain View, because the nested binding's bind is what works with the filter
      // bar's contents.
      View divFilterBar = rootView.findViewById(id);
      if (divFilterBar == null) {
        break missingId;
      }
      // This runs in line, after div_filter_bar is found and before div_menu1 is looked up, so it
      // happens before any later id of this layout is checked.
      ZEdItemMurFilterbarBinding binddivFilterBar = ZEdItemMurFilterbarBinding.bind(divFilterBar);

      id = R.id.div_menu1;
      RelativeLayout divMenu1 = rootView.findViewById(id);
      if (divMenu1 == null) {
        break missingId;
      }

      id = R.id.div_menu2;
      RelativeLayout divMenu2 = rootView.findViewById(id);
      if (divMenu2 == null) {
        break missingId;
      }

      id = R.id.div_menu3;
      RelativeLayout divMenu3 = rootView.findViewById(id);
      if (divMenu3 == null) {
        break missingId;
      }

      id = R.id.div_reload;
      TextView divReload = rootView.findViewById(id);
      if (divReload == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.newdata;
      Button newdata = rootView.findViewById(id);
      if (newdata == null) {
        break missingId;
      }

      id = R.id.nodata;
      RelativeLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.rec_layout;
      RecyclerView recLayout = rootView.findViewById(id);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_unread;
      TextView tvSubUnread = rootView.findViewById(id);
      if (tvSubUnread == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast requires the root itself to
      // be a RelativeLayout.
      return new MurmurNearbyBinding((RelativeLayout) rootView, body, binddivFilterBar, divMenu1,
          divMenu2, divMenu3, divReload, linearLayout2, llMenu, newdata, nodata, recLayout, refresh,
          textView, tvMenu1, tvMenu2, tvSubUnread);
    }
    // The numeric id becomes its resource name, so the message shows, for example, the
    // tv_sub_unread entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
