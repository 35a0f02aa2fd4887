/*
 * Lays out a RecyclerView as a card stack. Each card is placed at the top-left corner with its
 * measured size, ordered by translationZ, and each card behind the top is scaled 8% smaller per
 * step. It owns a SwipeCardItemTouchHelper, attaches it when the RecyclerView reaches the window,
 * and acts as its SwipeListener. Each swipe callback is forwarded to a CardStackListener before
 * the manager decides whether to ask for more items or report an empty stack. preloadRequested and
 * lastItemCount together let onPreloadNeeded fire once until the adapter's item count grows.
 */
package com.torvivex.justdating.ui.swipecard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager implements SwipeCardItemTouchHelper.SwipeListener, RecyclerView.OnChildAttachStateChangeListener {
    private final CardStackListener listener;
    private final SwipeCardItemTouchHelper touchHelper;
    /**
     * Set to 1 by the constructor. A swipe at a position at or past this count triggers
     * onLoadMore.
     */
    private int visibleCount;
    private boolean scaleEnabled = true;
    /**
     * Latches after onPreloadNeeded fires, and is cleared when a layout sees more items than
     * lastItemCount.
     */
    private boolean preloadRequested = false;
    private int lastItemCount;

    public interface CardStackListener {
        void onLoadMore(int position);

        void onCardMoved(int position, View view, float percentX, float percentY);
        void onCardRewound(int position, boolean reverse);

        void onSwipedRight(int position);
        void onSwipedLeft(int position);

        void onSwipedTop(int position);

        void onStackEmpty();

        void onPreloadNeeded();
    }

    public SwipeCardLayoutManager(Context context, CardStackListener cardStackListener) {
        this.listener = cardStackListener;
        // The helper reports swipes and moves back to this manager, which forwards them to the
        // outer listener.
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = new SwipeCardItemTouchHelper(context, this);
        this.touchHelper = swipeCardItemTouchHelper;
        setVisibleCount(1);
    }

    /**
     * All cards share the origin, so they overlap exactly. Width and height are the decorated
     * measured size plus margins.
     */
    private void layoutCard(View view) {
        int decoratedMeasuredWidth = getDecoratedMeasuredWidth(view);
        int decoratedMeasuredHeight = getDecoratedMeasuredHeight(view);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int right = (decoratedMeasuredWidth + leftMargin + layoutParams.rightMargin) + 0;
        int topMargin = layoutParams.topMargin;
        layoutDecoratedWithMargins(view, 0, 0, right, 0 + decoratedMeasuredHeight + topMargin + layoutParams.bottomMargin);
    }

    /**
     * Adds cards until the loop bound of 2 or the end of the adapter is reached. Example: with
     * nothing remaining and top index 0, it adds positions 0 and 1; with top index 3, it adds only
     * position 3, because the shifted index already exceeds the bound. When the adapter runs out,
     * the helper re-picks its top card.
     */
    private void fillCards(RecyclerView.Recycler recycler) {
        // the loop index itself is shifted to an adapter position
        for (int position = this.touchHelper.getRemainingCount(); position < 2; position++) {
            position += this.touchHelper.getTopCardIndex();
            if (position >= getItemCount()) {
                this.touchHelper.updateTopCard();
                return;
            }
            addCard(recycler, position);
        }
    }

    private void addCard(RecyclerView.Recycler recycler, int position) {
        View viewForPosition = recycler.getViewForPosition(position);
        addView(viewForPosition);
        measureChildWithMargins(viewForPosition, 0, 0);
        layoutCard(viewForPosition);
    }

    /**
     * Runs before the helper increments swipedCount, hence the minus one. Example: with 3 cards
     * and 2 swiped, swiping position 2 leaves 0 and reports an empty stack. Otherwise a preload is
     * requested once the adapter holds 11 or fewer items.
     */
    private void onCardSwiped(int position) {
        requestLayout();
        if (position + 1 > getVisibleCount() && this.listener != null) {
            this.listener.onLoadMore(position);
        }
        int remainingCount = getRemainingCount() - 1;
        int itemCount = getItemCount() - 1;
        if (remainingCount <= 0) {
            if (this.listener != null) {
                this.listener.onStackEmpty();
                return;
            }
            return;
        }
        if (itemCount > 10 || this.preloadRequested) {
            return;
        }
        this.preloadRequested = true;
        if (this.listener != null) {
            this.listener.onPreloadNeeded();
        }
    }

    /**
     * Example: the top card animates to scale 1.0, the next snaps to 0.92 and the one after to
     * 0.84.
     */
    private void scaleStackCards() {
        if (isScaleEnabled()) {
            List cards = this.touchHelper.getCards();
            int topCardIndex = this.touchHelper.getTopCardIndex();
            for (int index = topCardIndex; index < cards.size(); index++) {
                View view = (View) cards.get(index);
                float scale = 1.0f - ((index - topCardIndex) * 0.08f);
                if (index == topCardIndex) {
                    view.animate().setDuration(150L).scaleY(scale).scaleX(scale).start();
                } else {
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        }
    }

    /**
     * Used after a rewind: the cards now behind the restored top card animate back down to their
     * stepped scale.
     */
    private void animateBackCards() {
        if (isScaleEnabled()) {
            List cards = this.touchHelper.getCards();
            int topCardIndex = this.touchHelper.getTopCardIndex();
            for (int index = topCardIndex + 1; index < cards.size(); index++) {
                View view = (View) cards.get(index);
                float scale = 1.0f - ((index - topCardIndex) * 0.08f);
                view.animate().setDuration(150L).scaleY(scale).scaleX(scale).start();
            }
        }
    }

    /**
     * Grows each card behind the top by up to 8% as the drag proceeds, using the larger of the two
     * absolute fractions. At fraction 1, the next card reaches 0.92 + 0.08 = 1.0.
     */
    private void updateStackScale(float percentX, float percentY) {
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper == null) {
            return;
        }
        List<View> cards = swipeCardItemTouchHelper.getCards();
        if (cards == null || cards.isEmpty()) {
            return;
        }
        float floatValue = Math.max(percentX, percentY);
        float extraScale = floatValue * 0.08f;
        int topCardIndex = this.touchHelper.getTopCardIndex();
        for (int index = topCardIndex + 1; index < cards.size(); index++) {
            View card = cards.get(index);
            float scale = (1.0f - ((index - topCardIndex) * 0.08f)) + extraScale;
            if (!Float.isNaN(scale)) {
                card.setScaleY(scale);
                card.setScaleX(scale);
            }
        }
    }

    @Override
    public void onSwipedRight(int position) {
        if (this.listener != null) {
            this.listener.onSwipedRight(position);
        }
        onCardSwiped(position);
    }

    /**
     * Absolute values are passed, so left, right, up and down drags all grow the stack behind
     * equally.
     */
    @Override
    public void onCardMoved(int position, View view, float percentX, float percentY) {
        if (this.listener != null) {
            this.listener.onCardMoved(position, view, percentX, percentY);
        }
        if (!isScaleEnabled()) {
            return;
        }
        updateStackScale(Math.abs(percentX), Math.abs(percentY));
    }

    @Override
    public void onCardRewound(int position, boolean reverse) {
        if (this.listener != null) {
            this.listener.onCardRewound(position, reverse);
        }
    }

    @Override
    public void onSwipedLeft(int position) {
        if (this.listener != null) {
            this.listener.onSwipedLeft(position);
        }
        onCardSwiped(position);
    }

    @Override
    public void onSwipedTop(int position) {
        if (this.listener != null) {
            this.listener.onSwipedTop(position);
        }
        onCardSwiped(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Cards fill the parent by default.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    public int getRemainingCount() {
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper == null) {
            return 0;
        }
        return swipeCardItemTouchHelper.getRemainingCount();
    }

    public View getTopCard() {
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper == null) {
            return null;
        }
        return swipeCardItemTouchHelper.getTopCard();
    }

    public int getTopCardIndex() {
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper == null) {
            return 0;
        }
        return swipeCardItemTouchHelper.getTopCardIndex();
    }

    public View.OnTouchListener getTouchListener() {
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper == null) {
            return null;
        }
        return swipeCardItemTouchHelper.getTouchListener();
    }

    public int getVisibleCount() {
        return this.visibleCount;
    }

    public boolean isPreloadRequested() {
        return this.preloadRequested;
    }

    /**
     * Clears the preload latch and item count along with all views and the helper's card list, so
     * the next layout starts a fresh stack.
     */
    public void reset() {
        removeAllViews();
        this.preloadRequested = false;
        this.lastItemCount = 0;
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper != null) {
            swipeCardItemTouchHelper.reset();
        }
    }

    public boolean isScaleEnabled() {
        return this.scaleEnabled;
    }

    public boolean swipe(SwipeCardItemTouchHelper.SwipeType swipeType) {
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper == null) {
            return false;
        }
        return swipeCardItemTouchHelper.trySwipe(swipeType);
    }

    /**
     * The cards behind are rescaled only when the helper actually started a rewind.
     */
    public void rewind(boolean reverse) {
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper != null && swipeCardItemTouchHelper.rewind(reverse)) {
            animateBackCards();
        }
    }

    public void setPreloadRequested(boolean preloadRequested) {
        this.preloadRequested = preloadRequested;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        reset();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(this);
        SwipeCardItemTouchHelper swipeCardItemTouchHelper = this.touchHelper;
        if (swipeCardItemTouchHelper != null) {
            swipeCardItemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
    public void onChildViewAttachedToWindow(View view) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setTranslationZ(10.0f - (index / 9.0f));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
    public void onChildViewDetachedFromWindow(View view) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart >= getChildCount()) {
            return;
        }
        removeView(getChildAt(positionStart));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() > this.lastItemCount) {
            this.preloadRequested = false;
        }
        this.lastItemCount = getItemCount();
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        fillCards(recycler);
        scaleStackCards();
    }
}
