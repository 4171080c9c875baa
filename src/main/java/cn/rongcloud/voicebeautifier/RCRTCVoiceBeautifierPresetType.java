package cn.rongcloud.voicebeautifier;

import cn.rongcloud.wwise.EffectType;

/** 美声类型 */
public enum RCRTCVoiceBeautifierPresetType {
  /** 原声 */
  NONE(EffectType.original),
  /** 磁性 */
  MAGNETIC(EffectType.MIC_2_BelCanto_Male_CX),
  /** 清新 */
  FRESH(EffectType.MIC_2_BelCanto_female_QX),
  /** 活力 */
  VITALITY(EffectType.MIC_2_BelCanto_female_HL),
  /** 圆润 */
  MELLOW(EffectType.MIC_2_BelCanto_YR),
  /** 清澈 */
  CLEAR(EffectType.MIC_2_BelCanto_QC),
  /** 铃声 */
  RINGING(EffectType.MIC_2_BelCanto_LL),
  /** 浑厚 */
  VIGOROUS(EffectType.MIC_2_BelCanto_HH);

  private final EffectType originType;

  RCRTCVoiceBeautifierPresetType(EffectType originType) {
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
   * 将序号转换为美声类型，未匹配的序号返回原声
   *
   * @param ordinal 美声类型的序号
   * @return 对应的美声类型
   */
  public static RCRTCVoiceBeautifierPresetType valueOf(int ordinal) {
    RCRTCVoiceBeautifierPresetType[] types = values();
    return ordinal >= 0 && ordinal < types.length ? types[ordinal] : NONE;
  }

  /**
   * 将 WWISE 音效类型转换为美声类型，未匹配的类型返回原声
   *
   * @param eType WWISE 音效类型
   * @return 对应的美声类型
   */
  public static RCRTCVoiceBeautifierPresetType getBeautifierPreset(EffectType eType) {
    for (RCRTCVoiceBeautifierPresetType type : values()) {
      if (type.originType == eType) {
        return type;
      }
    }
    return NONE;
  }
}
