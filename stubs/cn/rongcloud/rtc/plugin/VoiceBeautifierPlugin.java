// Plain stand-in for the RTC host SDK's plug-in interface: only the members this library implements.
package cn.rongcloud.rtc.plugin;

import android.content.Context;
import cn.rongcloud.rtc.plugin.eq.EqReverbOperation;
import cn.rongcloud.rtc.plugin.soundEffect.SoundEffectOperation;
import java.nio.ByteBuffer;

public interface VoiceBeautifierPlugin {
  void init(Context context);

  void setPluginEvents(VoiceBeautifierHandlerEvents callback);

  void start(int sampleRate, int bitsPerSample, int channel);

  boolean process(ByteBuffer buffer, int bufferSize);

  void stop();

  void unInit();

  int sdkEnable(boolean enable);

  SoundEffectOperation createSoundEffect();

  EqReverbOperation createEqReverbOperation();

  void setServerConfig(ServerConfig config);

  void setVoicePitchChangeInner(int pitch);

  void setVoiceChangerPresetInner(int preset);

  int getVoiceChangerBeautifierPresetInner();

  void setVoiceEffectPresetInner(int effect);

  int getVoiceEffectPresetInner();

  void setBeautifierPresetInner(int beautifier);

  int getBeautifierInner();

  void resetInner();

  /** The server's configuration for the feature. */
  class ServerConfig {
    public boolean isOpen;
  }
}
