/*
 * Gives typed access to the player step's title and its two choice views. inflate creates the
 * layout detached, optionally adds it to parent, then bind looks up title, single choice and
 * multiple choice by ID in that order. The first miss ends the search and is reported by resource
 * name in a NullPointerException; otherwise all three go into the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

/**
 * Binding for fragment_dating_player: the player-count step of the create-dating flow, a title over
 * the two choice buttons DatingPlayerFragment fills (one player, or several picked from a list).
 */
public final class FragmentDatingPlayerBinding implements ViewBinding {
  /**
   * Kept for getRoot; the constructor is private, so instances come only from bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView oneTextView;

  @NonNull
  public final TextView multipleTextView;

  private FragmentDatingPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView,
      @NonNull TextView oneTextView,
      @NonNull TextView multipleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.oneTextView = oneTextView;
    this.multipleTextView = multipleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater uses parent only for the root's layout params; the
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the resource name of the first missing view; the root must be a LinearLayout.
   */
  @NonNull
  public static FragmentDatingPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw; a full pass returns from inside it.
    missingId: {
      id = R.id.fragmentDatingPlayer_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after the title is found, so the reported ID follows lookup order: title,
      // one, multiple.
      id = R.id.fragmentDatingPlayer_oneTextView;
      TextView oneTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneTextView == null) {
        break missingId;
      }

      id = R.id.fragmentDatingPlayer_multipleTextView;
      TextView multipleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleTextView == null) {
        break missingId;
      }

      return new FragmentDatingPlayerBinding((LinearLayout) rootView, titleTextView, oneTextView, multipleTextView);
    }
    // getResourceName gives the package:type/entry form, so the message carries the ID's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
