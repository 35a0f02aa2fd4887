/*
 * Collects references to nine views of the z_ed_dialog_postmur layout, among them an EditText and
 * two LinearLayout containers, beneath a RelativeLayout root. The inflate methods create the tree
 * from the layout resource and pass its root to bind. bind checks each expected id and builds the
 * object only if every one resolves. Afterwards the final fields give direct access to the views
 * and getRoot returns the root.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdDialogPostmurBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView choosePhoto;

  @NonNull
  public final RelativeLayout divBottom;

  @NonNull
  public final LinearLayout divPhotos;

  @NonNull
  public final LinearLayout divWrap;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; every view it stores was found non-null by bind.
   */
  private ZEdDialogPostmurBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button button, @NonNull ImageView choosePhoto, @NonNull RelativeLayout divBottom,
      @NonNull LinearLayout divPhotos, @NonNull LinearLayout divWrap, @NonNull EditText edtMessage,
      @NonNull RelativeLayout head, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.button = button;
    this.choosePhoto = choosePhoto;
    this.divBottom = divBottom;
    this.divPhotos = divPhotos;
    this.divWrap = divWrap;
    this.edtMessage = edtMessage;
    this.head = head;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdDialogPostmurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdDialogPostmurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves layout params for the root against parent but never lets the inflater attach it, so
    // root is this layout's top view; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.z_ed_dialog_postmur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdDialogPostmurBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup jumps past the return to the error code below with id naming that view; a
    // missing choose_photo, for example, leaves id as R.id.choose_photo after btn_cancel and
    // button were found.
    missingId: {
      id = R.id.btn_cancel;
      // Here btn_cancel is expected to be a Button; findViewById searches rootView and all its
      // descendants, and a matching view of another type fails the assignment with
      // ClassCastException.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.choose_photo;
      ImageView choosePhoto = rootView.findViewById(id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      RelativeLayout divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_photos;
      LinearLayout divPhotos = rootView.findViewById(id);
      if (divPhotos == null) {
        break missingId;
      }

      id = R.id.div_wrap;
      LinearLayout divWrap = rootView.findViewById(id);
      if (divWrap == null) {
        break missingId;
      }

      id = R.id.edt_message;
      // If several views in the tree share an id, only one of them is bound; the others are
      // reachable only through the view tree.
      EditText edtMessage = rootView.findViewById(id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZEdDialogPostmurBinding((RelativeLayout) rootView, btnCancel, button, choosePhoto,
          divBottom, divPhotos, divWrap, edtMessage, head, tvTitle);
    }
    // Throws NullPointerException carrying the resource name of the first absent view, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
