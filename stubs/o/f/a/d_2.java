/* Stand-in for OpenCV's MatOfPoint under the names the app's build gave it: int points. */
package o.f.a;

import org.opencv.core.Mat;

public class d_2 extends Mat {
    private static final int CV_32SC2 = 12;

    /** A copy of the points of m. */
    public d_2(Mat m) {
        super(n_clone(m.a_4));
    }

    public d_2(e_2... points) {
        int[] values = new int[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            values[2 * i] = (int) points[i].a_4;
            values[2 * i + 1] = (int) points[i].b;
        }
        n_create(a_4, points.length, 1, CV_32SC2);
        nPutI(a_4, 0, 0, values.length, values);
    }
}
