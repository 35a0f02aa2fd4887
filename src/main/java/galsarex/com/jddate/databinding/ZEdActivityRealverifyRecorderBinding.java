/*
 * Gives typed access to the views of the z_ed_activity_realverify_recorder layout, whose top view
 * is a FrameLayout and which contains a CameraRecordGLSurfaceView, a ProgressBar and several
 * TextViews. inflate builds the tree and hands it to bind. bind looks up eleven children by id,
 * uses the top view itself for divRoot, and builds the object only when every lookup succeeds. A
 * missing view ends in a NullPointerException that names its id, so a caller gets either a fully
 * filled binding or an exception.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

import org.wysaid.view.CameraRecordGLSurfaceView;

public final class ZEdActivityRealverifyRecorderBinding implements ViewBinding {
  /**
   * Holds the same object as divRoot, since both come from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRecorder;

  @NonNull
  public final LinearLayout devSending;

  @NonNull
  public final LinearLayout divComplete;

  /**
   * Not found by id: bind assigns the root view itself, so this field always equals getRoot().
   */
  @NonNull
  public final FrameLayout divRoot;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final CameraRecordGLSurfaceView myGLSurfaceView;

  @NonNull
  public final ProgressBar pbUploading;

  @NonNull
  public final ImageView randomJd;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecorderHelp;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSended;

  /**
   * Private; bind is the only caller, and by then every argument has been checked for null.
   */
  private ZEdActivityRealverifyRecorderBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRecorder, @NonNull LinearLayout devSending,
      @NonNull LinearLayout divComplete, @NonNull FrameLayout divRoot, @NonNull ImageView ivPreview,
      @NonNull CameraRecordGLSurfaceView myGLSurfaceView, @NonNull ProgressBar pbUploading,
      @NonNull ImageView randomJd, @NonNull TextView tvNext, @NonNull TextView tvRecorderHelp,
      @NonNull TextView tvReset, @NonNull TextView tvSended) {
    this.rootView = rootView;
    this.btnRecorder = btnRecorder;
    this.devSending = devSending;
    this.divComplete = divComplete;
    this.divRoot = divRoot;
    this.ivPreview = ivPreview;
    this.myGLSurfaceView = myGLSurfaceView;
    this.pbUploading = pbUploading;
    this.randomJd = randomJd;
    this.tvNext = tvNext;
    this.tvRecorderHelp = tvRecorderHelp;
    this.tvReset = tvReset;
    this.tvSended = tvSended;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityRealverifyRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityRealverifyRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the FrameLayout root rather than the
    // parent, and bind relies on that.
    View root = inflater.inflate(R.layout.z_ed_activity_realverify_recorder, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityRealverifyRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id about to be looked up, so a break leaves it naming
    // the absent view. Lookups go in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_recorder;
      Button btnRecorder = rootView.findViewById(id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.dev_sending;
      LinearLayout devSending = rootView.findViewById(id);
      if (devSending == null) {
        break missingId;
      }

      id = R.id.div_complete;
      LinearLayout divComplete = rootView.findViewById(id);
      if (divComplete == null) {
        break missingId;
      }

      // divRoot is taken as the root itself rather than found by search. id is not updated for
      // this step, so it can never be the one reported missing. A root that is not a FrameLayout
      // fails here with a ClassCastException instead.
      FrameLayout divRoot = (FrameLayout) rootView;

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.myGLSurfaceView;
      // The assignment casts the generic findViewById result, so a view of a different class under
      // this id throws a ClassCastException, not the missing-view error.
      CameraRecordGLSurfaceView myGLSurfaceView = rootView.findViewById(id);
      if (myGLSurfaceView == null) {
        break missingId;
      }

      id = R.id.pb_uploading;
      ProgressBar pbUploading = rootView.findViewById(id);
      if (pbUploading == null) {
        break missingId;
      }

      id = R.id.random_jd;
      ImageView randomJd = rootView.findViewById(id);
      if (randomJd == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_recorder_help;
      TextView tvRecorderHelp = rootView.findViewById(id);
      if (tvRecorderHelp == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sended;
      TextView tvSended = rootView.findViewById(id);
      if (tvSended == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and divRoot end up as the
      // same object.
      return new ZEdActivityRealverifyRecorderBinding((FrameLayout) rootView, btnRecorder, devSending,
          divComplete, divRoot, ivPreview, myGLSurfaceView, pbUploading, randomJd, tvNext,
          tvRecorderHelp, tvReset, tvSended);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
