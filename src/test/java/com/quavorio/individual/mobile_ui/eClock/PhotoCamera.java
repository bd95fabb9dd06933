/*
 * Shadows android.hardware.Camera so that taking a picture yields real JPEG bytes. install
 * registers one front-facing camera at index 0, and takePicture fires the shutter callback before
 * handing over the picture.
 */
package com.quavorio.individual.mobile_ui.eClock;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import java.io.ByteArrayOutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The host's camera for the clock tests: Robolectric's camera, except that its picture is a small JPEG
 * photo (Robolectric's own hands over no bytes). A test adds the camera with {@link #install()} and uses
 * {@code @Config(shadows = PhotoCamera.class)}.
 */
@Implements(Camera.class)
public class PhotoCamera extends ShadowCamera {

    /** The device has a front camera. */
    static void install() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // Registered at index 0, so code that opens or queries the first camera finds this front
        // camera.
        ShadowCamera.addCameraInfo(0, front);
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        // Only the jpeg callback gets data: it receives a 16 by 12 solid-colour bitmap encoded at
        // quality 90. The raw callback is never called, and the camera argument is passed as null.
        if (jpeg != null) {
            Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(40, 90, 160));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }
}
