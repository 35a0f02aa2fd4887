/*
 * Wraps a Fresco drawee view with chained setters that only store values in fields; nothing
 * reaches Fresco until loadWithRequest or loadWithController is called. Both load methods first
 * rebuild the drawee hierarchy from the stored drawables, scale type and radii. They then install
 * a new controller that reuses the old one and registers this view as its listener. The listener
 * callbacks pass final and intermediate images to empty hooks that subclasses can override, and an
 * XML attribute can make the view measure itself as a square.
 */
package com.torvivex.justdating.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.res2.StyleableIds;

public class FrescoImageView extends SimpleDraweeView implements ControllerListener<ImageInfo> {

    /**
     * Passed to the blur post-processor as its third constructor argument in loadWithRequest,
     * which Fresco's BlurPostProcessor takes as its iteration count; nothing else here reads it.
     */
    private int retryCount = 2;
    private boolean roundAsCircle;
    private Object source;
    private Drawable retryImage;
    private Drawable placeholder;
    private Drawable background;
    private Drawable failureImage;
    private Drawable overlay;
    private int fadeDuration;
    private float cornerRadius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    private float blurRadius;
    private ScalingUtils.ScaleType actualScaleType;
    private boolean tapToRetry;
    private boolean square;
    /**
     * Shared across loads and only ever written to by getRoundingParams, so a radius or circle
     * flag applied for one load stays on this object for later ones.
     */
    private RoundingParams roundingParams = new RoundingParams();
    /**
     * Reused by every applyHierarchy call, so a placeholder set once stays on the builder even if
     * the placeholder field later becomes null.
     */
    private GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());

    public FrescoImageView(Context context) {
        super(context);
        this.initAttributes(context, null);
    }

    public FrescoImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initAttributes(context, attributeSet);
    }

    /**
     * Builds a fresh hierarchy on each call. Fade and placeholder go on the builder, everything
     * else on the built hierarchy, and each optional drawable is applied only when non-null, so
     * Fresco's default stays in place otherwise.
     */
    private GenericDraweeHierarchy getGenericDraweeHierarchy() {
        this.hierarchyBuilder.setFadeDuration(this.fadeDuration);
        if (this.placeholder != null) {
            this.hierarchyBuilder.setPlaceholderImage(this.placeholder);
        }
        GenericDraweeHierarchy hierarchy = this.hierarchyBuilder.build();
        if (this.background != null) {
            hierarchy.setBackgroundImage(this.background);
        }
        if (this.overlay != null) {
            hierarchy.setOverlayImage(this.overlay);
        }
        if (this.failureImage != null) {
            hierarchy.setFailureImage(this.failureImage);
        }
        if (this.actualScaleType != null) {
            hierarchy.setActualImageScaleType(this.actualScaleType);
        }
        // Rounding is attached only when some radius is nonzero or circle mode is on, so a view
        // left at the defaults keeps square corners.
        if (this.cornerRadius != 0.0f || this.topLeftRadius != 0.0f || this.topRightRadius != 0.0f || this.bottomRightRadius != 0.0f || this.bottomLeftRadius != 0.0f || this.roundAsCircle) {
            hierarchy.setRoundingParams(getRoundingParams());
        }
        if (this.retryImage != null) {
            hierarchy.setRetryImage(this.retryImage);
        }
        return hierarchy;
    }

    /**
     * The uniform radius is written first and the per-corner call second, so per-corner values win
     * when both are set: cornerRadius 8 with topLeft 4 and the other corners 0 gives corners 4, 0,
     * 0, 0.
     */
    private RoundingParams getRoundingParams() {
        if (this.cornerRadius != 0.0f) {
            this.roundingParams.setCornersRadius(this.cornerRadius);
        }
        if (this.topLeftRadius != 0.0f || this.topRightRadius != 0.0f || this.bottomRightRadius != 0.0f || this.bottomLeftRadius != 0.0f) {
            // The top-left value is passed first and top-right second, so a change to the order
            // here swaps the two corners.
            this.roundingParams.setCornersRadii(this.topLeftRadius, this.topRightRadius, this.bottomRightRadius, this.bottomLeftRadius);
        }
        if (this.roundAsCircle) {
            this.roundingParams.setRoundAsCircle(true);
        }
        return this.roundingParams;
    }

    /**
     * Index 0 of the styled array is the square flag, and the array is recycled in finally so it
     * is returned even if the read throws. Every instance then gets a transparent background and
     * overlay and a blur radius of 10, so loadWithRequest blurs unless setBlurRadius is given 0.5
     * or less.
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.FRESCO_IMAGE_VIEW, 0, 0);
            try {
                this.square = attributes.getBoolean(0, false);
            } finally {
                attributes.recycle();
            }
        }
        Drawable drawable = ContextCompat.getDrawable(context, R.color.transparent);
        setBackgroundImage(drawable);
        setOverlay(drawable);
        setBlurRadius(10.0f);
    }

    /**
     * These setters return this for chaining and change nothing on screen; the values take effect
     * at the next load call.
     */
    public FrescoImageView setActualScaleType(ScalingUtils.ScaleType scaleType) {
        this.actualScaleType = scaleType;
        return this;
    }

    public FrescoImageView setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    public FrescoImageView setBackgroundImage(Drawable drawable) {
        this.background = drawable;
        return this;
    }

    public FrescoImageView setOverlay(Drawable drawable) {
        this.overlay = drawable;
        return this;
    }

    /**
     * The drawable is resolved now, at call time, not when the hierarchy is built.
     */
    public FrescoImageView setPlaceholder(int resId) {
        this.placeholder = getResources().getDrawable(resId);
        return this;
    }

    public FrescoImageView setPlaceholderDrawable(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    public FrescoImageView setRetryImage(int resId) {
        this.retryImage = getResources().getDrawable(resId);
        return this;
    }

    public FrescoImageView setRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public FrescoImageView setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    public FrescoImageView setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeft;
        return this;
    }

    public FrescoImageView setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    /**
     * The three source setters replace one another, and the stored type (Integer, Uri or String)
     * picks the branch taken in loadWithController.
     */
    public FrescoImageView setSourceResource(int resId) {
        this.source = Integer.valueOf(resId);
        return this;
    }

    public FrescoImageView setSourceUri(Uri uri) {
        this.source = uri;
        return this;
    }

    public FrescoImageView setSourceUrl(String url) {
        this.source = url;
        return this;
    }

    /**
     * Fresco calls these listener methods; the two "set" callbacks forward to the overridable
     * hooks below, and the rest do nothing.
     */
    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        onIntermediateImage(id, imageInfo);
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {

    }

    @Override
    public void onRelease(String id) {

    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        onFinalImage(id, imageInfo, animatable);
    }

    @Override
    public void onSubmit(String id, Object callerContext) {

    }

    @Override
    public void onFailure(String id, Throwable throwable) {

    }

    /**
     * Replaces the whole hierarchy, so drawables changed after the last call appear only once this
     * runs again.
     */
    public void applyHierarchy() {
        setHierarchy(getGenericDraweeHierarchy());
    }

    /**
     * With the square flag, exact specs are built from the available sizes. 300 by 500 gives a 300
     * square (the smaller side), and 300 by 0 gives 300 (the only nonzero side). When both sizes
     * are 0 the view measures normally and then trims to its smaller measured side.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.square) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (widthSize != 0 || heightSize != 0) {
            int side = (widthSize == 0 || heightSize == 0) ? Math.max(widthSize, heightSize) : Math.min(widthSize, heightSize);
            int squareMeasureSpec = View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY);
            super.onMeasure(squareMeasureSpec, squareMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(min, min);
    }

    /**
     * Empty by default; subclasses override these to react when the final or an intermediate image
     * is set.
     */
    public void onFinalImage(String id, ImageInfo imageInfo, Animatable animatable) {

    }

    public void onIntermediateImage(String id, ImageInfo imageInfo) {

    }

    /**
     * Expects a String or Uri source; a String is parsed and stored back as a Uri, so later calls
     * skip the parse.
     */
    public void loadWithRequest() {
        if (this.source == null) {
            return;
        }
        if (source instanceof String) {
            this.source = Uri.parse((String) this.source);
        }
        // Subtracting 0.5 before truncating gives the default 10.0 a radius of 9 and 1.2 a radius
        // of 0; anything at or below 0.5 also gives 0.
        int roundedBlurRadius = this.blurRadius > 0.5f ? (int) (this.blurRadius - 0.5f) : 0;
        applyHierarchy();

        BlurPostProcessor blurPostProcessor = new BlurPostProcessor(roundedBlurRadius, getContext(), this.retryCount);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource((Uri) this.source).setPostprocessor(blurPostProcessor).build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setControllerListener(this);
        controllerBuilder.setTapToRetryEnabled(tapToRetry);
        controllerBuilder.setImageRequest(imageRequest);
        // Handing over the current controller lets Fresco reuse it rather than build one from
        // scratch.
        controllerBuilder.setOldController(getController());
        setController((PipelineDraweeController) controllerBuilder.build());
    }

    /**
     * Unlike loadWithRequest, this path applies no blur. A resource id bypasses the controller
     * builder and goes to setActualImageResource, returning before tap-to-retry or the old
     * controller are set.
     */
    public void loadWithController() {
        if (this.source == null) {
            return;
        }
        applyHierarchy();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get();
        controllerBuilder.setControllerListener(this);

        Object imageSource = this.source;
        if (imageSource instanceof String) {
            controllerBuilder.setUri((String) imageSource);
        } else if (imageSource instanceof Uri) {
            controllerBuilder.setUri((Uri) imageSource);
        } else if (imageSource instanceof Integer) {
            setActualImageResource(((Integer) imageSource).intValue());
            return;
        }
        controllerBuilder.setTapToRetryEnabled(tapToRetry);
        controllerBuilder.setOldController(getController());
        setController(controllerBuilder.build());
    }
}
