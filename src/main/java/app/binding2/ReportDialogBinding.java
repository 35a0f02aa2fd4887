/*
 * Maps the views of the activity_report_dialog layout onto typed fields, among them a
 * CustomRecyclerView and an EditText. A one-argument inflate forwards with no parent and no
 * attaching. The full inflate builds the tree and passes the root to bind. bind resolves five
 * children by ID, in field order, and throws on the first one that is absent. The root must be a
 * FrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView reportTextView;

  /**
   * Private, so every instance comes from bind with all five children already null-checked.
   */
  private ReportDialogBinding(@NonNull FrameLayout root, @NonNull TextView cancelTextView,
      @NonNull ImageView closeImageView, @NonNull CustomRecyclerView customRecyclerView,
      @NonNull EditText messageEditText, @NonNull TextView reportTextView) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.closeImageView = closeImageView;
    this.customRecyclerView = customRecyclerView;
    this.messageEditText = messageEditText;
    this.reportTextView = reportTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are built, and false keeps addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the check below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_report_dialog, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here. Since id was set just before that lookup, the error below
    // reports the exact view that is missing.
    missingId: {
      id = R.id.activityReportDialog_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.activityReportDialog_closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.activityReportDialog_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityReportDialog_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.activityReportDialog_reportTextView;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new ReportDialogBinding((FrameLayout) rootView, cancelTextView, closeImageView,
          customRecyclerView, messageEditText, reportTextView);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
