/*
 * Binds the z_ed_frag_jf_alllist layout, a LinearLayout root holding a RecyclerView and a
 * PullRefreshLayout. Inflation and binding follow the same path as the other bindings: inflate,
 * then bind, which throws if either view is absent.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class ZEdFragJfAlllistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final PullRefreshLayout refresh;

  private ZEdFragJfAlllistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyler,
      @NonNull PullRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyler = recyler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdFragJfAlllistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdFragJfAlllistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.z_ed_frag_jf_alllist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdFragJfAlllistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // recyler is checked before refresh, so a layout missing both reports recyler.
    missingId: {
      id = R.id.recyler;
      RecyclerView recyler = rootView.findViewById(id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new ZEdFragJfAlllistBinding((LinearLayout) rootView, recyler, refresh);
    }
    // The name is looked up from id, which still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
