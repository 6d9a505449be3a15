/* Stand-in for OpenCV's CvType under the name the app's build gave it: the Mat types it uses. */
package o.f.a;

public class a {
    public static final int a_4 = 16; // CV_8UC3
    public static final int b = 24; // CV_8UC4
    public static final int d = 5; // CV_32FC1
    public static final int e = 13; // CV_32FC2
    public static final int f = 21; // CV_32FC3
}
