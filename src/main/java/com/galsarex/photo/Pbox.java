/*
 * Holds one picture in the picker: its file path, whether it is chosen, its media store id and its
 * album. The media store id goes in thumb_id when built from an id.
 */
package com.galsarex.photo;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 展示的單一圖片物件
 *
 */
public class Pbox implements Serializable {

	public String path ;
	public boolean isSelected = false ;
	/**
	 * Marked transient, so a serialized Pbox leaves out the bitmap.
	 */
	public transient Bitmap bitmap ;
	public int index_key = 0 ;
	public long thumb_id = 0 ;
	
	//BUCKET info
	public String BUCKET_ID ;
	public String BUCKET_DISPLAY_NAME ;
	public String image_id ;
	public String image_suffix ;
	
	public Pbox(String path){
		this.path = path ;
	}
	
	public Pbox(long id){
		thumb_id = id ;
	}
}
