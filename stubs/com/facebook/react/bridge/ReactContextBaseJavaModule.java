/* Stand-in for React Native, which cannot run on the JVM: only what the modules and their host use. */
package com.facebook.react.bridge;

import com.facebook.react.NativeModule;

/**
 * Implements NativeModule itself; React Native's goes through BaseJavaModule.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }
}
