// Plain stand-in for the RTC host SDK's engine: one daemon engine thread that handles message 5021,
// the beautifier switch, by calling the plug-in's sdkEnable and answering the app's callback.
package cn.rongcloud.rtc.engine;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.voicebeautifier.RCRTCVoiceBeautifierEngineImp;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RTCEngineImpl {
  private static final RTCEngineImpl INSTANCE = new RTCEngineImpl();

  private final ExecutorService engineThread =
      Executors.newSingleThreadExecutor(
          r -> {
            Thread t = new Thread(r, "RTCEngine");
            t.setDaemon(true);
            return t;
          });

  public static RTCEngineImpl getInstance() {
    return INSTANCE;
  }

  public void sendMessage(int what, Object obj) {
    engineThread.execute(() -> handleMessage(what, obj));
  }

  private void handleMessage(int what, Object obj) {
    if (what != 5021) {
      return;
    }
    Object[] args = (Object[]) obj;
    int code = RCRTCVoiceBeautifierEngineImp.create().sdkEnable((Boolean) args[0]);
    IRCRTCResultCallback callback = (IRCRTCResultCallback) args[1];
    if (callback == null) {
      return;
    }
    if (code == 0) {
      callback.onSuccess();
    } else {
      callback.onFailed(code);
    }
  }
}
