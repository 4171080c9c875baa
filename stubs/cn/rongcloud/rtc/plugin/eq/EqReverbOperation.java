// Plain stand-in for the RTC host SDK's EQ/reverb operation; the library calls none of its members.
package cn.rongcloud.rtc.plugin.eq;

public interface EqReverbOperation {}
