package com.evlelia;

import com.facebook.react.NativeModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;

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
            modules.put(module.getName(), module);
        }
        return modules;
    }

    @SuppressWarnings("unchecked")
    static <T extends NativeModule> T module(String name) {
        return (T) modules().get(name);
    }

    /** A callback that keeps the arguments of its last call. */
    static class Answer implements Callback {
        Object[] args;

        @Override
        public void invoke(Object... args) {
            this.args = args;
        }
    }
}
