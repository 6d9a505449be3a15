/* Stand-in for OpenCV's Size under the names the app's build gave it. */
package o.f.a;

public class f {
    public double a; // width
    public double b; // height

    public f(double width, double height) {
        a = width;
        b = height;
    }
}
