/* Stand-in for the app's holder of its context, which the start sets. */
package g.i.a;

import android.content.Context;

public class t {
    public static Context p;
}
