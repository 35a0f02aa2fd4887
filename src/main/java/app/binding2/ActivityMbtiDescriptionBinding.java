/*
 * Binds the activity_mbti_description layout: a LinearLayout root holding a CustomRecyclerView, a
 * TextView used as the next button and a Toolbar. inflate produces the view tree, optionally adds
 * it to a parent and delegates to bind. bind resolves the three children in order and either
 * constructs the holder or throws an exception naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityMbtiDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CustomRecyclerView customRecyclerView;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMbtiDescriptionBinding(
            @NonNull LinearLayout root,
            @NonNull CustomRecyclerView customRecyclerView,
            @NonNull TextView nextButton,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.customRecyclerView = customRecyclerView;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityMbtiDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMbtiDescriptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, not the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_mbti_description, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMbtiDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the exception with id still
        // set to that view's ID. If the recycler view and next button are found but the toolbar is
        // not, the toolbar's ID is reported.
        missingId:
        {
            id = R.id.activityMbtiDescription_customRecyclerView;
            CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customRecyclerView == null) {
                break missingId;
            }

            id = R.id.activityMbtiDescription_nextButton;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.activityMbtiDescription_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs after all three lookups and throws ClassCastException if the root
            // is not a LinearLayout.
            return new ActivityMbtiDescriptionBinding((LinearLayout) rootView, customRecyclerView, nextButton, toolbar);
        }
        // Produces the readable resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
