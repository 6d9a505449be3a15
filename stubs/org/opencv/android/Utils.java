/*
 * Stand-in for OpenCV's Android Utils. The Linux OpenCV library of org.openpnp:opencv has no
 * Android bitmap functions, so the pixels are copied here in Java.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    /** Fills mat with the bitmap as 8-bit RGBA. */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels gives unpremultiplied colours, while OpenCV's bitmapToMat copies the bitmap's
        // stored bytes.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            rgba[4 * i] = (byte) (color >> 16);
            rgba[4 * i + 1] = (byte) (color >> 8);
            rgba[4 * i + 2] = (byte) color;
            rgba[4 * i + 3] = (byte) (color >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /**
     * Writes an 8-bit 1-, 3- (RGB) or 4-channel (RGBA) mat into the bitmap's pixels as they are:
     * the alpha is not multiplied into the colours.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = mat.cols();
        int height = mat.rows();
        int channels = mat.channels();
        byte[] values = new byte[width * height * channels];
        mat.get(0, 0, values);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int at = i * channels;
            int red = values[at] & 255;
            int green = channels == 1 ? red : values[at + 1] & 255;
            int blue = channels == 1 ? red : values[at + 2] & 255;
            int alpha = channels == 4 ? values[at + 3] & 255 : 255;
            pixels[i] = alpha << 24 | red << 16 | green << 8 | blue;
        }
        bitmap.setPremultiplied(false);
        // No size check here, whereas OpenCV's matToBitmap asserts that mat and bitmap sizes
        // match.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
