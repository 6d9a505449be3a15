/*
 * Stand-in for OpenCV's Imgcodecs under the member names the app's build gave it. The natives bind
 * to the JNI functions of the OpenCV native library of org.openpnp:opencv.
 */
package org.opencv.imgcodecs;

import nu.pattern.OpenCV;

public class Imgcodecs {
    static {
        OpenCV.loadLocally();
    }

    public static final int IMWRITE_JPEG_QUALITY = 1;

    public static native long imread_0(String filename, int flags);
    public static native boolean imwrite_0(String filename, long img, long params);
}
