/*
 * Holds typed references to the activity_debug_mode layout: a radio group with three radio
 * buttons, a done button and a version label under a RelativeLayout root. Callers either inflate
 * the layout here or bind an existing tree. Both paths end in bind, which must find all six
 * children or throw with the missing view's resource name.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ActivityDebugModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton activityDebugModeDevelopRadioButton;

    @NonNull
    public final Button activityDebugModeDoneButton;

    @NonNull
    public final RadioGroup activityDebugModeHostRadioGroup;

    @NonNull
    public final RadioButton activityDebugModeProductionRadioButton;

    @NonNull
    public final RadioButton activityDebugModeTestRadioButton;

    @NonNull
    public final TextView activityDebugModeVersionTextView;

    /**
     * Only bind builds an instance, and only once all six views are found.
     */
    private ActivityDebugModeBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RadioButton activityDebugModeDevelopRadioButton,
                                     @NonNull Button activityDebugModeDoneButton,
                                     @NonNull RadioGroup activityDebugModeHostRadioGroup,
                                     @NonNull RadioButton activityDebugModeProductionRadioButton,
                                     @NonNull RadioButton activityDebugModeTestRadioButton,
                                     @NonNull TextView activityDebugModeVersionTextView) {
        this.rootView = rootView;
        this.activityDebugModeDevelopRadioButton = activityDebugModeDevelopRadioButton;
        this.activityDebugModeDoneButton = activityDebugModeDoneButton;
        this.activityDebugModeHostRadioGroup = activityDebugModeHostRadioGroup;
        this.activityDebugModeProductionRadioButton = activityDebugModeProductionRadioButton;
        this.activityDebugModeTestRadioButton = activityDebugModeTestRadioButton;
        this.activityDebugModeVersionTextView = activityDebugModeVersionTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugModeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container LayoutParams and stays detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; the parent, if any, only shapes
        // its LayoutParams.
        View root = inflater.inflate(R.layout.activity_debug_mode, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugModeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set.
        missingId: {
            id = R.id.activityDebugMode_developRadioButton;
            RadioButton activityDebugModeDevelopRadioButton = rootView.findViewById(id);
            if (activityDebugModeDevelopRadioButton == null) {
                break missingId;
            }

            id = R.id.activityDebugMode_doneButton;
            Button activityDebugModeDoneButton = rootView.findViewById(id);
            if (activityDebugModeDoneButton == null) {
                break missingId;
            }

            // The group is looked up on its own; findViewById searches the whole tree, so the
            // three radio buttons are found whether or not they sit inside it.
            id = R.id.activityDebugMode_hostRadioGroup;
            RadioGroup activityDebugModeHostRadioGroup = rootView.findViewById(id);
            if (activityDebugModeHostRadioGroup == null) {
                break missingId;
            }

            id = R.id.activityDebugMode_productionRadioButton;
            RadioButton activityDebugModeProductionRadioButton = rootView.findViewById(id);
            if (activityDebugModeProductionRadioButton == null) {
                break missingId;
            }

            id = R.id.activityDebugMode_testRadioButton;
            // Each assignment casts the found view to the local's type, so a view of another class
            // under this ID throws ClassCastException here rather than yielding null.
            RadioButton activityDebugModeTestRadioButton = rootView.findViewById(id);
            if (activityDebugModeTestRadioButton == null) {
                break missingId;
            }

            id = R.id.activityDebugMode_versionTextView;
            TextView activityDebugModeVersionTextView = rootView.findViewById(id);
            if (activityDebugModeVersionTextView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityDebugModeBinding((RelativeLayout) rootView,
                    activityDebugModeDevelopRadioButton, activityDebugModeDoneButton,
                    activityDebugModeHostRadioGroup, activityDebugModeProductionRadioButton,
                    activityDebugModeTestRadioButton, activityDebugModeVersionTextView);
        }
        // Example: if the develop button, done button and group are found but the production
        // button is not, the message names activityDebugMode_productionRadioButton and the test
        // and version lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
