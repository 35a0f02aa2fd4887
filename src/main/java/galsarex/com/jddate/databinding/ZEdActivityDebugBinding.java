/*
 * Binds the z_ed_activity_debug layout, whose RelativeLayout root contains two Buttons, a top
 * RelativeLayout, a title TextView and two RadioButtons. Both inflate overloads inflate the layout
 * and hand the tree to bind. bind finds each child in a fixed order and returns a binding with all
 * fields set, or throws a NullPointerException naming the first ID not found.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

@SuppressWarnings("ALL")
public final class ZEdActivityDebugBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioButton w0;

  @NonNull
  public final RadioButton www;

  private ZEdActivityDebugBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnSave, @NonNull RelativeLayout topLayout, @NonNull TextView tvTitle,
      @NonNull RadioButton w0, @NonNull RadioButton www) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnSave = btnSave;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.w0 = w0;
    this.www = www;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params during inflation; the root is attached only
    // through addView when attachToParent is true, which then needs that parent.
    View root = inflater.inflate(R.layout.z_ed_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in order: btn_home, btn_save, top_layout, tv_title, then the two RadioButton
    // IDs. The first null result breaks out with id still set to that lookup's ID.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.w0;
      RadioButton w0 = rootView.findViewById(id);
      if (w0 == null) {
        break missingId;
      }

      id = R.id.www;
      RadioButton www = rootView.findViewById(id);
      if (www == null) {
        break missingId;
      }

      // The root cast happens after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException only when all children exist; arguments follow the constructor's
      // parameter order.
      return new ZEdActivityDebugBinding((RelativeLayout) rootView, btnHome, btnSave, topLayout,
          tvTitle, w0, www);
    }
    // Resolves the failing ID to its package:type/entry name, so the exception names the exact
    // view absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
