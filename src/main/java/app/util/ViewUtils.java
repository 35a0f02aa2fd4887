package app.util;

import android.view.MotionEvent;
import android.view.View;

public abstract class ViewUtils {
    /**
     * 判斷觸摸是否發生在指定視圖的範圍內。
     *
     * @param ev   觸摸事件
     * @param view 要檢查的視圖
     * @return 如果觸摸發生在視圖範圍內，則返回 true；否則返回 false。
     */
    public static boolean isTouchInsideView(MotionEvent ev, View view) {
        // 獲取視圖在屏幕上的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        // Right and bottom are inclusive, so a touch exactly on the edge pixel counts as inside.
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        float rawX = ev.getRawX(); // 獲取觸摸點的屏幕X坐標
        float rawY = ev.getRawY(); // 獲取觸摸點的屏幕Y坐標

        // 判斷觸摸點是否在視圖範圍內
        return (rawX >= left && rawX <= right && rawY >= top && rawY <= bottom);
    }
}
