/*
 * Wraps one inflated lovebomb_selfmsg layout, exposing its root RelativeLayout and nine child
 * views, among them an appcompat Toolbar and three numbered TextViews. Inflation through either
 * inflate overload, or an existing view tree, is handed to bind. Bind checks each id in turn and
 * throws on the first missing one. Otherwise it passes the views to the private constructor, whose
 * final fields keep the binding fixed to that tree.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** View binding for lovebomb_selfmsg.xml. */
public final class LovebombSelfmsgBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final Button btnHome;

  @NotNull
  public final Button btnSet;

  @NotNull
  public final RelativeLayout head;

  @NotNull
  public final LinearLayout message;

  @NotNull
  public final TextView textView1;

  @NotNull
  public final TextView textView2;

  @NotNull
  public final TextView textView3;

  /**
   * Declared as the appcompat Toolbar, so the layout must use that class rather than
   * android.widget.Toolbar. If it does not, the cast at the lookup throws ClassCastException.
   */
  @NotNull
  public final Toolbar toolbar;

  @NotNull
  public final TextView tvWindowTitle;

  /**
   * Private constructor: bind is the only path in, so every field here is already known to be
   * non-null.
   */
  private LovebombSelfmsgBinding(@NotNull RelativeLayout rootView, @NotNull Button btnHome,
      @NotNull Button btnSet, @NotNull RelativeLayout head, @NotNull LinearLayout message,
      @NotNull TextView textView1, @NotNull TextView textView2, @NotNull TextView textView3,
      @NotNull Toolbar toolbar, @NotNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnSet = btnSet;
    this.head = head;
    this.message = message;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NotNull
  public static LovebombSelfmsgBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static LovebombSelfmsgBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false. The parent only supplies layout
    // parameters, and addView below performs any attaching bind does not care about.
    View root = inflater.inflate(R.layout.lovebomb_selfmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static LovebombSelfmsgBinding bind(@NotNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    // The id is assigned before each search so that, on a null result, the break leaves the
    // matching id in place for the exception message. Lookups after the first failure are never
    // attempted.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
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

      // The root cast assumes the tree's root is a RelativeLayout. Any other root class throws
      // ClassCastException even when all nine children were found.
      return new LovebombSelfmsgBinding((RelativeLayout) rootView, btnHome, btnSet, head, message,
          textView1, textView2, textView3, toolbar, tvWindowTitle);
    }
    // Turns the numeric id into its resource name so the NullPointerException names the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
