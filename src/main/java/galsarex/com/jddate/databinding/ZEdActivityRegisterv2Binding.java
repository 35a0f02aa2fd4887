/*
 * Gives typed access to the views of the z_ed_activity_registerv2 layout, which holds six EditText
 * fields, two buttons, a ProgressBar, an ImageView and four TextViews under a RelativeLayout root.
 * Both inflate methods create the tree with attach false and pass it to bind. bind searches for
 * seventeen children by id in a fixed order and takes divRoot to be the root itself. It builds the
 * object only when every search succeeds; otherwise it throws a NullPointerException naming the
 * first id not found. Once built, all eighteen public fields are non-null and final.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityRegisterv2Binding implements ViewBinding {
  /**
   * Holds the same object as divRoot, since bind derives both from the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final LinearLayout divRegister;

  /**
   * Not looked up by id; bind fills it with the root view, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout divRoot;

  @NonNull
  public final EditText edtBirthday;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final EditText edtPw;

  @NonNull
  public final EditText edtRePw;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewPwd;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has checked all seventeen
   * looked-up views for null.
   */
  private ZEdActivityRegisterv2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnReg, @NonNull LinearLayout divRegister, @NonNull RelativeLayout divRoot,
      @NonNull EditText edtBirthday, @NonNull EditText edtGender, @NonNull EditText edtLocation,
      @NonNull EditText edtNickname, @NonNull EditText edtPw, @NonNull EditText edtRePw,
      @NonNull RelativeLayout head, @NonNull ImageView imagePhoto, @NonNull TextView notice,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvViewPwd, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnReg = btnReg;
    this.divRegister = divRegister;
    this.divRoot = divRoot;
    this.edtBirthday = edtBirthday;
    this.edtGender = edtGender;
    this.edtLocation = edtLocation;
    this.edtNickname = edtNickname;
    this.edtPw = edtPw;
    this.edtRePw = edtRePw;
    this.head = head;
    this.imagePhoto = imagePhoto;
    this.notice = notice;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvViewPwd = tvViewPwd;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ZEdActivityRegisterv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityRegisterv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root rather than the
    // parent; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.z_ed_activity_registerv2, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityRegisterv2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so when one returns null and the block is left, id still
    // names that view. Because the order is fixed, a tree missing several views reports only the
    // earliest one, for example edt_gender before edt_pw.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      Button btnReg = rootView.findViewById(id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.div_register;
      LinearLayout divRegister = rootView.findViewById(id);
      if (divRegister == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. id is not updated here, so this
      // step can never be reported as missing. A root that is not a RelativeLayout fails with a
      // ClassCastException at this point, before any of the EditText lookups.
      RelativeLayout divRoot = (RelativeLayout) rootView;

      id = R.id.edt_birthday;
      // The generic findViewById result is cast on assignment, so a different widget type under
      // this id throws a ClassCastException rather than reaching the missing-view path.
      EditText edtBirthday = rootView.findViewById(id);
      if (edtBirthday == null) {
        break missingId;
      }

      id = R.id.edt_gender;
      EditText edtGender = rootView.findViewById(id);
      if (edtGender == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = rootView.findViewById(id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.edt_pw;
      EditText edtPw = rootView.findViewById(id);
      if (edtPw == null) {
        break missingId;
      }

      id = R.id.edt_re_pw;
      EditText edtRePw = rootView.findViewById(id);
      if (edtRePw == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_view_pwd;
      TextView tvViewPwd = rootView.findViewById(id);
      if (tvViewPwd == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field, so rootView and divRoot refer to the
      // same view.
      return new ZEdActivityRegisterv2Binding((RelativeLayout) rootView, btnHome, btnReg,
          divRegister, divRoot, edtBirthday, edtGender, edtLocation, edtNickname, edtPw, edtRePw,
          head, imagePhoto, notice, progress, toolbar, tvName, tvViewPwd, tvWindowTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
