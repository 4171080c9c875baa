package cn.rongcloud.voicebeautifier;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

/**
 * 融云实时音视频美声引擎.
 *
 * <p>美声引擎提供了实现人声变声功能的方法，例如变声、美声调节。
 */
public abstract class RCRTCVoiceBeautifierEngine {

  /**
   * Returns the shared implementation singleton. The holder class creates it on first use, and
   * create() hands the same instance to the RTC plugin.
   */
  public static RCRTCVoiceBeautifierEngine getInstance() {
    return RCRTCVoiceBeautifierEngineImp.InstanceHolder.engine;
  }

  /**
   * Reports the build's VERSION_NAME, which init also records.
   */
  public static String getVersion() {
    return BuildConfig.VERSION_NAME;
  }

  /**
   * 设置美声或者变声
   *
   * @param beautyType 美声或者变声类型, 注意预设类型为NONE时，则取消美声设置。
   * @see RCRTCVoiceBeautifierPreset
   */
  public abstract void setPreset(RCRTCVoiceBeautifierPreset beautyType);

  /**
   * 获取当前使用的美声
   *
   * @return 当前使用的美声类型，如果当前没有设置, 返回NONE
   */
  @Deprecated
  public abstract RCRTCVoiceBeautifierPreset getPreset();

  /**
   * 打开关闭美声, 默认是关闭状态
   *
   * @param isEnable true 打开， false 关闭
   * @param callback 结果回调
   */
  public abstract void enable(boolean isEnable, IRCRTCResultCallback callback);

  /**
   * 是否打开美声
   *
   * @return true 表示打开美声, 否则false
   */
  public abstract boolean isEnable();
}
