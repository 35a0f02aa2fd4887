/*
 * Binds the activity_apply_dating_list layout to typed references: a CustomRecyclerView and a
 * Toolbar under a ConstraintLayout root. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each child by ID in a fixed order and either builds the holder or
 * throws an exception naming the first ID it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityApplyDatingListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityApplyDatingListBinding(
            @NonNull ConstraintLayout root,
            @NonNull CustomRecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityApplyDatingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyDatingListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so layout params match it. Attaching is left to the next step,
        // so bind always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_apply_dating_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyDatingListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so breaking out of this block leaves id holding
        // the first view that was not found. For example, if the recycler view is found but the
        // toolbar is missing, the toolbar's ID is reported.
        missingId:
        {
            id = R.id.activityApplyDatingList_recyclerView;
            CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.activityApplyDatingList_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs
            // only after both lookups succeed.
            return new ActivityApplyDatingListBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
