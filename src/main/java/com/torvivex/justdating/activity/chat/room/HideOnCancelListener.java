/*
 * When the chat room's animation is cancelled, hides the animation overlay and restores its alpha
 * to 1, so it does not stay half-faded.
 */
package com.torvivex.justdating.activity.chat.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnCancelListener extends AnimatorListenerAdapter {

    final ChatRoomActivity activity;

    HideOnCancelListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        ChatRoomActivity.getBinding(activity).animationOverlayView.setVisibility(View.GONE);
        ChatRoomActivity.getBinding(activity).animationOverlayView.setAlpha(1.0f);
    }

}
