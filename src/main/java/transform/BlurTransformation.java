package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

/**
 * Glide transformation that blurs a photo (locked photos, call backgrounds): the bitmap is scaled down by
 * sampling, then blurred with the given radius. Callers pass useRenderScript = true only where RenderScript is
 * still available (SDK below 32); otherwise, or when RenderScript fails, the blur is done in Java.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "transform.BlurTransformation.1";

    private final Context context;
    private final int radius;
    private final int sampling;
    private final boolean useRenderScript;

    public BlurTransformation(Context context, int radius, int sampling, boolean useRenderScript) {
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
        this.useRenderScript = useRenderScript;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int scaledWidth = Math.max(1, toTransform.getWidth() / sampling);
        int scaledHeight = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        if (useRenderScript) {
            try {
                return RSBlur.blur(context, bitmap, radius);
            } catch (RuntimeException | LinkageError e) {
                // RenderScript missing or failing: fall back to the Java blur below
            }
        }
        return FastBlur.blur(bitmap, radius, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
