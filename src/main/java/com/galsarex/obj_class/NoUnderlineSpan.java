/*
 * Span that leaves its text's normal look but turns underlining off when drawn; the Parcel
 * constructor reads nothing.
 */
package com.galsarex.obj_class;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan{
	public NoUnderlineSpan() {
		
	}
    public NoUnderlineSpan(Parcel src) {

      }
    
    @Override 
    public void updateDrawState(TextPaint tp) {
         tp.setUnderlineText(false);
    }

}
