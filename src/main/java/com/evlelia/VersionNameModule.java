/*
 * Reports this app's version to JavaScript as a JSON string with the keys "code" (the integer
 * versionCode) and "version" (versionName), both read from the package manager for the app's own
 * package name.
 */
package com.evlelia;

import android.content.pm.PackageInfo;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONObject;

public class VersionNameModule extends ReactContextBaseJavaModule {

    public final ReactApplicationContext reactContext;
    public VersionNameModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;

    }

    @Override
    public String getName() {
        return "VersionNameModule";
    }

    @ReactMethod
    public void getAppVersion(Callback successCallback){
        JSONObject versionObj = new JSONObject();
        try{
            PackageInfo pInfo = this.reactContext.getPackageManager().getPackageInfo(this.reactContext.getPackageName(), 0);
            String version = pInfo.versionName;
            int code = pInfo.versionCode;
            versionObj.put("code",code);
            versionObj.put("version",version);
        }catch (Exception e){
            Log.e("VERSIONN",e.getMessage());
            e.printStackTrace();
        }
       successCallback.invoke(versionObj.toString());
    }
}
