/*
 * Connects JFPlayerActivity's annotated view fields to views in a layout tree, and clears them on
 * unbind. The constructor finds each id under a root view and assigns it to the matching field,
 * checking its class where the field is typed. unbind nulls every field and throws if it is called
 * a second time.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

import org.wysaid.view.VideoPlayerGLSurfaceView;

public class JFPlayerActivity_ViewBinding implements Unbinder {
    private JFPlayerActivity target;

    public JFPlayerActivity_ViewBinding(JFPlayerActivity target) {
        // The activity's decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public JFPlayerActivity_ViewBinding(JFPlayerActivity target, View source) {
        this.target = target;

        // The lookup throws, naming the field, when the id is missing or is not a
        // VideoPlayerGLSurfaceView; the same holds for every typed lookup below.
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.videoGLSurfaceView, "field 'mPlayerView'", VideoPlayerGLSurfaceView.class);
        // Plain View fields need no class check, so only the id must be present.
        target.div_message = Utils.findRequiredView(source, R.id.div_message, "field 'div_message'");
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
        target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
        target.div_like = Utils.findRequiredView(source, R.id.div_like, "field 'div_like'");
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
        target.iv_unlike = Utils.findRequiredViewAsType(source, R.id.iv_unlike, "field 'iv_unlike'", ImageView.class);
        target.tv_unlike_count = Utils.findRequiredViewAsType(source, R.id.tv_unlike_count, "field 'tv_unlike_count'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    }

    @Override
    public void unbind() {
        JFPlayerActivity target = this.target;
        // A null target shows these bindings were already cleared, so the call fails instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayerView = null;
        target.div_message = null;
        target.tv_message = null;
        target.iv_preview = null;
        target.tv_sub = null;
        target.div_like = null;
        target.iv_like = null;
        target.tv_like_count = null;
        target.iv_unlike = null;
        target.tv_unlike_count = null;
        target.tv_progress = null;
    }
}
