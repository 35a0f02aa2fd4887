/*
 * Turns the child views of a RecyclerView into a swipeable card stack. Views are recorded in the
 * order they attach, and the one at index swipedCount becomes the top card, the only one with the
 * touch listener and enabled. A drag moves and tilts the top card and reports drag fractions to
 * the SwipeListener. On release, the card either flies past the parent edge, which increments
 * swipedCount and promotes the next card, or springs back to rest. Programmatic swipes and rewinds
 * use the same animations and are gated by isIdle and a shared 500 ms throttle. Parent and card
 * sizes, which every threshold uses, are read on the first global layout after
 * attachToRecyclerView.
 */
package com.torvivex.justdating.ui.swipecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import regression.LinearFit;

public class SwipeCardItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener, Animator.AnimatorListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Divisor in getOffscreenOffset; dividing by roughly 0.707 makes the result about 41% larger
     * than the value divided.
     */
    private static final float COS_45 = (float) Math.cos(Math.toRadians(45.0));
    /**
     * Views in attach order: indices below swipedCount are swiped cards, index swipedCount is the
     * top card, and later ones wait behind it.
     */
    private final List cards = new ArrayList();
    private final Context context;
    private final SwipeListener listener;
    /**
     * Touches are ignored while an animation owns the card. On up or cancel it returns true only
     * if the card moved beyond the slop, so a tap still reaches the card's click handling while a
     * real drag is consumed.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (isIdle && topCard.isEnabled()) {
                if (getTopCard() != null && getTopCard().getParent() != null) {
                    // Stops the RecyclerView from intercepting the move events, so the card keeps
                    // receiving the whole gesture.
                    getTopCard().getParent().requestDisallowInterceptTouchEvent(true);
                }
                int action = motionEvent.getAction();
                // Up and cancel both end the drag.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            onDragMove(motionEvent);
                            return false;
                        }
                        if (action != MotionEvent.ACTION_CANCEL) {
                            return false;
                        }
                    }
                    onDragEnd();
                    // Read after handleRelease has started an animation, but cardX and cardY still
                    // hold the release position because they are reset only when that animation
                    // ends or is cancelled.
                    return hasMovedBeyondSlop();
                }
                onDragStart(motionEvent);
                return false;
            }
            return false;
        }
    };
    private RecyclerView recyclerView;
    /**
     * Only the return animation is kept here, so that a new touch-down can cancel it and pick the
     * card up mid-flight.
     */
    private AnimatorSet settleAnimator;
    private View topCard;
    /**
     * Number of cards swiped away, and therefore also the value getTopCardIndex returns: size
     * minus (size minus swipedCount).
     */
    private int swipedCount = 0;
    /**
     * False while a swipe or rewind animation runs, which blocks touches, trySwipe and rewind.
     */
    private boolean isIdle = true;
    private int cardWidth = 0;
    private int parentWidth = 0;
    private int parentHeight = 0;
    /**
     * Half the parent size; the swipe thresholds are half of this again. For example, a 1080 px
     * wide parent gives widthHalf 540 and a left or right threshold of 270 px.
     */
    private float widthHalf = 0.0f;
    private float heightHalf = 0.0f;
    /**
     * 6 dp converted to pixels in the constructor, for example 18 px at density 3.
     */
    private float touchSlop;
    /**
     * Rest position of the card. It is the first point of the fitted fling line and the target of
     * the return and rewind animations.
     */
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    /**
     * Accumulated translation of the top card during a drag, in pixels.
     */
    private float cardX = 0.0f;
    private float cardY = 0.0f;
    /**
     * Touch-down point in the card's own coordinates. Because the card moves with the finger, the
     * offset of each move from this point is how far the card still lags behind the finger.
     */
    private float touchDownX = 0.0f;
    private float touchDownY = 0.0f;
    private boolean isDragging = false;
    /**
     * Sets the sign of the tilt: a card grabbed in its upper half rotates with the drag direction,
     * and one grabbed lower rotates against it.
     */
    private boolean isTouchInTopHalf = true;
    private boolean isSwipeInProgress = false;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    /**
     * Upward swipes are off by default, so an upward drag returns the card unless this is set.
     */
    private boolean topSwipeEnabled = false;
    private long lastSwipeTime = 0;

    /**
     * Fits a line through the rest position and the current drag position and evaluates it at
     * targetX, so a released card keeps travelling along its drag direction. Example: rest (0,0)
     * and card (200,100) give slope 0.5; targetX 1080 then yields y 540, provided the fit passes
     * through both points.
     */
    private float computeSwipeY(int targetX) {
        float[] xs = {this.initialX, this.cardX};
        float[] ys = {this.initialY, this.cardY};
        LinearFit fit = new LinearFit(xs, ys);
        return (targetX * ((float) fit.slope())) + (float) fit.intercept();
    }

    /**
     * Needs a top card to exist. It also clears drag state, which is why it runs after each
     * completed swipe and after the first layout.
     */
    private void updateCardWidth() {
        if (getTopCardIndex() >= getCards().size()) {
            return;
        }
        this.cardWidth = getTopCard().getWidth();
        resetDragState();
    }

    private void resetDragState() {
        this.isIdle = true;
        this.initialX = 0.0f;
        this.initialY = 0.0f;
        this.cardX = 0.0f;
        this.cardY = 0.0f;
        this.touchDownX = 0.0f;
        this.touchDownY = 0.0f;
    }

    /**
     * A call that is not throttled claims the slot by recording the time. A refused call does not
     * extend the window. Calls at 0 ms and 300 ms give the second one true; a call at 600 ms
     * passes.
     */
    private boolean isThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean throttled = currentTimeMillis - this.lastSwipeTime <= 500;
        if (!throttled) {
            this.lastSwipeTime = currentTimeMillis;
        }
        return throttled;
    }

    /**
     * The previous top card loses its listener and is disabled before the card at getTopCardIndex
     * is chosen. When no card is left, topCard keeps referring to that disabled view.
     */
    public void updateTopCard() {
        if (getTopCard() != null) {
            getTopCard().setOnTouchListener(null);
            getTopCard().setEnabled(false);
            getTopCard().animate().setListener(null);
        }
        if (getCards().isEmpty() || getTopCardIndex() >= getCards().size()) {
            return;
        }
        this.topCard = (View) getCards().get(getTopCardIndex());
        getTopCard().setOnTouchListener(this.touchListener);
        getTopCard().setEnabled(true);
    }

    /**
     * updateTopCard runs after the list is cleared, so the old top card loses its listener and no
     * new top card is chosen.
     */
    public void reset() {
        resetDragState();
        getCards().clear();
        swipedCount = 0;
        updateTopCard();
    }


    /**
     * Only the SELECT_ types act here; TOP, LEFT and RIGHT reach the default case and return
     * false. The throttle is consumed before the remaining count or the direction flags are
     * checked.
     */
    public boolean trySwipe(SwipeType swipeType) {
        if (!isIdle || isThrottled() || getRemainingCount() <= 0) {
            return false;
        }
        switch (swipeType) {
            case SELECT_TOP:
                return trySelectTop();
            case SELECT_LEFT:
                return trySelectLeft();
            case SELECT_RIGHT:
                return trySelectRight();
            default:
                return false;
        }
    }

    /**
     * Decrementing swipedCount makes the last swiped card the top card again. It is then animated
     * from wherever its swipe left it back to the rest position.
     */
    public boolean rewind(boolean reverse) {
        if (isThrottled() || !canRewind() || !isIdle) {
            return false;
        }
        swipedCount--;
        updateTopCard();
        animateRewind(reverse);
        return true;
    }

    /**
     * Registers three hooks: a one-shot global layout listener for sizes, an item decoration, and
     * the child attach listener that fills the cards list.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            recyclerView.addItemDecoration(this);
            recyclerView.addOnChildAttachStateChangeListener(this);
        }
    }


    public int getRemainingCount() {
        return getCards().size() - this.swipedCount;
    }

    public int getTopCardIndex() {
        return getCards().size() - getRemainingCount();
    }

    /**
     * Positions are indices into the cards list. Percent values run from -1 to 1 and are clamped
     * to ±1 once a card passes the swipe threshold.
     */
    public interface SwipeListener {
        void onSwipedRight(int position);

        void onCardMoved(int position, View view, float percentX, float percentY);

        void onCardRewound(int position, boolean reverse);

        void onSwipedLeft(int position);

        void onSwipedTop(int position);
    }

    /**
     * The SELECT_ types are programmatic swipes that keep the rest Y. TOP, LEFT and RIGHT follow a
     * drag release, and horizontal ones extrapolate the drag line.
     */
    public enum SwipeType {
        TOP,
        LEFT,
        RIGHT,
        SELECT_TOP,
        SELECT_LEFT,
        SELECT_RIGHT
    }

    /**
     * Runs on each frame of the return animation, keeping cardX and cardY in step with the view.
     * It also reports movement so the cards behind scale back as the top card settles.
     */
    private void onSettleUpdate(ValueAnimator valueAnimator) {
        this.cardX = getTopCard().getTranslationX();
        this.cardY = getTopCard().getTranslationY();
        if (!this.isSwipeInProgress) {
            this.listener.onCardMoved(getTopCardIndex(), getTopCard(), getDragFractionX(), getDragFractionY());
        }
    }

    /**
     * Each threshold is a quarter of the parent dimension, measured from translation zero.
     */
    private boolean isDraggedDown() {
        return this.cardY >= this.heightHalf / 2.0f;
    }

    private boolean isDraggedLeft() {
        return this.cardX <= (-(this.widthHalf / 2.0f));
    }

    private boolean isDraggedRight() {
        return this.cardX >= this.widthHalf / 2.0f;
    }

    private boolean isDraggedUp() {
        return this.cardY <= (-(this.heightHalf / 2.0f));
    }

    /**
     * isSwipeInProgress stays true until the swipe animation ends, which silences onSettleUpdate
     * reports in the meantime.
     */
    private boolean trySelectLeft() {
        if (!this.swipeEnabled || !this.leftSwipeEnabled) {
            return false;
        }
        this.isSwipeInProgress = true;
        animateSwipe(SwipeType.SELECT_LEFT, 200L);
        return true;
    }

    private boolean trySelectRight() {
        if (!this.swipeEnabled || !this.rightSwipeEnabled) {
            return false;
        }
        this.isSwipeInProgress = true;
        animateSwipe(SwipeType.SELECT_RIGHT, 200L);
        return true;
    }

    private boolean trySelectTop() {
        if (!this.swipeEnabled || !this.topSwipeEnabled) {
            return false;
        }
        this.isSwipeInProgress = true;
        animateSwipe(SwipeType.SELECT_TOP, 200L);
        return true;
    }

    private void restoreCard() {
        animateReturn();
    }

    /**
     * Reports a full -1 fraction at once, so the stack behind reaches its final scale while the
     * card flies off.
     */
    private void swipeLeft() {
        animateSwipe(SwipeType.LEFT, 200L);
        this.listener.onCardMoved(getTopCardIndex(), getTopCard(), -1.0f, 0.0f);
    }

    private void swipeRight() {
        animateSwipe(SwipeType.RIGHT, 200L);
        this.listener.onCardMoved(getTopCardIndex(), getTopCard(), 1.0f, 0.0f);
    }

    private void swipeTop() {
        animateSwipe(SwipeType.TOP, 200L);
        this.listener.onCardMoved(getTopCardIndex(), getTopCard(), 0.0f, -1.0f);
    }

    /**
     * Left and right targets lie past the parent edge by getOffscreenOffset. Example: parent 1080
     * and card 900 give an offset of about 373, so a left swipe ends near x -1453. On end, the
     * listener gets the index before swipedCount is incremented, so the position is the swiped
     * card's own.
     */
    private void animateSwipe(final SwipeType swipeType, long duration) {
        float targetX;
        float targetY;
        switch (swipeType) {
            case SELECT_TOP:
            case TOP:
                targetX = 0.0f;
                targetY = -this.parentHeight;
                break;
            case SELECT_LEFT:
                targetX = -this.parentWidth - getOffscreenOffset();
                targetY = this.initialY;
                break;
            case SELECT_RIGHT:
                targetX = this.parentWidth + getOffscreenOffset();
                targetY = this.initialY;
                break;
            case LEFT:
                targetX = -this.parentWidth - getOffscreenOffset();
                targetY = computeSwipeY(-this.parentWidth);
                break;
            case RIGHT:
                targetX = this.parentWidth + getOffscreenOffset();
                targetY = computeSwipeY(this.parentWidth);
                break;
            default:
                targetX = 0.0f;
                targetY = 0.0f;
                break;
        }
        getTopCard().animate().setDuration(duration).setInterpolator(new AccelerateInterpolator()).scaleX(1.0f).scaleY(1.0f).translationX(targetX).translationY(targetY).rotation(getSwipeRotation(swipeType)).setListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // Set before the callbacks so that a swipe or rewind requested from inside them is
                // not blocked by isIdle.
                SwipeCardItemTouchHelper.this.isIdle = true;
                switch (swipeType) {
                    case SELECT_TOP:
                    case TOP:
                        SwipeCardItemTouchHelper.this.listener.onSwipedTop(SwipeCardItemTouchHelper.this.getTopCardIndex());
                        break;
                    case SELECT_LEFT:
                    case LEFT:
                        SwipeCardItemTouchHelper.this.listener.onSwipedLeft(SwipeCardItemTouchHelper.this.getTopCardIndex());
                        break;
                    case SELECT_RIGHT:
                    case RIGHT:
                        SwipeCardItemTouchHelper.this.listener.onSwipedRight(SwipeCardItemTouchHelper.this.getTopCardIndex());
                        break;
                }
                SwipeCardItemTouchHelper.this.isSwipeInProgress = false;
                // Incremented after the callback, then the next card is promoted and its width
                // read.
                SwipeCardItemTouchHelper.this.swipedCount++;
                SwipeCardItemTouchHelper.this.updateTopCard();
                SwipeCardItemTouchHelper.this.updateCardWidth();
            }

            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                SwipeCardItemTouchHelper.this.isIdle = false;
            }
        });
    }

    /**
     * The settle animation is cancelled while this helper is still its listener, so
     * onAnimationCancel zeroes cardX and cardY. The branches below then re-read the view's current
     * translation, and the drag continues from where the animation stopped.
     */
    private void onDragStart(MotionEvent motionEvent) {
        AnimatorSet animatorSet = this.settleAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
            this.settleAnimator.removeListener(this);
        }
        getTopCard().animate().cancel();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        this.touchDownX = x;
        this.touchDownY = y;
        float currentX = this.cardX;
        if (currentX == 0.0f) {
            this.cardX = getTopCard().getTranslationX();
        } else {
            this.cardX = currentX;
        }
        float currentY = this.cardY;
        if (currentY == 0.0f) {
            this.cardY = getTopCard().getTranslationY();
        } else {
            this.cardY = currentY;
        }
        // y is in card coordinates but is compared with half the parent height.
        this.isTouchInTopHalf = y < this.heightHalf;
        this.isDragging = false;
    }

    /**
     * Until the drag starts, moves whose total offset stays within the slop on both axes are
     * ignored. Tilt example: cardX 270 with widthHalf 540 gives 270/540/2*25 = 6.25 degrees at the
     * swipe threshold; a fling then rotates to 25.
     */
    private void onDragMove(MotionEvent motionEvent) {
        float x = motionEvent.getX() - this.touchDownX;
        float y = motionEvent.getY() - this.touchDownY;
        if (!this.isDragging && Math.abs(this.cardX + x) <= this.touchSlop && Math.abs(this.cardY + y) <= this.touchSlop) {
            return;
        }
        this.isDragging = true;
        getTopCard().setScaleX(1.0f);
        getTopCard().setScaleY(1.0f);
        this.cardX += x;
        this.cardY += y;
        getTopCard().setTranslationX(this.cardX);
        getTopCard().setTranslationY(this.cardY);
        float rotation = (((this.cardX - this.initialX) / this.widthHalf) / 2.0f) * 25.0f;
        if (!this.isTouchInTopHalf) {
            rotation = -rotation;
        }
        getTopCard().setRotation(rotation);
        this.listener.onCardMoved(getTopCardIndex(), getTopCard(), getDragFractionX(), getDragFractionY());
    }

    private void onDragEnd() {
        this.isDragging = false;
        handleRelease();
    }

    /**
     * Priority is left, then right, then up. A downward drag, or a disabled direction, always
     * returns the card to rest.
     */
    private void handleRelease() {
        if (isDraggedLeft() && this.swipeEnabled && this.leftSwipeEnabled) {
            swipeLeft();
        } else if (isDraggedRight() && this.swipeEnabled && this.rightSwipeEnabled) {
            swipeRight();
        } else if (isDraggedUp() && this.swipeEnabled && this.topSwipeEnabled) {
            swipeTop();
        } else {
            restoreCard();
        }
    }

    /**
     * All five animators run together for 150 ms, so the update listener on the rotation animator
     * alone is enough to follow every frame. The set's end or cancel resets drag state through
     * this helper's callbacks.
     */
    private void animateReturn() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(getTopCard(), "scaleX", getTopCard().getScaleX(), 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(getTopCard(), "scaleY", getTopCard().getScaleY(), 1.0f);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(getTopCard(), "translationX", getTopCard().getTranslationX(), this.initialX);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(getTopCard(), "translationY", getTopCard().getTranslationY(), this.initialY);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(getTopCard(), "rotation", getTopCard().getRotation(), 0.0f);
        rotationAnimator.addUpdateListener(valueAnimator -> onSettleUpdate(valueAnimator));
        AnimatorSet animatorSet = new AnimatorSet();
        this.settleAnimator = animatorSet;
        animatorSet.setDuration(150L);
        this.settleAnimator.addListener(this);
        this.settleAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, rotationAnimator);
        this.settleAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        this.settleAnimator.start();
    }

    /**
     * Not stored in settleAnimator, so a touch-down cannot cancel it; isIdle stays false from the
     * rotation's start until the set's end callback. onCardRewound fires when the rotation
     * animator ends.
     */
    private void animateRewind(final boolean reverse) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(getTopCard(), "scaleX", getTopCard().getScaleX(), 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(getTopCard(), "scaleY", getTopCard().getScaleY(), 1.0f);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(getTopCard(), "translationX", getTopCard().getTranslationX(), this.initialX);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(getTopCard(), "translationY", getTopCard().getTranslationY(), this.initialY);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(getTopCard(), "rotation", getTopCard().getRotation(), 0.0f);
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                SwipeCardItemTouchHelper.this.listener.onCardRewound(SwipeCardItemTouchHelper.this.getTopCardIndex(), reverse);
            }

            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                SwipeCardItemTouchHelper.this.isIdle = false;
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200L);
        animatorSet.addListener(this);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, rotationAnimator);
        animatorSet.setInterpolator(new OvershootInterpolator(1.5f));
        animatorSet.start();
    }

    private boolean canRewind() {
        return getTopCardIndex() > 0;
    }

    /**
     * Example: a card grabbed in its top half rotates to -25 degrees when swiped left and to 25
     * when swiped right; top swipes never rotate.
     */
    private float getSwipeRotation(SwipeType swipeType) {
        float rotation;
        if (this.isTouchInTopHalf) {
            rotation = 25.0f;
        } else {
            rotation = -25.0f;
        }
        switch (swipeType) {
            case SELECT_TOP:
            case TOP:
                return 0.0f;
            case SELECT_LEFT:
            case LEFT:
                return -rotation;
            default:
                return rotation;
        }
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    // extra distance beyond the parent's edge: cardWidth / cos(45°) - cardWidth
    private float getOffscreenOffset() {
        int width = this.cardWidth;
        return width / COS_45 - width;
    }

    private float getDragFractionX() {
        // Between the thresholds the value is linear. For example, cardX 135 with widthHalf 540
        // gives 135 / 270 = 0.5.
        return isDraggedLeft() ? -1.0f : isDraggedRight() ? 1.0f : this.cardX / (this.widthHalf / 2.0f);
    }

    private float getDragFractionY() {
        return isDraggedUp() ? -1.0f : isDraggedDown() ? 1.0f : this.cardY / (this.heightHalf / 2.0f);
    }

    /**
     * Compares against the rest position. Either axis exceeding the slop counts as a drag.
     */
    private boolean hasMovedBeyondSlop() {
        return Math.abs(this.cardX - this.initialX) > this.touchSlop || Math.abs(this.cardY - this.initialY) > this.touchSlop;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.isIdle = true;
        this.cardX = 0.0f;
        this.cardY = 0.0f;
        this.touchDownX = 0.0f;
        this.touchDownY = 0.0f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.isIdle = true;
        this.cardX = 0.0f;
        this.cardY = 0.0f;
        this.touchDownX = 0.0f;
        this.touchDownY = 0.0f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
    public void onChildViewAttachedToWindow(View view) {
        if (getCards().add(view)) {
            updateTopCard();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
    public void onChildViewDetachedFromWindow(View view) {
        int indexOf = getCards().indexOf(view);
        if (indexOf == -1) {
            return;
        }
        getCards().remove(indexOf);
        if (indexOf < getTopCardIndex()) {
            this.swipedCount--;
        }
        updateTopCard();
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        this.parentWidth = this.recyclerView.getWidth();
        int height = this.recyclerView.getHeight();
        this.parentHeight = height;
        this.widthHalf = this.parentWidth / 2.0f;
        this.heightHalf = height / 2.0f;
        updateTopCard();
        updateCardWidth();
        this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public List getCards() {
        return this.cards;
    }

    public View getTopCard() {
        return this.topCard;
    }

    public View.OnTouchListener getTouchListener() {
        return this.touchListener;
    }

    public SwipeCardItemTouchHelper(Context context, SwipeListener swipeListener) {
        this.context = context;
        this.listener = swipeListener;
        // The slop is converted once, so density is taken from the context passed in here.
        this.touchSlop = dpToPx(6);
    }

}
