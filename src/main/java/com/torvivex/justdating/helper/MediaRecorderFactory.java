package com.torvivex.justdating.helper;

import android.content.Context;
import android.media.MediaRecorder;

/**
 * Factory class to create media recorders.
 */
public abstract class MediaRecorderFactory {

  /**
   * Create a media recorder instance.
   *
   * @param context Context
   * @return MediaRecorder instance
   */
  public static MediaRecorder createMediaRecorder(final Context context) {
    // This constructor takes a Context and needs API level 31 or higher.
    return new MediaRecorder(context);
  }
}
