/*
 * Binds ten child views of layout z_ed_fragment_nearby_v2, including a RecyclerView and a
 * PullRefreshLayout, to typed non-null fields on one object rooted at a RelativeLayout. inflate
 * builds the tree and delegates to bind, and bind can also be called on a root inflated elsewhere.
 * bind checks the ids in a fixed order and stops at the first missing one, throwing with its
 * resource name. A returned binding therefore has every field set.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class ZEdFragmentNearbyV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the binding's other fields are descendants found by id under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final TextView divReload;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final TextView nogpsBtn;

  @NonNull
  public final LinearLayout nosignal;

  @NonNull
  public final RecyclerView recLayout;

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ZEdFragmentNearbyV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull TextView divReload, @NonNull LinearLayout nodata,
      @NonNull TextView nogpsBtn, @NonNull LinearLayout nosignal,
      @NonNull RecyclerView recLayout, @NonNull PullRefreshLayout refresh,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.body = body;
    this.divReload = divReload;
    this.nodata = nodata;
    this.nogpsBtn = nogpsBtn;
    this.nosignal = nosignal;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdFragmentNearbyV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. layout_ attributes on the layout's root
    // element are then not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdFragmentNearbyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the root receive layout params suited to parent
    // without being attached yet. The addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.z_ed_fragment_nearby_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdFragmentNearbyV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.div_reload;
      TextView divReload = rootView.findViewById(R.id.div_reload);
      if (divReload == null) {
        break missingId;
      }

      id = R.id.nodata;
      // nodata and nosignal are LinearLayouts here, while divReload and nogpsBtn are TextViews.
      // Each lookup's declared type must match the layout, or the assignment throws
      // ClassCastException.
      LinearLayout nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.nogps_btn;
      TextView nogpsBtn = rootView.findViewById(R.id.nogps_btn);
      if (nogpsBtn == null) {
        break missingId;
      }

      id = R.id.nosignal;
      LinearLayout nosignal = rootView.findViewById(R.id.nosignal);
      if (nosignal == null) {
        break missingId;
      }

      id = R.id.rec_layout;
      // The binding only holds this RecyclerView; it sets no adapter or layout manager.
      RecyclerView recLayout = rootView.findViewById(R.id.rec_layout);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast requires the root to be a
      // RelativeLayout.
      return new ZEdFragmentNearbyV2Binding((RelativeLayout) rootView, body, divReload, nodata,
          nogpsBtn, nosignal, recLayout, refresh, textView2, textView3, textView4);
    }
    // id is left at the first id whose lookup returned null, for example R.id.rec_layout if only
    // that view is absent. getResourceName turns it into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
