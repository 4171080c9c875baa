/*
 * Walks the whole host and app sequence once and prints each answer and log line, so a person can
 * follow it. The host loads the plug-in, initialises it, opens the server switch and starts 48 kHz
 * 16-bit mono audio. The app then picks a preset from the preset system property, BOY by default,
 * and switches on. Three frames are processed, the app switches off and one more frame is
 * processed, then the host stops and unloads. Nothing is asserted.
 */
package cn.rongcloud.voicebeautifier;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.plugin.VoiceBeautifierPlugin;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * 示例：扮演 RTC 宿主 SDK 与 App，走一遍美声的加载、开关、处理与卸载。
 *
 * <p>运行：{@code mvn -q test -Dtest=VoiceBeautifierExample -Dpreset=BOY}
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceBeautifierExample {
  private static final int RATE = 48000;
  /**
   * 48000 / 100 gives 480 samples, which is 10 ms; at 2 bytes each, that makes 960 bytes.
   */
  private static final int FRAME_BYTES = RATE / 100 * 2;

  @Test
  public void run() throws InterruptedException {
    // Sends every captured log line, including RCWwiseSdk's, to standard output beside the printed
    // results.
    ShadowLog.stream = System.out;

    // 宿主：加载插件、初始化、服务端允许、开始音频
    VoiceBeautifierPlugin plugin = RCRTCVoiceBeautifierEngineImp.create();
    plugin.init(RuntimeEnvironment.getApplication());
    VoiceBeautifierPlugin.ServerConfig config = new VoiceBeautifierPlugin.ServerConfig();
    config.isOpen = true;
    plugin.setServerConfig(config);
    plugin.start(RATE, 16, 1);

    // App：选择预设并打开美声
    RCRTCVoiceBeautifierEngine engine = RCRTCVoiceBeautifierEngine.getInstance();
    engine.setPreset(RCRTCVoiceBeautifierPreset.valueOf(System.getProperty("preset", "BOY")));
    enable(engine, true);

    // 宿主：处理三帧 10 ms 的 16 位音调
    for (int i = 0; i < 3; i++) {
      processFrame(plugin, i);
    }
    System.out.println("getPreset: " + engine.getPreset());

    // App：关闭美声；宿主：再处理一帧，然后停止并卸载
    enable(engine, false);
    // This frame comes after switching off, so its result shows how process behaves with the
    // beautifier off.
    processFrame(plugin, 3);
    plugin.stop();
    plugin.unInit();
  }

  private static void enable(RCRTCVoiceBeautifierEngine engine, boolean on)
      throws InterruptedException {
    CountDownLatch answered = new CountDownLatch(1);
    engine.enable(
        on,
        new IRCRTCResultCallback() {
          @Override
          public void onSuccess() {
            System.out.println("enable(" + on + "): onSuccess");
            answered.countDown();
          }

          @Override
          public void onFailed(int errorCode) {
            System.out.println("enable(" + on + "): onFailed " + errorCode);
            answered.countDown();
          }
        });
    // await gives up after 5 s without throwing, so the example goes on and prints the state even
    // if no answer came.
    answered.await(5, TimeUnit.SECONDS);
    System.out.println("isEnable: " + engine.isEnable());
  }

  private static void processFrame(VoiceBeautifierPlugin plugin, int frame) {
    ByteBuffer buffer = ByteBuffer.allocateDirect(FRAME_BYTES).order(ByteOrder.LITTLE_ENDIAN);
    for (int n = 0; n < FRAME_BYTES / 2; n++) {
      // A 440 Hz tone at amplitude 8000, written little-endian. The sample index frame * 480 + n
      // continues from the previous frame, so the tone runs unbroken across frames.
      buffer.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * (frame * 480 + n) / RATE)));
    }
    buffer.flip();
    boolean result = plugin.process(buffer, FRAME_BYTES);
    System.out.println(
        "frame " + frame + ": process " + result
            + ", position " + buffer.position() + ", limit " + buffer.limit());
  }
}
