package com.evlelia;

import com.facebook.react.NativeModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.RuntimeEnvironment;

/** Plays React Native's part for the tests and the example. */
class Host {
    /** The module that the start hands React Native under this JS name. */
    @SuppressWarnings("unchecked")
    static <T extends NativeModule> T module(String name) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (NativeModule module : new EvleliaPackage().createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return (T) module;
            }
        }
        throw new IllegalArgumentException(name);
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
