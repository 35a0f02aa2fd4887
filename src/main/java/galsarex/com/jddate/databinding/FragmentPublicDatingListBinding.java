/*
 * Wraps a view tree of the fragment_public_dating_list layout and exposes its child views as
 * typed, final fields, so callers skip repeated lookups. Both inflate overloads lead into bind.
 * bind resolves every required id in a fixed order and builds the instance only when all of them
 * are found; otherwise it throws, naming the first absent id. The search bar child is itself
 * wrapped by calling ZEdItemSearchbarBinding.bind on the found view, so this binding holds a
 * nested binding rather than a plain view.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class FragmentPublicDatingListBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot as the ViewBinding
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView divReload;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final RelativeLayout midLayout;

  @NonNull
  public final Button newdata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recLayout;

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlNodata;

  /**
   * Holds the nested binding built from the view with id search_bar, not that view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final ZEdItemSearchbarBinding searchBar;

  @NonNull
  public final RelativeLayout tagOption;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tv;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentPublicDatingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView divReload, @NonNull ImageView iv,
      @NonNull RelativeLayout loadingMask, @NonNull RelativeLayout midLayout,
      @NonNull Button newdata, @NonNull ProgressBar progressBar, @NonNull RecyclerView recLayout,
      @NonNull PullRefreshLayout refresh, @NonNull RelativeLayout rlNodata,
      @NonNull ZEdItemSearchbarBinding searchBar, @NonNull RelativeLayout tagOption,
      @NonNull TextView textView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.divReload = divReload;
    this.iv = iv;
    this.loadingMask = loadingMask;
    this.midLayout = midLayout;
    this.newdata = newdata;
    this.progressBar = progressBar;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.rlNodata = rlNodata;
    this.searchBar = searchBar;
    this.tagOption = tagOption;
    this.textView = textView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentPublicDatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicDatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only lends layout params and the
    // returned view is the inflated root rather than the parent; attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_public_dating_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicDatingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first missing view,
    // and later ids are not checked; if div_reload is absent, bottom_layout passes, id holds
    // R.id.div_reload, and the thrown message ends with id/div_reload.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.div_reload;
      TextView divReload = rootView.findViewById(id);
      if (divReload == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      RelativeLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.newdata;
      Button newdata = rootView.findViewById(id);
      if (newdata == null) {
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

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = rootView.findViewById(id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs only after the search_bar view is found; anything the nested bind throws for its own
      // children propagates straight out, not through this method's message.
      ZEdItemSearchbarBinding binding_searchBar = ZEdItemSearchbarBinding.bind(searchBar);

      id = R.id.tag_option;
      RelativeLayout tagOption = rootView.findViewById(id);
      if (tagOption == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another type
      // fails with ClassCastException rather than with the missing-view error.
      return new FragmentPublicDatingListBinding((RelativeLayout) rootView, bottomLayout, divReload,
          iv, loadingMask, midLayout, newdata, progressBar, recLayout, refresh, rlNodata,
          binding_searchBar, tagOption, textView, tv);
    }
    // Reached only by a break; getResourceName renders the id as package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
