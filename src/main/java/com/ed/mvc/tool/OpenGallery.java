package com.ed.mvc.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.kbeanie.multipicker.api.ImagePicker;

/**
 * Opens the photo library for the older screens. The picker starts its own request
 * (Picker.PICK_IMAGE_DEVICE) and hands the choice to the callback its owner set; where no picker
 * app answers, a plain pick intent goes out under the caller's request code instead.
 */
public class OpenGallery {
    private final Activity activity;
    private boolean choosing;

    public OpenGallery(Activity activity) {
        this.activity = activity;
    }

    /** single: one photo (profile photo); otherwise several may be chosen. */
    public void openGalleryIntent(int requestCode, ImagePicker picker, boolean single) {
        choosing = true;
        try {
            if (!single)
                picker.allowMultiple();
            picker.pickImage();
        } catch (ActivityNotFoundException e) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            try {
                activity.startActivityForResult(pick, requestCode);
            } catch (ActivityNotFoundException none) {
                choosing = false;
            }
        }
    }

    /** The user left the library without a choice. */
    public void chooseCencel() {
        choosing = false;
    }
}
