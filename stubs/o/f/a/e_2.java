/* Stand-in for OpenCV's Point under the names the app's build gave it. */
package o.f.a;

public class e_2 {
    public double a_4; // x
    public double b; // y

    public e_2(double x, double y) {
        a_4 = x;
        b = y;
    }
}
