/*
 * Turns text holding shortcut codes into a styled Spanned. parsePicCode swaps bracketed codes for
 * text from IpartDictionary.TextDB, and four-character codes starting with '/' for img tags whose
 * src is the matching IpartDictionary.DB value. Html.fromHtml then renders the result with
 * imageGetter, which loads each src as a drawable resource id. The constructor calls
 * IpartDictionary.init(3) before parsing.
 */
package com.galsarex.moudle;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;

import org.xml.sax.XMLReader;

public class PicText {
	Spanned text = null;
	Context m_context;
	public PicText(Context c,String txt){
		m_context = c;
		IpartDictionary.init(3);
		text = Html.fromHtml(parsePicCode(txt),imageGetter,tagHandler);
	}
	public Spanned getText(){
		return text;
	}
	public void SetText(String txt){
		// Unlike the constructor, this passes no tag handler.
		text = Html.fromHtml(parsePicCode(txt),imageGetter,null);
	}
	public String parsePicCode(String text){
		try {
			int pos = -1, next = 0;
			while(text.indexOf("<)")>-1){
				next = 0;
				text=text.replace("<)", "< )");
			}
			pos = text.indexOf("[",next);
			byte f = 0;
			while (pos > -1) {
				try {
					// A code runs from '[' to the next ']' inclusive, so "a[hi]b" gives "[hi]",
					// and replace swaps every occurrence of it.
					int end = text.indexOf("]",pos)+1;
					String code = end>=text.length()?text.substring(pos, text.length()):text.substring(pos, end);
					if(IpartDictionary.TextDB.get(code) != null)
							try{
								text=text.replace(code, IpartDictionary.TextDB.get(code));
							}catch(Exception e){
							}
					next=pos+1;
					pos = text.indexOf("[",next);
					// The scan stops after 31 '[' positions.
					if(++f > 30)
						break;
				}catch(Exception e){break;}
			}		
			next = 0;
			f=0;
			pos = text.indexOf("/",next);
			while (pos > -1) {
				// A picture code is the '/' plus the next three characters, so "hi/abc" gives
				// "/abc", or the rest of the text when fewer remain; this scan also stops after 31
				// positions.
				int end = pos+4;
				String code = end>=text.length()?text.substring(pos, text.length()):text.substring(pos, end);
				if(IpartDictionary.DB.containsKey(code))
	    			text =  text.replace(code,"<img src='"+ IpartDictionary.DB.get(code) +"'/>");
	    		next = pos+1;
	    		pos = text.indexOf("/",next);
	    		if(++f > 30) break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return text;
	}
	Html.TagHandler tagHandler= new Html.TagHandler() {
		
		@Override
		public void handleTag(boolean opening, String tag, Editable output,
				XMLReader xmlReader) {
			
		}
	}; 
	Html.ImageGetter imageGetter = new Html.ImageGetter() {
		
		@Override
		public Drawable getDrawable(String source) {
			try {
				// The src holds a resource id as decimal text. The drawable is shown at 1.2 times
				// its intrinsic size, so 20x20 becomes 24x24, and any failure falls back to a
				// placeholder.
				int id_img = Integer.parseInt(source);
				Drawable d = m_context.getResources().getDrawable(id_img);
				int w = (int)(d.getIntrinsicWidth()*1.2),h = (int)(d.getIntrinsicHeight()*1.2);
				d.setBounds(0, 0, w,h);
				return d;
			} catch (Exception e) {
				return m_context.getResources().getDrawable(R.drawable.gray_londing);
			}
		}
	};
	/**
	 * Fetches source as a URL and decodes the bytes into a bitmap, with the same placeholder when
	 * that fails.
	 */
	Html.ImageGetter imageGetter2 = new Html.ImageGetter() {
	    public Drawable getDrawable(String source) {
    		try {
    			return new BitmapDrawable(RareFunction.decodeToBmp(RareFunction.getByteArrayFromUrl(source)));
    		}catch(Exception e){
    		}
    		return m_context.getResources().getDrawable(R.drawable.gray_londing);
	    }
	};
}
