/*
 * Receives a float progress value; TrackPlaybackListener acts only on values above 0.5.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

public interface ProgressListener {
    public void onProgress(float progress);
}
