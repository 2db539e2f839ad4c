// Stand-in for iFlytek MSC (com.iflytek.cloud), a closed speech-recognition SDK and cloud service.
// There is no microphone or speech service here: what the user says is what the run gives with
// setSpokenWords(words) (or the system property standin.iflytek.words). A session answers the app's
// RecognizerListener on the main thread as the service would: begin of speech, end of speech, then
// one result in iFlytek's JSON shape {sn, ls, ws:[{cw:[{w}]}]}, or error 10118 when nothing was said.
// With audio_source -1 the app writes the audio itself and the answer comes after stopListening().
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static volatile String spokenWords;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;

    public static void setSpokenWords(String words) {
        spokenWords = words;
    }

    private static String words() {
        String words = spokenWords;
        return words != null ? words : System.getProperty("standin.iflytek.words", "");
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.main.post(() -> initListener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        if (!"-1".equals(params.get(SpeechConstant.AUDIO_SOURCE))) {
            main.post(() -> answer(listener));
        }
        return ErrorCode.SUCCESS;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        return listener == null ? 21004 : ErrorCode.SUCCESS;
    }

    public void stopListening() {
        RecognizerListener l = listener;
        if (l != null && "-1".equals(params.get(SpeechConstant.AUDIO_SOURCE))) {
            main.post(() -> answer(l));
        }
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }

    public boolean isListening() {
        return listener != null;
    }

    private void answer(RecognizerListener l) {
        if (listener != l) return;
        listener = null;
        String words = words();
        l.onBeginOfSpeech();
        l.onEndOfSpeech();
        if (words.isEmpty()) {
            l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
            return;
        }
        l.onResult(new RecognizerResult(resultJson(words, 1)), true);
    }

    private static String resultJson(String words, int sn) {
        try {
            JSONArray ws = new JSONArray();
            for (int i = 0; i < words.length(); ) {
                int end = words.offsetByCodePoints(i, 1);
                JSONObject cw = new JSONObject().put("sc", 0).put("w", words.substring(i, end));
                ws.put(new JSONObject().put("bg", 0).put("cw", new JSONArray().put(cw)));
                i = end;
            }
            return new JSONObject().put("sn", sn).put("ls", true).put("bg", 0).put("ed", 0).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
