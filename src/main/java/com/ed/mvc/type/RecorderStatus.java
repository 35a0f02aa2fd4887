package com.ed.mvc.type;

/**
 * Three states; the Chinese notes on each constant name them as playing, downloading and stopped.
 */
public enum RecorderStatus {
    PLAYING, // 播放中
    DOWNLOADING, // 下載中
    STOP, // 停止
}
