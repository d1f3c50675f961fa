/*
 * Receives Baidu speech synthesis events. Only errors are acted on, logged through SpeechManager's
 * shared logger; the start, progress, data and finish callbacks do nothing.
 */
package app.speech;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

public final class SpeechListener implements SpeechSynthesizerListener {

  /**
   * String concatenation logs a null info as "null" rather than throwing.
   */
  @Override public void onError(String uttId, SpeechError info) {
    SpeechManager.instance.getLogger().info("onError SpeechError:" + info);
  }

  @Override public void onSpeechFinish(String uttId) {

  }

  @Override public void onSpeechProgressChanged(String uttId, int progress) {

  }

  @Override public void onSpeechStart(String uttId) {

  }

  @Override
  public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

  }

  @Override public void onSynthesizeFinish(String uttId) {

  }

  @Override public void onSynthesizeStart(String uttId) {

  }
}
