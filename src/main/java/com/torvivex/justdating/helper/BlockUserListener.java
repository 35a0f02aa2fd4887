/*
 * Asks the user to confirm blocking or unblocking a member, then runs the matching web task
 * through the host activity while a progress dialog is shown. One instance listens to both tasks.
 * Every outcome callback first dismisses the progress dialog. On success it shows a toast and
 * broadcasts the member id; a server error goes to ErrorHandler, and a network error goes to the
 * activity. The progress dialog is always shown before the task starts, so each callback has a
 * dialog to dismiss.
 */
package com.torvivex.justdating.helper;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.block.BlockTask;
import com.torvivex.justdating.webservice.task.setting.RemoveBlockUserTask;

/**
 * 使用者封鎖跟解除使用者封鎖的共用事件處理
 */
public class BlockUserListener implements BlockTask.BlockTaskListener, RemoveBlockUserTask.RemoveBlockUserTaskListener {

    /**
     * The activity supplies the dialogs, task execution, the string lookups and the Context for
     * toasts and broadcasts; it is held for the listener's whole life.
     */
    private final BaseActivity mActivity;

    public BlockUserListener(BaseActivity activity){
        mActivity = activity;
    }

    /**
     * 跳出封鎖確認視窗
     */
    public void showBlockDialog(String memberId){
        // 確認是否要封鎖此使用者
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.justdating_string00000234)
                .setPositiveButton(R.string.justdating_string00000148, (dialog, which) -> {
                    // Runs only on the positive button; the negative button has a null listener,
                    // so it just closes the dialog and nothing is sent.
                    confirmBlock(memberId, dialog, which);
                })
                .setNegativeButton(R.string.justdating_string00000005, null)
                .show();
    }

    /**
     * 確認封鎖使用者後執行封鎖
     */
    private void confirmBlock(String memberId, DialogInterface dialog, int which){
        // 顯示讀取中並呼叫封鎖api
        mActivity.showProgressDialog("", mActivity.getString(R.string.justdating_string00001669));
        // Showing the loading dialog before the task starts lets each of the three block callbacks
        // dismiss it unconditionally.
        startBlockTask(memberId);
    }

    private void startBlockTask(String memberId){
        // Passing this as the listener routes the result back to the onBlockTask callbacks below.
        BlockTask task = new BlockTask(this, memberId);
        mActivity.executeTask(task);
    }

    @Override
    public void onBlockTaskSuccess(String memberId) {
        mActivity.dismissProgressDialog();
        // The toast text resource is the same one used for unblock success; only the broadcast
        // differs.
        Toast.makeText(mActivity, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
        // Announces the blocked member id app-wide through AppBroadcasts.
        AppBroadcasts.sendBlockUserSuccess(mActivity, memberId);
    }

    @Override
    public void onBlockTaskFailed(int errorCode, String errorMessage) {
        mActivity.dismissProgressDialog();
        // Hands the server's code and message to ErrorHandler as a fatal error.
        ErrorHandler.handleFatalError(mActivity, errorCode, errorMessage);
    }

    @Override
    public void onBlockTaskNetworkError(ErrorType type) {
        mActivity.dismissProgressDialog();
        // The boolean flag is passed unchanged to the activity's network-error handling, as in the
        // unblock path.
        mActivity.handleNetworkError(type, true);
    }

    /**
     * 跳出解除封鎖確認視窗
     */
    public void showRemoveBlockDialog(String memberId){
        // 確認是否要解除封鎖此使用者
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.justdating_string00000235)
                .setPositiveButton(R.string.justdating_string00000148, (dialog, which) -> {
                    // Uses the same button texts as the block dialog; only the message resource
                    // differs.
                    confirmRemoveBlock(memberId, dialog, which);
                })
                .setNegativeButton(R.string.justdating_string00000005, null)
                .show();
    }

    /**
     * 確認解除封鎖使用者後執行解除封鎖
     */
    private void confirmRemoveBlock(String memberId, DialogInterface dialog, int which){
        // 顯示讀取中並呼叫解除封鎖api
        mActivity.showProgressDialog("", mActivity.getString(R.string.justdating_string00001669));
        startRemoveBlockTask(memberId);
    }

    /**
     * 執行解除封鎖作業(呼叫api)
     */
    private void startRemoveBlockTask(String memberId){
        RemoveBlockUserTask task = new RemoveBlockUserTask(this, memberId);
        mActivity.executeTask(task);
    }

    /**
     * 解除封鎖成功事件
     */
    @Override
    public void onRemoveBlockUserTaskSuccess(String memberId) {
        mActivity.dismissProgressDialog();
        Toast.makeText(mActivity, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
        // Mirrors block success except for the broadcast, which announces an unblock for this
        // member id.
        AppBroadcasts.sendUnblockUserSuccess(mActivity, memberId);
    }

    /**
     * 解除封鎖失敗事件
     */
    @Override
    public void onRemoveBlockUserTaskFailed(int errorCode, String errorMessage) {
        mActivity.dismissProgressDialog();
        ErrorHandler.handleFatalError(mActivity, errorCode, errorMessage);
    }

    /**
     * 解除封鎖網路錯誤事件
     */
    @Override
    public void onRemoveBlockUserTaskNetworkError(ErrorType type) {
        mActivity.dismissProgressDialog();
        mActivity.handleNetworkError(type, true);
    }
}
