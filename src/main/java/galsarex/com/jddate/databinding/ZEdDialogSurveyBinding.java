/*
 * Binds the z_ed_dialog_survey layout to typed view references. The inflate overloads build the
 * view tree and pass its root to bind. bind finds seven child views by id and stores them, with
 * the RelativeLayout root, in final fields. Because both entry paths end in bind, the same
 * missing-view check guards every instance.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdDialogSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout divContent;

  @NonNull
  public final LinearLayout divSurveyContent;

  @NonNull
  public final RelativeLayout divTextAnswer;

  @NonNull
  public final EditText edtTextAnswer;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ZEdDialogSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout divContent, @NonNull LinearLayout divSurveyContent,
      @NonNull RelativeLayout divTextAnswer, @NonNull EditText edtTextAnswer,
      @NonNull RelativeLayout head, @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divContent = divContent;
    this.divSurveyContent = divSurveyContent;
    this.divTextAnswer = divTextAnswer;
    this.edtTextAnswer = edtTextAnswer;
    this.head = head;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdDialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdDialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create the root's LayoutParams from parent
    // without attaching it. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_dialog_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdDialogSurveyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the lookup in progress, so after a break it names the first absent view in
    // this fixed order. If both tv_done and tv_title were missing, the error would name tv_done.
    missingId: {
      id = R.id.div_content;
      RelativeLayout divContent = rootView.findViewById(id);
      if (divContent == null) {
        break missingId;
      }

      id = R.id.div_survey_content;
      LinearLayout divSurveyContent = rootView.findViewById(id);
      if (divSurveyContent == null) {
        break missingId;
      }

      id = R.id.div_text_answer;
      RelativeLayout divTextAnswer = rootView.findViewById(id);
      if (divTextAnswer == null) {
        break missingId;
      }

      id = R.id.edt_text_answer;
      EditText edtTextAnswer = rootView.findViewById(id);
      if (edtTextAnswer == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ZEdDialogSurveyBinding((RelativeLayout) rootView, divContent, divSurveyContent,
          divTextAnswer, edtTextAnswer, head, tvDone, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
