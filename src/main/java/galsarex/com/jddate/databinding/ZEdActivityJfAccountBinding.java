/*
 * Holds the root LinearLayout of R.layout.z_ed_activity_jf_account together with five child views
 * found by id: two Buttons, a RelativeLayout, a Toolbar and a TextView. inflate builds the tree
 * and passes it to bind. bind either returns a filled instance or throws with the name of the
 * first id it could not find.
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

import galsarex.com.jddate.R;

public final class ZEdActivityJfAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  private ZEdActivityJfAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button button, @NonNull RelativeLayout head, @NonNull Toolbar toolbar,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.button = button;
    this.head = head;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the layout root as the returned view. Attaching is then
    // done by hand, so bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.z_ed_activity_jf_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfAccountBinding bind(@NonNull View rootView) {
    // Set before every findViewById so the message below can name the failing lookup. Lookups run
    // in the order btn_back, button, head, toolbar, tv_window_title, and the first miss wins.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a LinearLayout fails the
      // cast here.
      return new ZEdActivityJfAccountBinding((LinearLayout) rootView, btnBack, button, head,
          toolbar, tvWindowTitle);
    }
    // The message is built from the resource entry name of whatever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
