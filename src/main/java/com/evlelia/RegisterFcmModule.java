/*
 * Lets JavaScript, through the bridge name RegisterFcm, fetch the current Firebase Instance ID
 * token and pass it to s.a(...).a. The flag is true for registerPushToken and false for
 * unregisterPushToken. Both methods report a fixed message on success, or the exception's message
 * through errorCallback on failure.
 */
package com.evlelia;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.firebase.iid.FirebaseInstanceId;

import g.e.a.a.s;

public class RegisterFcmModule extends ReactContextBaseJavaModule {
    public RegisterFcmModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void registerPushToken(Callback errorCallback, Callback successCallback) {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            s.a(getReactApplicationContext()).a(token, true);
            successCallback.invoke("Token registered");
        } catch (Exception ex) {
            errorCallback.invoke(ex.getMessage());
            ex.printStackTrace();
        }
    }

    @ReactMethod
    public void unregisterPushToken(Callback errorCallback, Callback successCallback) {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            // The token lookup is the same as in registerPushToken. Only the false flag and the
            // success message differ.
            s.a(getReactApplicationContext()).a(token, false);
            successCallback.invoke("Token deleted");
        } catch (Exception ex) {
            ex.printStackTrace();
            errorCallback.invoke(ex.getMessage());
        }
    }

    @Override
    public String getName() {
        return "RegisterFcm";
    }
}
