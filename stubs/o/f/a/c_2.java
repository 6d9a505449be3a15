/* Stand-in for OpenCV's MatOfPoint2f under the names the app's build gave it: float points. */
package o.f.a;

import org.opencv.core.Mat;

public class c_2 extends Mat {
    public c_2() {
    }

    /** A copy of the points of m. */
    public c_2(Mat m) {
        super(n_clone(m.a_4));
    }

    public e_2[] e() {
        float[] values = new float[a() * b() * 2];
        if (values.length > 0) {
            nGetF(a_4, 0, 0, values.length, values);
        }
        e_2[] points = new e_2[values.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new e_2(values[2 * i], values[2 * i + 1]);
        }
        return points;
    }
}
