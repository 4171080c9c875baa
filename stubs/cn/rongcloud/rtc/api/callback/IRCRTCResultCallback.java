// Plain stand-in for the RTC host SDK's result callback, through which its engine answers enable().
package cn.rongcloud.rtc.api.callback;

public interface IRCRTCResultCallback {
  void onSuccess();

  void onFailed(int errorCode);
}
