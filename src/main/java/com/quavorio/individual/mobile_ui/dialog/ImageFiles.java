/*
 * Every method turns a name into a File through resolve. resolve leaves absolute paths and file
 * URIs pointing where they point, and puts plain names in the shared folder. The folder is static
 * state: init should run once, early, with a context, and a call before that falls back to a
 * folder under the public pictures directory. Read and write failures are logged and turned into
 * empty results instead of being thrown.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's image files: clock-in/out photos, the profile picture ("profile.jpg") and camera
 * captures, kept in one folder of the app's external files. A file is named either by its
 * name in that folder or by its absolute path, which is what a saved clock photo is known by.
 */
public class ImageFiles {

    /**
     * Shared by all callers for the life of the process; set by init, or lazily by folder().
     */
    private static File folder;

    private ImageFiles() {
    }

    /** Uses the pictures folder of the app's external files (or its internal files). */
    public static void init(Context context) {
        File dir = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal files.
        folder = dir != null ? dir : new File(context.getApplicationContext().getFilesDir(), "images");
    }

    private static File folder() {
        if (folder == null) {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QuavoRio");
        }
        if (!folder.exists()) {
            // Created on any lookup that finds it missing; the result of mkdirs is not checked, so
            // a failure only shows up later as a write error.
            folder.mkdirs();
        }
        return folder;
    }

    private static File resolve(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (name.startsWith("file:")) {
            // A file URI is turned back into its path, so a name saved as a URI resolves to the
            // same file.
            name = Uri.parse(name).getPath();
        }
        File file = new File(name);
        // Absolute paths, which is how saved clock photos are kept, bypass the folder.
        return file.isAbsolute() ? file : new File(folder(), name);
    }

    /** The file a camera capture of that name is written to (".jpg" is added when missing). */
    public static File getImageFile(String name) {
        // The check ignores case: photo.JPG is kept as it is, and capture becomes capture.jpg.
        return resolve(name.toLowerCase(Locale.ROOT).endsWith(".jpg") ? name : name + ".jpg");
    }

    /** Copies the file (a downloaded picture) into the folder under the given name. */
    public static void saveClockInOutImage(File source, String name) {
        File target = resolve(name);
        if (source == null || target == null) {
            return;
        }
        // Copies in 8 KB chunks and overwrites any existing target. Both streams are closed even
        // when the copy fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a clock photo to a file named after the moment it was taken and returns that
     * file's absolute path, or an empty string when there is no photo or it cannot be written.
     */
    public static String saveImageBytesWithTimestamp(byte[] image, Date date) {
        if (image == null || image.length == 0) {
            return "";
        }
        // Milliseconds are part of the name, so two photos taken in the same second get different
        // files. Locale.US keeps the digits ASCII whatever the device language.
        String name = "clock_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(date) + ".jpg";
        File target = resolve(name);
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(image);
            // The absolute path is what callers store and later pass back to the other methods.
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The bytes of the file, or an empty array when there is no such file. */
    public static byte[] getClockInOutImageBytes(String name) {
        File file = resolve(name);
        if (file == null || !file.isFile()) {
            return new byte[0];
        }
        // The array is sized once, from the file's length at this moment.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // read may return fewer bytes than asked, so the loop runs until the array is full or
            // the stream ends.
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static boolean clockInOutImageExists(String name) {
        File file = resolve(name);
        return file != null && file.isFile();
    }

    /** The file's size in KB with two decimals, "0.00" when there is no such file. */
    public static String getClockInOutImageSize(String name) {
        File file = resolve(name);
        // 2048 bytes give 2.00 and 1536 bytes give 1.50.
        double kb = file != null && file.isFile() ? file.length() / 1024.0 : 0;
        return String.format(Locale.US, "%.2f", kb);
    }

    /** A file URI for the image, for loading it; null when there is no name. */
    public static Uri getClockInOutImageUri(Context context, String name) {
        File file = resolve(name);
        return file == null ? null : Uri.fromFile(file);
    }

    public static void deleteClockInOutImage(String name) {
        File file = resolve(name);
        if (file != null && file.isFile()) {
            file.delete();
        }
    }

    public static void deleteClockInOutImages(List<String> names) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            deleteClockInOutImage(name);
        }
    }

    /** The image bytes as a drawable, or null when they are not an image. */
    public static Drawable byteArrayToDrawable(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * Decodes the image file, sub-sampled by a power of two so that it is no smaller than the
     * requested width and height.
     */
    public static Bitmap decodeScaledBitmap(String path, int requestedWidth, int requestedHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // An image already within the request is decoded at full size.
        if (options.outHeight > requestedHeight || options.outWidth > requestedWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            // Keeps doubling while the halved size still meets both requests. A 4000 by 3000 image
            // asked for at 1000 by 750 goes to 2, then 4, then stops, and decodes at 1000 by 750.
            while (halfHeight / sampleSize >= requestedHeight && halfWidth / sampleSize >= requestedWidth) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
