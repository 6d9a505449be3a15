/*
 * Stand-in for OpenCV's Mat under the member names the app's build gave it. The work is done by
 * the OpenCV native library of org.openpnp:opencv: the natives below bind to its own JNI functions.
 */
package org.opencv.core;

import nu.pattern.OpenCV;
import o.f.a.f;

public class Mat {
    static {
        OpenCV.loadLocally();
    }

    /** The native cv::Mat's address. */
    public final long a_4;

    public Mat() {
        this(n_Mat());
    }

    public Mat(long addr) {
        a_4 = addr;
    }

    public Mat(int rows, int cols, int type) {
        this(n_Mat(rows, cols, type));
    }

    public Mat(f size, int type) {
        this(n_Mat(size.a, size.b, type));
    }

    /** The number of columns. */
    public int a() {
        return n_cols(a_4);
    }

    /** The number of rows. */
    public int b() {
        return n_rows(a_4);
    }

    public f c() {
        double[] size = n_size(a_4);
        return new f(size[0], size[1]);
    }

    @Override
    public Mat clone() {
        return new Mat(n_clone(a_4));
    }

    /** Puts data from (row, col) on, converted to this Mat's depth. */
    public void a(int row, int col, double... data) {
        nPutD(a_4, row, col, data.length, data);
    }

    @Override
    protected void finalize() {
        n_delete(a_4);
    }

    private static native long n_Mat();
    private static native long n_Mat(int rows, int cols, int type);
    private static native long n_Mat(double width, double height, int type);
    private static native int n_cols(long self);
    private static native int n_rows(long self);
    private static native double[] n_size(long self);
    public static native long n_clone(long self);
    private static native void n_delete(long self);
    private static native int nPutD(long self, int row, int col, int count, double[] data);
    public static native int n_channels(long self);
    public static native void n_create(long self, int rows, int cols, int type);
    public static native int nPutI(long self, int row, int col, int count, int[] data);
    public static native int nGetI(long self, int row, int col, int count, int[] data);
    public static native int nGetF(long self, int row, int col, int count, float[] data);
    public static native int nPutB(long self, int row, int col, int count, byte[] data);
    public static native int nGetB(long self, int row, int col, int count, byte[] data);
    public static native long n_ones(int rows, int cols, int type);
    public static native long n_mul(long self, long other, double scale);
    public static native void n_convertTo(long self, long dst, int type);
    public static native void n_convertTo(long self, long dst, int type, double alpha, double beta);
    public static native long n_zeros(double width, double height, int type);
    public static native long n_setTo(long self, double v0, double v1, double v2, double v3);
    public static native void n_release(long self);
}
