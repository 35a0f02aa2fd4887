/*
 * Binds the views of the murmur_onlypic_list layout, whose RelativeLayout root must contain five
 * views: a home button, a grid, a toolbar, a top bar and a title text. Callers obtain an instance
 * either from an inflate overload, which inflates the layout and passes its root to bind, or by
 * calling bind on a view that is already inflated. Bind looks up each child by id and returns a
 * binding whose final fields keep those references. If any child is missing, it throws and names
 * the first id it could not find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class MurmurOnlypicListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView tvTitle;

    private MurmurOnlypicListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
            @NonNull GridView gridView, @NonNull Toolbar toolbar,
            @NonNull RelativeLayout topLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.gridView = gridView;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MurmurOnlypicListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and
        // attachToParent has to be false because the other overload would otherwise call addView
        // on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MurmurOnlypicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and then added by hand, so the view
        // returned here is always the layout root itself rather than the parent, which is what
        // bind expects; parent is still used to build the root's layout params. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.murmur_onlypic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MurmurOnlypicListBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id being searched for, so breaking out of this
        // block leaves it holding the first missing view's id for the error message below.
        missingId: {
            id = R.id.btn_home;
            Button btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.gridView;
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a RelativeLayout; any other root
            // type throws ClassCastException here even when all five children were found.
            return new MurmurOnlypicListBinding((RelativeLayout) rootView, btnHome, gridView, toolbar,
                    topLayout, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, in package:id/entry
        // form, not the raw integer, so a missing tv_title reads as that entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
