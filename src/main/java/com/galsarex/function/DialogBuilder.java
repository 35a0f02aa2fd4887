/*
 * Wraps an AlertDialog.Builder that always uses the EDV7Dialog style. Its setters return this, so
 * title, message and buttons can be chained before show() builds and displays the dialog. Each
 * constructor passes its res_id and listener on to an init hook.
 */
package com.galsarex.function;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;

public class DialogBuilder {
	int res_id = 0;
	Activity self = null;
	private final AlertDialog.Builder dialog;

	/**
	 * Calls init with 0 when no resource id is given.
	 */
	public DialogBuilder(Activity act) {
		self = act;
		dialog = new AlertDialog.Builder(act, R.style.EDV7Dialog);
		init(0);
	}

	public DialogBuilder(Activity act, int res_id) {
		self = act;
		dialog = new AlertDialog.Builder(act, R.style.EDV7Dialog);
		init(res_id);
	}

	public DialogBuilder(Activity act, int res_id,
			CompoundButton.OnCheckedChangeListener checkBoxListener) {
		self = act;
		dialog = new AlertDialog.Builder(act, R.style.EDV7Dialog);
		init(res_id, checkBoxListener);
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public DialogBuilder setTitle(String s) {
		dialog.setTitle(s);
		return this;
	}

	public DialogBuilder setMessage(String s) {
		dialog.setMessage(s);
		return this;
	}

	public DialogBuilder setYesClick(String s,
			DialogInterface.OnClickListener listener) {
		dialog.setPositiveButton(s, listener);
		return this;
	}

	public DialogBuilder setNoClick(String s,
			DialogInterface.OnClickListener listener) {
		dialog.setNegativeButton(s, listener);
		return this;
	}

	/**
	 * Each call builds and shows a new dialog from the same builder.
	 */
	public void show() {
		dialog.show();
	}

	public void dismiss() {
	}

	public void init(int resId) {

	}

	public void init(int resId,
			CompoundButton.OnCheckedChangeListener checkBoxListener) {

	}
}
