/*
 * Holds typed references to the views of the lovebomb_selfmsg_view layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass the root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves every required child by id before the
 * private constructor runs, so a binding either has all fields set or is never created.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class LovebombSelfmsgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final TextView btnVerification;

  /**
   * Not looked up as a child: bind fills this with the root view itself, so rl and getRoot()
   * return the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Button test;

  @NonNull
  public final TextView tv1;

  private LovebombSelfmsgViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDel,
      @NonNull TextView btnVerification, @NonNull RelativeLayout rl, @NonNull Button test,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnVerification = btnVerification;
    this.rl = rl;
    this.test = test;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovebombSelfmsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters;
   * attaching is done here with addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static LovebombSelfmsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lovebomb_selfmsg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovebombSelfmsgViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_del;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      TextView btnVerification = rootView.findViewById(id);
      if (btnVerification == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a missing btn_del or btn_verification is
      // reported as a missing view before a root that is not a RelativeLayout can raise
      // ClassCastException.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.test;
      Button test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new LovebombSelfmsgViewBinding((RelativeLayout) rootView, btnDel, btnVerification, rl,
          test, tv1);
    }
    // id still holds the value set just before the break, and getResourceName turns it into the
    // full resource name, so the message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
