/*
 * Caches the image and text views of one feel_icon_big cell so FeelingAdapter does not call
 * findViewById again.
 */
package com.galsarex.im;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView ib;
    TextView tv;
}
