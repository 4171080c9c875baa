/*
 * Drives the beautifier both as the host SDK, through the VoiceBeautifierPlugin calls, and as the
 * app, through RCRTCVoiceBeautifierEngine. It checks return codes, state and the lines that
 * RCWwiseSdk and ReportUtil log, which Robolectric's ShadowLog captures. create() and
 * getInstance() give one shared object, so every test relies on putBack to restore its state
 * afterwards. Most tests call init before other plug-in methods, and frames reach the sound engine
 * only after start.
 */
package cn.rongcloud.voicebeautifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.plugin.VoiceBeautifierPlugin;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** 以宿主 SDK 与 App 的调用方式测试美声引擎的各项功能. */
@RunWith(RobolectricTestRunner.class)
public class RCRTCVoiceBeautifierEngineImpTest {
  private final VoiceBeautifierPlugin plugin = RCRTCVoiceBeautifierEngineImp.create();
  private final RCRTCVoiceBeautifierEngine engine = RCRTCVoiceBeautifierEngine.getInstance();
  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void putBack() {
    // The engine is shared across tests, so each test's changes are undone here: unInit releases
    // the sound engine, the server switch is reopened because some tests close it, and the preset
    // goes back to NONE. Pitch is not reset here, which is why the pitch test clears it itself.
    plugin.unInit();
    serverAllows(true);
    engine.setPreset(RCRTCVoiceBeautifierPreset.NONE);
  }

  private void serverAllows(boolean open) {
    VoiceBeautifierPlugin.ServerConfig config = new VoiceBeautifierPlugin.ServerConfig();
    config.isOpen = open;
    plugin.setServerConfig(config);
  }

  /**
   * Collects the message text of every log line under a tag. ReportUtil lines read as the kind,
   * the keys and the bracketed values, for example "libError already init []".
   */
  private static List<String> logged(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
  }

  private static List<String> engineLog() {
    return logged("RCWwiseSdk");
  }

  /** 初始化、打开并开始处理. */
  private void startProcessing() {
    plugin.init(context);
    // sdkEnable answers 0 only after init has run; start then sets 48 kHz, 16-bit mono.
    assertEquals(0, plugin.sdkEnable(true));
    plugin.start(48000, 16, 1);
  }

  /**
   * 960 bytes is one 10 ms frame at 48 kHz, 16-bit mono: 480 samples of 2 bytes each. flip leaves
   * position 0 and limit 960, so process reads the whole frame.
   */
  private static ByteBuffer frame() {
    ByteBuffer buffer = ByteBuffer.allocateDirect(960);
    for (int i = 0; i < 960; i++) {
      buffer.put((byte) i);
    }
    buffer.flip();
    return buffer;
  }

  /**
   * Switches the beautifier through the app path and turns the callback into a number: 0 on
   * onSuccess, otherwise the error code. get throws TimeoutException if neither callback comes
   * within 5 s.
   */
  private int enable(boolean on) throws Exception {
    CompletableFuture<Integer> answer = new CompletableFuture<>();
    engine.enable(
        on,
        new IRCRTCResultCallback() {
          @Override
          public void onSuccess() {
            answer.complete(0);
          }

          @Override
          public void onFailed(int errorCode) {
            answer.complete(errorCode);
          }
        });
    return answer.get(5, TimeUnit.SECONDS);
  }

  @Test
  public void oneEngineForAppAndHost() {
    assertSame(engine, plugin);
    assertEquals(BuildConfig.VERSION_NAME, RCRTCVoiceBeautifierEngine.getVersion());
  }

  @Test
  public void lifeCycle() {
    plugin.init(context);
    plugin.init(new ContextWrapper(context));
    // The second init is refused and reported under VOICE_BEAUTIFIER_INIT with no values. The
    // first RCWwiseSdk log line still names the first context, not the wrapper.
    assertTrue(logged("VOICE_BEAUTIFIER_INIT").contains("libError already init []"));
    plugin.setPluginEvents(null);
    assertEquals(0, plugin.sdkEnable(true));
    assertEquals("init " + context, engineLog().get(0));
    plugin.unInit();
    assertFalse(engine.isEnable());
    // After unInit the beautifier is off, and the host switch answers -1, as it does before init.
    assertEquals(-1, plugin.sdkEnable(true));
  }

  @Test
  public void appSwitchesThroughEngineThread() throws Exception {
    plugin.init(context);
    assertEquals(0, enable(true));
    assertTrue(engine.isEnable());
    assertEquals(0, enable(false));
    assertFalse(engine.isEnable());
    serverAllows(false);
    // With the server closed, switching on is refused with SERVER_NOT_CONFIG_WISSE, whose value is
    // 50030.
    assertEquals(RTCErrorCode.SERVER_NOT_CONFIG_WISSE.getValue(), enable(true));
  }

  @Test
  public void hostSwitchRules() {
    assertEquals(-1, plugin.sdkEnable(true));
    plugin.init(context);
    assertEquals(0, plugin.sdkEnable(true));
    // Switching on twice is allowed and answers 0 both times.
    assertEquals(0, plugin.sdkEnable(true));
    serverAllows(false);
    assertEquals(RTCErrorCode.SERVER_NOT_CONFIG_WISSE.getValue(), plugin.sdkEnable(false));
    // While the server is closed, even switching off is refused, and the beautifier stays on.
    assertTrue(engine.isEnable());
  }

  @Test
  public void everyPresetReadsBackAsItself() {
    for (RCRTCVoiceBeautifierPreset preset : RCRTCVoiceBeautifierPreset.values()) {
      engine.setPreset(preset);
      assertSame(preset, engine.getPreset());
    }
  }

  @Test
  public void presetCodes() {
    assertEquals(0, RCRTCVoiceBeautifierPreset.getValue(RCRTCVoiceBeautifierPreset.NONE));
    assertEquals(4, RCRTCVoiceBeautifierPreset.getValue(RCRTCVoiceBeautifierPreset.FULL));
    assertEquals(29, RCRTCVoiceBeautifierPreset.getValue(RCRTCVoiceBeautifierPreset.VIGOROUS));
  }

  @Test
  public void pipelineStartsWithChosenPresetAndProcessesInPlace() {
    engine.setPreset(RCRTCVoiceBeautifierPreset.BOY);
    startProcessing();
    // The preset chosen before start is passed to startProcessSync together with the stream
    // format, so BOY starts as MIC_change_boy.
    assertTrue(engineLog().contains("startProcessSync MIC_change_boy 48000 16 1"));
    ByteBuffer buffer = frame();
    byte[] sound = new byte[960];
    buffer.duplicate().get(sound);
    assertTrue(plugin.process(buffer, 960));
    assertEquals(0, buffer.position());
    assertEquals(960, buffer.limit());
    byte[] after = new byte[960];
    buffer.get(after);
    // RCWwiseSdk copies the sound unchanged. For the bytes to match, process must write its output
    // back into the same buffer and restore position 0 and limit 960.
    assertArrayEquals(sound, after);
    plugin.stop();
    assertEquals("stopProcess", engineLog().get(engineLog().size() - 1));
  }

  @Test
  public void framesReachEngineOnlyWhileOnAndStarted() {
    plugin.init(context);
    // 1 is FULL in RCRTCVoiceChangerPresetType, which is not the original voice. The original
    // voice would skip the sound engine entirely, so a non-original preset is needed here.
    plugin.setVoiceChangerPresetInner(1);
    assertFalse(plugin.process(frame(), 960));
    plugin.start(48000, 16, 1);
    assertTrue(plugin.process(frame(), 960));
    plugin.sdkEnable(false);
    assertFalse(plugin.process(frame(), 960));
    // Of the three frames, only the one sent after start and before switching off reaches
    // processSyncBuffer.
    assertEquals(1, engineLog().stream().filter(l -> l.startsWith("processSyncBuffer")).count());
  }

  @Test
  public void originalVoicePassesWithoutEngine() {
    startProcessing();
    assertTrue(plugin.process(frame(), 960));
    // With the original voice, the frame still succeeds but never reaches processSyncBuffer.
    assertFalse(engineLog().stream().anyMatch(l -> l.startsWith("processSyncBuffer")));
  }

  @Test
  public void pitchReachesEngineOnlyWhileProcessing() {
    plugin.init(context);
    plugin.setVoicePitchChangeInner(3);
    assertTrue(engine.isEnable());
    plugin.start(48000, 16, 1);
    plugin.setVoicePitchChangeInner(5);
    // A pitch set before start switches the beautifier on but is not passed to the sound engine;
    // only the pitch set after start is passed.
    assertFalse(engineLog().contains("setPitch 3"));
    assertTrue(engineLog().contains("setPitch 5"));
    assertTrue(plugin.process(frame(), 960));
    // The pitch alone sends the frame to the sound engine, even though the effect is original.
    assertTrue(engineLog().contains("processSyncBuffer 960 bytes, original pitch 5"));
    // putBack does not clear the pitch, so it is reset here for later tests.
    plugin.setVoicePitchChangeInner(0);
  }

  @Test
  public void eachPresetKindSetByNumberAndReadBack() {
    startProcessing();
    // Each number is an ordinal of the matching preset enum: changer 6 is BOY_TO_MAN
    // (MIC_change_BoyToMan), effect 2 is VOCAL_CONCERT (loud_and_clear) and beautifier 5 is CLEAR
    // (MIC_2_BelCanto_QC). Setting one kind makes the other kinds read back as 0.
    plugin.setVoiceChangerPresetInner(6);
    assertEquals(6, plugin.getVoiceChangerBeautifierPresetInner());
    assertEquals(0, plugin.getVoiceEffectPresetInner());
    plugin.setVoiceEffectPresetInner(2);
    assertEquals(2, plugin.getVoiceEffectPresetInner());
    assertEquals(0, plugin.getVoiceChangerBeautifierPresetInner());
    plugin.setBeautifierPresetInner(5);
    assertEquals(5, plugin.getBeautifierInner());
    assertEquals(0, plugin.getVoiceEffectPresetInner());
    // The prefix "playSoundEffect " is 16 characters long, so substring(16) keeps just the effect
    // name.
    assertEquals(
        List.of("MIC_change_BoyToMan", "loud_and_clear", "MIC_2_BelCanto_QC"),
        engineLog().stream()
            .filter(l -> l.startsWith("playSoundEffect "))
            .map(l -> l.substring(16))
            .collect(Collectors.toList()));
    plugin.setBeautifierPresetInner(99);
    // 99 is past the end of the beautifier presets, so it falls back to NONE and reads back as 0.
    assertEquals(0, plugin.getBeautifierInner());
  }

  @Test
  public void hostPresetSettersSwitchOnAndGettersDoNot() {
    plugin.init(context);
    plugin.getVoiceChangerBeautifierPresetInner();
    // A getter does not switch the beautifier on; a setter does.
    assertFalse(engine.isEnable());
    plugin.setBeautifierPresetInner(1);
    assertTrue(engine.isEnable());
  }

  @Test
  public void resetGoesBackToOriginal() {
    startProcessing();
    plugin.setVoiceChangerPresetInner(3);
    plugin.resetInner();
    assertSame(RCRTCVoiceBeautifierPreset.NONE, engine.getPreset());
    // Reset also plays the original effect, which is the last call that RCWwiseSdk logs.
    assertEquals("playSoundEffect original", engineLog().get(engineLog().size() - 1));
  }

  @Test
  public void handsOutOperations() {
    assertNotNull(plugin.createSoundEffect());
    assertNotNull(plugin.createEqReverbOperation());
  }
}
