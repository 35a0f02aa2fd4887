/*
 * Looks up each view IMV3_1by1Activity uses by its resource id, stores it in the activity's
 * matching field, and clears those fields again on unbind. The one-argument constructor searches
 * the window's decor view, so it only finds views once the activity's content view is set. The
 * two-argument form searches any root view. Every lookup is required, so a layout that lacks one
 * of these ids, or holds a view of the wrong class, fails while the binding is built rather than
 * later when the field is used.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;
import com.galsarex.part.HorizontalPager;

public class IMV3_1by1Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  private IMV3_1by1Activity target;

  public IMV3_1by1Activity_ViewBinding(IMV3_1by1Activity target) {
    // Passes the decor view as the root, so views from setContentView are reachable only if it has
    // already run.
    this(target, target.getWindow().getDecorView());
  }

  public IMV3_1by1Activity_ViewBinding(IMV3_1by1Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source, and the typed form also fails when the view found is not of the given class.
    target.cusmsg_list = Utils.findRequiredViewAsType(source, R.id.cusmsg_list, "field 'cusmsg_list'", ListView.class);
    target.local_images_rec = Utils.findRequiredViewAsType(source, R.id.local_images_rec, "field 'local_images_rec'", RecyclerView.class);
    // Field and id names differ here (list comes from listView), so renaming the id means changing
    // this line too, not just the field.
    target.list = Utils.findRequiredViewAsType(source, R.id.listView, "field 'list'", ListView.class);
    // The untyped lookup keeps the result as a plain View, so this field accepts any view class in
    // the layout.
    target.div_recorder = Utils.findRequiredView(source, R.id.div_recorder, "field 'div_recorder'");
    target.btn_recorder = Utils.findRequiredViewAsType(source, R.id.btn_recorder, "field 'btn_recorder'", Button.class);
    target.recorder_time = Utils.findRequiredViewAsType(source, R.id.recorder_time, "field 'recorder_time'", TextView.class);
    target.tab_feel = Utils.findRequiredViewAsType(source, R.id.tab_feel, "field 'tab_feel'", TextView.class);
    target.tab_msg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tab_msg'", TextView.class);
    target.div_feelview = Utils.findRequiredView(source, R.id.div_feelview, "field 'div_feelview'");
    target.div_msgview = Utils.findRequiredView(source, R.id.div_msgview, "field 'div_msgview'");
    target.black_view = Utils.findRequiredView(source, R.id.black_view, "field 'black_view'");
    target.cus_msg_send = Utils.findRequiredViewAsType(source, R.id.cus_msg_send, "field 'cus_msg_send'", Button.class);
    target.beforeProgress = Utils.findRequiredViewAsType(source, R.id.beforeProgress, "field 'beforeProgress'", ProgressBar.class);
    target.edt_msg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edt_msg'", EditText.class);
    // gv_photos is bound from the feelgridView id.
    target.gv_photos = Utils.findRequiredViewAsType(source, R.id.feelgridView, "field 'gv_photos'", GridView.class);
    target.div_feel = Utils.findRequiredView(source, R.id.div_feel, "field 'div_feel'");
    target.cus_msg_edit = Utils.findRequiredViewAsType(source, R.id.cus_msg_edit, "field 'cus_msg_edit'", EditText.class);
    target.newchatcount = Utils.findRequiredViewAsType(source, R.id.newchatcount, "field 'newchatcount'", TextView.class);
    target.showtext = Utils.findRequiredViewAsType(source, R.id.showtext, "field 'showtext'", TextView.class);
    // refresh is bound from the local_images_refresh id.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.local_images_refresh, "field 'refresh'", PullRefreshLayout.class);
    target.pagger = Utils.findRequiredViewAsType(source, R.id.pagger, "field 'pagger'", HorizontalPager.class);
    target.tv_window_title = Utils.findRequiredViewAsType(source, R.id.tv_window_title, "field 'tv_window_title'", TextView.class);
    target.tv_nopic = Utils.findRequiredViewAsType(source, R.id.tv_nopic, "field 'tv_nopic'", TextView.class);
    target.ibtn_photo = Utils.findRequiredView(source, R.id.ibtn_photo, "field 'ibtn_photo'");
    target.btn_send = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
    target.mic = Utils.findRequiredView(source, R.id.mic, "field 'mic'");
    target.div_empty = Utils.findRequiredView(source, R.id.div_empty, "field 'div_empty'");
    target.div_empty_item = Utils.findRequiredView(source, R.id.div_empty_item, "field 'div_empty_item'");
    target.iv_empty_photo = Utils.findRequiredViewAsType(source, R.id.iv_empty_photo, "field 'iv_empty_photo'", ImageView.class);
    target.iv_empty_text = Utils.findRequiredViewAsType(source, R.id.iv_empty_text, "field 'iv_empty_text'", TextView.class);
    target.iv_app_real_verify = Utils.findRequiredViewAsType(source, R.id.iv_app_real_verify, "field 'iv_app_real_verify'", ImageView.class);
    // coverTipTextView is bound from the activityChatRoom_coverTipTextView id.
    target.coverTipTextView = Utils.findRequiredViewAsType(source, R.id.activityChatRoom_coverTipTextView, "field 'coverTipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    IMV3_1by1Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared through the local copy, so any later
    // call hits the check above.
    this.target = null;

    // Nulling every field releases the activity's views; activity code that reads these fields
    // after unbind gets null.
    target.cusmsg_list = null;
    target.local_images_rec = null;
    target.list = null;
    target.div_recorder = null;
    target.btn_recorder = null;
    target.recorder_time = null;
    target.tab_feel = null;
    target.tab_msg = null;
    target.div_feelview = null;
    target.div_msgview = null;
    target.black_view = null;
    target.cus_msg_send = null;
    target.beforeProgress = null;
    target.edt_msg = null;
    target.gv_photos = null;
    target.div_feel = null;
    target.cus_msg_edit = null;
    target.newchatcount = null;
    target.showtext = null;
    target.refresh = null;
    target.pagger = null;
    target.tv_window_title = null;
    target.tv_nopic = null;
    target.ibtn_photo = null;
    target.btn_send = null;
    target.mic = null;
    target.div_empty = null;
    target.div_empty_item = null;
    target.iv_empty_photo = null;
    target.iv_empty_text = null;
    target.iv_app_real_verify = null;
    target.coverTipTextView = null;
  }
}
