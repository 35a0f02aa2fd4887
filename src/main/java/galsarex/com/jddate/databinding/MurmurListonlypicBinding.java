/*
 * Binds the murmur_listonlypic layout, whose root must be a RelativeLayout, to typed references
 * for its seven identified views. inflate builds the tree and hands its root to bind, which finds
 * each view in turn and constructs the instance only when none is missing.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class MurmurListonlypicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout divProgress;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout llOnlypic;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlOnlypic;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvOnlypicNum;

  /**
   * Reachable only from bind, after all seven lookups have returned non-null views.
   */
  private MurmurListonlypicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout divProgress, @NonNull ImageView imageView6,
      @NonNull LinearLayout llOnlypic, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlOnlypic, @NonNull TextView textView,
      @NonNull TextView tvOnlypicNum) {
    this.rootView = rootView;
    this.divProgress = divProgress;
    this.imageView6 = imageView6;
    this.llOnlypic = llOnlypic;
    this.progress = progress;
    this.rlOnlypic = rlOnlypic;
    this.textView = textView;
    this.tvOnlypicNum = tvOnlypicNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurmurListonlypicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for the root's layout parameters during inflation, then adds the root to
   * parent when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static MurmurListonlypicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.murmur_listonlypic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each findViewById, a null result breaks out of the labeled block, and the
   * throw below names that ID.
   */
  @NonNull
  public static MurmurListonlypicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.div_progress;
      RelativeLayout divProgress = rootView.findViewById(R.id.div_progress);
      if (divProgress == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ll_onlypic;
      LinearLayout llOnlypic = rootView.findViewById(R.id.ll_onlypic);
      if (llOnlypic == null) {
        break missingId;
      }

      // The view under progress must be a ProgressBar. A view of another class under this ID makes
      // the assignment throw ClassCastException rather than reaching the missing-ID message.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_onlypic;
      RelativeLayout rlOnlypic = rootView.findViewById(R.id.rl_onlypic);
      if (rlOnlypic == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_onlypic_num;
      TextView tvOnlypicNum = rootView.findViewById(R.id.tv_onlypic_num);
      if (tvOnlypicNum == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind is given a view that is not a
      // RelativeLayout, even though all seven children were found.
      return new MurmurListonlypicBinding((RelativeLayout) rootView, divProgress, imageView6,
          llOnlypic, progress, rlOnlypic, textView, tvOnlypicNum);
    }
    // For example, with imageView6 absent, the div_progress lookup succeeds, the second lookup
    // breaks out, and the message names the imageView6 entry. Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
