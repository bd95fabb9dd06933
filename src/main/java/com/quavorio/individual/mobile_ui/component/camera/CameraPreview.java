package com.quavorio.individual.mobile_ui.component.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.quavorio.individual.mobile_ui.eClock.EClockActivity;

import java.io.IOException;

/**
 * The clock screen's camera: a live preview of the front camera (the back one when there is no
 * front camera) that takes the clock photo. When face detection is asked for and the camera can
 * do it, a face seen in the preview is reported to the clock screen, which then enables its
 * buttons.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    /**
     * Receives the photo as JPEG bytes; the bytes are empty when no camera could take it.
     */
    public interface OnPictureTakenListener {
        void onPictureTaken(byte[] image);
    }

    private final EClockActivity activity;
    private final boolean faceDetectionEnable;
    private Camera camera;
    private int cameraId = -1;
    private int pictureRotation = 0;
    private boolean previewing = false;
    private boolean faceDetectionRunning = false;

    public CameraPreview(EClockActivity activity, FrameLayout cameraLayout, View bottomLayout, boolean faceDetectionEnable) {
        super(activity);
        this.activity = activity;
        this.faceDetectionEnable = faceDetectionEnable;
        getHolder().addCallback(this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The clock controls are laid over the preview, so they stay in front of it.
        if (bottomLayout != null) {
            bottomLayout.bringToFront();
        }
    }

    private static int findCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    private boolean openCamera() {
        if (camera != null) return true;
        cameraId = findCamera();
        if (cameraId < 0) {
            Log.w(TAG, "No camera");
            return false;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot open the camera", e);
            camera = null;
            return false;
        }
        setOrientation();
        return camera != null;
    }

    /**
     * Turns the preview to the screen's rotation and remembers how far a photo must be turned to
     * stand upright.
     */
    private void setOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        int displayOrientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
            pictureRotation = (info.orientation + degrees) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
            pictureRotation = (info.orientation - degrees + 360) % 360;
        }
        try {
            camera.setDisplayOrientation(displayOrientation);
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot turn the preview", e);
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (!openCamera()) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewing = true;
            startFaceDetection();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot start the preview", e);
        }
    }

    private void startFaceDetection() {
        if (!faceDetectionEnable || faceDetectionRunning || camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumDetectedFaces() > 0) {
            activity.faceDetectionSupported = true;
            activity.markFaceDetectionSupported();
            camera.setFaceDetectionListener(this::onFaces);
            try {
                camera.startFaceDetection();
                faceDetectionRunning = true;
            } catch (RuntimeException e) {
                Log.e(TAG, "Cannot start face detection", e);
            }
        } else {
            // The camera cannot look for faces, so the check cannot hold the clock back.
            activity.faceDetectionSupported = false;
            activity.faceDetectionDone = true;
            activity.faceDetected = true;
            activity.runOnUiThread(activity::updateClockButtons);
        }
    }

    private void onFaces(Camera.Face[] faces, Camera camera) {
        if (faces != null && faces.length > 0 && !activity.faceDetected) {
            activity.faceDetected = true;
            activity.faceDetectionDone = true;
            activity.runOnUiThread(activity::updateClockButtons);
        }
    }

    /**
     * Takes the photo, turns it upright, scales it down and hands it over as JPEG bytes; the preview
     * then goes on.
     */
    public void takePicture(OnPictureTakenListener listener) {
        if (!openCamera()) {
            listener.onPictureTaken(new byte[0]);
            return;
        }
        try {
            if (!previewing) {
                camera.startPreview();
                previewing = true;
            }
            camera.takePicture(null, null, (data, cam) -> {
                previewing = false;
                listener.onPictureTaken(toUprightJpeg(data));
                restartPreview();
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot take the photo", e);
            listener.onPictureTaken(new byte[0]);
        }
    }

    private byte[] toUprightJpeg(byte[] data) {
        if (data == null || data.length == 0) return new byte[0];
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) return data;
        BitmapCompressor compressor = new BitmapCompressor();
        compressor.rotate(photo, pictureRotation);
        return compressor.toJpeg();
    }

    private void restartPreview() {
        if (camera == null) return;
        try {
            camera.startPreview();
            previewing = true;
            faceDetectionRunning = false;
            startFaceDetection();
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot restart the preview", e);
        }
    }

    /**
     * Frees the camera for other apps; the screen does this when it pauses.
     */
    public void releaseCamera() {
        if (camera == null) return;
        try {
            if (faceDetectionRunning) {
                camera.stopFaceDetection();
            }
            camera.setFaceDetectionListener(null);
            camera.stopPreview();
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot stop the preview", e);
        }
        camera.release();
        camera = null;
        previewing = false;
        faceDetectionRunning = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null || camera == null) return;
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            // the preview was not running
        }
        previewing = false;
        faceDetectionRunning = false;
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
