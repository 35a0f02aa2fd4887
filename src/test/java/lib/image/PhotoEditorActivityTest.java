/*
 * Runs PhotoEditorActivity under Robolectric with native graphics and with GPUImage replaced by a
 * shadow, so filtering needs no OpenGL; instrumenting the library's package lets the shadow apply.
 * The test writes a red JPEG to the cache directory and opens the editor on its file Uri. It
 * presses the toolbar's save item and waits for the activity to finish. The result must be
 * RESULT_OK, with a Uri to a decodable image whose centre is still red.
 */
package lib.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import res.Ids;

/** Image edit: the editor opened as MediaPicker opens it saves the framed photo and returns its Uri. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoEditorActivityTest.ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class PhotoEditorActivityTest {
    /** The host has no OpenGL: the filter renderer hands the picture back unfiltered. */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * The empty body keeps the real constructor's setup from running.
         */
        @Implementation
        protected void __constructor__(Context context) {}

        /**
         * Filter and scale settings are ignored, since no filter is ever applied.
         */
        @Implementation
        protected void setFilter(GPUImageFilter filter) {}

        @Implementation
        protected void setScaleType(GPUImage.ScaleType scaleType) {}

        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
            // Returns a mutable ARGB_8888 copy, so the editor gets a new bitmap it can change
            // without touching its input.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    @Test
    public void savesTheFramedPhotoAndReturnsItsUri() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File source = new File(context.getCacheDir(), "picked.jpg");
        // A plain red 400 by 300 picture, so the colour can be checked after framing and JPEG
        // compression.
        Bitmap picked = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(source)) {
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent(context, PhotoEditorActivity.class).setData(Uri.fromFile(source))).setup().get();
        assertFalse(activity.isFinishing());

        Toolbar toolbar = activity.findViewById(Ids.toolbar);
        // Runs the save item as a tap on it would.
        toolbar.getMenu().performIdentifierAction(Ids.saveItem, 0);
        // Waits up to 250 passes of 20 ms, five seconds in all, idling the main looper each time
        // so the finish posted after saving can run.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri saved = shadowOf(activity).getResultIntent().getData();
        assertNotNull(saved);
        Bitmap result;
        try (FileInputStream in = new FileInputStream(saved.getPath())) {
            result = BitmapFactory.decodeStream(in);
        }
        assertNotNull(result);
        assertTrue(result.getWidth() > 0 && result.getHeight() > 0);
        // The centre pixel is sampled, away from any frame, with loose bounds because JPEG
        // compression shifts colours slightly.
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) < 60);
    }
}
