/*
 * Shows the registration screen and sends the user on to the video recorder when the upload button
 * is clicked. The click first runs the mobile-authentication check and stops if it returns true.
 * Otherwise it opens the recorder only when the camera permission check passes, then closes this
 * screen.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.tool.PermissionTool;

public class JFRegisterActivity extends IpartActivity {

    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.view)
    View view;
    Handler handler = new Handler();

    public static void lunch(Activity ctx) {
        ctx.startActivity(new Intent(ctx, JFRegisterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jfregister);
        // Must come after setContentView, because binding searches the window's views for
        // btn_upload and view.
        ButterKnife.bind(this);

        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop here when the mobile authentication check handles the click
                boolean isAuth = new AccountKitController(self).checkMobileAuth();
                if (isAuth) {
                    return;
                }
                // If this check fails, the click does nothing more in this method.
                if (PermissionTool.isJFCameraGrantedPermission(self)) {
                    JFRecorderActivity.lunch(self, true);
                    // Finishing removes this screen, so going back from the recorder does not
                    // return here.
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
