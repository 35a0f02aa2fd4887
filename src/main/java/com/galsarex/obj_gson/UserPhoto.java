/*
 * Plain record holding up to five photo strings, each null until set.
 */
package com.galsarex.obj_gson;

public class UserPhoto {
	
	public String photo1 ;
	public String photo2 ;
	public String photo3 ;
	public String photo4 ;
	public String photo5 ;	
	
}
