/*
 * Serializable holder for a photo's thumb, ori and t strings and the owner's uno; the
 * four-argument constructor stores sno as uno.
 */
package com.galsarex.obj_class;

import java.io.Serializable;

public class Thumb implements Serializable
{
	public Thumb()
	{
		
	}

	public Thumb( String sno, String thumb, String ori, String t )
	{
		uno = sno;
		this.thumb = thumb;
		this.ori = ori;
		this.t = t;
	}

	public String thumb;
	public String ori;
	public String t;
	public String uno; // 對方的uno
}
