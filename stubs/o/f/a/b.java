/* Stand-in for OpenCV's MatOfInt under the names the app's build gave it: a column of ints. */
package o.f.a;

import org.opencv.core.Mat;

public class b extends Mat {
    private static final int CV_32SC1 = 4;

    public b(int... values) {
        a(values);
    }

    /** Makes this a column holding the values. */
    public void a(int... values) {
        if (values.length > 0) {
            n_create(a_4, values.length, 1, CV_32SC1);
            nPutI(a_4, 0, 0, values.length, values);
        }
    }
}
