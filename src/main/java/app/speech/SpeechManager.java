/*
 * Sets up Baidu text-to-speech on each call to init. It takes the SDK's synthesizer and gives it
 * the context and credentials. It then chooses the speaker and mix mode, initialises TTS in MIX
 * mode, logs the returned code, and attaches a SpeechListener. The listener writes its errors
 * through this instance's logger.
 */
package app.speech;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SpeechManager {

  static public final SpeechManager instance = new SpeechManager();

  private SpeechSynthesizer speechSynthesizer = null;

  /**
   * A named logger, reached by SpeechListener through getLogger, so both classes write under one
   * name.
   */
  private Logger logger = LoggerFactory.getLogger("SpeechManager");

  private SpeechManager() {
  }

  public void init( Context context) {
    // 语音合成初始化
    speechSynthesizer = SpeechSynthesizer.getInstance();
    if (speechSynthesizer != null) {
      speechSynthesizer.setContext(context);
    }
    if (speechSynthesizer != null) {
      speechSynthesizer.setAppId("YOUR_APP_ID");
    }
    if (speechSynthesizer != null) {
      speechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    // 设置发音人
    if (speechSynthesizer != null) {
      speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
    }

    // 设置混合模式
    if (speechSynthesizer != null) {
      speechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
          SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
    }

    // 初始化tts
    Integer code = speechSynthesizer != null ? Integer.valueOf(speechSynthesizer.initTts(TtsMode.MIX)) : null;
    // The init code is only logged; setup goes on to attach the listener whatever its value.
    logger.info("initTts code:" + code);

    // 设置监听器
    if (speechSynthesizer != null) {
      speechSynthesizer.setSpeechSynthesizerListener(new SpeechListener());
    }
  }


  public final Logger getLogger() {
    return this.logger;
  }
}
