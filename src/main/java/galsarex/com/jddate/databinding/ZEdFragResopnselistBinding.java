/*
 * Binds the three child views of layout z_ed_frag_resopnselist (list, nodata, progressBar) to
 * non-null fields of one object whose root is a RelativeLayout. inflate creates the view tree and
 * passes its root to bind. bind looks each id up in order and either constructs the binding or
 * throws, naming the first absent id.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdFragResopnselistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final ProgressBar progressBar;

  private ZEdFragResopnselistBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull TextView nodata, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.list = list;
    this.nodata = nodata;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdFragResopnselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdFragResopnselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so parent
    // must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.z_ed_frag_resopnselist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdFragResopnselistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. For example, if
    // nodata is absent, id still equals R.id.nodata when the message is built, and progressBar is
    // never looked up.
    missingId: {
      id = R.id.list;
      ListView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ZEdFragResopnselistBinding((RelativeLayout) rootView, list, nodata, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
