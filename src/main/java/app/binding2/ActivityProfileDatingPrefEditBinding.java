/*
 * Inflates or binds the activity_profile_dating_pref_edit layout: a LinearLayout root holding a
 * toolbar, a scroll view, a flexbox container, an image view and three text views. Each is kept in
 * a public final field. Both inflate overloads route into bind, which looks up all seven children
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so no field of a returned binding is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityProfileDatingPrefEditBinding implements ViewBinding {
    /**
     * The inflated root itself, not found by id. getRoot returns it and bind casts it to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView descriptionTextView;
    
    @NonNull
    public final TextView doneView;
    
    /**
     * A FlexboxLayout from the flexbox library, so the lookup assigns to that class and a view of
     * another class under this id fails with ClassCastException.
     */
    @NonNull
    public final FlexboxLayout flexBoxLayout;
    
    @NonNull
    public final ScrollView scrollView;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final ImageView typeImageView;
    
    @NonNull
    public final TextView typeMessageView;
    
    /**
     * Private, so bind is the only way in, and it passes only views it has already checked against
     * null.
     */
    private ActivityProfileDatingPrefEditBinding(@NonNull LinearLayout rootView,
            @NonNull TextView descriptionTextView, @NonNull TextView doneView,
            @NonNull FlexboxLayout flexBoxLayout, @NonNull ScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull ImageView typeImageView,
            @NonNull TextView typeMessageView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.doneView = doneView;
        this.flexBoxLayout = flexBoxLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.typeImageView = typeImageView;
        this.typeMessageView = typeMessageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileDatingPrefEditBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root is built without parent layout params and is not
        // added to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileDatingPrefEditBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false: parent only shapes the layout params, and adding
        // to it is left to the check below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_profile_dating_pref_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileDatingPrefEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The checks run in declaration order. For example, if both doneView and toolbar are
            // absent, the error names doneView, since it is tried second and toolbar fifth.
            id = R.id.activityProfileDatingPrefEdit_descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.activityProfileDatingPrefEdit_doneView;
            TextView doneView = ViewBindings.findChildViewById(rootView, id);
            if (doneView == null) {
                break missingId;
            }

            id = R.id.activityProfileDatingPrefEdit_flexBoxLayout;
            FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.activityProfileDatingPrefEdit_scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.activityProfileDatingPrefEdit_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.activityProfileDatingPrefEdit_typeImageView;
            ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
            if (typeImageView == null) {
                break missingId;
            }

            id = R.id.activityProfileDatingPrefEdit_typeMessageView;
            TextView typeMessageView = ViewBindings.findChildViewById(rootView, id);
            if (typeMessageView == null) {
                break missingId;
            }

            // All seven views are non-null here. The root cast can still throw ClassCastException
            // if the layout's root is not a LinearLayout.
            return new ActivityProfileDatingPrefEditBinding((LinearLayout) rootView,
                    descriptionTextView, doneView, flexBoxLayout, scrollView, toolbar, typeImageView,
                    typeMessageView);
        }
        // id keeps the value set just before the failing lookup, so the message names exactly that
        // view, as package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
