/*
 * Builds the modules as React Native would, through EvleliaPackage, and converts between plain
 * Java values and the bridge maps and arrays the modules take and return. Each modules call makes
 * a fresh context and fresh modules, so tests share no module state. Answer records a callback's
 * last arguments for assertions.
 */
package com.evlelia;

import com.facebook.react.NativeModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Plays React Native's part for the tests and the example. */
class Host {
    /** The modules that the start hands React Native, by their JS names. */
    static Map<String, NativeModule> modules() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Map<String, NativeModule> modules = new HashMap<>();
        for (NativeModule module : new EvleliaPackage().createNativeModules(context)) {
            // Keyed by getName, so a later module with the same name would replace an earlier one.
            modules.put(module.getName(), module);
        }
        return modules;
    }

    @SuppressWarnings("unchecked")
    static <T extends NativeModule> T module(String name) {
        return (T) modules().get(name);
    }

    /** The points map that crop takes, from corners top-left, top-right, bottom-right, bottom-left. */
    static WritableMap points(double... corners) {
        WritableMap points = Arguments.createMap();
        String[] names = {"topLeft", "topRight", "bottomRight", "bottomLeft"};
        for (int i = 0; i < 4; i++) {
            WritableMap point = Arguments.createMap();
            // Corners are flat x,y pairs: QUAD's 100,60 becomes topLeft {x: 100, y: 60}; fewer
            // than eight values throw ArrayIndexOutOfBoundsException.
            point.putDouble("x", corners[2 * i]);
            point.putDouble("y", corners[2 * i + 1]);
            points.putMap(names[i], point);
        }
        return points;
    }

    static double[] doubles(WritableArray array) {
        double[] values = new double[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.getDouble(i);
        }
        return values;
    }

    /** A callback that keeps the arguments of its last call. */
    static class Answer implements Callback {
        Object[] args;

        @Override
        public void invoke(Object... args) {
            // Each call overwrites the previous one, and args stays null until the first call.
            this.args = args;
        }
    }
}
