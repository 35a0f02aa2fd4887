/*
 * Binds the activity_login_dialog layout, rooted at a FrameLayout, to nine typed children: a close
 * image, a scroll container, five login-related text views, a CustomViewPager and a title text,
 * with the root exposed again as frameLayout. inflate builds the view tree without attaching it
 * itself, optionally adds it to a parent, then passes the root to bind. bind resolves each child
 * in a fixed order, and the first absent one ends the search and raises NullPointerException
 * naming that ID. The resulting instance exposes the views as final public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

public final class ActivityLoginDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ScrollView contentView;

    @NonNull
    public final TextView emailLoginTextView;

    @NonNull
    public final TextView forgetPasswordTextView;

    @NonNull
    public final TextView googleLoginTextView;

    @NonNull
    public final CustomViewPager loginCustomViewPager;

    @NonNull
    public final TextView loginTextView;

    /**
     * Same object as root, obtained by casting the root view rather than by a child lookup.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView mobileLoginTextView;

    @NonNull
    public final TextView titleTextView;

    private ActivityLoginDialogBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView closeImageView,
            @NonNull ScrollView contentView,
            @NonNull TextView emailLoginTextView,
            @NonNull TextView forgetPasswordTextView,
            @NonNull TextView googleLoginTextView,
            @NonNull CustomViewPager loginCustomViewPager,
            @NonNull TextView loginTextView,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView mobileLoginTextView,
            @NonNull TextView titleTextView) {
        this.root = root;
        this.closeImageView = closeImageView;
        this.contentView = contentView;
        this.emailLoginTextView = emailLoginTextView;
        this.forgetPasswordTextView = forgetPasswordTextView;
        this.googleLoginTextView = googleLoginTextView;
        this.loginCustomViewPager = loginCustomViewPager;
        this.loginTextView = loginTextView;
        this.frameLayout = frameLayout;
        this.mobileLoginTextView = mobileLoginTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the dialog root, which bind needs. The
        // optional parent is used only to build matching layout params.
        View root = inflater.inflate(R.layout.activity_login_dialog, parent, false);
        if (attachToParent) {
            // Executed only for attachToParent true, which then requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginDialogBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, a break leaves it on the failing view. For
        // example, if the first seven lookups pass and mobileLoginTextView is missing, id still
        // holds the mobile login ID when the break fires, so that name appears in the exception.
        missingId:
        {
            id = R.id.activityLoginDialog_closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.activityLoginDialog_contentView;
            // findChildViewById is generic and returns whatever type the assignment declares. A
            // view with this ID that is not a ScrollView would fail here with ClassCastException
            // instead of taking the missing-ID path.
            ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.activityLoginDialog_emailLoginTextView;
            TextView emailLoginTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailLoginTextView == null) {
                break missingId;
            }

            id = R.id.activityLoginDialog_forgetPasswordTextView;
            TextView forgetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordTextView == null) {
                break missingId;
            }

            id = R.id.activityLoginDialog_googleLoginTextView;
            TextView googleLoginTextView = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginTextView == null) {
                break missingId;
            }

            id = R.id.activityLoginDialog_loginCustomViewPager;
            CustomViewPager loginCustomViewPager = ViewBindings.findChildViewById(rootView, id);
            if (loginCustomViewPager == null) {
                break missingId;
            }

            id = R.id.activityLoginDialog_loginTextView;
            TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
            if (loginTextView == null) {
                break missingId;
            }

            // The root is cast before the mobile and title lookups, so a root that is not a
            // FrameLayout fails here before those two checks run.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.activityLoginDialog_mobileLoginTextView;
            TextView mobileLoginTextView = ViewBindings.findChildViewById(rootView, id);
            if (mobileLoginTextView == null) {
                break missingId;
            }

            id = R.id.activityLoginDialog_titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Several arguments share the TextView type, so the compiler cannot catch a swap.
            // Their order must match the constructor's parameter list exactly.
            return new ActivityLoginDialogBinding((FrameLayout) rootView, closeImageView, contentView,
                    emailLoginTextView, forgetPasswordTextView, googleLoginTextView, loginCustomViewPager,
                    loginTextView, frameLayout, mobileLoginTextView, titleTextView);
        }
        // getResourceName gives the ID's package:type/name form, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
