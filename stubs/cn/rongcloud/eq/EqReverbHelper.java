// Plain stand-in for the native EQ/reverb helper.
package cn.rongcloud.eq;

import cn.rongcloud.rtc.plugin.eq.EqReverbOperation;

public class EqReverbHelper implements EqReverbOperation {}
