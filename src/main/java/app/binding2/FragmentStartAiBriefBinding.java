/*
 * Binds the fragment_start_ai_brief layout, a RelativeLayout with a description FrameLayout, a
 * Lottie animation, and start and title text views. Only the three-argument inflate is offered, so
 * callers always state a parent, which may be null, and whether to attach. inflate hands the root
 * to bind. bind finds the four children in field order and throws a NullPointerException naming
 * the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class FragmentStartAiBriefBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout descriptionFrameLayout;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView startTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Called only from bind once all four children are found, so no field is ever null.
     * startTextView and titleTextView share a type, so their order here and in bind must match.
     */
    private FragmentStartAiBriefBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout descriptionFrameLayout,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull TextView startTextView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.descriptionFrameLayout = descriptionFrameLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.startTextView = startTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartAiBriefBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only for layout params here, because attachToRoot is false and the
        // inflated root comes back. That root, not parent, is what bind needs.
        View root = inflater.inflate(R.layout.fragment_start_ai_brief, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartAiBriefBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break exits with id still set to the failing lookup. For example, if
        // descriptionFrameLayout and lottieAnimationView are found but startTextView is not, the
        // message names fragmentStartAIBrief_startTextView and titleTextView is never searched.
        missingId:
        {
            id = R.id.fragmentStartAIBrief_descriptionFrameLayout;
            FrameLayout descriptionFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionFrameLayout == null) {
                break missingId;
            }

            id = R.id.fragmentStartAIBrief_lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.fragmentStartAIBrief_startTextView;
            TextView startTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTextView == null) {
                break missingId;
            }

            id = R.id.fragmentStartAIBrief_titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast after all
            // four lookups pass.
            return new FragmentStartAiBriefBinding((RelativeLayout) rootView, descriptionFrameLayout,
                    lottieAnimationView, startTextView, titleTextView);
        }
        // The failing int id is converted to its package:type/entry resource name so the exception
        // names the layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
