/* Stand-in for React Native, which cannot run on the JVM: only what the modules and their host use. */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;

/** Makes the maps and arrays passed to JavaScript, here plain Java collections. */
public class Arguments {
    public static WritableMap createMap() {
        return new JavaMap();
    }

    public static WritableArray createArray() {
        return new JavaArray();
    }

    /**
     * A plain HashMap; React Native's createMap gives a WritableNativeMap.
     */
    private static class JavaMap extends HashMap<String, Object> implements WritableMap {
        public ReadableMap getMap(String name) {
            return (ReadableMap) get(name);
        }

        public double getDouble(String name) {
            return (Double) get(name);
        }

        public String getString(String name) {
            return (String) get(name);
        }

        public void putString(String key, String value) {
            put(key, value);
        }

        public void putDouble(String key, double value) {
            put(key, value);
        }

        public void putMap(String key, ReadableMap value) {
            put(key, value);
        }
    }

    /**
     * Holds only doubles; React Native's arrays also take strings, booleans, maps and nulls.
     */
    private static class JavaArray extends ArrayList<Double> implements WritableArray {
        public void pushDouble(double value) {
            add(value);
        }

        public double getDouble(int index) {
            return get(index);
        }
    }
}
