/*
 * Wraps one inflated lovebomb_selfmsg_edit layout, holding its root RelativeLayout and seven child
 * views, including an EditText and an appcompat Toolbar. The inflate overloads and external
 * callers reach bind, which resolves the ids in order. Bind reports the first one missing by
 * throwing, or else constructs the binding. Fields are final, so each binding refers to one view
 * tree for its whole life.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** View binding for lovebomb_selfmsg_edit.xml. */
public final class LovebombSelfmsgEditBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final Button btnFinish;

  @NotNull
  public final Button btnHome;

  @NotNull
  public final TextView characters;

  /**
   * Typed as EditText, so the view with id edittext must be an EditText or subclass for the cast
   * during lookup to succeed.
   */
  @NotNull
  public final EditText edittext;

  @NotNull
  public final RelativeLayout head;

  @NotNull
  public final Toolbar toolbar;

  @NotNull
  public final TextView tvWindowTitle;

  private LovebombSelfmsgEditBinding(@NotNull RelativeLayout rootView, @NotNull Button btnFinish,
      @NotNull Button btnHome, @NotNull TextView characters, @NotNull EditText edittext,
      @NotNull RelativeLayout head, @NotNull Toolbar toolbar, @NotNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnHome = btnHome;
    this.characters = characters;
    this.edittext = edittext;
    this.head = head;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NotNull
  public static LovebombSelfmsgEditBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static LovebombSelfmsgEditBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs. Attaching, if asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.lovebomb_selfmsg_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static LovebombSelfmsgEditBinding bind(@NotNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    // Leaving this block early skips the constructor call and falls through to the exception. The
    // id then holds whichever of the seven lookups failed first.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.characters;
      TextView characters = rootView.findViewById(id);
      if (characters == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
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

      // Runs only once all seven views were found. It requires rootView itself to be a
      // RelativeLayout.
      return new LovebombSelfmsgEditBinding((RelativeLayout) rootView, btnFinish, btnHome,
          characters, edittext, head, toolbar, tvWindowTitle);
    }
    // getResourceName gives the readable name of the missing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
