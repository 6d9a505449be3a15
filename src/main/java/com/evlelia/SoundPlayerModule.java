package com.evlelia;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player is kept in a field so that stopNotificationSound can reach it. It always refers to
 * the player started last, until it is stopped and released.
 */
public class SoundPlayerModule extends ReactContextBaseJavaModule {
    public final ReactApplicationContext reactContext;
    public MediaPlayer mediaPlayer = null;
    public SoundPlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }
    @Override
    public String getName() {
        return "SoundPlayerModule";
    }
    @ReactMethod
    public void playNotificationSound(Callback successCallback) throws JSONException {
        // A player from an earlier play would otherwise loop on, out of stopNotificationSound's reach.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        JSONObject response = new JSONObject();
        try {
            AssetFileDescriptor afd = reactContext.getAssets().openFd("notification.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Looping means the sound repeats until stopNotificationSound is called.
            mediaPlayer.setLooping(true);
            // The player holds its own reference after setDataSource, so the descriptor can be
            // closed here.
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            response.put("is_notification_played",true);
        } catch (Exception e) {
            response.put("is_notification_played",false);
            Log.e("PLAY_NOTIFICATION_SOUND",e.getMessage());
            e.printStackTrace();
        }
        // Always invoked. The payload is a JSON string with is_notification_played.
        successCallback.invoke(response.toString());
    }

    @ReactMethod
    public void stopNotificationSound(Callback successCallback) throws JSONException {
        JSONObject response = new JSONObject();
        try {
            // With no player (none played, or stopped already) the response is "{}". The catch
            // also reports true.
            if (mediaPlayer != null){
                 mediaPlayer.stop();
                 mediaPlayer.release();
                 mediaPlayer = null;
                response.put("is_notification_stop",true);
            }
        } catch (Exception e) {
            response.put("is_notification_stop",true);
            Log.e("PLAY_NOTIFICATION_SOUND",e.getMessage());
            e.printStackTrace();
        }
        successCallback.invoke(response.toString());
    }
}
