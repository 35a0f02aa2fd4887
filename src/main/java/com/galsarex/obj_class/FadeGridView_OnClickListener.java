/*
 * Callback for a tap on a grid item, giving the tapped view and its position.
 */
package com.galsarex.obj_class;

import android.view.View;

public interface FadeGridView_OnClickListener {
	public void OnItemClick(View view, int position);
	}
