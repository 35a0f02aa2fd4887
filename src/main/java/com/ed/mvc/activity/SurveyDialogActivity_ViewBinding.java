package com.ed.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

/**
 * Binds the six views by id. Each one is required, so a missing id makes findRequiredView throw
 * when binding happens.
 */
public class SurveyDialogActivity_ViewBinding implements Unbinder {
  private SurveyDialogActivity target;

  /**
   * With no root view given, the window's decor view is used as the root.
   */
  public SurveyDialogActivity_ViewBinding(SurveyDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyDialogActivity_ViewBinding(SurveyDialogActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.div_content = Utils.findRequiredView(source, R.id.div_content, "field 'div_content'");
    target.survey_content = Utils.findRequiredViewAsType(source, R.id.div_survey_content, "field 'survey_content'", LinearLayout.class);
    target.div_text_answer = Utils.findRequiredView(source, R.id.div_text_answer, "field 'div_text_answer'");
    target.edt_text_answer = Utils.findRequiredViewAsType(source, R.id.edt_text_answer, "field 'edt_text_answer'", EditText.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
  }

  /**
   * A second unbind throws IllegalStateException because the target is cleared on the first call.
   * The views are set to null so they are not kept alive after this point.
   */
  @Override
  public void unbind() {
    SurveyDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.div_content = null;
    target.survey_content = null;
    target.div_text_answer = null;
    target.edt_text_answer = null;
    target.tv_done = null;
  }
}
