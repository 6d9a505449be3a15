/*
 * Stand-in for OpenCV's Core under the member names the app's build gave it. The natives bind to
 * the JNI functions of the OpenCV native library of org.openpnp:opencv.
 */
package org.opencv.core;

import nu.pattern.OpenCV;

public class Core {
    static {
        OpenCV.loadLocally();
    }

    /** Read by nu.pattern.OpenCV, which loads the library of this name. */
    public static final String NATIVE_LIBRARY_NAME = "opencv_java490";

    /** dst = src1 - src2, element by element. */
    public static void a(Mat src1, Mat src2, Mat dst) {
        subtract_2(src1.a_4, src2.a_4, dst.a_4);
    }

    public static native void subtract_2(long src1, long src2, long dst);
    public static native void add_2(long src1, long src2, long dst);
    public static native void subtract_5(long src1, double v0, double v1, double v2, double v3, long dst);
    public static native void multiply_5(long src1, double v0, double v1, double v2, double v3, long dst);
    public static native void split_0(long src, long channels);
    public static native void transpose_0(long src, long dst);
    public static native void flip_0(long src, long dst, int flipCode);
    public static native void mixChannels_0(long src, long dst, long fromTo);
}
