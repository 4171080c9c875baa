package cn.rongcloud.voicebeautifier;

import cn.rongcloud.wwise.EffectType;

/** 混响(音效)类型 */
public enum RCRTCVoiceEffectPresetType {
  /** 原声 */
  NONE(EffectType.original),
  /** KTV */
  KTV(EffectType.MIC_reverb_ktv),
  /** 演唱会 */
  VOCAL_CONCERT(EffectType.loud_and_clear),
  /** 录音棚 */
  STUDIO(EffectType.MIC_2_prefabEffect_Video),
  /** 留声机 */
  PHONOGRAPH(EffectType.MIC_2_prefabEffect_phonograph),
  /** 空旷 */
  STEREO(EffectType.MIC_2_prefabEffect_stereo),
  /** 影音室 */
  VALLEY(EffectType.MIC_2_prefabEffect_valley),
  /** 大厅 */
  LOBBY(EffectType.MIC_2_prefabEffect_Lobby);

  private final EffectType originType;

  RCRTCVoiceEffectPresetType(EffectType originType) {
    this.originType = originType;
  }

  /**
   * 获取对应的 WWISE 音效类型
   *
   * @return WWISE 音效类型
   */
  public EffectType getOriginType() {
    return originType;
  }

  /**
   * 将序号转换为混响(音效)类型，未匹配的序号返回原声
   *
   * @param ordinal 混响(音效)类型的序号
   * @return 对应的混响(音效)类型
   */
  public static RCRTCVoiceEffectPresetType valueOf(int ordinal) {
    RCRTCVoiceEffectPresetType[] types = values();
    return ordinal >= 0 && ordinal < types.length ? types[ordinal] : NONE;
  }

  /**
   * 将 WWISE 音效类型转换为混响(音效)类型，未匹配的类型返回原声
   *
   * @param eType WWISE 音效类型
   * @return 对应的混响(音效)类型
   */
  public static RCRTCVoiceEffectPresetType getEffectPreset(EffectType eType) {
    for (RCRTCVoiceEffectPresetType type : values()) {
      if (type.originType == eType) {
        return type;
      }
    }
    return NONE;
  }
}
