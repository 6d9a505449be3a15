/* Stand-in for React Native, which cannot run on the JVM: only what the modules and their host use. */
package com.facebook.react;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * Lacks createViewManagers, which React Native's interface also requires.
 */
public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
