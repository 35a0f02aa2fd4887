/*
 * Binds the nickname registration fragment layout: a LinearLayout root with a required next text
 * view and nickname edit text. inflate inflates the layout against an optional parent and forwards
 * the root to bind. bind finds both views by id and throws on the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentRegisterNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final EditText nicknameEditText;

  private FragmentRegisterNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nextTextView, @NonNull EditText nicknameEditText) {
    this.rootView = rootView;
    this.nextTextView = nextTextView;
    this.nicknameEditText = nicknameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whether the root is attached is decided only by attachToParent, through the addView below.
    // The inflater's attach flag stays false because with true, LayoutInflater returns the parent
    // rather than the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_register_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentRegisterNickname_nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterNickname_nicknameEditText;
      EditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      // Both views are found before the object is created, so neither of its fields is ever null.
      return new FragmentRegisterNicknameBinding((LinearLayout) rootView, nextTextView,
          nicknameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
