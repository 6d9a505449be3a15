/* Stand-in for React Native, which cannot run on the JVM: only what the modules and their host use. */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Extends ContextWrapper directly; React Native's class extends ReactContext.
 */
public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
