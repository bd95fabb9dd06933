/*
 * Shrinks photos before they are sent. compress and rotate both build a matrix that rotates and
 * then scales uniformly, apply it in transform, and keep the result as the bitmap that toJpeg and
 * toBase64 encode. compress reads its rotation from the photo file's EXIF tag, while rotate takes
 * it from the caller.
 */
package com.quavorio.individual.mobile_ui.component.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Makes photos small enough to send: compress turns a decoded photo upright (from its file's EXIF
 * orientation) and scales it down to at most MAX_SIDE pixels a side; toBase64 gives the photo as
 * JPEG in Base64 text.
 */
public class BitmapCompressor {
    /**
     * Limit for the longer side, in pixels.
     */
    public static final int MAX_SIDE = 1024;
    /**
     * Quality on Bitmap.compress's 0 to 100 scale.
     */
    public static final int JPEG_QUALITY = 70;

    /**
     * Last result of compress or rotate, or the constructor's bitmap; toJpeg and toBase64 encode
     * it, so one of these must have set it first.
     */
    private Bitmap bitmap;

    public BitmapCompressor() {
    }

    public BitmapCompressor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The photo decoded from path, upright and scaled down; the result is also kept for toBase64.
     */
    public Bitmap compress(String path, Bitmap source) {
        // A null source returns null and leaves the kept bitmap as it was.
        if (source == null) return null;
        Matrix matrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                // Other EXIF values, including mirrored ones, get no rotation.
                default:
                    break;
            }
        } catch (IOException e) {
            Log.w("BitmapCompressor", "No orientation for " + path);
        }
        bitmap = transform(source, matrix);
        return bitmap;
    }

    /**
     * The photo turned by the given degrees and scaled down; the result is also kept for toBase64.
     */
    public Bitmap rotate(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = transform(source, matrix);
        return bitmap;
    }

    private static Bitmap transform(Bitmap source, Matrix matrix) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Example: 4000x3000 gives 1024/4000 = 0.256, so 1024x768; an 800x600 photo gives min(1,
        // 1.28) = 1 and is never enlarged. The longer side is measured before rotation, and a
        // uniform scale gives the same limit after a 90-degree turn.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        matrix.postScale(scale, scale);
        // The true flag filters the pixels as the bitmap is scaled.
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }

    public byte[] toJpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    public String toBase64() {
        // Base64.DEFAULT inserts line breaks into the text; NO_WRAP would leave them out.
        return Base64.encodeToString(toJpeg(), Base64.DEFAULT);
    }
}
