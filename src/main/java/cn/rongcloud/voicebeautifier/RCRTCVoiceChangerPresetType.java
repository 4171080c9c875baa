package cn.rongcloud.voicebeautifier;

import cn.rongcloud.wwise.EffectType;

/** 变声类型 */
public enum RCRTCVoiceChangerPresetType {
  /** 原声 */
  NONE(EffectType.original),
  /** 全民闪 */
  FULL(EffectType.MIC_misson_full),
  /** 低电量 */
  LOW(EffectType.MIC_misson_low),
  /** 变身怪 */
  HYPERACTIVITY(EffectType.MIC_misson_high),
  /** 假声 */
  FALSETTO(EffectType.falsetto),
  /** 男孩 */
  BOY(EffectType.MIC_change_boy),
  /** 少男 */
  BOY_TO_MAN(EffectType.MIC_change_BoyToMan),
  /** 老男 */
  OLD_MAN(EffectType.MIC_change_OldMan),
  /** 女孩 */
  GIRL(EffectType.little_girl),
  /** 少女 */
  GIRL_TO_WOMAN(EffectType.MIC_change_GirlToWoman),
  /** 小姐姐 */
  SISTER(EffectType.MIC_change_girl),
  /** 猪八戒 */
  PIGKING(EffectType.MIC_2_change_ZBJ),
  /** 浩克 */
  HULK(EffectType.MIC_change_Hulk);

  private final EffectType originType;

  RCRTCVoiceChangerPresetType(EffectType originType) {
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
   * 将序号转换为变声类型，未匹配的序号返回原声
   *
   * @param ordinal 变声类型的序号
   * @return 对应的变声类型
   */
  public static RCRTCVoiceChangerPresetType valueOf(int ordinal) {
    RCRTCVoiceChangerPresetType[] types = values();
    return ordinal >= 0 && ordinal < types.length ? types[ordinal] : NONE;
  }

  /**
   * 将 WWISE 音效类型转换为变声类型，未匹配的类型返回原声
   *
   * @param eType WWISE 音效类型
   * @return 对应的变声类型
   */
  public static RCRTCVoiceChangerPresetType getChangerPresetType(EffectType eType) {
    for (RCRTCVoiceChangerPresetType type : values()) {
      if (type.originType == eType) {
        return type;
      }
    }
    return NONE;
  }
}
