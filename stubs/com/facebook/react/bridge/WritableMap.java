/* Stand-in for React Native, which cannot run on the JVM: only what the modules and their host use. */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putDouble(String key, double value);

    void putMap(String key, ReadableMap value);

    /**
     * In React Native, getString belongs to ReadableMap.
     */
    String getString(String name);
}
