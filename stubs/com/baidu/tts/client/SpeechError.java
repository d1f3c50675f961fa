// Stand-in for the Baidu TTS SDK (not served by any registry here): why speaking failed.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
