/*
 * Holds typed references to the close image and the custom view pager of the activity_ai_brief
 * layout, so callers do not repeat id lookups. Both inflate overloads end in bind. bind finds each
 * child by id and throws a NullPointerException naming the first id that is absent; otherwise it
 * wraps the root LinearLayout. The constructor is private and called only from bind, so every
 * instance has both views set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

public final class ActivityAiBriefBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final CustomViewPager customViewPager;

    private ActivityAiBriefBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeImageView,
            @NonNull CustomViewPager customViewPager
    ) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.customViewPager = customViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiBriefBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the root gets no layout params from a container
        // and is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiBriefBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with false lets the root take layout params from parent while the method
        // still gets the inflated root back, not parent. With attachToParent true, a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_ai_brief, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiBriefBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the view that was
        // missing. For example, if the close image is found but the view pager is not, id holds
        // activityAIBrief_customViewPager and the message names it.
        missingId:
        {
            id = R.id.activityAIBrief_closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.activityAIBrief_customViewPager;
            CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
            if (customViewPager == null) {
                break missingId;
            }

            return new ActivityAiBriefBinding((LinearLayout) rootView, closeImageView,
                    customViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
