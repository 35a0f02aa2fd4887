/*
 * Declares the image calls the screens make through one type: pausing and resuming loads for a
 * context, and loading a URL into an ImageView plain, resized, rounded or center-cropped.
 */
package loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads images into views; GlideImageLoader implements it with Glide.
 */
public interface ImageLoader {

    void pause(Context context);

    void resume(Context context);

    void load(Context context, String url, ImageView imageView);

    void loadResized(Context context, ImageView imageView, String thumbnailUrl, int width, int height);

    void loadRoundedThumbnail(Context context, String thumbnailUrl, ImageView imageView);

    void loadCenterCrop(Context context, String thumbnailUrl, ImageView imageView);
}
