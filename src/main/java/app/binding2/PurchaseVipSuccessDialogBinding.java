/*
 * Binds the activity_purchase_vip_success_dialog layout, whose root must be a FrameLayout. Only
 * doneView is looked up by id; container is the root itself, so a binding holds two references to
 * one view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class PurchaseVipSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView doneView;

  @NonNull
  public final FrameLayout container;

  private PurchaseVipSuccessDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView doneView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.doneView = doneView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseVipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent and gets no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseVipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_vip_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseVipSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityPurchaseVipSuccessDialog_doneView;
      TextView doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      // Not looked up, since ViewBindings.findChildViewById never matches the root view itself;
      // container is the same FrameLayout object that getRoot returns.
      FrameLayout container = (FrameLayout) rootView;

      return new PurchaseVipSuccessDialogBinding((FrameLayout) rootView, doneView, container);
    }
    // Reached only when doneView is missing; id then holds
    // R.id.activityPurchaseVipSuccessDialog_doneView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
