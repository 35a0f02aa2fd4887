/*
 * Shows a single-choice list of report reasons and turns the tapped reason into a report. The
 * picked row, the member id, the origin type and the other id go into a ReportDialogDataEntity,
 * which is passed to ActivityNavigator.openReportDialog before the list is dismissed. Feed and
 * story reports use the feed reason list, and every other origin uses the general list. The only
 * state is the Context, which builds each dialog and opens the next screen.
 */
package com.torvivex.justdating.helper;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.setting.entity.ReportDialogDataEntity;

public class ReportHelper {
  /**
   * Used both to build each AlertDialog and as the context passed to ActivityNavigator.
   */
  private final Context context;

  public enum ReportFromWhereType {
    /**
     * Each constant carries the string that getType returns, which differs from its name (STORY
     * gives "dynamic").
     */
    CHAT_ROOM("chatroom"),
    FEED_LIST("moodpost"),
    FEED_REPLY("moodpostReply"),
    STORY("dynamic"),
    DATING("wantToDate"),
    PROFILE("file");

    private final String type;

    ReportFromWhereType(String type) {
      this.type = type;
    }

    public String getType() {
      return type;
    }
  }

  public interface ReportCancelListener {
    void onCancel();
  }

  /**
   * Initialize ReportHelper.
   *
   * @param context context
   */
  public ReportHelper(Context context) {
    this.context = context;
  }

  private void sendReport(final String memberId, final ReportFromWhereType type, final String otherId,
                          DialogInterface dialog, int which) {
    final ReportDialogDataEntity dialogDataEntity = new ReportDialogDataEntity();
    // which is the zero-based row that was tapped, so the report type is 1-based: the first reason
    // sends "1" and the third sends "3".
    String reportType = String.valueOf(which + 1);
    dialogDataEntity.setReportType(reportType);
    dialogDataEntity.setMemberId(memberId);
    dialogDataEntity.setReportFromWhereType(type);
    dialogDataEntity.setOtherId(otherId);
    ActivityNavigator.openReportDialog(context, dialogDataEntity);
    // Tapping a single-choice row does not close an AlertDialog by itself, so the list is closed
    // here after the report dialog is opened.
    dialog.dismiss();
  }

  /**
   * Builds the same entity as sendReport and serves the dialog that has a cancel listener.
   */
  private void sendReportFromList(final String memberId, final ReportFromWhereType type, final String otherId,
                          DialogInterface dialog, int which) {
    final ReportDialogDataEntity dialogDataEntity = new ReportDialogDataEntity();
    String reportType = String.valueOf(which + 1);
    dialogDataEntity.setReportType(reportType);
    dialogDataEntity.setMemberId(memberId);
    dialogDataEntity.setReportFromWhereType(type);
    dialogDataEntity.setOtherId(otherId);
    ActivityNavigator.openReportDialog(context, dialogDataEntity);
    dialog.dismiss();
  }

  /**
   * Show report dialog.
   *
   * @param memberId        Member id
   * @param type            Where the report comes from
   * @param otherId         Other id
   */
  public void showReportDialog(final String memberId, final ReportFromWhereType type, final String otherId) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.justdating_string00000021);
    final int listRes;

    // A null type falls through to report_list.
    if (type == ReportFromWhereType.FEED_LIST || type == ReportFromWhereType.STORY) {
      listRes = R.array.feed_report_list;
    }
    else {
      listRes = R.array.report_list;
    }

    // -1 leaves no row preselected.
    builder.setSingleChoiceItems(listRes, -1,
            (dialog, which) -> sendReport(memberId, type, otherId, dialog, which));
    // With a null listener, Cancel only closes the list and sends nothing.
    builder.setNegativeButton(R.string.justdating_string00000005, null);
    builder.show();
  }

  /**
   * Show report dialog with cancel listener.
   *
   * @param memberId        Member id
   * @param type            Where the report comes from
   * @param otherId         Other id
   * @param cancelListener  Cancel listener
   */
  public void showReportDialogWithCancel(final String memberId, final ReportFromWhereType type,
                            final String otherId, final ReportCancelListener cancelListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // Back and outside taps cannot close this dialog. Picking a reason opens the report, and
    // Cancel notifies cancelListener.
    builder.setCancelable(false);
    builder.setTitle(R.string.justdating_string00000021);

    builder.setSingleChoiceItems(type == ReportFromWhereType.FEED_LIST || type == ReportFromWhereType.STORY
            ? R.array.feed_report_list : R.array.report_list, -1,
            (dialog, which) -> sendReportFromList(memberId, type, otherId, dialog, which));
    builder.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int whichButton) {
        // A null listener makes Cancel simply close the dialog.
        if (cancelListener != null) {
          cancelListener.onCancel();
        }
      }
    });
    builder.show();
  }
}
