package cn.com.quameren.lecheng.carshop.personalspace;

/**
 * Playback loop: while playing, moves one point on every PLAY_INTERVAL_MS and has the handler draw
 * it (what 0); after the last point the handler resets playback (what 1). Pausing ends the loop
 * and keeps playIndex.
 */
class PlaybackRunnable implements Runnable {

    private static final long PLAY_INTERVAL_MS = 500;

    final TrackActivity activity;

    PlaybackRunnable(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.isPlaying) {
            // The check and the step happen under the activity's lock, so code that locks the
            // activity never sees one without the other.
            synchronized (activity) {
                // getMax is the last index, so the last step reaches it and the next pass sends 1.
                if (activity.playIndex < activity.progressBar.getMax()) {
                    activity.playIndex++;
                    activity.handler.sendEmptyMessage(0);
                } else {
                    activity.handler.sendEmptyMessage(1);
                    return;
                }
            }
            try {
                // isPlaying is read only after each sleep, so a pause takes effect within 500 ms.
                Thread.sleep(PLAY_INTERVAL_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the loop like a pause and keeps playIndex.
                return;
            }
        }
    }
}
