package com.galsarex.part;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

/**
 * Base of the older dialog-like screens: a plain Activity whose window background is transparent,
 * so the screen below shows around the subclass's layout. Subclasses call
 * requestWindowFeature(Window.FEATURE_NO_TITLE) before setContentView and use self as their
 * context.
 */
public class TransparentActivity extends Activity {

    public TransparentActivity self = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Public so helpers such as ImagePickerController can hand picker results to the screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
