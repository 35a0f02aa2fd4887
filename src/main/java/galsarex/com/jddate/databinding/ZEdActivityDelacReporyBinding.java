/*
 * Gives typed access to the views of the z_ed_activity_delac_repory layout, whose root is a
 * LinearLayout. Both inflate methods build the view tree and then call bind. Callers that already
 * hold an inflated tree can call bind directly. bind looks up seven child views by id and only
 * builds the binding once every one of them is found. All fields are final and set once, so a
 * binding keeps pointing at the same views for as long as it lives.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityDelacReporyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final LinearLayout reportList;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ZEdActivityDelacReporyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnHome, @NonNull LinearLayout reportList, @NonNull TextView reportTitle,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnHome = btnHome;
    this.reportList = reportList;
    this.reportTitle = reportTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityDelacReporyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams for, so the root's
    // own layout_ attributes give it no params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityDelacReporyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that match it, while attaching is left to
    // the next step; when attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.z_ed_activity_delac_repory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityDelacReporyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so id names that view; e.g. with
    // btn_delete found and btn_home absent, id ends as R.id.btn_home, and later missing views go
    // unreported.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.report_list;
      LinearLayout reportList = rootView.findViewById(id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = rootView.findViewById(id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ZEdActivityDelacReporyBinding((LinearLayout) rootView, btnDelete, btnHome,
          reportList, reportTitle, scrollView, toolbar, tvTitle);
    }
    // Only reached through a break, so id is the first view that was not found; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
