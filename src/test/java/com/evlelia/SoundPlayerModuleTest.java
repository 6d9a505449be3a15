package com.evlelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerModuleTest {
    private final SoundPlayerModule module = Host.module("SoundPlayerModule");
    private final Host.Answer answer = new Host.Answer();

    @Test
    public void playsTheAssetLoopingThenStops() throws Exception {
        // The Android host's part: Robolectric's player must be told the media's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));

        module.playNotificationSound(answer);
        assertEquals("{\"is_notification_played\":true}", answer.args[0]);
        assertTrue(module.mediaPlayer.isPlaying());
        assertTrue(module.mediaPlayer.isLooping());

        module.stopNotificationSound(answer);
        assertEquals("{\"is_notification_stop\":true}", answer.args[0]);
        assertFalse(module.mediaPlayer.isPlaying());
    }

    @Test
    public void stopBeforePlayAnswersEmpty() throws Exception {
        module.stopNotificationSound(answer);
        assertEquals("{}", answer.args[0]);
    }
}
