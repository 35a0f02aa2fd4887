/*
 * Holds typed references to eight views of the activity_murwholike layout under a RelativeLayout
 * root. These are a home image button, a toolbar, a top layout, a recycler view, a layout named
 * nodata and three text views. The inflate methods build the tree, and bind requires each view,
 * throwing with the resource name of the first absent one.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ActivityMurwholikeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnHome;

    @NonNull
    public final RelativeLayout nodata;

    @NonNull
    public final RecyclerView recLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnread;

    /**
     * Only bind calls this, once all eight lookups have returned non-null views.
     */
    private ActivityMurwholikeBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageButton btnHome, @NonNull RelativeLayout nodata,
                                      @NonNull RecyclerView recLayout, @NonNull TextView textView,
                                      @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout,
                                      @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.nodata = nodata;
        this.recLayout = recLayout;
        this.textView = textView;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.tvTitle = tvTitle;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMurwholikeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither given container LayoutParams nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMurwholikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; attaching, when asked, happens next by
        // hand.
        View root = inflater.inflate(R.layout.activity_murwholike, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMurwholikeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the fields; a break exits with id set to the view that
        // failed.
        missingId: {
            id = R.id.btn_home;
            ImageButton btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.nodata;
            RelativeLayout nodata = rootView.findViewById(id);
            if (nodata == null) {
                break missingId;
            }

            id = R.id.rec_layout;
            // Typed as the base RecyclerView, so any RecyclerView subclass under rec_layout binds
            // too.
            RecyclerView recLayout = rootView.findViewById(id);
            if (recLayout == null) {
                break missingId;
            }

            // textView and toolbar are generic ID names; findViewById returns the first match in
            // its tree search, so a duplicate ID elsewhere in the tree could be the one bound.
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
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

            id = R.id.tv_unread;
            TextView tvUnread = rootView.findViewById(id);
            if (tvUnread == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ActivityMurwholikeBinding((RelativeLayout) rootView, btnHome, nodata,
                    recLayout, textView, toolbar, topLayout, tvTitle, tvUnread);
        }
        // Example: if btn_home, nodata and rec_layout resolve but textView does not, id holds
        // R.id.textView and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
