/*
 * Builds the four native modules React Native asks for, after two setup steps their methods depend
 * on: the application context goes into the static t.p and OpenCV's native library is loaded.
 * Every call repeats both steps and returns new module instances that share the one React context.
 */
package com.evlelia;

import com.facebook.react.NativeModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import g.i.a.t;

import java.util.Arrays;
import java.util.List;

import nu.pattern.OpenCV;

/**
 * The start React Native calls: hands it the app's four native modules.
 */
public class EvleliaPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // saveImage reads the app context from t.p.
        t.p = reactContext.getApplicationContext();
        // The document-scan methods call OpenCV's native library: load the one for this machine.
        OpenCV.loadLocally();
        return Arrays.asList(
                new RNOpenCvLibraryModule(reactContext),
                new RegisterFcmModule(reactContext),
                new SoundPlayerModule(reactContext),
                new VersionNameModule(reactContext));
    }
}
