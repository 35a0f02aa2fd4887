/*
 * Ties the tree of R.layout.z_ed_activity_jf_getmoney to typed fields: a LinearLayout root plus
 * nine children, including a TabLayout, a ViewPager, a Toolbar and four TextViews. inflate creates
 * the tree and forwards its root to bind. bind fetches each child by id in a fixed order and
 * builds an instance only if none is missing; otherwise it throws at the first gap. The object
 * keeps no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import galsarex.com.jddate.R;

public final class ZEdActivityJfGetmoneyBinding implements ViewBinding {
  /**
   * getRoot returns this view. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGetMoney;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWindowTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so every instance comes from bind with all nine children already checked non-null.
   */
  private ZEdActivityJfGetmoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout head, @NonNull TabLayout slidingTabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvGetMoney, @NonNull TextView tvMessage, @NonNull TextView tvPrice,
      @NonNull TextView tvWindowTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.head = head;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
    this.tvGetMoney = tvGetMoney;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvWindowTitle = tvWindowTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfGetmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfGetmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root; passing true would
    // return the parent and hand bind the wrong view.
    View root = inflater.inflate(R.layout.z_ed_activity_jf_getmoney, parent, false);
    // Attaching is done here by hand instead, so parent must not be null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfGetmoneyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Because it is assigned before each findViewById, a
    // break leaves the id of the absent view in it.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // The TabLayout comes from the Material components library, so the layout must declare that
      // exact class, or a subclass, under sliding_tabs.
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_money;
      TextView tvGetMoney = rootView.findViewById(id);
      if (tvGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // The last lookup. If only viewpager is absent, the message names viewpager even though the
      // other eight were found.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type of getRoot.
      return new ZEdActivityJfGetmoneyBinding((LinearLayout) rootView, btnBack, head, slidingTabs,
          toolbar, tvGetMoney, tvMessage, tvPrice, tvWindowTitle, viewpager);
    }
    // Example: with tv_price missing, id stops at R.id.tv_price and the message ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
