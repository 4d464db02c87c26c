package com.belbeto.dispatch.tools;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Voice announcements through Android's TextToSpeech in Chinese. Text given before the engine is
 * ready is spoken once it is.
 */
public class SpeechUtils {
    private static SpeechUtils instance;
    private final Context context;
    private final List<String> pending = new ArrayList<>();
    private TextToSpeech tts;
    private boolean ready;
    private MediaPlayer mediaPlayer;

    private SpeechUtils(Context context) {
        this.context = context;
        tts = new TextToSpeech(context, status -> {
            // tts is null here if release ran before the engine finished starting.
            if (status != TextToSpeech.SUCCESS || tts == null) return;
            tts.setLanguage(Locale.CHINA);
            // ready is set before the loop so queued texts go to the engine instead of back into
            // pending.
            ready = true;
            for (String text : pending) speakText(text);
            pending.clear();
        });
    }

    public static synchronized SpeechUtils instance(Context context) {
        // The application context keeps the singleton from holding an activity.
        if (instance == null) instance = new SpeechUtils(context.getApplicationContext());
        return instance;
    }

    /**
     * Queues the text after anything still being spoken.
     */
    public void speakText(String text) {
        if (TextUtils.isEmpty(text) || tts == null) return;
        if (!ready) {
            // Held in call order and spoken in that order once the engine is ready.
            pending.add(text);
            return;
        }
        // The utterance id only needs to differ per call, and nanoTime gives that.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
    }

    /**
     * Plays the device's notification sound once.
     */
    public void initMediaPlayer() {
        // The previous player is released first so repeated calls do not leave players open.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            // The field is cleared only if it still points at this player, so a newer player
            // started meanwhile is kept.
            if (mediaPlayer == mp) mediaPlayer = null;
        });
        mediaPlayer.start();
    }

    /**
     * Stops speech and frees the engine; the next instance() call builds a new one.
     */
    public void release() {
        synchronized (SpeechUtils.class) {
            // The field is cleared only if this is still the current instance.
            if (instance == this) instance = null;
        }
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        pending.clear();
    }
}
