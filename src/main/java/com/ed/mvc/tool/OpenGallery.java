package com.ed.mvc.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.galsarex.part.IpartActivity;
import com.galsarex.part.TransparentActivity;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.List;

/**
 * Opens the photo library for the older screens. The picker starts its own request
 * (Picker.PICK_IMAGE_DEVICE), which the owner hands back to it (submit); each chosen photo then
 * reaches the owner's onActivityResult under the caller's request code, with the file as data, as
 * a plain pick intent does where no picker app answers.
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
        picker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> images) {
                choosing = false;
                for (ChosenImage image : images) {
                    Intent data = new Intent().setData(Uri.fromFile(new File(image.getOriginalPath())));
                    if (activity instanceof IpartActivity)
                        ((IpartActivity) activity).onActivityResult(requestCode, Activity.RESULT_OK, data);
                    else if (activity instanceof TransparentActivity)
                        ((TransparentActivity) activity).onActivityResult(requestCode, Activity.RESULT_OK, data);
                }
            }

            @Override
            public void onError(String message) {
                choosing = false;
            }
        });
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
