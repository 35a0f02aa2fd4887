/*
 * A RecyclerView that moves registered views in step with vertical scrolling. Top views and the
 * left bar slide to negative offsets, bottom views and the right bar slide to positive offsets,
 * and the floating action buttons shrink, each clamped within defaultTranslationRange. On every
 * scroll event the near-end listener is told first and the views are then shifted by dy. When
 * scrolling goes idle, each view animates to whichever end of its range is nearer. Separately,
 * down, move and up touch events are tracked so that a release within touchSlop of the press
 * reaches OnCustomClickListener as a tap.
 */
package com.torvivex.justdating.ui.recyclerview;

import app.util.DensityUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.grid.SpannedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Raw lists that accept any object, but only View entries are moved or settled. The add
     * methods skip entries already present, so a view registered twice still moves once per
     * scroll.
     */
    private final List topViews = new ArrayList<>();
    private final List bottomViews = new ArrayList<>();

    /**
     * Stays null until setFloatingActionButtons is called; each button's X and Y scale are clamped
     * and settled together.
     */
    private View[] floatingActionButtons;

    private View leftBar;

    private View rightBar;

    /**
     * Sets the pixel distance every moved view travels between shown and hidden; every clamp and
     * settle threshold is derived from it.
     */
    private float defaultTranslationRange;
    private float translationRange;

    /**
     * The press position and the latest move position; the tap test in onTouchEvent compares these
     * two.
     */
    private float touchDownX;
    private float touchDownY;

    private float touchMoveX;
    private float touchMoveY;

    /**
     * The tap tolerance, 6 dp converted to pixels for the current screen density.
     */
    private float touchSlop;

    private CustomRecyclerViewScrollListener scrollListener;

    private OnCustomClickListener clickListener;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns the largest entry, for example {3, 7, 5} gives 7; an empty array gives 0.
     */
    private int maxValue(int[] values) {
        int max = 0;
        for(int i = 0; i < values.length; i++) {
            if(i == 0) {
                max = values[i];
            } else if(values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

    /**
     * Each axis is checked on its own and the test is strict. With an 18 px slop, an 18 px drift
     * still counts as a tap, but a 19 px drift in either axis does not.
     */
    private boolean hasMovedBeyondSlop() {
        return Math.abs(touchDownX - touchMoveX) > touchSlop || Math.abs(touchDownY - touchMoveY) > touchSlop;
    }

    private void init() {
        setHasFixedSize(true);

        // Both ranges start at the toolbar height dimension in pixels.
        defaultTranslationRange = translationRange = getResources().getDimensionPixelOffset(R.dimen.toolbar_height_size);
        touchSlop = DensityUtils.dpToPx(getContext(), 6);
    }

    /**
     * Adds dy and clamps the result to [0, range]. With range 56, translation 50 and dy 10, the
     * sum is 60, which is held at 56, so the view is fully pushed down.
     */
    private void translateBottomViews(int dy) {
        if(!bottomViews.isEmpty()) {
            for(Object bottomView: bottomViews) {
                if(bottomView instanceof View) {
                    float translateY = ((View) bottomView).getTranslationY() + dy;
                    if(translateY <= 0) {
                        translateY = 0;
                    } else if(translateY >= defaultTranslationRange) {
                        translateY = defaultTranslationRange;
                    }
                    ((View) bottomView).setTranslationY(translateY);
                }
            }
        }
    }

    /**
     * Chooses the lookup by layout manager type. For a staggered grid it takes the largest
     * first-visible position across spans, and passing null makes the library allocate that array.
     * Any other layout manager yields 0.
     */
    private int getFirstVisibleItemPosition() {
        if(getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        } else if(getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        } else if(getLayoutManager() instanceof SpannedGridLayoutManager) {
            return ((SpannedGridLayoutManager) getLayoutManager()).getFirstVisiblePosition();
        } else if(getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return maxValue(((StaggeredGridLayoutManager) getLayoutManager()).findFirstVisibleItemPositions(null));
        } else  {
            return 0;
        }
    }

    /**
     * Changes the scale by dy / range and clamps it to [0, 1]. With range 56, a call with dy -28
     * takes a scale of 1 to 0.5. Outside the clamp each axis builds on its own current value, so X
     * and Y stay equal only if they started equal.
     */
    private void scaleFloatingActionButtons(float dy) {
        if(floatingActionButtons != null) {
            for(View floatingActionButton: floatingActionButtons) {
                float scaleX = floatingActionButton.getScaleX() + dy / defaultTranslationRange;
                float scaleY = floatingActionButton.getScaleY() + dy / defaultTranslationRange;

                if(scaleX <= 0) {
                    scaleX = scaleY = 0;
                } else if(scaleX >= 1) {
                    scaleX = scaleY = 1;
                }

                floatingActionButton.setScaleX(scaleX);
                floatingActionButton.setScaleY(scaleY);
            }
        }
    }

    /**
     * Clamped to [-range, 0]. It is called with -dy, so scrolling toward later items slides the
     * bar left, off its resting place.
     */
    private void translateLeftBar(int dx) {
        if(leftBar == null) {
            return;
        }

        float translateX = leftBar.getTranslationX() + dx;
        if(translateX <= -defaultTranslationRange) {
            translateX = -defaultTranslationRange;
        } else if(translateX >= 0) {
            translateX = 0;
        }

        leftBar.setTranslationX(translateX);
    }

    /**
     * Called on every scroll event with the current isNearEnd result, whether that result is true
     * or false.
     */
    private void notifyScrollListener() {
        if(scrollListener != null) {
            scrollListener.onScrollNearEnd(this, isNearEnd());
        }
    }

    /**
     * Clamped to [0, range]. It is called with +dy, so scrolling toward later items slides the bar
     * right.
     */
    private void translateRightBar(int dx) {
        if(rightBar == null) {
            return;
        }

        float translateX = rightBar.getTranslationX() + dx;
        if(translateX <= 0) {
            translateX = 0;
        } else if(translateX >= defaultTranslationRange) {
            translateX = defaultTranslationRange;
        }

        rightBar.setTranslationX(translateX);
    }

    /**
     * Snaps each bottom view to the nearer end of its range. With range 56, an offset of 28
     * (exactly half) takes the first branch and goes to 0, while 30 goes to 56. A view already at
     * 0 or at the range matches neither branch and is left alone.
     */
    private void settleBottomViews() {
        if(!bottomViews.isEmpty()) {
            for(Object bottomView: bottomViews) {
                if(bottomView instanceof View) {
                    float translationY = ((View) bottomView).getTranslationY();

                    if(translationY != 0 && translationY <= defaultTranslationRange / 2) {
                        ((View) bottomView).animate()
                                .translationY(0)
                                .start();
                    } else if(translationY != defaultTranslationRange && translationY >= defaultTranslationRange / 2) {
                        ((View) bottomView).animate()
                                .translationY(defaultTranslationRange)
                                .start();
                    }
                }
            }
        }
    }

    /**
     * A scale of exactly 0.5 matches the first branch, so it grows back to 1. A button already at
     * 0 or 1 is not animated.
     */
    private void settleFloatingActionButtons() {
        if(floatingActionButtons != null) {
            for(View floatingActionButton: floatingActionButtons) {
                float scale = floatingActionButton.getScaleX();

                if(scale != 1 && scale >= 0.5) {
                    floatingActionButton.animate()
                            .scaleX(1)
                            .start();

                    floatingActionButton.animate()
                            .scaleY(1)
                            .start();
                } else if(scale != 0 && scale <= 0.5) {
                    floatingActionButton.animate()
                            .scaleX(0)
                            .start();

                    floatingActionButton.animate()
                            .scaleY(0)
                            .start();
                }
            }
        }
    }

    /**
     * The mirror of the bottom views: an offset of exactly -range/2 returns to 0, and any offset
     * beyond it goes to -range.
     */
    private void settleLeftBar() {
        if(leftBar != null) {
            float translationX = leftBar.getTranslationX();

            if(translationX != 0 && translationX >= -defaultTranslationRange / 2) {
                leftBar.animate()
                        .translationX(0)
                        .start();
            } else if(translationX != -defaultTranslationRange && translationX <= -defaultTranslationRange / 2) {
                leftBar.animate()
                        .translationX(-defaultTranslationRange)
                        .start();
            }
        }
    }

    /**
     * The same snapping as the bottom views, on the X axis: exactly half goes back to 0.
     */
    private void settleRightBar() {
        if(rightBar != null) {
            float translationX = rightBar.getTranslationX();

            if(translationX != 0 && translationX <= defaultTranslationRange / 2) {
                rightBar.animate()
                        .translationX(0)
                        .start();
            } else if(translationX != defaultTranslationRange && translationX >= defaultTranslationRange / 2) {
                rightBar.animate()
                        .translationX(defaultTranslationRange)
                        .start();
            }
        }
    }

    /**
     * Snaps top views to 0 or -range. The halfway offset -range/2 goes back to 0.
     */
    private void settleTopViews() {
        if(!topViews.isEmpty()) {
            for(Object topView: topViews) {
                if(topView instanceof View) {
                    float translationY = ((View) topView).getTranslationY();

                    if(translationY != 0 && translationY >= -defaultTranslationRange / 2) {
                        ((View) topView).animate()
                                .translationY(0)
                                .start();
                    } else if(translationY != -defaultTranslationRange && translationY <= -defaultTranslationRange / 2) {
                        ((View) topView).animate()
                                .translationY(-defaultTranslationRange)
                                .start();
                    }
                }
            }
        }
    }

    /**
     * Adds dy and clamps the result to [-range, 0]. It is called with -dy, so with range 56,
     * scrolling 20 px toward later items moves a view at 0 to -20.
     */
    private void translateTopViews(int dy) {
        if(!topViews.isEmpty()) {
            for(Object topView: topViews) {
                if(topView instanceof View) {
                    float translateY = ((View) topView).getTranslationY() + dy;
                    if(translateY <= -defaultTranslationRange) {
                        translateY = -defaultTranslationRange;
                    } else if(translateY >= 0) {
                        translateY = 0;
                    }
                    ((View) topView).setTranslationY(translateY);
                }
            }
        }
    }

    public void addBottomView(View view) {
        if(!bottomViews.contains(view)) {
            bottomViews.add(view);
        }
    }

    public void addTopView(View view) {
        if(!topViews.contains(view)) {
            topViews.add(view);
        }
    }

    /**
     * Reports true when the attached children plus the first visible position come within a margin
     * of the item count. With first visible 40, 10 children and 55 items, 10 + 40 + 5 = 55 >= 55
     * gives true. The spanned grid uses a wider margin of 15. Without a layout manager the result
     * is always true.
     */
    public boolean isNearEnd() {
        if(getLayoutManager() == null) {
            return true;
        }

        final int firstVisibleItem = getFirstVisibleItemPosition();
        final int totalItem = getChildCount();
        final int totalItemCount = getLayoutManager().getItemCount();
        if(getLayoutManager() instanceof SpannedGridLayoutManager) {
            return totalItem + firstVisibleItem + 15 >= totalItemCount;
        } else {
            return  totalItem + firstVisibleItem + 5 >= totalItemCount;
        }
    }

    /**
     * Only the idle state is handled; dragging and settling states fall through the switch with no
     * action.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        switch(state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                settleTopViews();
                settleLeftBar();
                settleRightBar();
                settleBottomViews();
                settleFloatingActionButtons();
                break;
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        notifyScrollListener();
        // the side bars follow the vertical scroll
        translateTopViews(-dy);
        translateLeftBar(-dy);
        translateRightBar(dy);
        translateBottomViews(dy);
        scaleFloatingActionButtons(-dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Seeding the move fields with the press position makes a press with no move read
                // as zero distance.
                touchDownX = e.getX();
                touchDownY = e.getY();
                touchMoveX = touchDownX;
                touchMoveY = touchDownY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchMoveX = e.getX();
                touchMoveY = e.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // If no ACTION_MOVE came after the down, the move fields still hold the down position.
                // The tap test then compares against them.
                if(!hasMovedBeyondSlop()) {
                    if(clickListener != null) {
                        clickListener.onTouchReleased(this);
                        touchDownX = 0;
                        touchDownY = 0;
                        touchMoveX = 0;
                        touchMoveY = 0;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }

        return super.onTouchEvent(e);
    }

    public void setCustomRecyclerViewClickListener(OnCustomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCustomRecyclerViewScrollListener(CustomRecyclerViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Because OnScrollNearEndListener has a single abstract method, a lambda passed here can only
     * match this overload. The other overload's type has only default methods, so it cannot take a
     * lambda.
     */
    public void setCustomRecyclerViewScrollListener(OnScrollNearEndListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Changes the clamp bounds from the next scroll onward. A view already at 56 when the range
     * becomes 40 is pulled back to 40 on its next move.
     */
    public void setDefaultTranslationRange(int defaultTranslationRange) {
        this.defaultTranslationRange = defaultTranslationRange;
    }

    /**
     * Replaces any earlier set. Calling it with no arguments stores an empty array, so no button
     * is scaled.
     */
    public void setFloatingActionButtons(View... floatingActionButtons) {
        this.floatingActionButtons = floatingActionButtons;
    }

    public void setLeftBar(View leftBar) {
        this.leftBar = leftBar;
    }

    public void setRightBar(View rightBar) {
        this.rightBar = rightBar;
    }

    public void setTranslationRange(float translationRange) {
        this.translationRange = translationRange;
    }

    /**
     * Called from ACTION_UP when the finger stayed within touchSlop of where it went down.
     */
    public interface OnCustomClickListener {
        void onTouchReleased(CustomRecyclerView recyclerView);
    }

    /**
     * Screens name the near-end callback in several ways; each default passes the call on to the
     * next name, so a screen overrides whichever one it uses.
     */
    public interface CustomRecyclerViewScrollListener {
        default void onScrollNearEnd(CustomRecyclerView recyclerView, boolean isNearEnd) {
            onScrollEnd(recyclerView, isNearEnd);
        }

        default void onScrollEnd(CustomRecyclerView recyclerView, boolean isNearEnd) {
            onScrollEdgeReached(recyclerView, isNearEnd);
        }

        default void onScrollEdgeReached(CustomRecyclerView recyclerView, boolean isNearEnd) {
            onRecyclerViewItemScroll(recyclerView, isNearEnd);
        }

        default void onRecyclerViewItemScroll(CustomRecyclerView recyclerView, boolean isNearEnd) {
            onLoadMore(recyclerView, isNearEnd);
        }

        /**
         * The end of the chain, and it does nothing. A listener that overrides none of the five
         * methods ignores every call.
         */
        default void onLoadMore(CustomRecyclerView recyclerView, boolean isNearEnd) {
        }
    }

    /**
     * The listener as a lambda: the lambda is the near-end callback.
     */
    public interface OnScrollNearEndListener extends CustomRecyclerViewScrollListener {
        /**
         * Redeclaring this method as abstract makes it the interface's only abstract method. Since
         * the view calls this method directly, the inherited defaults below it are never reached
         * through this type.
         */
        @Override
        void onScrollNearEnd(CustomRecyclerView recyclerView, boolean isNearEnd);
    }
}
