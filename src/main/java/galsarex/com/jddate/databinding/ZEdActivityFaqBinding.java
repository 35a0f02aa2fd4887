/*
 * Gives typed access to the views of the z_ed_activity_faq layout, whose root is a RelativeLayout.
 * Both inflate methods route into bind, which can also be called on a tree that already exists.
 * bind fetches seven child views by id in a fixed order: two buttons, a LinearLayout, a nested
 * RelativeLayout, a ProgressBar, a toolbar and a title. It builds the binding only once all seven
 * are found, and throws for the first one that is missing.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnBack;

  /**
   * Only the container reference is held here; any child views placed inside it are not tracked by
   * this binding.
   */
  @NonNull
  public final LinearLayout divFaqdata;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Private so the only instances are those bind creates from views it has already checked for
   * null.
   */
  private ZEdActivityFaqBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnBack, @NonNull LinearLayout divFaqdata, @NonNull RelativeLayout head,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.divFaqdata = divFaqdata;
    this.head = head;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout_ attributes yield no LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater;
    // attaching requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.z_ed_activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityFaqBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The first lookup that returns null breaks out with its id still set; e.g. if btn_add,
    // btn_back and div_faqdata exist but head does not, id is R.id.head and progressBar onward is
    // skipped.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.div_faqdata;
      LinearLayout divFaqdata = rootView.findViewById(id);
      if (divFaqdata == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      // Casting requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ZEdActivityFaqBinding((RelativeLayout) rootView, btnAdd, btnBack, divFaqdata, head,
          progressBar, toolbar, tvWindowTitle);
    }
    // Only reachable by a break, so id is always the first missing view; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
