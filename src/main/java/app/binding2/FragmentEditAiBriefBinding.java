/*
 * Gives typed access to the AI brief's last step: the brief field, the next and send buttons and
 * the two tabs. The one-argument inflate delegates with no parent and no attaching; the
 * three-argument form inflates detached and hands the root to bind. bind resolves the five views
 * by ID in a fixed order (brief, next, send, first tab, second tab) and throws with the name of
 * the first one it cannot find. A layout edit that drops or renames any of them therefore fails at
 * bind rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

/**
 * Binds fragment_edit_ai_brief: the two brief tabs, the brief text field, and the next and send
 * buttons of the AI brief's last step.
 */
public final class FragmentEditAiBriefBinding implements ViewBinding {
    /**
     * The top LinearLayout of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText briefEditText;

    @NonNull
    public final TextView nextTextView;

    @NonNull
    public final TextView sendTextView;

    @NonNull
    public final TextView tab1TextView;

    @NonNull
    public final TextView tab2TextView;

    private FragmentEditAiBriefBinding(@NonNull LinearLayout rootView,
            @NonNull EditText briefEditText, @NonNull TextView nextTextView,
            @NonNull TextView sendTextView, @NonNull TextView tab1TextView,
            @NonNull TextView tab2TextView) {
        this.rootView = rootView;
        this.briefEditText = briefEditText;
        this.nextTextView = nextTextView;
        this.sendTextView = sendTextView;
        this.tab1TextView = tab1TextView;
        this.tab2TextView = tab2TextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root
     * comes back detached and without them.
     */
    @NonNull
    public static FragmentEditAiBriefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditAiBriefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_ai_brief, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditAiBriefBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it is the ID of the view that was
        // absent.
        int id;
        missingId: {
            id = R.id.fragmentEditAIBrief_briefEditText;
            EditText briefEditText = ViewBindings.findChildViewById(rootView, id);
            if (briefEditText == null) {
                break missingId;
            }

            id = R.id.fragmentEditAIBrief_nextTextView;
            TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextTextView == null) {
                break missingId;
            }

            id = R.id.fragmentEditAIBrief_sendTextView;
            TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
            if (sendTextView == null) {
                break missingId;
            }

            // The tabs are checked last; when several views are missing, the earliest in this
            // order is the one reported.
            id = R.id.fragmentEditAIBrief_1TabTextView;
            TextView tab1TextView = ViewBindings.findChildViewById(rootView, id);
            if (tab1TextView == null) {
                break missingId;
            }

            id = R.id.fragmentEditAIBrief_2TabTextView;
            TextView tab2TextView = ViewBindings.findChildViewById(rootView, id);
            if (tab2TextView == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout or the cast throws ClassCastException.
            return new FragmentEditAiBriefBinding((LinearLayout) rootView, briefEditText,
                    nextTextView, sendTextView, tab1TextView, tab2TextView);
        }
        // Only reached by a break; getResourceName turns the numeric ID into its package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
