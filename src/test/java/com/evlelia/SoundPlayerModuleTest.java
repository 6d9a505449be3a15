/*
 * Checks the notification-sound player. Playing starts a looping MediaPlayer, held in the module's
 * mediaPlayer field, and answers with a JSON string. Stopping halts it, and a second play releases
 * the first player. Robolectric's shadow player tracks state without sound, so the checks read
 * isPlaying, isLooping and the shadow's state.
 */
package com.evlelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerModuleTest {
    private final SoundPlayerModule module = Host.module("SoundPlayerModule");
    private final Host.Answer answer = new Host.Answer();

    @Before
    public void tellTheMediaLength() {
        // The Android host's part: Robolectric's player must be told the media's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void playsTheAssetLoopingThenStops() throws Exception {
        module.playNotificationSound(answer);
        // Kept right after play so the same player can be checked after stop, even if the module
        // drops or replaces it.
        MediaPlayer player = module.mediaPlayer;
        assertEquals("{\"is_notification_played\":true}", answer.args[0]);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        module.stopNotificationSound(answer);
        assertEquals("{\"is_notification_stop\":true}", answer.args[0]);
        assertFalse(player.isPlaying());
    }

    @Test
    public void playingAgainReleasesTheEarlierPlayer() throws Exception {
        module.playNotificationSound(answer);
        MediaPlayer earlier = module.mediaPlayer;
        module.playNotificationSound(answer);
        // END is the state a MediaPlayer enters after release, so the earlier player was freed,
        // not merely stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(earlier).getState());
        assertTrue(module.mediaPlayer.isPlaying());
    }

    @Test
    public void stopBeforePlayAnswersEmpty() throws Exception {
        module.stopNotificationSound(answer);
        // With no player yet, stop answers an empty JSON object instead of is_notification_stop.
        assertEquals("{}", answer.args[0]);
    }
}
