/*
 * Callback that receives each progress value as a float.
 */
package com.torvivex.justdating.ui.progressbar;

public interface ProgressListener {

    void onProgress(float value);
}
