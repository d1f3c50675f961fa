// Stand-in for the Baidu TTS SDK (not served by any registry here).
package com.baidu.tts.client;

public enum TtsMode { ONLINE, OFFLINE, MIX }
