/*
 * Speaks text aloud by building a Google Translate text-to-speech URL from the text and a language
 * code, then streaming it through a MediaPlayer. As an AsyncTask, it runs the blocking prepare on
 * a background thread; calling textToSpeech directly blocks the caller.
 */
package com.syrivia.ling.language.translations.ulti;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Speech extends AsyncTask<Void, Void, Void>{

        private String input, language;

        public Speech (String input, String language){
            this.input = input;
            this.language = language;
        }
        @Override
        protected Void doInBackground(Void... params) {
            textToSpeech(input, language);

            return null;
        }

        // Streams the spoken text from Google Translate's TTS endpoint in the given language.
        public static void textToSpeech(String input, String language){
            final String GOOGLE_TRANSLATE = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob";
            String LANGUAGE_TARGET= "&tl=";
            String QUERRY ="&q=";
            String query="";
            try {
                // URL-encoding makes spaces and symbols query-safe, e.g. "hi there" becomes
                // "hi+there".
                query = URLEncoder.encode(input, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LANGUAGE_TARGET+=language;
            QUERRY+=query;
            // For input "hi there" and language "fr", this ends in "&q=hi+there&tl=fr".
            String url_name = GOOGLE_TRANSLATE+QUERRY+LANGUAGE_TARGET;
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url_name);
                // Blocks until enough audio is buffered.
                mediaPlayer.prepare();
                // Frees the player once playback ends, as no reference to it is kept.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                // Frees the player when loading fails.
                mediaPlayer.release();
            }
        }
    }
