/*
 * Keeps the toolbar and flexbox of the layout in final fields after a single lookup each, with the
 * LinearLayout root as getRoot. Both inflate forms inflate unattached, optionally add the root to
 * the parent, and pass it to bind. bind checks the flexbox first and then the toolbar, and throws
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds activity_profile_chat_topic_edit: the toolbar and the flexbox that holds one chip per chat
 * topic.
 */
public final class ActivityProfileChatTopicEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout flexBoxLayout;

    @NonNull
    public final Toolbar toolbar;

    private ActivityProfileChatTopicEditBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flexBoxLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.flexBoxLayout = flexBoxLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileChatTopicEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileChatTopicEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile_chat_topic_edit, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileChatTopicEditBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out of it with id still set to the missing view's
        // id.
        missingId: {
            id = R.id.activityProfileChatTopicEdit_flexBoxLayout;
            // The lookup's generic result is cast to FlexboxLayout, so a different view class
            // under this id throws ClassCastException.
            FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.activityProfileChatTopicEdit_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityProfileChatTopicEditBinding((LinearLayout) rootView, flexBoxLayout,
                    toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
