/*
 * Lets a caller hand a Uri to an implementing object through setUri.
 */
package com.galsarex.obj_class;

import android.net.Uri;

public interface IF_FragmentWebView {
	
	public void setUri(Uri uri);
}
