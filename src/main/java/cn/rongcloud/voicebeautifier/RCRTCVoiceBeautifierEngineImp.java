/*
 * Implements the voice beautifier as one process-wide instance that serves as both the public
 * engine and the audio plugin the RTC engine drives. Three flags gate the work. init stores the
 * context, sdkEnable(true) initialises the Wwise SDK, and start records the audio format; native
 * processing begins only once all three hold, in whichever of start or enableInternal sees the
 * other's flag under startLock. process then rewrites each captured buffer in place, while the
 * preset and pitch setters update currentType or currentPitch and push the change to the SDK only
 * while processing is live. stop, disable and unInit wind this back, and disable and unInit also
 * de-initialise the SDK.
 */
package cn.rongcloud.voicebeautifier;

import android.content.Context;
import android.util.Log;

import cn.rongcloud.eq.EqReverbHelper;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RTCEngineImpl;
import cn.rongcloud.rtc.plugin.VoiceBeautifierHandlerEvents;
import cn.rongcloud.rtc.plugin.VoiceBeautifierPlugin;
import cn.rongcloud.rtc.plugin.eq.EqReverbOperation;
import cn.rongcloud.rtc.plugin.soundEffect.SoundEffectOperation;
import cn.rongcloud.rtc.utils.ReportUtil;
import cn.rongcloud.soundtouch.RTCMagicOperation;
import cn.rongcloud.wwise.EffectType;
import cn.rongcloud.wwise.RCWwiseException;
import cn.rongcloud.wwise.RCWwiseSdk;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 融云实时音视频美声引擎.
 *
 * <p>美声引擎提供了实现人声变声功能的方法，例如变声、美声调节。
 *
 * <p>使用该功能需要依赖该模块。
 */
public class RCRTCVoiceBeautifierEngineImp extends RCRTCVoiceBeautifierEngine
    implements VoiceBeautifierPlugin {
  private static final String tag = "Beautifier";
  // 默认值声音值
  private EffectType currentType = EffectType.original;
  // 默认值变声值
  private int currentPitch = 0;

  /**
   * Native wrapper created once in the constructor and reused for the engine's lifetime; its init
   * runs in enableInternal, and its deInit runs in disableInternal or unInit, so it can be
   * initialised again after either.
   */
  private RCWwiseSdk wwiseSdk;

  // 存放变声美声音效上下文
  private Context context;
  // 是否开启美声, true 开启状态, false 关闭
  private final AtomicBoolean enable = new AtomicBoolean(false);
  // 是否开始美声处理, true, 表示已经调用start方法，否则false
  private final AtomicBoolean started = new AtomicBoolean(false);
  // 是否已经init了该模块，正常情况下该模块只需要init一次
  private final AtomicBoolean initFlag = new AtomicBoolean(false);

  // process 错误上报的最大次数
  private static final int PROCESS_ERROR_COUNT = 5;
  /**
   * Counts reported SDK failures in process; with 7 failures in a row only the first 5 are
   * reported and the rest are silent. Only unInit resets it to 0, so after 5 failures a running
   * session reports no more errors.
   */
  private int processErrorCount = 0;

  // start 时保存的音频参数，开启美声处理时使用
  private int sampleRate;
  private int bitsPerSample;
  private int channelCount;

  private VoiceBeautifierHandlerEvents handlerEvents;

  // 服务是否支持美声，用于控制全局变量，默认开启
  private boolean isServerAllowOpen = true;

  /**
   * Private so the only instance is InstanceHolder.engine; the SDK object exists from here on but
   * stays uninitialised until enableInternal.
   */
  private RCRTCVoiceBeautifierEngineImp() {
    wwiseSdk = new RCWwiseSdk();
  }

  /**
   * Guards the started flag together with the native start and stop calls, so start on the audio
   * path and enable or disable on another thread do not interleave a flag check with a start or
   * stop.
   */
  private final Object startLock = new Object();

  /**
   * Returns the same singleton as getInstance, so the plugin the RTC engine drives and the public
   * API share all state.
   */
  public static VoiceBeautifierPlugin create() {
    return InstanceHolder.engine;
  }

  /**
   * Lazy holder: the engine is built the first time this class is touched, and class
   * initialisation makes that construction happen once even across threads.
   */
  static class InstanceHolder {
    static final RCRTCVoiceBeautifierEngineImp engine = new RCRTCVoiceBeautifierEngineImp();
  }

  @Override
  public void init(Context context) {
    ReportUtil.libTask(
        ReportUtil.TAG.VOICE_BEAUTIFIER_INIT, "version", RCRTCVoiceBeautifierEngine.getVersion());
    // Only the first call stores the context; a second init keeps the first context and is only
    // reported, until unInit clears initFlag.
    if (!initFlag.get()) {
      initFlag.set(true);
      this.context = context;
      ReportUtil.libRes(ReportUtil.TAG.VOICE_BEAUTIFIER_INIT);
    } else {
      ReportUtil.libError(ReportUtil.TAG.VOICE_BEAUTIFIER_INIT, "already init", "");
    }
  }

  @Override
  public void setPluginEvents(VoiceBeautifierHandlerEvents callback) {
    this.handlerEvents = callback;
  }

  /**
   * The format is saved before taking the lock so enableInternal can start processing later with
   * it. Example: start(48000, 16, 1) while disabled only saves the three values and sets started;
   * a later sdkEnable(true) then calls startInternal with them.
   */
  @Override
  public void start(int sampleRate, int bitsPerSample, int channel) {
    // 保存变量，用在开启的时候
    this.sampleRate = sampleRate;
    this.bitsPerSample = bitsPerSample;
    this.channelCount = channel;

    synchronized (startLock) {
      // started is set even when processing is deferred, because enableInternal reads it to decide
      // whether to start processing itself.
      started.set(true);
      if (enable.get() && initFlag.get()) {
        // 美声功能打开, 则进行处理
        ReportUtil.libStatus(
            ReportUtil.TAG.VOICE_BEAUTIFIER_START,
            "sampleRate|bitsPerSample|channel",
            sampleRate,
            bitsPerSample,
            channel);
        startInternal();
      } else {
        // 美声功能没打开，则返回, 后续enable方法打开时，将进行统一处理
        ReportUtil.libStatus(ReportUtil.TAG.VOICE_BEAUTIFIER_START, "start for disable", "");
      }
    }
  }

  /**
   * Returns false when the buffer is left untouched: the module is not initialised, enable or
   * started is false, or the SDK threw. Returns true for the pass-through original case and after
   * in-place processing.
   */
  @Override
  public boolean process(ByteBuffer buffer, int bufferSize) {

    // The three-flag check matches the condition under which startInternal can have run, so the
    // SDK is only fed buffers after processing was started.
    try {
      // 必须检查是否初始化和激活状态，如果没有打开则返回原始buffer
      if (!initFlag.get() || !enable.get() || !started.get()) {
        return false;
      }

      // 配置为原声状态
      if (currentType == EffectType.original && currentPitch == 0) {
        // Original effect with zero pitch needs no SDK call; true tells the caller the buffer can
        // be used as it is.
        return true;
      }
      // buffer应该position为0，limit为size
      buffer.rewind();
      // 原地处理，输入输出使用同一个buffer
      wwiseSdk.processSyncBuffer(buffer, 0, bufferSize, buffer, 0, bufferSize);
      // 还原buffer的position和limit, 防止其它地方使用时，操作不正确
      buffer.flip();

    } catch (RCWwiseException e) {
      // Once the count reaches the cap, errors are swallowed silently, but the caller still gets
      // false for every failed buffer.
      if (processErrorCount < PROCESS_ERROR_COUNT) {
        processErrorCount++; // 只上报前几次错误
        ReportUtil.libError(
            ReportUtil.TAG.VOICE_BEAUTIFIER_PROCESS, "desc", e.getLocalizedMessage());
      }
      return false;
    }

    return true;
  }

  /**
   * stopInternal still sees started as true here, which is why the flag is cleared only
   * afterwards; on a never-started engine the call just reports.
   */
  @Override
  public void stop() {

    ReportUtil.libStatus(ReportUtil.TAG.VOICE_BEAUTIFIER_STOP, "", "");

    // 无论是否打开，都将执行stop
    stopInternal();

    // 标记为未启动状态
    started.set(false);
  }

  /**
   * 由于在关闭美声开关时会主动关闭，所以该方法可以不用再调用，如果关闭了美声，不会销毁美声，因此也不需要调用Init重新初始化
   * 您不需要调用这个方法结束美声模块，如果关闭了美声，美声模块会自动结束。
   */
  @Override
  public void unInit() {
    // Clearing started, enable and initFlag before deInit makes process and the setters skip the
    // SDK from then on. currentType and currentPitch are kept, and init must be called again
    // before sdkEnable(true) can succeed, since enableInternal returns -1 while initFlag is false.
    ReportUtil.libStatus(ReportUtil.TAG.VOICE_BEAUTIFIER_UNINIT, "", "");
    // 防止重复调用，影响wwiseSdk
    if (initFlag.get()) {
      // 标记美声未开启状态
      started.set(false);
      enable.set(false);
      // 为初始化状态
      initFlag.set(false);
      wwiseSdk.deInit();

      // 重置错误次数
      processErrorCount = 0;
    }
  }

  /**
   * The new type is always stored, even while processing is off, so the next startInternal begins
   * with it; a null beautyType throws NullPointerException in convert2EffectType's switch, which
   * the catch here does not handle.
   */
  @Override
  public void setPreset(RCRTCVoiceBeautifierPreset beautyType) {
    try {
      // 将类型 转换为 EffectType
      this.currentType = convert2EffectType(beautyType);

      ReportUtil.appTask(
          ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET,
          "type|EffectType",
          beautyType.name(),
          currentType.name());

      // 美声功能没有关闭, 可能被调用的地方已经初始化并已调用过stop,不需要再执行后面逻辑，执行会导致胡鸣响，还没有重新Init模块
      if (initFlag.get() && enable.get() && started.get()) {
        // 设置当前播放
        wwiseSdk.playSoundEffect(this.currentType);
      } else {
        ReportUtil.appStatus(
            ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "swap preset", beautyType.name());
      }
    } catch (RCWwiseException e) {
      ReportUtil.appError(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "desc", e.getLocalizedMessage());
      return;
    }
    ReportUtil.appRes(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "", "");
  }

  /**
   * Returns 0 on success or when the state is unchanged, -1 on init or SDK failure, or the
   * server-not-configured code. The server check comes first, so once the server disallows the
   * feature even sdkEnable(false) is refused.
   */
  @Override
  public int sdkEnable(boolean enable) {
    ReportUtil.libTask(ReportUtil.TAG.VOICE_BEAUTIFIER_ENBALE, "enable", enable);
    // 服务端不支持美声
    if (!isServerAllowOpen) {
      ReportUtil.libError(ReportUtil.TAG.VOICE_BEAUTIFIER_ENBALE, "desc", "server not config");
      return RTCErrorCode.SERVER_NOT_CONFIG_WISSE.getValue();
    }

    // 现状和预设状态相同，则直接返回
    if (this.enable.get() == enable) {
      // Asking for the current state is reported but counts as success, returning 0.
      ReportUtil.libError(ReportUtil.TAG.VOICE_BEAUTIFIER_ENBALE, "desc", "equals to the preSet");
      return 0;
    }

    if (enable) {
      // enable的状态设置为true，同时根据started来控制处理是否开启
      return enableInternal();
    } else {
      // 关闭处理
      return disableInternal();
    }
  }

  /**
   * Each call returns a new operation object; nothing is cached or tied to the engine's flags.
   */
  @Override
  public SoundEffectOperation createSoundEffect() {
    return new RTCMagicOperation();
  }

  @Override
  public EqReverbOperation createEqReverbOperation() {
    return new EqReverbHelper();
  }

  /**
   * 设置变声模式
   *
   * @param changerPreset 变声类型
   */
  private void setVoiceChangerPreset(RCRTCVoiceChangerPresetType changerPreset) {
    try {
      ReportUtil.appTask(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "type", changerPreset.name());
      // The changer, effect and beautifier preset families all write this one field, so the last
      // setter called wins and the getters of the other families see its type.
      this.currentType = changerPreset.getOriginType();

      // 美声功能没有关闭, 可能被调用的地方已经初始化并已调用过stop,不需要再执行后面逻辑，执行会导致胡鸣响，还没有重新Init模块
      if (initFlag.get() && enable.get() && started.get()) {
        // 设置当前播放
        wwiseSdk.playSoundEffect(this.currentType);
      } else {
        ReportUtil.appStatus(
            ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "swap preset", currentType.name());
      }
    } catch (RCWwiseException e) {
      ReportUtil.appError(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "desc", e.getLocalizedMessage());
      return;
    }

    ReportUtil.appRes(
        ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "current type ", this.currentType.name());
  }

  /**
   * 设置美声或者变声
   *
   * @param preset 美声或者变声类型, 注意预设类型为NONE时，则取消美声设置。
   */
  private void setVoiceEffectPreset(RCRTCVoiceEffectPresetType preset) {
    try {

      ReportUtil.appTask(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "type", preset.name());

      // 转换类型
      this.currentType = preset.getOriginType();

      // 美声功能没有关闭, 可能被调用的地方已经初始化并已调用过stop,不需要再执行后面逻辑，执行会导致胡鸣响，还没有重新Init模块
      if (initFlag.get() && enable.get() && started.get()) {
        // 设置当前播放
        wwiseSdk.playSoundEffect(this.currentType);
      } else {
        ReportUtil.appStatus(
            ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "swap preset", currentType.name());
      }
    } catch (RCWwiseException e) {
      ReportUtil.appError(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "desc", e.getLocalizedMessage());
      return;
    }
    ReportUtil.appRes(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "", "");
  }

  /**
   * 获取变声模式
   *
   * @return 变声类型
   */
  private RCRTCVoiceChangerPresetType getVoiceChangerPreset() {
    return RCRTCVoiceChangerPresetType.getChangerPresetType(this.currentType);
  }

  /**
   * 获取当前音效.
   *
   * @return 获取当前音效.
   */
  private RCRTCVoiceEffectPresetType getVoiceEffectPreset() {
    return RCRTCVoiceEffectPresetType.getEffectPreset(this.currentType);
  }

  /**
   * 获取当前使用的美声
   *
   * @return 如果当前没有设置, 返回NONE
   */
  private RCRTCVoiceBeautifierPresetType getBeautifierPreset() {
    return RCRTCVoiceBeautifierPresetType.getBeautifierPreset(this.currentType);
  }

  /**
   * 设置美声或者变声
   *
   * @param type 美声或者变声类型, 注意预设类型为NONE时，则取消美声设置。
   */
  private void setBeautifierPreset(RCRTCVoiceBeautifierPresetType type) {
    try {
      ReportUtil.appTask(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "type", type.name());
      // 转换类型
      this.currentType = type.getOriginType();

      // 美声功能没有关闭, 可能被调用的地方已经初始化并已调用过stop,不需要再执行后面逻辑，执行会导致胡鸣响，还没有重新Init模块
      if (initFlag.get() && enable.get() && started.get()) {
        // 设置当前播放
        wwiseSdk.playSoundEffect(this.currentType);
      } else {
        ReportUtil.appStatus(
            ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "swap preset", currentType.name());
      }
    } catch (RCWwiseException e) {
      ReportUtil.appError(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "desc", e.getLocalizedMessage());
      return;
    }

    ReportUtil.appRes(ReportUtil.TAG.VOICE_BEAUTIFIER_PRESET, "", "");
  }

  /**
   * 设置服务器下发的配置信息
   *
   * @param config 服务器配置
   */
  @Override
  public void setServerConfig(ServerConfig config) {
    // Only read by later sdkEnable calls; an engine already enabled keeps its state when the
    // server turns the feature off.
    this.isServerAllowOpen = config.isOpen;
  }

  /**
   * 变声调节，传入整数值 默认值为 0
   *
   * @param pitch int 传入整数值, 表示升降调的值
   */
  @Override
  public void setVoicePitchChangeInner(int pitch) {
    try {
      // Enables first so the pitch can reach the SDK at once. currentPitch is stored only when the
      // SDK accepted it: with started false, setVoicePitchChangeInner(3) leaves currentPitch at 0,
      // and process keeps passing original-type buffers through untouched.
      sdkEnable(true);
      ReportUtil.appTask(ReportUtil.TAG.VOICE_BEAUTIFIER_PITCH, "pitch", pitch);
      // 美声功能没有关闭, 可能被调用的地方已经初始化并已调用过stop,不需要再执行后面逻辑，执行会导致胡鸣响，还没有重新Init模块
      if (initFlag.get() && enable.get() && started.get()) {
        // 保存变量
        this.currentPitch = pitch;
        wwiseSdk.setPitch(pitch);
      } else {
        ReportUtil.appStatus(ReportUtil.TAG.VOICE_BEAUTIFIER_PITCH, "pitch", pitch);
      }

    } catch (RCWwiseException e) {
      ReportUtil.appError(ReportUtil.TAG.VOICE_BEAUTIFIER_PITCH, "desc", e.getLocalizedMessage());
      return;
    }
    ReportUtil.appRes(ReportUtil.TAG.VOICE_BEAUTIFIER_PITCH, "", "");
  }

  /**
   * 设置变声类型
   *
   * @param preset 变声类型
   */
  @Override
  public void setVoiceChangerPresetInner(int preset) {
    // Selecting a changer preset turns the beautifier on as a side effect, before the int is
    // mapped by RCRTCVoiceChangerPresetType.valueOf.
    sdkEnable(true);
    setVoiceChangerPreset(RCRTCVoiceChangerPresetType.valueOf(preset));
  }

  /**
   * 获取变声模式
   *
   * @return 变声类型
   */
  @Override
  public int getVoiceChangerBeautifierPresetInner() {
    // Returns the ordinal of the changer type derived from currentType, so the number follows that
    // enum's declaration order.
    return RCRTCVoiceChangerPresetType.getChangerPresetType(currentType).ordinal();
  }

  /**
   * 设置混响(音效)
   *
   * @param effect 混响(音效)类型
   */
  @Override
  public void setVoiceEffectPresetInner(int effect) {
    sdkEnable(true);
    setVoiceEffectPreset(RCRTCVoiceEffectPresetType.valueOf(effect));
  }

  /**
   * 获取当前音效.
   *
   * @return 获取当前音效.
   */
  @Override
  public int getVoiceEffectPresetInner() {
    return RCRTCVoiceEffectPresetType.getEffectPreset(this.currentType).ordinal();
  }

  /**
   * 设置美型
   *
   * @param beautifier 美型
   */
  @Override
  public void setBeautifierPresetInner(int beautifier) {
    // Like the changer and effect setters, this enables processing first and then maps the int
    // through the beautifier type's valueOf.
    sdkEnable(true);
    setBeautifierPreset(RCRTCVoiceBeautifierPresetType.valueOf(beautifier));
  }

  /**
   * 获取当前使用的的美型
   *
   * @return 如果当前没有设置, 返回默认的 {@link RCRTCVoiceBeautifierPresetType#NONE}
   */
  @Override
  public int getBeautifierInner() {
    return RCRTCVoiceBeautifierPresetType.getBeautifierPreset(this.currentType).ordinal();
  }

  /** 后续如果添加其它类别重置，在该方法中 */
  @Override
  public void resetInner() {
    // Only the effect type returns to original; currentPitch is left as it was, so with a non-zero
    // pitch process still sends buffers through the SDK.
    try {
      ReportUtil.appTask(ReportUtil.TAG.VOICE_BEAUTIFIER_RESET, "", "");
      currentType = EffectType.original;
      wwiseSdk.playSoundEffect(this.currentType);
    } catch (RCWwiseException e) {
      ReportUtil.appError(ReportUtil.TAG.VOICE_BEAUTIFIER_RESET, "desc", e.getLocalizedMessage());
      return;
    }
    ReportUtil.appRes(ReportUtil.TAG.VOICE_BEAUTIFIER_RESET, "", "");
  }

  /**
   * The flag is not changed here; the request and callback are posted as a message to the RTC
   * engine instance.
   */
  @Override
  public void enable(boolean enable, IRCRTCResultCallback callback) {
    // 5021: 美声开关消息，交由引擎线程处理
    RTCEngineImpl.getInstance().sendMessage(5021, new Object[] {enable, callback});
  }

  @Override
  public boolean isEnable() {
    return this.enable.get();
  }

  /**
   * Derived from currentType on each call, so a type set through the changer or effect setters is
   * reported too, and any type without a case in getBeautifierPreset gives NONE.
   */
  @Override
  public RCRTCVoiceBeautifierPreset getPreset() {
    return RCRTCVoiceBeautifierPreset.getBeautifierPreset(this.currentType);
  }

  /**
   * The SDK is initialised before enable is set, so when init throws, enable stays false and -1 is
   * returned. If start already ran, processing begins with the saved format and startInternal's
   * result is returned; a failed start returns -1 but leaves enable true. Otherwise 0 is returned
   * and start begins processing later.
   */
  private int enableInternal() {
    try {
      if (!initFlag.get()) {
        ReportUtil.libError(ReportUtil.TAG.VOICE_BEAUTIFIER_INIT_INTERNAL, "not init", "");
        return -1;
      }

      wwiseSdk.init(this.context);
      enable.set(true);

      // 如果当前未开启处理，返回
      int resultCode = 0;
      synchronized (startLock) {
        if (this.started.get()) {
          resultCode = startInternal();
        } else {
          // start 尚未调用，等 start 时再开启处理
          ReportUtil.libStatus(
              ReportUtil.TAG.VOICE_BEAUTIFIER_INIT_INTERNAL,
              "",
              "not start for start method hasn't bean called");
        }
      }

      ReportUtil.libStatus(ReportUtil.TAG.VOICE_BEAUTIFIER_INIT_INTERNAL, "", "");

      return resultCode;
    } catch (RCWwiseException e) {
      ReportUtil.libError(
          ReportUtil.TAG.VOICE_BEAUTIFIER_INIT_INTERNAL, "desc", e.getLocalizedMessage());
      return -1;
    }
  }

  /**
   * enable is cleared first so process stops calling the SDK, then processing stops and the SDK is
   * de-initialised. started stays true, so a later enableInternal restarts processing with the
   * saved format without a new start. Without init, -1 is returned before deInit; otherwise
   * stopInternal's result is returned even though deInit ran.
   */
  private int disableInternal() {
    enable.set(false);

    int resultCode = stopInternal();

    if (!initFlag.get()) {
      ReportUtil.libError(ReportUtil.TAG.VOICE_BEAUTIFIER_INIT, "not init", "");
      return -1;
    }
    Log.d(ReportUtil.TAG.VOICE_BEAUTIFIER_INIT.getTag(), "deinit wiss ");
    wwiseSdk.deInit();

    return resultCode;
  }

  /**
   * Callers hold startLock. The SDK starts with the current effect type and the format saved by
   * start, and the method returns 0 or, if the SDK threw, -1.
   */
  private int startInternal() {
    try {
      ReportUtil.libTask(
          ReportUtil.TAG.VOICE_BEAUTIFIER_START_INTERNAL,
          "sampleRate|bitsPerSample|channel",
          sampleRate,
          bitsPerSample,
          channelCount);
      wwiseSdk.startProcessSync(this.currentType, sampleRate, bitsPerSample, channelCount);
    } catch (RCWwiseException e) {
      e.printStackTrace();
      ReportUtil.libError(
          ReportUtil.TAG.VOICE_BEAUTIFIER_START_INTERNAL, "desc", e.getLocalizedMessage());
      return -1;
    }
    return 0;
  }

  /**
   * Returns 0 when nothing was started or the stop succeeded, and -1 when not initialised or the
   * SDK threw. It never changes started; stop clears it, while disableInternal leaves it set.
   */
  private int stopInternal() {
    synchronized (startLock) {
      if (started.get()) {
        // 已开启，需要停止
        try {
          if (initFlag.get()) {
            ReportUtil.libError(ReportUtil.TAG.VOICE_BEAUTIFIER_STOP, "stopInternal", "inited");
            wwiseSdk.stopProcess();
          } else {
            ReportUtil.libError(ReportUtil.TAG.VOICE_BEAUTIFIER_STOP, "desc", "not init");
            return -1;
          }
        } catch (RCWwiseException e) {
          e.printStackTrace();
          ReportUtil.libError(
              ReportUtil.TAG.VOICE_BEAUTIFIER_STOP, "desc", e.getLocalizedMessage());
          return -1;
        }
      } else {
        // 未启动直接跳过
        return 0;
      }
    }

    return 0;
  }

  /**
   * 将美声预设转换为 WWISE 音效类型，未匹配的类型按原声处理
   *
   * @param type 美声预设
   * @return 对应的 WWISE 音效类型
   */
  private EffectType convert2EffectType(RCRTCVoiceBeautifierPreset type) {
    // Unlisted presets fall back to original.
    EffectType effectType = null;
    // Forward half of the mapping; getBeautifierPreset in the preset enum holds the reverse table,
    // so a new preset needs a case in both switches.
    switch (type) {
      case NONE:
        {
          effectType = EffectType.original;
          break;
        }
      case FULL:
        {
          effectType = EffectType.MIC_misson_full;
          break;
        }
      case LOW:
        {
          effectType = EffectType.MIC_misson_low;
          break;
        }
      case HYPERACTIVITY:
        {
          effectType = EffectType.MIC_misson_high;
          break;
        }
      case MAGNETIC:
        {
          effectType = EffectType.MIC_2_BelCanto_Male_CX;
          break;
        }
      case FRESH:
        {
          effectType = EffectType.MIC_2_BelCanto_female_QX;
          break;
        }
      case VITALITY:
        {
          effectType = EffectType.MIC_2_BelCanto_female_HL;
          break;
        }
      case MELLOW:
        {
          effectType = EffectType.MIC_2_BelCanto_YR;
          break;
        }
      case CLEAR:
        {
          effectType = EffectType.MIC_2_BelCanto_QC;
          break;
        }
      case RINGING:
        {
          effectType = EffectType.MIC_2_BelCanto_LL;
          break;
        }
      case VIGOROUS:
        {
          effectType = EffectType.MIC_2_BelCanto_HH;
          break;
        }
      case FALSETTO:
        {
          effectType = EffectType.falsetto;
          break;
        }
      case BOY:
        {
          effectType = EffectType.MIC_change_boy;
          break;
        }
      case BOY_TO_MAN:
        {
          effectType = EffectType.MIC_change_BoyToMan;
          break;
        }
      case OLD_MAN:
        {
          effectType = EffectType.MIC_change_OldMan;
          break;
        }
      case GIRL:
        {
          effectType = EffectType.little_girl;
          break;
        }
      case GIRL_TO_WOMAN:
        {
          effectType = EffectType.MIC_change_GirlToWoman;
          break;
        }
      case SISTER:
        {
          effectType = EffectType.MIC_change_girl;
          break;
        }
      case PIGKING:
        {
          effectType = EffectType.MIC_2_change_ZBJ;
          break;
        }
      case HULK:
        {
          effectType = EffectType.MIC_change_Hulk;
          break;
        }
      case KTV:
        {
          effectType = EffectType.MIC_reverb_ktv;
          break;
        }
      case VOCAL_CONCERT:
        {
          effectType = EffectType.loud_and_clear;
          break;
        }
      case STUDIO:
        {
          effectType = EffectType.MIC_2_prefabEffect_Video;
          break;
        }
      case PHONOGRAPH:
        {
          effectType = EffectType.MIC_2_prefabEffect_phonograph;
          break;
        }
      case STEREO:
        {
          effectType = EffectType.MIC_2_prefabEffect_stereo;
          break;
        }
      case VALLEY:
        {
          effectType = EffectType.MIC_2_prefabEffect_valley;
          break;
        }
      case LOBBY:
        {
          effectType = EffectType.MIC_2_prefabEffect_Lobby;
          break;
        }
      default:
        effectType = EffectType.original;
        break;
    }
    return effectType;
  }
}
