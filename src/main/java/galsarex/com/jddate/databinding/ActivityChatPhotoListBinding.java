/*
 * Holds typed references to a screen's recycler view, photo count label and toolbar under a
 * LinearLayout root. The inflate methods build the tree from activity_chat_photo_list and pass it
 * to bind. bind finds each required child by ID and, if one is missing, throws with its name
 * instead of returning a partly filled binding.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

import galsarex.com.jddate.R;

public final class ActivityChatPhotoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomRecyclerView activityAllChatPhotoListCustomRecyclerView;

    @NonNull
    public final TextView activityAllChatPhotoListPhotoCountTextView;

    @NonNull
    public final Toolbar activityAllChatPhotoListToolbar;

    /**
     * Reached only from bind after all three lookups succeed, so every field is non-null.
     */
    private ActivityChatPhotoListBinding(@NonNull LinearLayout rootView,
                                         @NonNull CustomRecyclerView activityAllChatPhotoListCustomRecyclerView,
                                         @NonNull TextView activityAllChatPhotoListPhotoCountTextView,
                                         @NonNull Toolbar activityAllChatPhotoListToolbar) {
        this.rootView = rootView;
        this.activityAllChatPhotoListCustomRecyclerView = activityAllChatPhotoListCustomRecyclerView;
        this.activityAllChatPhotoListPhotoCountTextView = activityAllChatPhotoListPhotoCountTextView;
        this.activityAllChatPhotoListToolbar = activityAllChatPhotoListToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatPhotoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attaching is done below by hand, so
        // inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_chat_photo_list, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatPhotoListBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before the check, so a break leaves id naming the first
        // missing view in this order.
        missingId: {
            id = R.id.activityAllChatPhotoList_customRecyclerView;
            CustomRecyclerView activityAllChatPhotoListCustomRecyclerView = rootView.findViewById(id);
            if (activityAllChatPhotoListCustomRecyclerView == null) {
                break missingId;
            }

            id = R.id.activityAllChatPhotoList_photoCountTextView;
            TextView activityAllChatPhotoListPhotoCountTextView = rootView.findViewById(id);
            if (activityAllChatPhotoListPhotoCountTextView == null) {
                break missingId;
            }

            id = R.id.activityAllChatPhotoList_toolbar;
            Toolbar activityAllChatPhotoListToolbar = rootView.findViewById(id);
            if (activityAllChatPhotoListToolbar == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityChatPhotoListBinding((LinearLayout) rootView,
                    activityAllChatPhotoListCustomRecyclerView, activityAllChatPhotoListPhotoCountTextView,
                    activityAllChatPhotoListToolbar);
        }
        // Example: the recycler view is found but the count label is absent, so id still holds
        // activityAllChatPhotoList_photoCountTextView and its full resource name ends up in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
