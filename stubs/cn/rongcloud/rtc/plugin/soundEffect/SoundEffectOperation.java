// Plain stand-in for the RTC host SDK's sound-effect operation; the library calls none of its members.
package cn.rongcloud.rtc.plugin.soundEffect;

public interface SoundEffectOperation {}
