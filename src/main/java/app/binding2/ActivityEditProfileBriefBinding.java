/*
 * Inflates or binds the activity_edit_profile_brief layout and keeps its six required child views
 * in public final fields, so callers reach the toolbar, the two edit texts, the done and
 * description text views and the content view without repeated lookups. Both inflate overloads end
 * in bind, and bind can also wrap a root that is already inflated. bind looks each view up in a
 * fixed order and throws on the first one absent, so a constructed binding never holds a null
 * view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityEditProfileBriefBinding implements ViewBinding {
    /**
     * The layout's own root, taken as passed to bind rather than looked up by id, and handed out
     * by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ConstraintLayout contentView;
    
    @NonNull
    public final TextView descriptionTextView;
    
    @NonNull
    public final TextView doneView;
    
    @NonNull
    public final EditText editText;
    
    @NonNull
    public final EditText iceBreakEditText;
    
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
     */
    private ActivityEditProfileBriefBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentView, @NonNull TextView descriptionTextView,
            @NonNull TextView doneView, @NonNull EditText editText,
            @NonNull EditText iceBreakEditText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.descriptionTextView = descriptionTextView;
        this.doneView = doneView;
        this.editText = editText;
        this.iceBreakEditText = iceBreakEditText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBriefBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBriefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params.
        // Attaching happens separately below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_edit_profile_brief, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBriefBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id the error reports when several views are absent:
            // contentView is checked first, toolbar last.
            id = R.id.activityEditProfileBrief_contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.activityEditProfileBrief_descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.activityEditProfileBrief_doneView;
            TextView doneView = ViewBindings.findChildViewById(rootView, id);
            if (doneView == null) {
                break missingId;
            }

            id = R.id.activityEditProfileBrief_editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.activityEditProfileBrief_iceBreakEditText;
            EditText iceBreakEditText = ViewBindings.findChildViewById(rootView, id);
            if (iceBreakEditText == null) {
                break missingId;
            }

            id = R.id.activityEditProfileBrief_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException, not the missing-view error.
            return new ActivityEditProfileBriefBinding((LinearLayout) rootView, contentView,
                    descriptionTextView, doneView, editText, iceBreakEditText, toolbar);
        }
        // Reached only through a break, with id still holding the last id tried. getResourceName
        // turns it into a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
