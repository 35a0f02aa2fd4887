/*
 * Loads images from URLs into ImageViews through Glide, exposed as a lazily created singleton
 * behind the ImageLoader interface. Each load method first asks ContextChecker.isValid and returns
 * without starting a request when it says no, while pause and resume go straight to Glide's
 * request manager for the context. The load variants differ only in sizing and transforms: plain,
 * an explicit override size, a 180 px rounded bitmap thumbnail, and a 200 px centre-cropped
 * drawable with placeholder and error images.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvivex.justdating.R;

import loader.ImageLoader;
import util.ContextChecker;

public class GlideImageLoader implements ImageLoader {

    /**
     * INSTANCE is created when Holder is first initialized, on the first call here, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    public static GlideImageLoader getInstance() {
        return GlideImageLoader.Holder.INSTANCE;
    }

    private abstract static class Holder {

        static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void load(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadResized(Context context, ImageView imageView, String thumbnailUrl, int width, int height) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        // override fixes the decode size to width by height instead of measuring the ImageView.
        Glide.with(context).load(thumbnailUrl).override(width, height).into(imageView);
    }

    @Override
    public void loadRoundedThumbnail(Context context, String thumbnailUrl, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        int size = 180;
        // sizeMultiplier halves the 180 override, so the bitmap is decoded at about 90 by 90, and
        // CenterCrop runs before RoundedCorners so the 8 px corners are cut on the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(thumbnailUrl)
                .override(size, size)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .error(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadCenterCrop(Context context, String thumbnailUrl, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        int size = 200;
        Glide.with(context)
                .load(thumbnailUrl)
                .override(size, size)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .error(R.drawable.ps_image_placeholder)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }
}
