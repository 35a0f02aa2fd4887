/*
 * Shows a draggable crop frame over a view: four corner handles sit on an axis-aligned rectangle,
 * the area outside it is dimmed, and the inside gets an outline and a thirds grid. The constructor
 * works out how far the handles may go and places them, centred as a square when the area is big
 * enough. onTouchEvent changes the shared corner state in one of three ways: dragging one corner,
 * dragging the whole frame from inside, or pinching with two fingers. It then calls invalidate so
 * that onDraw repaints from the same four ColorBall objects. getPoints and getLimit read the frame
 * back for callers.
 */
package com.galsarex.gd_tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;

import java.util.ArrayList;

public class DrawView extends View {
    /**
     * Set on a single-finger press: 1 when corner 0 or 2 is hit, 2 when corner 1 or 3 is hit, and
     * -1 when no corner is hit. onDraw uses it to choose which diagonal pair of corners bounds its
     * final rectangle.
     */
    int groupId = -1;
    /**
     * maxHeight and maxWeight are refreshed from the canvas size on every onDraw, so they hold
     * zero until the first draw.
     */
    int maxHeight = 0;
    int maxWeight = 0;

    /**
     * Holds exactly four balls once the constructor finishes, added with ids 0 to 3 in list order,
     * so balID can serve directly as a list index.
     */
    private ArrayList<ColorBall> colorballs = new ArrayList<ColorBall>();
    /**
     * Id of the corner grabbed by the current single-finger press, or -1 when none was hit.
     */
    private int balID = 0;
    /**
     * Last single-finger position used by whole-frame dragging; -1 marks "no previous sample", so
     * the first move after a reset only records the position.
     */
    int old_x = -1;
    int old_y = -1;
    /**
     * Horizontal and vertical distance between the two pinching fingers at the previous move, used
     * to get per-axis growth or shrink amounts.
     */
    int old_x2 = 0;
    int old_y2 = 0;
    /**
     * Set while two fingers are closer than 125 px. It also blocks single-finger moves until
     * ACTION_UP or ACTION_CANCEL clears it; ACTION_POINTER_UP leaves it set.
     */
    boolean FingleTooClose = false;
    /**
     * Smallest gap, in pixels, that corner drags and pinch shrinking keep between opposite corners
     * on each axis.
     */
    short minRect = 300;
    /**
     * True when the press started inside the rectangle from point1 to point3. It is only acted on
     * when no corner was hit.
     */
    boolean isDragMode = false;
    /**
     * Previous two-finger distance, truncated to int. It starts at -1 and is set to 0 on release;
     * the zero value makes the next pinch skip its first comparison.
     */
    int old_range = -1;
    /**
     * Pinch direction latch: 1 while enlarging, -1 while shrinking, 0 when unset. A change of
     * direction spends one move event just to switch the latch, which keeps small jitters from
     * flipping the frame back and forth.
     */
    byte isChangeBigSmall = 0;

    Paint paint;
    Paint paint2;
    Canvas canvas;
    Context context;
    /**
     * Bounds for a ball's top-left drawing position, not for the visible frame edge; see the
     * constructor.
     */
    int limit_left, limit_top, limit_right, limit_bottom;
    int icon_w, icon_h;
    /**
     * Aliases of the four list entries, top-left, top-right, bottom-right and bottom-left. Setting
     * through an alias or through colorballs.get changes the same object.
     */
    ColorBall point1, point2, point3, point4;

    /**
     * The limit arguments are the edges the frame may reach. Each handle bitmap is drawn from its
     * top-left, so the stored limits are shifted back by about half a handle bitmap so that
     * handles can sit centred on those edges.
     */
    public DrawView(Context context, int limit_left, int limit_top, int limit_right, int limit_bottom) {
        super(context);
        this.context = context;

        paint = new Paint();
        paint2 = new Paint();

        this.setFocusable(true);

        canvas = new Canvas();

        // 計算邊框界限
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.frame_ld);

        // The frame_ld bitmap is decoded only to read its size; the offsets from it are applied to
        // all four limits.
        icon_w = bitmap.getWidth();
        icon_h = bitmap.getHeight();
        this.limit_left = limit_left - icon_w / 2;
        this.limit_top = limit_top - icon_w / 2;
        this.limit_right = limit_right - icon_h / 2 - 1;
        this.limit_bottom = limit_bottom - icon_h / 2 - 1;

        RareFunction.debug("Left: " + this.limit_left);
        RareFunction.debug("Top: " + this.limit_top);
        RareFunction.debug("Right: " + this.limit_right);
        RareFunction.debug("Bottom: " + this.limit_bottom);

        // A centred square is only built when both allowed spans exceed 300 px. Otherwise the
        // corners take the full limits.
        if (this.limit_right - this.limit_left > 300
                && this.limit_bottom - this.limit_top > 300) {

            // Half the surplus of width over height. For example, width 800 and height 500 give
            // 150: the left corners move right by 150 and the right corners move left by 150,
            // leaving a 500 by 500 square centred horizontally.
            short balancedDifference = (short) (((this.limit_right - this.limit_left) - (this.limit_bottom - this.limit_top)) / 2);

            if (balancedDifference > 0) {
                // 寬度較高度長的狀態
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_lu,
                        this.limit_left + balancedDifference,
                        this.limit_top, 0));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_ru,
                        this.limit_right - balancedDifference,
                        this.limit_top, 1));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_rd,
                        this.limit_right - balancedDifference,
                        this.limit_bottom, 2));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_ld,
                        this.limit_left + balancedDifference,
                        this.limit_bottom, 3));

            } else if (balancedDifference < 0) {
                // 高度較寬度長的狀態
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_lu,
                        this.limit_left,
                        this.limit_top - balancedDifference, 0));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_ru,
                        this.limit_right,
                        this.limit_top - balancedDifference, 1));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_rd,
                        this.limit_right,
                        this.limit_bottom + balancedDifference, 2));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_ld,
                        this.limit_left,
                        this.limit_bottom + balancedDifference, 3));
            } else {
                // 高度等於寬度的狀態
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_lu,
                        this.limit_left,
                        this.limit_top, 0));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_ru,
                        this.limit_right,
                        this.limit_top, 1));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_rd,
                        this.limit_right,
                        this.limit_bottom, 2));
                colorballs.add(new ColorBall(context,
                        R.drawable.frame_ld,
                        this.limit_left,
                        this.limit_bottom, 3));
            }
        } else {
            colorballs.add(new ColorBall(context,
                    R.drawable.frame_lu,
                    this.limit_left,
                    this.limit_top, 0));
            colorballs.add(new ColorBall(context,
                    R.drawable.frame_ru,
                    this.limit_right,
                    this.limit_top, 1));
            colorballs.add(new ColorBall(context,
                    R.drawable.frame_rd,
                    this.limit_right,
                    this.limit_bottom, 2));
            colorballs.add(new ColorBall(context,
                    R.drawable.frame_ld,
                    this.limit_left,
                    this.limit_bottom, 3));
        }

        // Cached after the list is filled so the rest of the class can name corners by position.
        point1 = colorballs.get(0);
        point2 = colorballs.get(1);
        point3 = colorballs.get(2);
        point4 = colorballs.get(3);

    }

    /**
     * Forwards to RareFunction.debug under the "AiOut" tag with level 2.
     */
    void debug(String msg) {
        RareFunction.debug("AiOut", msg, 2);
    }

    /**
     * Returns left, top, right and bottom, adding half a ball's size back onto each stored limit.
     * This undoes the shift the constructor applied, to the extent that the ball size matches the
     * bitmap measured there. Width and height for the right and bottom edges come from point3.
     */
    public int[] getLimit() {
        return new int[]{limit_left + point1.getWidthOfBall() / 2,
                limit_top + point1.getHeightOfBall() / 2,
                limit_right + point3.getWidthOfBall() / 2,
                limit_bottom + point3.getHeightOfBall() / 2};
    }

    /**
     * Each corner's anchor point as reported by getHalfWidthOfBallandX and
     * getHalfHeightOfBallandY, in the order top-left, top-right, bottom-right, bottom-left. These
     * are the same points that the outline joins in onDraw.
     */
    public Point[] getPoints() {
        return new Point[]{new Point(point1.getHalfWidthOfBallandX(), point1.getHalfHeightOfBallandY()),
                new Point(point2.getHalfWidthOfBallandX(), point2.getHalfHeightOfBallandY()),
                new Point(point3.getHalfWidthOfBallandX(), point3.getHalfHeightOfBallandY()),
                new Point(point4.getHalfWidthOfBallandX(), point4.getHalfHeightOfBallandY())};
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Read on every draw so the masks always span the current canvas.
        maxWeight = canvas.getWidth();
        maxHeight = canvas.getHeight();

        // 抗鋸齒
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // Four translucent black rectangles dim the area around the frame. Each mask edge is a
        // corner's position plus half its ball size, so the dimming stops at the handle centres
        // instead of at their top-left drawing positions.
        paint.setColor(Color.parseColor("#55000000"));
//上遮罩
        canvas.drawRect(0,
                0,
                maxWeight,
                point1.getY() + colorballs.get(0).getHeightOfBall() / 2,
                paint);
//左遮罩
        canvas.drawRect(0,
                point1.getY() + colorballs.get(0).getHeightOfBall() / 2,
                point1.getX() + colorballs.get(0).getWidthOfBall() / 2,
                maxHeight,
                paint);
//右遮罩
        canvas.drawRect(point2.getX() + colorballs.get(1).getWidthOfBall() / 2,
                point2.getY() + colorballs.get(0).getHeightOfBall() / 2,
                maxWeight,
                maxHeight,
                paint);
//下遮罩
        canvas.drawRect(point4.getX() + colorballs.get(3).getWidthOfBall() / 2,
                point4.getY() + colorballs.get(3).getHeightOfBall() / 2,
                point3.getX() + colorballs.get(2).getWidthOfBall() / 2,
                maxHeight,
                paint);
//畫周圍線段
        paint.setColor(Color.parseColor("#FFC7C7C7"));
        // The outline joins the four anchor points in order, closing back from point4 to point1.
        paint.setStrokeWidth(1);
        canvas.drawLine(point1.getHalfWidthOfBallandX(),
                point1.getHalfHeightOfBallandY(),
                point2.getHalfWidthOfBallandX(),
                point2.getHalfHeightOfBallandY(),
                paint);
        canvas.drawLine(point2.getHalfWidthOfBallandX(),
                point2.getHalfHeightOfBallandY(),
                point3.getHalfWidthOfBallandX(),
                point3.getHalfHeightOfBallandY(),
                paint);
        canvas.drawLine(point3.getHalfWidthOfBallandX(),
                point3.getHalfHeightOfBallandY(),
                point4.getHalfWidthOfBallandX(),
                point4.getHalfHeightOfBallandY(),
                paint);
        canvas.drawLine(point4.getHalfWidthOfBallandX(),
                point4.getHalfHeightOfBallandY(),
                point1.getHalfWidthOfBallandX(),
                point1.getHalfHeightOfBallandY(),
                paint);
//畫中間線段
        paint.setColor(Color.parseColor("#66FFFFFF"));
        // Spacing for the thirds grid, using integer division. For anchors 600 px apart, the
        // spacing is 200, so vertical lines fall at +200 and +400 from point1. The vertical lines
        // run from the top edge down to the matching spot on the bottom edge.
        int singLineSpace_x = (point2.getHalfWidthOfBallandX() - point1.getHalfWidthOfBallandX()) / 3;
        int singLineSpace_y = (point4.getHalfHeightOfBallandY() - point1.getHalfHeightOfBallandY()) / 3;
        canvas.drawLine(point1.getHalfWidthOfBallandX() + singLineSpace_x,
                point1.getHalfHeightOfBallandY(),
                point4.getHalfWidthOfBallandX() + singLineSpace_x,
                point4.getHalfHeightOfBallandY(),
                paint);
        canvas.drawLine(point1.getHalfWidthOfBallandX() + singLineSpace_x * 2,
                point1.getHalfHeightOfBallandY(),
                point4.getHalfWidthOfBallandX() + singLineSpace_x * 2,
                point4.getHalfHeightOfBallandY(),
                paint);

        canvas.drawLine(point1.getHalfWidthOfBallandX(),
                point1.getHalfHeightOfBallandY() + singLineSpace_y,
                point2.getHalfWidthOfBallandX(),
                point2.getHalfHeightOfBallandY() + singLineSpace_y,
                paint);
        canvas.drawLine(point1.getHalfWidthOfBallandX(),
                point1.getHalfHeightOfBallandY() + singLineSpace_y * 2,
                point2.getHalfWidthOfBallandX(),
                point2.getHalfHeightOfBallandY() + singLineSpace_y * 2,
                paint);

        // The colour is fully transparent, and groupId only decides whether point1/point3 or
        // point2/point4 give the rectangle's opposite corners.
        paint.setColor(Color.parseColor("#00FFFFFF"));
        if (groupId == 1) {
            canvas.drawRect(point1.getHalfWidthOfBallandX(),
                    point3.getHalfHeightOfBallandY(),
                    point3.getHalfWidthOfBallandX(),
                    point1.getHalfHeightOfBallandY(),
                    paint);
        } else {
            canvas.drawRect(point2.getHalfWidthOfBallandX(),
                    point4.getHalfHeightOfBallandY(),
                    point4.getHalfWidthOfBallandX(),
                    point2.getHalfHeightOfBallandY(),
                    paint);
        }

        // 加入四個支點
        for (ColorBall ball : colorballs) {
            // Handles are drawn last so they sit above the masks and grid. paint2 is never changed
            // from a default Paint.
            canvas.drawBitmap(ball.getBitmap(), ball.getX(), ball.getY(), paint2);
        }

    }


    /**
     * Compares against the top-left drawing positions of point1 and point3, not their anchors. A
     * touch on the lower or right part of the bottom-right handle can therefore fall outside this
     * test.
     */
    boolean isInRect(int x, int y) {
        boolean re = false;
        if (x >= point1.getX()
                && y >= point1.getY()
                && x <= point3.getX()
                && y <= point3.getY()) {
            re = true;
        }
        return re;
    }

    /**
     * Plain Euclidean distance, used to measure the distance between two fingers.
     */
    double getRange(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(Math.abs(x1 - x2), 2) + Math.pow(Math.abs(y1 - y2), 2));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean re = false;
        // The masked action treats primary and secondary pointers alike, so ACTION_DOWN shares
        // code with POINTER_DOWN, and UP and CANCEL share code with POINTER_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                debug("ACTION_POINTER_UP (" + event.getPointerId(event.getActionIndex()) + ") X:" + (int) event.getX() + " Y:" + (int) event.getY());
                // Gesture state is only cleared when the last finger leaves or the gesture is
                // cancelled. Lifting one of two fingers keeps the pinch and single-finger state as
                // it is.
                if (event.getActionMasked() != MotionEvent.ACTION_POINTER_UP) {
                    isChangeBigSmall = 0;
                    old_range = 0;
                    old_x2 = 0;
                    old_y2 = 0;
                    old_x = -1;
                    old_y = -1;
                    FingleTooClose = false;
                }

                // If the frame has been turned inside out on either axis, it snaps back to the
                // full limits. This check runs on every release, including POINTER_UP.
                if (point1.getX() > point2.getX() || point1.getY() > point4.getY()) {

                    point1.setX(this.limit_left);
                    point1.setY(this.limit_top);
                    point2.setX(this.limit_right);
                    point2.setY(this.limit_top);
                    point3.setX(this.limit_right);
                    point3.setY(this.limit_bottom);
                    point4.setX(this.limit_left);
                    point4.setY(this.limit_bottom);
                }

                break;
            }

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                debug("ACTION_POINTER_DOWN (" + event.getPointerId(event.getActionIndex()) + ") X:" + (int) event.getX() + " Y:" + (int) event.getY());
                // Hit testing only happens for the first finger. A second finger landing keeps the
                // existing corner selection and drag mode.
                if (event.getPointerCount() == 1) {
                    balID = -1;
                    groupId = -1;
                    for (ColorBall ball : colorballs) {
                        // The hit centre is the ball position plus its full width and height. A
                        // touch counts as a hit when it is closer to that point than one ball
                        // width. The first ball in list order that matches wins.
                        int tmp_x = ball.getX() + ball.getWidthOfBall();
                        int tmp_y = ball.getY() + ball.getHeightOfBall();

                        paint.setColor(Color.CYAN);
                        if (Math.sqrt((tmp_x - (int) event.getX()) * (tmp_x - (int) event.getX()) + (tmp_y - (int) event.getY()) * (tmp_y - (int) event.getY())) < ball.getWidthOfBall()) {
                            balID = ball.getID();
                            debug("Selected ball : " + balID);
                            // Corners 0 and 2 form group 1, and corners 1 and 3 form group 2. When
                            // nothing is hit, groupId stays -1.
                            groupId = (balID == 1 || balID == 3) ? 2 : 1;
                            break;
                        }
                    }

                    isDragMode = isInRect((int) event.getX(), (int) event.getY());

                    // Clears the previous position so that the first drag move records a starting
                    // point instead of jumping the frame.
                    if (isDragMode) {
                        old_x = -1;
                        old_y = -1;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int new_x = (int) event.getX();
                int new_y = (int) event.getY();
                if (event.getPointerCount() == 0) {
                    isChangeBigSmall = 0;
                    old_range = 0;
                    FingleTooClose = false;
                    break;
                } else if (event.getPointerCount() > 1) {
                    // Two or more fingers cancel any whole-frame drag in progress by dropping its
                    // last position. Only pointers 0 and 1 are read.
                    old_x = -1;
                    old_y = -1;
                    double new_range = getRange(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    int new_x2 = Math.abs((int) (event.getX(1) - event.getX(0)));
                    int new_y2 = Math.abs((int) (event.getY(1) - event.getY(0)));

                    // Below 125 px the fingers are treated as too close to give a stable pinch,
                    // and the move is dropped without updating the stored distances.
                    if (new_range < 125) {
                        FingleTooClose = true;
                        break;
                    }
                    FingleTooClose = false;

                    if (true) {
                        // Needs both a previous distance and previous spans. After a release
                        // (old_range 0), or on the very first pinch (spans still 0), this move
                        // only stores values for the next one.
                        if (old_range != 0 && (old_x2 != 0 || old_y2 != 0)) {
                            if (new_range - old_range > 0) {
                                //放大框選區域
                                if (isChangeBigSmall > 0) {
                                    // Each axis grows by how much the finger span grew on that
                                    // axis. For example, horizontal spans going from 200 to 230
                                    // give deltaX 30: the left corners move 30 left and the right
                                    // corners 30 right, each clamped to its limit.
                                    int deltaX = new_x2 - old_x2;
                                    int deltaY = new_y2 - old_y2;
                                    point1.setX(((point1.getX() - deltaX) >= this.limit_left)
                                            ? (point1.getX() - deltaX) : (this.limit_left));

                                    point1.setY(((point1.getY() - deltaY) >= this.limit_top)
                                            ? (point1.getY() - deltaY) : (this.limit_top));

                                    point2.setX(((point2.getX() + deltaX) <= this.limit_right)
                                            ? (point2.getX() + deltaX) : (this.limit_right));

                                    point2.setY(((point2.getY() - deltaY) >= this.limit_top)
                                            ? (point2.getY() - deltaY) : (this.limit_top));

                                    point3.setX(((point3.getX() + deltaX) <= this.limit_right)
                                            ? (point3.getX() + deltaX) : (this.limit_right));

                                    point3.setY(((point3.getY() + deltaY) <= this.limit_bottom)
                                            ? (point3.getY() + deltaY) : (this.limit_bottom));

                                    point4.setX(((point4.getX() - deltaX) >= this.limit_left)
                                            ? (point4.getX() - deltaX) : (this.limit_left));

                                    point4.setY(((point4.getY() + deltaY) <= this.limit_bottom)
                                            ? (point4.getY() + deltaY) : (this.limit_bottom));
                                } else {
                                    // First growing move after another direction: it only sets the
                                    // latch. The reset values are overwritten by the stores below,
                                    // so the next move compares against this one.
                                    isChangeBigSmall = 1;
                                    old_range = 0;
                                    old_x2 = 0;
                                    old_y2 = 0;
                                }
                            } else if (new_range - old_range < 0) {
                                //縮小框選區域
                                if (isChangeBigSmall < 0) {
                                    // When shrinking, the spans usually get smaller, so deltaX and
                                    // deltaY are negative. Subtracting them moves the left and top
                                    // corners inward, and adding them moves the right and bottom
                                    // corners inward.
                                    int deltaX = new_x2 - old_x2;
                                    int deltaY = new_y2 - old_y2;

                                    // 左右變動
                                    if ((point1.getX() - deltaX) < (point2.getX() - minRect)
                                            && (point2.getX() + deltaX) > (point1.getX() + minRect)
                                            && (point3.getX() + deltaX) > (point4.getX() + minRect)
                                            && (point4.getX() - deltaX) < (point3.getX() - minRect)) {

                                        // Each corner is then clamped separately to the left/right
                                        // limits.
                                        if ((point1.getX() - deltaX) < this.limit_left) {

                                            point1.setX(this.limit_left);

                                        } else if ((point1.getX() - deltaX) > this.limit_right) {

                                            point1.setX(this.limit_right);

                                        } else {

                                            point1.setX(point1.getX() - deltaX);

                                        }

                                        if ((point2.getX() + deltaX) < this.limit_left) {

                                            point2.setX(this.limit_left);

                                        } else if ((point2.getX() + deltaX) > this.limit_right) {

                                            point2.setX(this.limit_right);

                                        } else {

                                            point2.setX(point2.getX() + deltaX);

                                        }

                                        if ((point3.getX() + deltaX) < this.limit_left) {

                                            point3.setX(this.limit_left);

                                        } else if ((point3.getX() + deltaX) > this.limit_right) {

                                            point3.setX(this.limit_right);

                                        } else {

                                            point3.setX(point3.getX() + deltaX);

                                        }

                                        if ((point4.getX() - deltaX) < this.limit_left) {

                                            point4.setX(this.limit_left);

                                        } else if ((point4.getX() - deltaX) > this.limit_right) {

                                            point4.setX(this.limit_right);

                                        } else {

                                            point4.setX(point4.getX() - deltaX);

                                        }

                                    }


                                    // 上下變動
                                    if ((point1.getY() - deltaY) < (point4.getY() - minRect)
                                            && (point2.getY() - deltaY) < (point3.getY() - minRect)
                                            && (point3.getY() + deltaY) > (point2.getY() + minRect)
                                            && (point4.getY() + deltaY) > (point1.getY() + minRect)) {

                                        if ((point1.getY() - deltaY) < this.limit_top) {

                                            point1.setY(this.limit_top);

                                        } else if ((point1.getY() - deltaY) > this.limit_bottom) {

                                            point1.setY(this.limit_bottom);

                                        } else {

                                            point1.setY(point1.getY() - deltaY);

                                        }

                                        if ((point2.getY() - deltaY) < this.limit_top) {

                                            point2.setY(this.limit_top);

                                        } else if ((point2.getY() - deltaY) > this.limit_bottom) {

                                            point2.setY(this.limit_bottom);

                                        } else {

                                            point2.setY(point2.getY() - deltaY);

                                        }

                                        if ((point3.getY() + deltaY) < this.limit_top) {

                                            point3.setY(this.limit_top);

                                        } else if ((point3.getY() + deltaY) > this.limit_bottom) {

                                            point3.setY(this.limit_bottom);

                                        } else {

                                            point3.setY(point3.getY() + deltaY);

                                        }

                                        if ((point4.getY() + deltaY) < this.limit_top) {

                                            point4.setY(this.limit_top);

                                        } else if ((point4.getY() + deltaY) > this.limit_bottom) {

                                            point4.setY(this.limit_bottom);

                                        } else {

                                            point4.setY(point4.getY() + deltaY);

                                        }


                                    }

                                } else {
                                    // First shrinking move after another direction: it only sets
                                    // the latch, as with the growing case.
                                    isChangeBigSmall = -1;
                                    old_range = 0;
                                    old_x2 = 0;
                                    old_y2 = 0;
                                }
                            }
                        }
                        // Stored after every pinch move, including latch switches, so each
                        // comparison is against the move just before.
                        old_range = (int) new_range;
                        old_x2 = new_x2;
                        old_y2 = new_y2;
                    }

                } else {
                    // While the too-close flag is still set from a pinch, single-finger moves do
                    // nothing until the gesture ends.
                    if (FingleTooClose) {
                        break;
                    }
                    // Corner dragging takes priority over whole-frame dragging when both were
                    // chosen on the press.
                    if (balID > -1) {
                        old_x = -1;
                        old_y = -1;
                        switch (balID) {
                            case 0:
                                // On each axis the new position is taken only while it stays
                                // within its limit and at least minRect from the opposite corner.
                                // Past the limit it is clamped to the limit. If it would come too
                                // close to the opposite corner, that coordinate stays where it
                                // was.
                                if (new_x >= this.limit_left && new_x <= point2.getX() - minRect) {
                                    colorballs.get(balID).setX(new_x);
                                } else if (new_x < this.limit_left) {
                                    colorballs.get(balID).setX(this.limit_left);
                                }

                                if (new_y >= this.limit_top && new_y <= point4.getY() - minRect) {
                                    colorballs.get(balID).setY(new_y);
                                } else if (new_y < this.limit_top) {
                                    colorballs.get(balID).setY(this.limit_top);
                                }
                                break;
                            case 1:
                                if (new_x >= point1.getX() + minRect && new_x <= this.limit_right) {
                                    colorballs.get(balID).setX(new_x);
                                } else if (new_x > this.limit_right) {
                                    colorballs.get(balID).setX(this.limit_right);
                                }

                                if (new_y >= this.limit_top && new_y <= point3.getY() - minRect) {
                                    colorballs.get(balID).setY(new_y);
                                } else if (new_y < this.limit_top) {
                                    colorballs.get(balID).setY(this.limit_top);
                                }
                                break;
                            case 2:
                                if (new_x >= point4.getX() + minRect && new_x <= this.limit_right) {
                                    colorballs.get(balID).setX(new_x);
                                } else if (new_x > this.limit_right) {
                                    colorballs.get(balID).setX(this.limit_right);
                                }

                                if (new_y >= point2.getY() + minRect && new_y <= this.limit_bottom) {
                                    colorballs.get(balID).setY(new_y);
                                } else if (new_y > this.limit_bottom) {
                                    colorballs.get(balID).setY(this.limit_bottom);
                                }
                                break;
                            case 3:
                                if (new_x >= this.limit_left && new_x <= point3.getX() - minRect) {
                                    colorballs.get(balID).setX(new_x);
                                } else if (new_x < this.limit_left) {
                                    colorballs.get(balID).setX(this.limit_left);
                                }

                                if (new_y >= point1.getY() + minRect && new_y <= this.limit_bottom) {
                                    colorballs.get(balID).setY(new_y);
                                } else if (new_y > this.limit_bottom) {
                                    colorballs.get(balID).setY(this.limit_bottom);
                                }

                                break;
                        }

                        // Pulls the two neighbouring corners along so the frame stays an
                        // axis-aligned rectangle. For example, moving corner 0 copies its y to
                        // corner 1 (same top edge) and its x to corner 3 (same left edge).
                        if (balID >= 0) {
                            paint.setColor(Color.CYAN);
                            switch (balID) {
                                case 0:
                                    colorballs.get(1).setY(colorballs.get(0).getY());
                                    colorballs.get(3).setX(colorballs.get(0).getX());
                                    break;
                                case 1:
                                    colorballs.get(0).setY(colorballs.get(1).getY());
                                    colorballs.get(2).setX(colorballs.get(1).getX());
                                    break;
                                case 2:
                                    colorballs.get(3).setY(colorballs.get(2).getY());
                                    colorballs.get(1).setX(colorballs.get(2).getX());
                                    break;
                                case 3:
                                    colorballs.get(2).setY(colorballs.get(3).getY());
                                    colorballs.get(0).setX(colorballs.get(3).getX());
                                    break;
                            }
                        }

                    } else if (isDragMode) {
                        // The first move after a reset only records the position. Later moves
                        // shift every ball by the finger's movement since the last sample.
                        if (old_x > -1 && old_y > -1) {
                            boolean allowX = true;
                            boolean allowY = true;
                            for (ColorBall ball : colorballs) {
                                // An axis is allowed only if no ball would leave the limits on
                                // that axis. The loop stops early once both axes are blocked. For
                                // example, with limit_left 0, point1.x 10 and a move of -20,
                                // point1 would reach -10, so horizontal movement is refused for
                                // this step.
                                allowX = !((ball.getX() + (new_x - old_x) < this.limit_left) || (ball.getX() + (new_x - old_x) > this.limit_right)) && allowX;
                                allowY = !((ball.getY() + (new_y - old_y) < this.limit_top) || (ball.getY() + (new_y - old_y) > this.limit_bottom)) && allowY;
                                if (!(allowX | allowY)) {
                                    break;
                                }
                            }
                            // A blocked axis is not moved; instead any ball already outside the
                            // limits on that axis is clamped back. The allowed axis still moves,
                            // so the frame slides along an edge it has reached.
                            if (allowX || allowY) {
                                for (ColorBall ball : colorballs) {
                                    if (allowX) {
                                        ball.setX((ball.getX() + (new_x - old_x)));
                                    } else {
                                        if (ball.getX() < this.limit_left) {
                                            ball.setX(this.limit_left);
                                        } else if (ball.getX() > this.limit_right) {
                                            ball.setX(this.limit_right);
                                        }
                                    }

                                    if (allowY) {
                                        ball.setY((ball.getY() + (new_y - old_y)));
                                    } else {
                                        if (ball.getY() < this.limit_top) {
                                            ball.setY(this.limit_top);
                                        } else if (ball.getY() > this.limit_bottom) {
                                            ball.setY(this.limit_bottom);
                                        }
                                    }

                                }
                            }
                        }
                        // Recorded even when no movement was applied, so the next step measures
                        // only new finger movement.
                        old_x = new_x;
                        old_y = new_y;
                    }

                }
                break;
            }

        }

        // Every touch event triggers a redraw. Returning true keeps this view receiving the rest
        // of the gesture.
        invalidate();
        re = true;
        return re;
    }


}
