// Plain stand-in for the native sound engine's exception.
package cn.rongcloud.wwise;

public class RCWwiseException extends Exception {
  public RCWwiseException(String message) {
    super(message);
  }
}
