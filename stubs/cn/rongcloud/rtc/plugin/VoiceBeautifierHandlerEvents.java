// Plain stand-in for the RTC host SDK's plug-in event handler; the library calls none of its members.
package cn.rongcloud.rtc.plugin;

public interface VoiceBeautifierHandlerEvents {}
