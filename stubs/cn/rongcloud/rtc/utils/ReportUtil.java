// Plain stand-in for the RTC host SDK's report utility: each report is one line in android.util.Log.
package cn.rongcloud.rtc.utils;

import android.util.Log;
import java.util.Arrays;

public final class ReportUtil {
  public enum TAG {
    VOICE_BEAUTIFIER_INIT,
    VOICE_BEAUTIFIER_INIT_INTERNAL,
    VOICE_BEAUTIFIER_ENBALE,
    VOICE_BEAUTIFIER_START,
    VOICE_BEAUTIFIER_START_INTERNAL,
    VOICE_BEAUTIFIER_PROCESS,
    VOICE_BEAUTIFIER_STOP,
    VOICE_BEAUTIFIER_UNINIT,
    VOICE_BEAUTIFIER_PRESET,
    VOICE_BEAUTIFIER_PITCH,
    VOICE_BEAUTIFIER_RESET;

    public String getTag() {
      return name();
    }
  }

  private ReportUtil() {}

  private static void report(int priority, TAG tag, String kind, String keys, Object... values) {
    Log.println(priority, tag.getTag(), kind + " " + keys + " " + Arrays.toString(values));
  }

  public static void libTask(TAG tag, String keys, Object... values) {
    report(Log.INFO, tag, "libTask", keys, values);
  }

  public static void libStatus(TAG tag, String keys, Object... values) {
    report(Log.INFO, tag, "libStatus", keys, values);
  }

  public static void libError(TAG tag, String keys, Object... values) {
    report(Log.ERROR, tag, "libError", keys, values);
  }

  public static void libRes(TAG tag, String keys, Object... values) {
    report(Log.INFO, tag, "libRes", keys, values);
  }

  public static void libRes(TAG tag) {
    libRes(tag, "");
  }

  public static void appTask(TAG tag, String keys, Object... values) {
    report(Log.INFO, tag, "appTask", keys, values);
  }

  public static void appStatus(TAG tag, String keys, Object... values) {
    report(Log.INFO, tag, "appStatus", keys, values);
  }

  public static void appError(TAG tag, String keys, Object... values) {
    report(Log.ERROR, tag, "appError", keys, values);
  }

  public static void appRes(TAG tag, String keys, Object... values) {
    report(Log.INFO, tag, "appRes", keys, values);
  }
}
