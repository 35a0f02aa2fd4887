/*
 * Lays out a spanned grid by working out, on each layout pass, one rect in span units per adapter
 * position through SpanRectTracker and keeping these in itemRects. Span units are turned into
 * pixels by multiplying by cellSize. One pixel scrollOffset along the scroll axis sets the visible
 * window. fill then lays out only the items whose pixel extent meets that window. Scrolling,
 * scrollToPosition and the scrollbar values all read the rects from the last layout, so
 * onLayoutChildren must run before any of them can act.
 */
package com.torvivex.justdating.ui.recyclerview.grid;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Grid whose items take several spans across and along the scroll axis. Every cell is square: its
 * side is the available width (vertical) or height (horizontal) divided by the span count. Item
 * places are found by SpanRectTracker in span units, each item in the earliest free place.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    /**
     * Gives each adapter position its size in spans; without a function every item is 1x1.
     */
    public static class SpanSizeLookup {
        /**
         * May be null, in which case every position is 1x1.
         */
        private final Function<Integer, SpanSize> lookupFunction;

        public SpanSizeLookup(Function<Integer, SpanSize> lookupFunction) {
            this.lookupFunction = lookupFunction;
        }

        public SpanSize getSpanSize(int position) {
            if (lookupFunction == null) {
                return new SpanSize(1, 1);
            }
            // The function may return null; spanSizeFor treats that as 1x1.
            return lookupFunction.apply(position);
        }
    }

    private final Orientation orientation;
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    /**
     * Replaced on every non-empty layout. Before the first one it is null and cellSize is 0.
     */
    private SpanRectTracker rectTracker;
    /**
     * Indexed by adapter position, in span units, along with the tracker built in the same pass.
     */
    private final List<Rect> itemRects = new ArrayList<>();
    /** Pixels scrolled along the scroll axis. */
    private int scrollOffset;
    /**
     * Set by scrollToPosition and used, then cleared, by the next layout.
     */
    private int pendingScrollPosition = RecyclerView.NO_POSITION;
    private int firstVisiblePosition;

    public SpannedGridLayoutManager(Orientation orientation, int spanCount) {
        // A count below 1 is rejected here.
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count must be at least 1");
        }
        this.orientation = orientation;
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        // Sizes change every rect, so a full layout is needed.
        requestLayout();
    }

    /**
     * The lowest adapter position among the items laid out in the visible window.
     */
    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == Orientation.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == Orientation.HORIZONTAL;
    }

    /**
     * Sizes wider than the grid are cut to the span count, so every item finds a place.
     */
    private SpanSize spanSizeFor(int position) {
        SpanSize spanSize = spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : null;
        // Without a lookup, or when it returns null, the item is 1x1.
        if (spanSize == null) {
            spanSize = new SpanSize(1, 1);
        }
        // The cross-axis size is clamped to 1..spanCount. In a vertical grid of 3, width 5 and
        // height 2 gives across 3 and along 2.
        int across = Math.max(1, Math.min(spanCount, orientation == Orientation.VERTICAL ? spanSize.width : spanSize.height));
        // Along the scroll axis only a floor of 1 applies.
        int along = Math.max(1, orientation == Orientation.VERTICAL ? spanSize.height : spanSize.width);
        // Swapped back so width and height again mean screen width and height.
        return orientation == Orientation.VERTICAL ? new SpanSize(across, along) : new SpanSize(along, across);
    }

    private int cellSize() {
        // Pixels per span unit come from the tracker's getLineCount. They are 0 when no tracker
        // exists yet.
        return rectTracker != null ? rectTracker.getLineCount() : 0;
    }

    private int visibleLength() {
        return orientation == Orientation.VERTICAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int contentLength() {
        int lines = 0;
        for (Rect rect : itemRects) {
            // Takes the farthest edge in span units; rects ending at 2 and 5 give 5, which with a
            // cell of 100 gives 500 px.
            lines = Math.max(lines, orientation == Orientation.VERTICAL ? rect.bottom : rect.right);
        }
        return lines * cellSize();
    }

    private int maxScrollOffset() {
        // Content of 500 in a window of 300 allows 200. Content shorter than the window gives 0.
        return Math.max(0, contentLength() - visibleLength());
    }

    private int startOf(Rect rect) {
        // The pixel start along the scroll axis, without padding or scroll.
        return (orientation == Orientation.VERTICAL ? rect.top : rect.left) * cellSize();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        // An empty adapter drops all views and resets the scroll. The tracker from the last layout
        // is kept.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            itemRects.clear();
            scrollOffset = 0;
            firstVisiblePosition = 0;
            return;
        }
        // Places are worked out again for every item, since any size or count may have changed.
        rectTracker = new SpanRectTracker(this, orientation);
        itemRects.clear();
        for (int position = 0; position < itemCount; position++) {
            // Each position is placed and then marked occupied before the next one is placed, in
            // adapter order.
            Rect rect = rectTracker.getOrCreateRect(position, spanSizeFor(position));
            rectTracker.occupyRect(position, rect);
            itemRects.add(rect);
        }
        // A pending position past the end is ignored, but it is still cleared below.
        if (pendingScrollPosition != RecyclerView.NO_POSITION && pendingScrollPosition < itemCount) {
            scrollOffset = startOf(itemRects.get(pendingScrollPosition));
        }
        pendingScrollPosition = RecyclerView.NO_POSITION;
        // Clamps after counts or sizes change; an offset of 800 with a new maximum of 200 becomes
        // 200.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScrollOffset()));

        // Every view goes to scrap, and fill takes back only the visible ones.
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
    }

    /**
     * Lays out every item whose cells meet the visible window and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int cell = cellSize();
        int windowStart = scrollOffset;
        int windowEnd = scrollOffset + visibleLength();
        int first = RecyclerView.NO_POSITION;
        Rect insets = new Rect();
        // Both bounds hold when the adapter count shrinks between layouts.
        for (int position = 0; position < itemRects.size() && position < state.getItemCount(); position++) {
            Rect rect = itemRects.get(position);
            int start = startOf(rect);
            int end = start + (orientation == Orientation.VERTICAL ? rect.height() : rect.width()) * cell;
            // The window is half-open: an item ending exactly at windowStart is skipped.
            if (end <= windowStart || start >= windowEnd) {
                continue;
            }
            // The first match is the lowest position, since positions are visited in order.
            if (first == RecyclerView.NO_POSITION) {
                first = position;
            }
            int left;
            int top;
            if (orientation == Orientation.VERTICAL) {
                left = getPaddingLeft() + rect.left * cell;
                // Negative for an item partly scrolled off the top.
                top = getPaddingTop() + start - scrollOffset;
            } else {
                left = getPaddingLeft() + start - scrollOffset;
                top = getPaddingTop() + rect.top * cell;
            }
            int width = rect.width() * cell;
            int height = rect.height() * cell;

            View view = recycler.getViewForPosition(position);
            addView(view);
            calculateItemDecorationsForChild(view, insets);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The child is measured to its cell area minus decoration insets and margins, never
            // below 0.
            int childWidth = Math.max(0, width - insets.left - insets.right - params.leftMargin - params.rightMargin);
            int childHeight = Math.max(0, height - insets.top - insets.bottom - params.topMargin - params.bottomMargin);
            view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
        }
        // 0 when no item meets the window.
        firstVisiblePosition = first == RecyclerView.NO_POSITION ? 0 : first;

        // Views scrapped for this pass and not laid out again are off screen now.
        if (!state.isPreLayout()) {
            // A copy is iterated because recycling a view takes it out of the scrap list.
            for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
                recycler.recycleView(holder.itemView);
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Before the first layout there are no children, so nothing scrolls.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // With offset 150, delta 100 and maximum 200, the new offset is 200 and 50 px are
        // consumed. Returning less than delta tells RecyclerView an edge was reached.
        int newOffset = Math.max(0, Math.min(scrollOffset + delta, maxScrollOffset()));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        // Each scroll lays out the whole window again from itemRects.
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        // Takes effect at the layout this requests.
        pendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Returns null before any layout or for a position outside the rects.
        if (targetPosition < 0 || targetPosition >= itemRects.size()) {
            return null;
        }
        // Scrolls back (-1) when the target starts before the current offset, otherwise forward.
        float direction = startOf(itemRects.get(targetPosition)) < scrollOffset ? -1f : 1f;
        return orientation == Orientation.VERTICAL ? new PointF(0f, direction) : new PointF(direction, 0f);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                // The target's start edge is aligned with the start of the list.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        // Scrollbar values are in pixels along the scroll axis and 0 on the other axis.
        return orientation == Orientation.VERTICAL ? scrollOffset : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return orientation == Orientation.VERTICAL ? visibleLength() : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return orientation == Orientation.VERTICAL ? contentLength() : 0;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return orientation == Orientation.HORIZONTAL ? scrollOffset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return orientation == Orientation.HORIZONTAL ? visibleLength() : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return orientation == Orientation.HORIZONTAL ? contentLength() : 0;
    }
}
