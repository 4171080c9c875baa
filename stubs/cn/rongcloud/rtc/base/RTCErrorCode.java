// Plain stand-in for the RTC host SDK's error codes: only the one this library returns.
package cn.rongcloud.rtc.base;

public enum RTCErrorCode {
  SERVER_NOT_CONFIG_WISSE(50030);

  private final int value;

  RTCErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
