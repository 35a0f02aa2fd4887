/*
 * Editing lifecycle shared by editors: open, cancel or close, draw onto a canvas, and undo or
 * redo.
 */
package lib.image.processing.view;

import android.graphics.Canvas;

/*紀錄編輯模式*/
public interface EditableView {
    void openEditor();//開啟編輯模式

    void cancelEditor();//取消編輯模式(*如果有儲存動作 將會還原*)

    void closeEditor();//結束編輯模式(*無還原*)

    void draw(Canvas canvas);

    void undo();

    void redo();
}
