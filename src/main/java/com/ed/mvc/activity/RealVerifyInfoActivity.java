/*
 * Explanation screen shown before the photo verification step: tapping the verify image opens the
 * recorder screen and closes this one, but only if the camera permission check passes.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvivex.justdating.R;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.tool.PermissionTool;

public class RealVerifyInfoActivity extends IpartActivity {
    public static void lunch(Activity context) {
        Intent intent = new Intent(context, RealVerifyInfoActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_verify)public void click(View v){
        // When the check returns false nothing else happens here, so the user stays on this
        // screen.
        if(PermissionTool.isJFCameraGrantedPermission(self)){
            RealVerifyRecorderActivity.lunch(self);
            // Closing this screen after launching the recorder keeps it from staying under the
            // recorder in the back stack.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_realverifyinfo);
        ButterKnife.bind(this);
    }
}
