/*
 * Checks under Robolectric that Speech plays a form-encoded text and language URL on a MediaPlayer
 * and releases it when playback finishes or the source fails. Each test registers the exact URL
 * before calling speak.
 */
package com.syrivia.ling.language.translations.ulti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    private static final String URL = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob";

    private ShadowMediaPlayer player;

    private void speak(String text, String lang) throws Exception {
        // The listener must be set before Speech runs so the shadow of the player it creates is
        // captured.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        new Speech(text, lang).execute().get();
        // Runs callbacks queued on the main looper, which the state checks depend on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speaksEncodedTextInLanguage() throws Exception {
        String url = URL + "&q=Bonjour+%C3%A0+tous&tl=fr";
        // Gives a 1000 ms duration with no preparation delay, so playback starts at once.
        ShadowMediaPlayer.addMediaInfo(toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        speak("Bonjour à tous", "fr");
        assertEquals(toDataSource(url), player.getDataSource());
        assertEquals(STARTED, player.getState());
        // Idling 2 seconds passes the 1 second duration, so completion is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(END, player.getState());
    }

    @Test
    public void unreachableAudioIsNotStarted() throws Exception {
        String url = URL + "&q=hi&tl=en";
        // Setting this data source now throws, so the player is never started.
        ShadowMediaPlayer.addException(toDataSource(url), new IOException("offline"));
        speak("hi", "en");
        assertEquals(END, player.getState());
    }
}
