/*
 * Recorder callbacks: a time error, the finished file, and a status notification.
 */
package com.ed.mvc.listener;

import java.io.File;

public interface RecorderListener {
	public void timeError();

	public void recorderComplete(File f);

	public void notifiStatus();
}
