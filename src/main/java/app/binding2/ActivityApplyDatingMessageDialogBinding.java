/*
 * Binds the activity_apply_dating_message_dialog layout, whose root is a FrameLayout, to six typed
 * child views, and exposes the root again as frameLayout. The inflate overloads inflate the layout
 * without attaching it and pass the root to bind. bind fetches each child in a fixed order, stops
 * at the first absent one and throws with that view's resource name. Callers read the final public
 * fields once the instance is built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityApplyDatingMessageDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView applyDatingWithMessageView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Holds the same object as root. It comes from casting the root rather than from a child
     * lookup, so it gives public access to the view that getRoot also returns.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView sendView;

    @NonNull
    public final TextView titleView;

    private ActivityApplyDatingMessageDialogBinding(
            @NonNull FrameLayout root,
            @NonNull TextView applyDatingWithMessageView,
            @NonNull TextView cancelView,
            @NonNull ConstraintLayout contentView,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView messageView,
            @NonNull TextView sendView,
            @NonNull TextView titleView) {
        this.root = root;
        this.applyDatingWithMessageView = applyDatingWithMessageView;
        this.cancelView = cancelView;
        this.contentView = contentView;
        this.frameLayout = frameLayout;
        this.messageView = messageView;
        this.sendView = sendView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityApplyDatingMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyDatingMessageDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the returned view is
        // always the dialog's own root and bind can search beneath it. A given parent only shapes
        // the layout params.
        View root = inflater.inflate(R.layout.activity_apply_dating_message_dialog, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyDatingMessageDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it names the view that failed.
        // If applyDatingWithMessageView and cancelView are found but contentView is not, id stays
        // at the content view's ID and the exception names it.
        missingId:
        {
            id = R.id.activityApplyDatingMessageDialog_applyDatingWithMessageView;
            TextView applyDatingWithMessageView = ViewBindings.findChildViewById(rootView, id);
            if (applyDatingWithMessageView == null) {
                break missingId;
            }

            id = R.id.activityApplyDatingMessageDialog_cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.activityApplyDatingMessageDialog_contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // This cast runs before the message, send and title lookups. A root of any other type
            // therefore fails here with ClassCastException and never reaches those checks.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.activityApplyDatingMessageDialog_messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.activityApplyDatingMessageDialog_sendView;
            TextView sendView = ViewBindings.findChildViewById(rootView, id);
            if (sendView == null) {
                break missingId;
            }

            id = R.id.activityApplyDatingMessageDialog_titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // rootView is cast again for root, so root and frameLayout refer to one and the same
            // view.
            return new ActivityApplyDatingMessageDialogBinding((FrameLayout) rootView, applyDatingWithMessageView,
                    cancelView, contentView, frameLayout, messageView, sendView, titleView);
        }
        // Converts the last assigned ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
