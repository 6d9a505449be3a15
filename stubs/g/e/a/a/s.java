/*
 * Stand-in for the app's push registrar, a push service that is not rebuilt: it keeps the
 * registered tokens in memory.
 */
package g.e.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class s {
    private static s registrar;

    public final Set<String> tokens = new HashSet<>();

    /** The app's registrar. */
    public static synchronized s a(Context context) {
        if (registrar == null) {
            registrar = new s();
        }
        return registrar;
    }

    /** Adds the token to the kept tokens when register is true, else removes it. */
    public void a(String token, boolean register) {
        if (register) {
            tokens.add(token);
        } else {
            tokens.remove(token);
        }
    }
}
