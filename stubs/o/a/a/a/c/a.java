/*
 * Stand-in for OpenCV's Converters under the names the app's build gave it. The native library
 * takes and gives a list of Mats as a CV_32SC2 column whose element i holds Mat i's native
 * address as two ints, high half first.
 */
package o.a.a.a.c;

import java.util.List;

import org.opencv.core.Mat;

public class a {
    private static final int CV_32SC2 = 12;

    public static Mat a(List<Mat> mats) {
        int[] values = new int[mats.size() * 2];
        for (int i = 0; i < mats.size(); i++) {
            long addr = mats.get(i).a_4;
            values[2 * i] = (int) (addr >> 32);
            values[2 * i + 1] = (int) addr;
        }
        Mat res = new Mat(mats.size(), 1, CV_32SC2);
        if (values.length > 0) {
            Mat.nPutI(res.a_4, 0, 0, values.length, values);
        }
        return res;
    }

    /** Clears mats, then fills it with the Mats that m lists. */
    public static void a(Mat m, List<Mat> mats) {
        mats.clear();
        int[] values = new int[m.b() * 2];
        if (values.length > 0) {
            Mat.nGetI(m.a_4, 0, 0, values.length, values);
        }
        for (int i = 0; i < values.length; i += 2) {
            mats.add(new Mat(((long) values[i] << 32) | (values[i + 1] & 0xffffffffL)));
        }
    }
}
