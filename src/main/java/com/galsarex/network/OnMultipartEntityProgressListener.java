/*
 * Callbacks that report byte progress of a multipart transfer, then either completion or an error.
 */
package com.galsarex.network;

public interface OnMultipartEntityProgressListener {
	void onTransferred(long transferred,long total);

	void onComplate();
	void onError();
}
