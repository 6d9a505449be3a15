/* Stand-in for React Native, which cannot run on the JVM: only what the modules and their host use. */
package com.facebook.react.bridge;

/**
 * Two getters only; React Native's interface has many more.
 */
public interface ReadableMap {
    ReadableMap getMap(String name);

    double getDouble(String name);
}
