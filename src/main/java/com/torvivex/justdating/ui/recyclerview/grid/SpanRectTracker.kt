/*
 * Tracks which cells of a span grid are taken by laid-out items and which are still free, as a
 * list of free rectangles in span units. It starts with one free rect spanCount wide (vertical) or
 * tall (horizontal), unbounded along the scroll axis. getOrCreateRect returns an index's stored
 * rect or places one at the first free rect that fits. occupyRect then stores it by index and by
 * line and cuts it out of the free list. A new index must be passed to occupyRect after
 * getOrCreateRect, or the same space is handed out again.
 */
package com.torvivex.justdating.ui.recyclerview.grid

import android.graphics.Rect
import com.torvivex.justdating.ui.recyclerview.grid.SpannedGridLayoutManager.Orientation
import java.util.Comparator

open class SpanRectTracker(
    private val layoutManager: SpannedGridLayoutManager,
    private val orientation: Orientation
) {
    /**
     * Orders by top then left when vertical (left then top when horizontal), so the first fitting
     * free rect is the earliest slot in scroll order; it never returns 0.
     */
    private val rectComparator = Comparator<Rect> { rectA, rectB -> compareRects(rectA, rectB) }
    private val freeRects = mutableListOf<Rect>()
    /**
     * Keys are line numbers along the scroll axis; only the first and last line of each occupied
     * rect get an entry, not lines in between.
     */
    private val indexesByLine = mutableMapOf<Int, MutableSet<Int>>()
    private val rectsByIndex = mutableMapOf<Int, Rect>()

    init {
        freeRects.add(
            if (orientation == Orientation.VERTICAL) {
                // For example, spanCount 3 gives Rect(0, 0, 3, Int.MAX_VALUE).
                Rect(0, 0, layoutManager.spanCount, Int.MAX_VALUE)
            } else {
                Rect(0, 0, Int.MAX_VALUE, layoutManager.spanCount)
            }
        )
    }

    private fun compareRects(rectA: Rect, rectB: Rect): Int {
        return when (orientation) {
            Orientation.VERTICAL -> when {
                rectA.top == rectB.top -> if (rectA.left < rectB.left) -1 else 1
                rectA.top < rectB.top -> -1
                else -> 1
            }
            Orientation.HORIZONTAL -> when {
                rectA.left == rectB.left -> if (rectA.top < rectB.top) -1 else 1
                rectA.left < rectB.left -> -1
                else -> 1
            }
        }
    }

    fun getIndexesForLine(index: Int) = indexesByLine[index] ?: emptySet()

    /**
     * A new rect is only computed here; it is not stored or removed from free space until
     * occupyRect is called.
     */
    fun getOrCreateRect(index: Int, spanSize: SpanSize) =
        rectsByIndex[index] ?: findFreeRect(spanSize)

    /**
     * first throws NoSuchElementException if no free rect fits, e.g. a span wider than spanCount
     * in vertical mode.
     */
    protected open fun findFreeRect(spanSize: SpanSize) = freeRects.first { freeRect ->
        freeRect.contains(
            Rect(
                freeRect.left,
                freeRect.top,
                freeRect.left + spanSize.width,
                freeRect.top + spanSize.height
            )
        )
    }.run {
        Rect(left, top, left + spanSize.width, top + spanSize.height)
    }

    /**
     * Divides the padded pixel size by spanCount, e.g. 1080 wide with 3 spans gives 360.
     */
    fun getLineCount() = getAvailableSize() / layoutManager.spanCount

    fun getIndexesByLine() = indexesByLine

    fun getAvailableSize() = if (orientation == Orientation.VERTICAL) {
        layoutManager.width - layoutManager.paddingLeft - layoutManager.paddingRight
    } else {
        layoutManager.height - layoutManager.paddingTop - layoutManager.paddingBottom
    }

    fun occupyRect(index: Int, rect: Rect) {
        val beginIndex = if (orientation == Orientation.VERTICAL) {
            rect.top
        } else {
            rect.left
        }
        // The set is copied before adding, so a set handed out earlier by getIndexesForLine is not
        // changed.
        indexesByLine[beginIndex] =
            indexesByLine[beginIndex]?.toMutableSet()?.apply { add(index) } ?: mutableSetOf(index)

        val endIndex = (if (orientation == Orientation.VERTICAL) {
            rect.bottom
        } else {
            rect.right
        }) - 1
        indexesByLine[endIndex] =
            indexesByLine[endIndex]?.toMutableSet()?.apply { add(index) } ?: mutableSetOf(index)
        rectsByIndex[index] = rect
        subtractRect(rect)
    }

    /**
     * Free rects that overlap the new rect are replaced by up to four pieces to its left, right,
     * top and bottom, each spanning the old rect's full other extent, so the pieces may overlap.
     * For example, free (0,0,3,MAX) minus (0,0,2,1) leaves (2,0,3,MAX) and (0,1,3,MAX).
     */
    protected open fun subtractRect(subtractedRect: Rect) {
        val intersectingRects = mutableListOf<Rect>()
        freeRects.forEach { freeRect ->
            if (RectUtils.isAdjacentTo(freeRect, subtractedRect) || RectUtils.intersects(freeRect, subtractedRect)) {
                intersectingRects.add(freeRect)
            }
        }

        val newRects = mutableListOf<Rect>()
        val shrinkedRects = mutableListOf<Rect>()
        intersectingRects.forEach { intersectingRect ->
            if (RectUtils.isAdjacentTo(intersectingRect, subtractedRect) && !subtractedRect.contains(intersectingRect)) {
                shrinkedRects.add(intersectingRect)
                return@forEach
            }
            freeRects.remove(intersectingRect)

            // Split the remaining free space around the subtracted rect
            val left = intersectingRect.left
            val top = intersectingRect.top
            val right = intersectingRect.right
            val bottom = intersectingRect.bottom
            if (left < subtractedRect.left) {
                newRects.add(Rect(left, top, subtractedRect.left, bottom))
            }
            if (right > subtractedRect.right) {
                newRects.add(Rect(subtractedRect.right, top, right, bottom))
            }
            if (top < subtractedRect.top) {
                newRects.add(Rect(left, top, right, subtractedRect.top))
            }
            if (bottom > subtractedRect.bottom) {
                newRects.add(Rect(left, subtractedRect.bottom, right, bottom))
            }
        }

        // Only keep new free rects that are not contained in another free rect
        newRects.forEach { newRect ->
            if (shrinkedRects.none { it != newRect && it.contains(newRect) }
                && newRects.none { it != newRect && it.contains(newRect) }) {
                freeRects.add(newRect)
            }
        }

        // Re-sorting keeps findFreeRect scanning in scroll order after pieces are appended.
        freeRects.sortWith(rectComparator)
    }
}
