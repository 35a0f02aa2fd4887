/*
 * Binds the video editing screen, inflated from activity_editor_video with a ConstraintLayout
 * root, to six children: a crop text view, a frame layout, a recycler view, a TextureVideoView, a
 * ThumbnailSelTimeView and a toolbar. Both inflate overloads end in bind, which finds the six
 * children by ID in declaration order. It throws NullPointerException with the name of the first
 * one missing, so a returned binding never holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.TextureVideoView;
import com.torvivex.justdating.ui.ThumbnailSelTimeView;

public final class EditorVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cropView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextureVideoView textureVideoView;

  @NonNull
  public final ThumbnailSelTimeView thumbnailSelTimeView;

  @NonNull
  public final Toolbar toolbar;

  private EditorVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cropView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextureVideoView textureVideoView,
      @NonNull ThumbnailSelTimeView thumbnailSelTimeView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.textureVideoView = textureVideoView;
    this.thumbnailSelTimeView = thumbnailSelTimeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root's layout_ attributes are not applied, because
   * the inflater has no parent to build LayoutParams from.
   */
  @NonNull
  public static EditorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated with attachToRoot
   * false and then attached by an explicit addView.
   */
  @NonNull
  public static EditorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup's result is cast to the type of each local variable. A view that has one of these
   * IDs but a different type fails here with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static EditorVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.activityEditorVideo_cropView;
      TextView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.activityEditorVideo_frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.activityEditorVideo_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.activityEditorVideo_textureVideoView;
      TextureVideoView textureVideoView = ViewBindings.findChildViewById(rootView, id);
      if (textureVideoView == null) {
        break missingId;
      }

      id = R.id.activityEditorVideo_thumbnailSelTimeView;
      ThumbnailSelTimeView thumbnailSelTimeView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSelTimeView == null) {
        break missingId;
      }

      id = R.id.activityEditorVideo_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EditorVideoBinding((ConstraintLayout) rootView, cropView, frameLayout,
          recyclerView, textureVideoView, thumbnailSelTimeView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
