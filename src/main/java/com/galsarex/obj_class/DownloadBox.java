/*
 * Describes one download job: a URL, an id, a type and a size, plus the fetched bytes, with an
 * optional second URL and result buffer.
 */
package com.galsarex.obj_class;

public class DownloadBox {
	public byte download_type = 1;
	public byte try_count = 0;

	public String url
					,url2= null;
	public String type;
	public String id;
	public byte[] bmpRes
				,bmpRes2;
	public int w,h;
	
	public DownloadBox(String _type, String _id, String _url, int _w, int _h) {
		type = _type;
		id = _id;
		url = _url;
		w = _w;
		h = _h;
	}
	
}
