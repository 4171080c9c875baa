/*
 * Lists the public voice beautifier presets. Each constant carries a fixed integer code read
 * through getValue, and getBeautifierPreset maps a Wwise effect type back to a preset for the
 * engine's getPreset. Codes do not follow declaration order: NONE is 0, FULL is 4 and KTV is 1.
 * The forward mapping is convert2EffectType in the engine implementation.
 */
package cn.rongcloud.voicebeautifier;

import cn.rongcloud.wwise.EffectType;

/** 变声或美声类型 */
public enum RCRTCVoiceBeautifierPreset {
  /** 原声 */
  NONE(0),
  /** 全民闪 */
  FULL(4),
  /** 低电量 */
  LOW(3),
  /** 变身怪 */
  HYPERACTIVITY(5),
  /** 磁性 */
  MAGNETIC(13),
  /** 清新 */
  FRESH(14),
  /** 活力 */
  VITALITY(15),
  /** 圆润 */
  MELLOW(16),
  /** 清澈 */
  CLEAR(17),
  /** 铃声 */
  RINGING(18),
  /** 浑厚 */
  VIGOROUS(29),
  /** 假声 */
  FALSETTO(6),
  /** 男孩 */
  BOY(8),
  /** 少男 */
  BOY_TO_MAN(11),
  /** 老男 */
  OLD_MAN(10),
  /** 女孩 */
  GIRL(9),
  /** 少女 */
  GIRL_TO_WOMAN(12),
  /** 小姐姐 */
  SISTER(20),
  /** 猪八戒 */
  PIGKING(28),
  /** 浩克 */
  HULK(7),
  /** KTV */
  KTV(1),
  /** 演唱会 */
  VOCAL_CONCERT(21),
  /** 录音棚 */
  STUDIO(23),
  /** 留声机 */
  PHONOGRAPH(24),
  /** 空旷 */
  STEREO(25),
  /** 影音室 */
  VALLEY(26),
  /** 大厅 */
  LOBBY(27);

  /**
   * Set once per constant by the constructor and read by getValue. The codes are unique, but not
   * every integer from 0 to 29 is used: 2, 19 and 22 belong to no constant. Example: KTV has code
   * 1 but ordinal 20.
   */
  private int value;

  RCRTCVoiceBeautifierPreset(int value) {
    this.value = value;
  }

  /**
   * 将 WWISE 音效类型转换为美声预设，未匹配的类型返回原声
   *
   * @param eType WWISE 音效类型
   * @return 对应的美声预设
   */
  static RCRTCVoiceBeautifierPreset getBeautifierPreset(EffectType eType) {
    // The inverse of convert2EffectType. original and unlisted types give NONE, and a null eType
    // throws NullPointerException at the switch.
    RCRTCVoiceBeautifierPreset beautifierPreset = RCRTCVoiceBeautifierPreset.NONE;
    // Checked case by case against convert2EffectType, every preset maps to an effect type that
    // comes back here as the same preset. Example: STUDIO becomes MIC_2_prefabEffect_Video, which
    // this switch turns back into STUDIO, and NONE round-trips through original.
    switch (eType) {
      case MIC_change_boy:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.BOY;
          break;
        }
      case MIC_reverb_ktv:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.KTV;
          break;
        }
      case MIC_misson_full:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.FULL;
          break;
        }
      case MIC_change_Hulk:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.HULK;
          break;
        }
      case MIC_change_OldMan:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.OLD_MAN;
          break;
        }
      case little_girl:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.GIRL;
          break;
        }
      case falsetto:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.FALSETTO;
          break;
        }
      case MIC_misson_low:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.LOW;
          break;
        }
      case MIC_misson_high:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.HYPERACTIVITY;
          break;
        }
      case loud_and_clear:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.VOCAL_CONCERT;
          break;
        }
      case MIC_change_BoyToMan:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.BOY_TO_MAN;
          break;
        }
      case MIC_change_GirlToWoman:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.GIRL_TO_WOMAN;
          break;
        }
      case MIC_2_BelCanto_Male_CX:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.MAGNETIC;
          break;
        }
      case MIC_2_BelCanto_female_QX:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.FRESH;
          break;
        }
      case MIC_2_BelCanto_female_HL:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.VITALITY;
          break;
        }
      case MIC_2_BelCanto_YR:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.MELLOW;
          break;
        }
      case MIC_2_BelCanto_QC:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.CLEAR;
          break;
        }
      case MIC_2_BelCanto_LL:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.RINGING;
          break;
        }
      case MIC_2_BelCanto_HH:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.VIGOROUS;
          break;
        }
      case MIC_change_girl:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.SISTER;
          break;
        }
      case MIC_2_change_ZBJ:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.PIGKING;
          break;
        }
      case MIC_2_prefabEffect_Video:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.STUDIO;
          break;
        }
      case MIC_2_prefabEffect_phonograph:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.PHONOGRAPH;
          break;
        }
      case MIC_2_prefabEffect_stereo:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.STEREO;
          break;
        }
      case MIC_2_prefabEffect_valley:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.VALLEY;
          break;
        }
      case MIC_2_prefabEffect_Lobby:
        {
          beautifierPreset = RCRTCVoiceBeautifierPreset.LOBBY;
          break;
        }
      case original:
      default:
        beautifierPreset = RCRTCVoiceBeautifierPreset.NONE;
        break;
    }
    return beautifierPreset;
  }

  /**
   * 获取变声或美声状态对应的int 值。
   *
   * @param type {@link RCRTCVoiceBeautifierPreset} 内变声或美声类型
   * @return int {@link RCRTCVoiceBeautifierPreset} 变声或美声类型对应的 int 值
   */
  public static int getValue(RCRTCVoiceBeautifierPreset type) {
    // Returns the declared code, not ordinal(); for VOCAL_CONCERT that is 21 while its ordinal is
    // 21 only by coincidence, and for FULL it is 4 against ordinal 1. A null type throws
    // NullPointerException.
    return type.value;
  }
}
