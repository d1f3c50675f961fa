// Stand-in for the Baidu TTS SDK (not served by any registry here): a speech device that keeps
// its settings; initTts answers 0 once a context, an app id and keys are set, and -1 before.
package com.baidu.tts.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "MIX_MODE_HIGH_SPEED_NETWORK";

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private String appId;
    private String apiKey;
    private SpeechSynthesizerListener listener;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) { this.context = context; }
    public int setAppId(String appId) { this.appId = appId; return 0; }
    /**
     * The secret key is dropped here, while the SDK needs it with the API key to get authorization
     * for synthesis.
     */
    public int setApiKey(String apiKey, String secretKey) { this.apiKey = apiKey; return 0; }
    public int setParam(String key, String value) { params.put(key, value); return 0; }
    public String getParam(String key) { return params.get(key); }
    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) { this.listener = listener; }

    public int initTts(TtsMode mode) {
        return context != null && appId != null && apiKey != null ? 0 : -1;
    }
}
