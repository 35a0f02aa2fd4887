/*
 * Collects one message in a text field and sends it with InsertCustomMessageTask. On success it
 * broadcasts the saved entity and closes. On failure the save button is enabled again so the user
 * can retry.
 */
package com.torvivex.justdating.activity.card;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.chat.InsertCustomMessageTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;

/**
 * Writes a new greeting message of the user's own. The saved message is broadcast, so the open
 * greeting lists (CustomMessageListActivity, CustomMessageDialogActivity) add it. No layout of its
 * own is in the tree, so the text field and the save button are built here.
 */
public class EditCustomMessageActivity extends BaseActivity implements InsertCustomMessageTask.InsertCustomMessageTaskListener {

    private EditText messageEditText;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messageEditText = new EditText(this);
        messageEditText.setMinLines(3);
        saveButton = new Button(this);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(v -> save());
        root.addView(messageEditText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(saveButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void save() {
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        String word = messageEditText.getText().toString().trim();
        if (StringUtils.isEmpty(word)) {
            return;
        }
        // Disabled while the task runs so repeated taps do not insert the message twice. Each
        // failure path enables it again.
        saveButton.setEnabled(false);
        executeTask(new InsertCustomMessageTask(this, word));
    }

    @Override
    public void onInsertCustomMessageTaskSuccess(CustomMessageItemEntity responseEntity) {
        AppBroadcasts.sendInsertCustomMessageSuccess(this, responseEntity);
        finish();
    }

    @Override
    public void onInsertCustomMessageTaskFailed(int returnCode, String sysDesc) {
        saveButton.setEnabled(true);
        // A failure without a server message shows no toast; the re-enabled button is the only
        // sign.
        if (!StringUtils.isEmpty(sysDesc)) {
            Toast.makeText(this, sysDesc, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInsertCustomMessageTaskNetworkError(ErrorType errorType) {
        saveButton.setEnabled(true);
        // Network errors are passed to the base activity's shared handling.
        handleNetworkError(errorType, true);
    }
}
