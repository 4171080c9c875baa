// Plain stand-in for the native sound engine, which is not rebuilt here: it keeps only its state,
// logs each call under the tag "RCWwiseSdk", and passes the sound through without an effect.
package cn.rongcloud.wwise;

import android.content.Context;
import android.util.Log;
import java.nio.ByteBuffer;

public class RCWwiseSdk {
  private static final String TAG = "RCWwiseSdk";
  private boolean initialised;
  private boolean processing;
  private EffectType effect = EffectType.original;
  private int pitch;

  public void init(Context context) throws RCWwiseException {
    Log.i(TAG, "init " + context);
    initialised = true;
  }

  public void deInit() {
    Log.i(TAG, "deInit");
    initialised = false;
    processing = false;
  }

  public void startProcessSync(EffectType type, int sampleRate, int bitsPerSample, int channels)
      throws RCWwiseException {
    Log.i(TAG, "startProcessSync " + type + " " + sampleRate + " " + bitsPerSample + " " + channels);
    checkInitialised();
    effect = type;
    processing = true;
  }

  public void stopProcess() throws RCWwiseException {
    Log.i(TAG, "stopProcess");
    processing = false;
  }

  public void processSyncBuffer(
      ByteBuffer in, int inOffset, int inSize, ByteBuffer out, int outOffset, int outSize)
      throws RCWwiseException {
    Log.i(TAG, "processSyncBuffer " + inSize + " bytes, " + effect + " pitch " + pitch);
    if (!processing) {
      throw new RCWwiseException("not processing");
    }
    byte[] data = new byte[inSize];
    in.get(inOffset, data);
    out.position(outOffset);
    out.put(data);
  }

  public void playSoundEffect(EffectType type) throws RCWwiseException {
    Log.i(TAG, "playSoundEffect " + type);
    checkInitialised();
    effect = type;
  }

  public void setPitch(int pitch) throws RCWwiseException {
    Log.i(TAG, "setPitch " + pitch);
    checkInitialised();
    this.pitch = pitch;
  }

  private void checkInitialised() throws RCWwiseException {
    if (!initialised) {
      throw new RCWwiseException("not initialised");
    }
  }
}
