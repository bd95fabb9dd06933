/*
 * One-shot fallback for face detection: the constructor schedules a single task that calls the
 * listener after DELAY_MS, unless cancel runs first.
 */
package com.quavorio.individual.mobile_ui.component.facedetect;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Used where face detection may be skipped: after DELAY_MS without a detected face the listener is
 * told to carry on as if one had been seen. It starts counting when it is created; cancel stops
 * it. The listener runs on the timer's own thread.
 */
public class FaceDetectionTimer {
    public static final long DELAY_MS = 5000;

    public interface OnTimeoutListener {
        void onTimeout();
    }

    /**
     * A daemon thread, so a pending timeout never keeps the process alive; since the listener runs
     * there, any view work it does must be posted to the main thread.
     */
    private final Timer timer = new Timer("FaceDetectionTimer", true);

    public FaceDetectionTimer(Context context, OnTimeoutListener listener) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                listener.onTimeout();
            }
        }, DELAY_MS);
    }

    public void cancel() {
        // A Timer cannot be restarted after cancel, and a timeout already running is not
        // interrupted.
        timer.cancel();
    }
}
