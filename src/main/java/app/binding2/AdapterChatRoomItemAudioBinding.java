/*
 * Binds the adapter_chat_room_item_audio layout, which holds two parallel sets of views under a
 * LinearLayout root. The my-prefixed set and the your-prefixed set each have a content layout, an
 * animation view, a message layout and a message text. The your set also has a profile photo image
 * view. inflate builds the root and passes it to bind, which looks up all nine children in a fixed
 * order. It returns a binding only if every one is found, and otherwise throws a
 * NullPointerException with the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class AdapterChatRoomItemAudioBinding implements ViewBinding {
    /**
     * The inflated root, not found by id. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * A ConstraintLayout here, although the admin text item binding reads a LinearLayout under a
     * same-named id. The lookup's declared type must match what this layout actually holds.
     */
    @NonNull
    public final ConstraintLayout myContentLayout;
    
    /**
     * A LottieAnimationView, one per side. Like every field here it is set once in the constructor
     * and never reassigned.
     */
    @NonNull
    public final LottieAnimationView myLikeLottieView;
    
    @NonNull
    public final LinearLayout myMsgLayout;
    
    @NonNull
    public final TextView myMsgTextView;
    
    @NonNull
    public final ConstraintLayout yourContentLayout;
    
    @NonNull
    public final LottieAnimationView yourLikeLottieView;
    
    @NonNull
    public final LinearLayout yourMsgLayout;
    
    @NonNull
    public final TextView yourMsgTextView;
    
    /**
     * The only your-side view with no my-side counterpart.
     */
    @NonNull
    public final ImageView yourProfilePhotoImageView;
    
    /**
     * Private, and called only from bind with nine checked views plus the root.
     */
    private AdapterChatRoomItemAudioBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout myContentLayout,
            @NonNull LottieAnimationView myLikeLottieView, @NonNull LinearLayout myMsgLayout,
            @NonNull TextView myMsgTextView, @NonNull ConstraintLayout yourContentLayout,
            @NonNull LottieAnimationView yourLikeLottieView,
            @NonNull LinearLayout yourMsgLayout, @NonNull TextView yourMsgTextView,
            @NonNull ImageView yourProfilePhotoImageView) {
        this.rootView = rootView;
        this.myContentLayout = myContentLayout;
        this.myLikeLottieView = myLikeLottieView;
        this.myMsgLayout = myMsgLayout;
        this.myMsgTextView = myMsgTextView;
        this.yourContentLayout = yourContentLayout;
        this.yourLikeLottieView = yourLikeLottieView;
        this.yourMsgLayout = yourMsgLayout;
        this.yourMsgTextView = yourMsgTextView;
        this.yourProfilePhotoImageView = yourProfilePhotoImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterChatRoomItemAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false: parent only supplies layout params. attachToParent true
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.adapter_chat_room_item_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChatRoomItemAudioBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // All four my-side views are checked before the your-side ones. For example, if both
            // myMsgTextView and yourMsgTextView are absent, the error names myMsgTextView, the
            // fourth lookup, not the eighth.
            id = R.id.adapterChatRoomItem_myContentLayout;
            // findChildViewById returns the type of the variable it is assigned to, so a view of a
            // different class under this id throws ClassCastException at this assignment instead
            // of taking the missing-view path.
            ConstraintLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (myContentLayout == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_myLikeLottieView;
            LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
            if (myLikeLottieView == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_myMsgLayout;
            LinearLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (myMsgLayout == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_myMsgTextView;
            TextView myMsgTextView = ViewBindings.findChildViewById(rootView, id);
            if (myMsgTextView == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourContentLayout;
            ConstraintLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourContentLayout == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourLikeLottieView;
            LottieAnimationView yourLikeLottieView = ViewBindings.findChildViewById(rootView, id);
            if (yourLikeLottieView == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourMsgLayout;
            LinearLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourMsgLayout == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourMsgTextView;
            TextView yourMsgTextView = ViewBindings.findChildViewById(rootView, id);
            if (yourMsgTextView == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
            ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (yourProfilePhotoImageView == null) {
                break missingId;
            }

            // Reached only with all nine views found. The root cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new AdapterChatRoomItemAudioBinding((LinearLayout) rootView, myContentLayout,
                    myLikeLottieView, myMsgLayout, myMsgTextView, yourContentLayout,
                    yourLikeLottieView, yourMsgLayout, yourMsgTextView, yourProfilePhotoImageView);
        }
        // id is whatever was set just before the failing check, so the message names that view, as
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
