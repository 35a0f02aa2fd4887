/*
 * Binds the views of the interest_me layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload loads the layout and passes its root to bind. bind
 * looks up eleven required child IDs in a fixed order and throws on the first one it cannot find.
 * It calls the private constructor only after every lookup succeeds, so all public fields are
 * non-null once an instance exists. getRoot returns the RelativeLayout root that bind was given.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class InterestMeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnEach;

  @NonNull
  public final Button btnLikeme;

  @NonNull
  public final LinearLayout divSubmenu;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recLayout;

  /**
   * Typed as the PullRefreshLayout class from the imported widget library, so the view found under
   * R.id.refresh must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which passes each view after checking it for null.
   */
  private InterestMeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button btnAll, @NonNull Button btnEach, @NonNull Button btnLikeme,
      @NonNull LinearLayout divSubmenu, @NonNull RelativeLayout loadingMask,
      @NonNull RelativeLayout nodata, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recLayout, @NonNull PullRefreshLayout refresh,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.body = body;
    this.btnAll = btnAll;
    this.btnEach = btnEach;
    this.btnLikeme = btnLikeme;
    this.divSubmenu = divSubmenu;
    this.loadingMask = loadingMask;
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are ignored and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for the root from
    // parent without adding it; addView then attaches only on request. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.interest_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed and
    // skips every later lookup; if R.id.btn_each is absent, R.id.btn_likeme is never searched and
    // the message names btn_each.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_all;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_each;
      Button btnEach = rootView.findViewById(id);
      if (btnEach == null) {
        break missingId;
      }

      id = R.id.btn_likeme;
      Button btnLikeme = rootView.findViewById(id);
      if (btnLikeme == null) {
        break missingId;
      }

      id = R.id.div_submenu;
      LinearLayout divSubmenu = rootView.findViewById(id);
      if (divSubmenu == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      // Reached only when all eleven lookups returned a view; argument order must match the
      // constructor's parameter order.
      return new InterestMeBinding((RelativeLayout) rootView, body, btnAll, btnEach, btnLikeme,
          divSubmenu, loadingMask, nodata, progressBar, recLayout, refresh, textView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like "...: <package>:id/btn_each" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
