package com.galsarex.gd_tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * One corner handle of the crop frame in DrawView: its bitmap, its top-left position and its
 * number (0 to 3).
 */
public class ColorBall {
    private final Bitmap bitmap;
    private final Point point;
    private final int id;

    public ColorBall(Context context, int resourceId, int x, int y, int id) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        this.point = new Point(x, y);
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidthOfBall() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public int getHeightOfBall() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public int getX() {
        return point.x;
    }

    public int getY() {
        return point.y;
    }

    public void setX(int x) {
        point.x = x;
    }

    public void setY(int y) {
        point.y = y;
    }

    /** The x of the handle's centre. */
    public int getHalfWidthOfBallandX() {
        return point.x + getWidthOfBall() / 2;
    }

    /** The y of the handle's centre. */
    public int getHalfHeightOfBallandY() {
        return point.y + getHeightOfBall() / 2;
    }

    public int getID() {
        return id;
    }
}
