/*
 * Callbacks reporting one image upload's server result or failure.
 */
package com.galsarex.murmur;

public interface UploadEvent {
	public void onPhotoUploadSuccess(String imagePath, String imageId, String imageSuffix);
	public void onPhotoUploadFail(String imagePath);
}
