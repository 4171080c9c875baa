// Plain stand-in for the native SoundTouch helper's sound-effect operation.
package cn.rongcloud.soundtouch;

import cn.rongcloud.rtc.plugin.soundEffect.SoundEffectOperation;

public class RTCMagicOperation implements SoundEffectOperation {}
