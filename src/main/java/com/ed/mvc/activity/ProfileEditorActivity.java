/*
 * Shows the profile editor fragment, built from the "mode" and "Iar" extras, inside a
 * single-fragment host.
 */
package com.ed.mvc.activity;

import android.os.Bundle;

import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.profile.ProfileEditor;

public class ProfileEditorActivity extends BaseSingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String mode=getIntent().getStringExtra("mode");
        ProfileInfoV2 Iar =(ProfileInfoV2) getIntent().getSerializableExtra("Iar");

        Change_displayFragment(ProfileEditor.newInstance(mode,Iar));

        // The result code 1199 is set right away, so the caller receives it however the screen is
        // closed.
        setResult(1199);
    }
}
