/*
 * Binds the activity_video_chat layout, a ConstraintLayout holding twenty-three child views. They
 * include photo, background, info Layer and video FrameLayout views under both the my and your
 * prefixes, status icons, wine drop texts, a waiting Lottie animation and call, catch and hang-up
 * controls. inflate builds the tree and hands its root to bind. bind looks up every child in field
 * order and builds the binding only when all are present. The first absent child halts bind with a
 * NullPointerException naming its resource, so no partial binding escapes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityVideoChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton callButton;

    @NonNull
    public final ImageView cameraImageView;

    /**
     * Typed as ImageFilterView, as is hangUpButton. The lookup in bind casts to the same type, so
     * the layout element under this id must be an ImageFilterView or a subclass.
     */
    @NonNull
    public final ImageFilterView catchButton;

    @NonNull
    public final TextView changeStatusTextView;

    @NonNull
    public final ImageFilterView hangUpButton;

    @NonNull
    public final ImageView myBackgroundImageView;

    /**
     * Layer is a ConstraintLayout helper, yet bind finds it by id like any other child. It must
     * carry its own id in the layout, or bind throws.
     */
    @NonNull
    public final Layer myInfoContainer;

    @NonNull
    public final ImageView myPhotoImageView;

    @NonNull
    public final FrameLayout myVideoLayout;

    @NonNull
    public final TextView nicknameTextView;

    @NonNull
    public final ImageView rotateImageView;

    @NonNull
    public final TextView talkingTextView;

    @NonNull
    public final ImageView voiceImageView;

    @NonNull
    public final LottieAnimationView waitingLottieView;

    @NonNull
    public final TextView wineDropInfoTextView;

    @NonNull
    public final TextView wineDropTextView;

    @NonNull
    public final TextView wineDropTipTextView;

    @NonNull
    public final ImageView yourBackgroundImageView;

    @NonNull
    public final ImageView yourCameraStatusImageView;

    @NonNull
    public final Layer yourInfoContainer;

    @NonNull
    public final ImageView yourPhotoImageView;

    @NonNull
    public final FrameLayout yourVideoLayout;

    @NonNull
    public final ImageView yourVoiceStatusImageView;

    /**
     * Twenty-four arguments: the root plus twenty-three children, passed positionally from bind.
     * Many share the ImageView or TextView type, so a swapped pair would compile and silently bind
     * the wrong view to a field; the parameter list and the call in bind must stay aligned.
     */
    private ActivityVideoChatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton callButton,
            @NonNull ImageView cameraImageView,
            @NonNull ImageFilterView catchButton,
            @NonNull TextView changeStatusTextView,
            @NonNull ImageFilterView hangUpButton,
            @NonNull ImageView myBackgroundImageView,
            @NonNull Layer myInfoContainer,
            @NonNull ImageView myPhotoImageView,
            @NonNull FrameLayout myVideoLayout,
            @NonNull TextView nicknameTextView,
            @NonNull ImageView rotateImageView,
            @NonNull TextView talkingTextView,
            @NonNull ImageView voiceImageView,
            @NonNull LottieAnimationView waitingLottieView,
            @NonNull TextView wineDropInfoTextView,
            @NonNull TextView wineDropTextView,
            @NonNull TextView wineDropTipTextView,
            @NonNull ImageView yourBackgroundImageView,
            @NonNull ImageView yourCameraStatusImageView,
            @NonNull Layer yourInfoContainer,
            @NonNull ImageView yourPhotoImageView,
            @NonNull FrameLayout yourVideoLayout,
            @NonNull ImageView yourVoiceStatusImageView
    ) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.cameraImageView = cameraImageView;
        this.catchButton = catchButton;
        this.changeStatusTextView = changeStatusTextView;
        this.hangUpButton = hangUpButton;
        this.myBackgroundImageView = myBackgroundImageView;
        this.myInfoContainer = myInfoContainer;
        this.myPhotoImageView = myPhotoImageView;
        this.myVideoLayout = myVideoLayout;
        this.nicknameTextView = nicknameTextView;
        this.rotateImageView = rotateImageView;
        this.talkingTextView = talkingTextView;
        this.voiceImageView = voiceImageView;
        this.waitingLottieView = waitingLottieView;
        this.wineDropInfoTextView = wineDropInfoTextView;
        this.wineDropTextView = wineDropTextView;
        this.wineDropTipTextView = wineDropTipTextView;
        this.yourBackgroundImageView = yourBackgroundImageView;
        this.yourCameraStatusImageView = yourCameraStatusImageView;
        this.yourInfoContainer = yourInfoContainer;
        this.yourPhotoImageView = yourPhotoImageView;
        this.yourVideoLayout = yourVideoLayout;
        this.yourVoiceStatusImageView = yourVoiceStatusImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the root, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root rather than parent;
        // bind needs that root to find the children.
        View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, and the root is added before
            // bind checks the children. A later missing view therefore throws with the root
            // already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoChatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup writes its id first, so a break leaves id at the failing view. For example,
        // if the first four lookups succeed and hangUpButton is absent, id holds
        // activityVideoChat_hangUpButton and the remaining eighteen lookups are skipped.
        missingId:
        {
            id = R.id.activityVideoChat_callButton;
            MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_cameraImageView;
            ImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
            if (cameraImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_catchButton;
            // The result type is inferred from the variable. An element of a different class under
            // this id fails with a ClassCastException rather than being reported as missing.
            ImageFilterView catchButton = ViewBindings.findChildViewById(rootView, id);
            if (catchButton == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_changeStatusTextView;
            TextView changeStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (changeStatusTextView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_hangUpButton;
            ImageFilterView hangUpButton = ViewBindings.findChildViewById(rootView, id);
            if (hangUpButton == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_myBackgroundImageView;
            ImageView myBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (myBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_myInfoContainer;
            Layer myInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (myInfoContainer == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_myPhotoImageView;
            ImageView myPhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (myPhotoImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_myVideoLayout;
            FrameLayout myVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (myVideoLayout == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_nicknameTextView;
            TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTextView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_rotateImageView;
            ImageView rotateImageView = ViewBindings.findChildViewById(rootView, id);
            if (rotateImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_talkingTextView;
            TextView talkingTextView = ViewBindings.findChildViewById(rootView, id);
            if (talkingTextView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_voiceImageView;
            ImageView voiceImageView = ViewBindings.findChildViewById(rootView, id);
            if (voiceImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_waitingLottieView;
            // LottieAnimationView comes from the com.airbnb.lottie library. The element under this
            // id must be that class for the assignment's cast to pass.
            LottieAnimationView waitingLottieView = ViewBindings.findChildViewById(rootView, id);
            if (waitingLottieView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_wineDropInfoTextView;
            TextView wineDropInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (wineDropInfoTextView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_wineDropTextView;
            TextView wineDropTextView = ViewBindings.findChildViewById(rootView, id);
            if (wineDropTextView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_wineDropTipTextView;
            TextView wineDropTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (wineDropTipTextView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_yourBackgroundImageView;
            ImageView yourBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (yourBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_yourCameraStatusImageView;
            ImageView yourCameraStatusImageView = ViewBindings.findChildViewById(rootView, id);
            if (yourCameraStatusImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_yourInfoContainer;
            Layer yourInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (yourInfoContainer == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_yourPhotoImageView;
            ImageView yourPhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (yourPhotoImageView == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_yourVideoLayout;
            FrameLayout yourVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourVideoLayout == null) {
                break missingId;
            }

            id = R.id.activityVideoChat_yourVoiceStatusImageView;
            ImageView yourVoiceStatusImageView = ViewBindings.findChildViewById(rootView, id);
            if (yourVoiceStatusImageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast runs only after all twenty-three
            // lookups succeed, so a wrong root type surfaces as a ClassCastException and never as
            // a missing-view error.
            return new ActivityVideoChatBinding((ConstraintLayout) rootView, callButton,
                    cameraImageView, catchButton, changeStatusTextView, hangUpButton,
                    myBackgroundImageView, myInfoContainer, myPhotoImageView, myVideoLayout,
                    nicknameTextView, rotateImageView, talkingTextView, voiceImageView,
                    waitingLottieView, wineDropInfoTextView, wineDropTextView, wineDropTipTextView,
                    yourBackgroundImageView, yourCameraStatusImageView, yourInfoContainer,
                    yourPhotoImageView, yourVideoLayout, yourVoiceStatusImageView);
        }
        // getResourceName gives the package:type/entry form of the failing id, which forms the
        // rest of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
