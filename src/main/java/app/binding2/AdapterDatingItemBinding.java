/*
 * Binds the adapter_dating_item layout, a ConstraintLayout root, to eleven typed children: name,
 * title, description, time and nearby texts, two tag texts, two icons, a FrescoImageView photo and
 * an apply text, plus the root again as contentLayout. Unlike the other holders in this package,
 * this class offers only bind. The caller must therefore inflate the item view itself and pass in
 * its root. bind resolves the children in a fixed order and throws an exception naming the first
 * ID it cannot find.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class AdapterDatingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView applyTextView;

    /**
     * Same object as root, produced by casting the root view, not found among its children.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final AppCompatImageView natureIconView;

    @NonNull
    public final TextView nearbyTextView;

    /**
     * Typed as the app's FrescoImageView, so image loading goes through whatever that class
     * provides; the binding only finds it.
     */
    @NonNull
    public final FrescoImageView photoImageView;

    @NonNull
    public final TextView tag1TextView;

    @NonNull
    public final TextView tag2TextView;

    @NonNull
    public final AppCompatImageView tagIconView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private AdapterDatingItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView applyTextView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView descriptionTextView,
            @NonNull TextView nameTextView,
            @NonNull AppCompatImageView natureIconView,
            @NonNull TextView nearbyTextView,
            @NonNull FrescoImageView photoImageView,
            @NonNull TextView tag1TextView,
            @NonNull TextView tag2TextView,
            @NonNull AppCompatImageView tagIconView,
            @NonNull TextView timeTextView,
            @NonNull TextView titleTextView) {
        this.root = root;
        this.applyTextView = applyTextView;
        this.contentLayout = contentLayout;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.natureIconView = natureIconView;
        this.nearbyTextView = nearbyTextView;
        this.photoImageView = photoImageView;
        this.tag1TextView = tag1TextView;
        this.tag2TextView = tag2TextView;
        this.tagIconView = tagIconView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * rootView must be the item layout's root ConstraintLayout, already inflated by the caller.
     */
    @NonNull
    public static AdapterDatingItemBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id precedes its lookup, so a break leaves the failing view's ID. For
        // example, if applyTextView through tag2TextView are all present but tagIconView is not,
        // the message names the tag icon ID.
        missingId:
        {
            id = R.id.adapterDatingItem_applyTextView;
            TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
            if (applyTextView == null) {
                break missingId;
            }

            // This cast comes right after the first lookup, so a root of another type throws
            // ClassCastException here, before the remaining ten lookups.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.adapterDatingItem_descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_natureIconView;
            AppCompatImageView natureIconView = ViewBindings.findChildViewById(rootView, id);
            if (natureIconView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_nearbyTextView;
            TextView nearbyTextView = ViewBindings.findChildViewById(rootView, id);
            if (nearbyTextView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_photoImageView;
            FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_tag1TextView;
            TextView tag1TextView = ViewBindings.findChildViewById(rootView, id);
            if (tag1TextView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_tag2TextView;
            TextView tag2TextView = ViewBindings.findChildViewById(rootView, id);
            if (tag2TextView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_tagIconView;
            AppCompatImageView tagIconView = ViewBindings.findChildViewById(rootView, id);
            if (tagIconView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_timeTextView;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.adapterDatingItem_titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Nine of these arguments are TextViews or AppCompatImageViews that the compiler
            // cannot tell apart, so the order must match the constructor parameters one for one.
            return new AdapterDatingItemBinding((ConstraintLayout) rootView, applyTextView, contentLayout,
                    descriptionTextView, nameTextView, natureIconView, nearbyTextView, photoImageView, tag1TextView,
                    tag2TextView, tagIconView, timeTextView, titleTextView);
        }
        // Gives the missing view's package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
