/*
 * Stand-in for OpenCV's Imgproc under the member names the app's build gave it. The natives bind
 * to the JNI functions of the OpenCV native library of org.openpnp:opencv.
 */
package org.opencv.imgproc;

import nu.pattern.OpenCV;

public class Imgproc {
    static {
        OpenCV.loadLocally();
    }

    public static final int RETR_LIST = 1;
    public static final int CHAIN_APPROX_SIMPLE = 2;

    public static native void filter2D_3(long src, long dst, int ddepth, long kernel);
    public static native void cvtColor_1(long src, long dst, int code);
    public static native double threshold_0(long src, long dst, double thresh, double maxval, int type);
    public static native void medianBlur_0(long src, long dst, int ksize);
    public static native void Canny_1(long image, long edges, double threshold1, double threshold2, int apertureSize);
    public static native void dilate_3(long src, long dst, long kernel, double anchorX, double anchorY);
    public static native void findContours_1(long image, long contours, long hierarchy, int mode, int method);
    public static native double arcLength_0(long curve, boolean closed);
    public static native void approxPolyDP_0(long curve, long approxCurve, double epsilon, boolean closed);
    public static native double contourArea_0(long contour, boolean oriented);
    public static native double contourArea_1(long contour);
    public static native boolean isContourConvex_0(long contour);
    public static native long getPerspectiveTransform_1(long src, long dst);
    public static native void warpPerspective_3(long src, long dst, long m, double width, double height);
}
