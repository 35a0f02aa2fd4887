/*
 * Binds the activity_app_lock_password layout: seventeen child views, ten of them digit text
 * views, are each found once and kept as final fields. inflate creates the view tree and hands its
 * root to bind. bind looks the children up in a fixed order and builds the binding only if every
 * one is present. The first missing child stops the search and is reported by resource name in a
 * NullPointerException, so no partial binding is ever returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityAppLockPasswordBinding implements ViewBinding {
    /**
     * The RelativeLayout root is kept private and exposed only through getRoot, which narrows the
     * ViewBinding return type so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final TextView cancelTextView;

    @NonNull
    public final ImageView iconImageView;

    /**
     * The ten digit fields are declared alphabetically by word, not by numeric value. Each is
     * bound to its own id in bind, so removing any one digit's id from the layout makes bind throw
     * for the whole screen.
     */
    @NonNull
    public final TextView numberEightTextView;

    @NonNull
    public final TextView numberFiveTextView;

    @NonNull
    public final TextView numberFourTextView;

    @NonNull
    public final TextView numberNineTextView;

    @NonNull
    public final TextView numberOneTextView;

    @NonNull
    public final TextView numberSevenTextView;

    @NonNull
    public final TextView numberSixTextView;

    @NonNull
    public final TextView numberThreeTextView;

    @NonNull
    public final TextView numberTwoTextView;

    @NonNull
    public final TextView numberZeroTextView;

    @NonNull
    public final GridLayout otherGridLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Called only from bind after every lookup has succeeded, so each field is non-null. Many
     * arguments share the TextView type, so a swapped pair in the call from bind would still
     * compile but would put the wrong view in a field; keep both argument lists in the same order.
     */
    private ActivityAppLockPasswordBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backImageView,
            @NonNull TextView cancelTextView,
            @NonNull ImageView iconImageView,
            @NonNull TextView numberEightTextView,
            @NonNull TextView numberFiveTextView,
            @NonNull TextView numberFourTextView,
            @NonNull TextView numberNineTextView,
            @NonNull TextView numberOneTextView,
            @NonNull TextView numberSevenTextView,
            @NonNull TextView numberSixTextView,
            @NonNull TextView numberThreeTextView,
            @NonNull TextView numberTwoTextView,
            @NonNull TextView numberZeroTextView,
            @NonNull GridLayout otherGridLayout,
            @NonNull RatingBar ratingBar,
            @NonNull TextView subTitleTextView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.cancelTextView = cancelTextView;
        this.iconImageView = iconImageView;
        this.numberEightTextView = numberEightTextView;
        this.numberFiveTextView = numberFiveTextView;
        this.numberFourTextView = numberFourTextView;
        this.numberNineTextView = numberNineTextView;
        this.numberOneTextView = numberOneTextView;
        this.numberSevenTextView = numberSevenTextView;
        this.numberSixTextView = numberSixTextView;
        this.numberThreeTextView = numberThreeTextView;
        this.numberTwoTextView = numberTwoTextView;
        this.numberZeroTextView = numberZeroTextView;
        this.otherGridLayout = otherGridLayout;
        this.ratingBar = ratingBar;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppLockPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: no layout params come from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppLockPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return parent instead of the
        // inflated root, and bind would then search the wrong view. Attaching is done by hand
        // below instead.
        View root = inflater.inflate(R.layout.activity_app_lock_password, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, since this call dereferences it.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. A missing child therefore throws only
        // after the root is already inside parent when attachToParent is true.
        return bind(root);
    }

    @NonNull
    public static ActivityAppLockPasswordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labeled block acts as a shared failure exit: any break jumps past the return to the
        // code that builds the exception message, so each of the seventeen checks needs no message
        // of its own.
        missingId:
        {
            // Lookups follow field order, and that order decides which id is named when several
            // are missing. For example, if both backImageView and titleTextView are absent, only
            // the back image's id is reported, because the search stops at the first break.
            id = R.id.activityAppLockPassword_backImageView;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_cancelTextView;
            TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberEightTextView;
            TextView numberEightTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberEightTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberFivesTextView;
            TextView numberFiveTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberFiveTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberFourTextView;
            TextView numberFourTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberFourTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberNineTextView;
            TextView numberNineTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberNineTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberOneTextView;
            TextView numberOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberOneTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberSevenTextView;
            TextView numberSevenTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberSevenTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberSixTextView;
            TextView numberSixTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberSixTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberThreeTextView;
            TextView numberThreeTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberThreeTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberTwoTextView;
            TextView numberTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTwoTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_numberZeroTextView;
            TextView numberZeroTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberZeroTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_otherGridLayout;
            // The variable's type fixes the cast applied to the lookup result. If the element
            // under this id is not a GridLayout, this fails with a ClassCastException rather than
            // being reported as missing.
            GridLayout otherGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherGridLayout == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_subTitleTextView;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.activityAppLockPassword_titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. Any other root type throws a
            // ClassCastException here, only after all seventeen lookups have passed.
            return new ActivityAppLockPasswordBinding((RelativeLayout) rootView, backImageView,
                    cancelTextView, iconImageView, numberEightTextView, numberFiveTextView,
                    numberFourTextView, numberNineTextView, numberOneTextView, numberSevenTextView,
                    numberSixTextView, numberThreeTextView, numberTwoTextView, numberZeroTextView,
                    otherGridLayout, ratingBar, subTitleTextView, titleTextView);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // identifies the layout element rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The throw ends the call, so callers never receive a binding with absent views; they get
        // an exception whose text is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
