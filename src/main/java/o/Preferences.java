/*
 * Holds one binary image record as an immutable value: a base address, a size, a required name and
 * an optional uuid, created through the nested Builder, which rejects missing required values.
 * Equality, hashing and the text form are built from those four values. Reading the size also runs
 * a reflective check: a result array and its timestamp are kept in static fields of a class that
 * ReflectionRegistry resolves, reused for 1956 ms, and otherwise recomputed from the application
 * context. Member names for those lookups are rebuilt at run time by the private decoders at the
 * end. Two static counters are advanced by most methods, and their parity picks branches that
 * throw a NullPointerException.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

final class Preferences extends Report.Session.Event.Application.Execution.BinaryImage {
  private final long baseAddress;
  private final long size;
  /**
   * Never null once built, because Builder.setName refuses null and build refuses an unset name.
   */
  private final String name;
  /**
   * Optional, so equals and hashCode handle it as possibly null.
   */
  private final String uuid;
  /**
   * Only Builder.build calls this, after it has checked that baseAddress, size and name were set.
   */
  private Preferences(long baseAddress, long size, String name, String uuid) {
    this.baseAddress = baseAddress;
    this.size = size;
    this.name = name;
    this.uuid = uuid;
  }

  @Override
  public long getBaseAddress() {
    int unused = 2 % 2;
    // The counter update runs before the field is read. Starting from opaqueState 1: step is 44,
    // opaqueCounter becomes 44, check is 167 (odd), so the address is returned and opaqueState
    // becomes 39.
    int step = opaqueState + 43;
    int next = opaqueCounter = step % 128;
    int parity = step % 2;
    long result = baseAddress;
    int check = next + 123;
    opaqueState = check % 128;
    // An even check value leaves the method by throwing a NullPointerException rather than
    // returning.
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  @Override
  public long getSize() {
    try {
      int unused = 2 % 2;
      // The holder class is found by a char key and two ints, each built from a system value plus
      // the sign (-1, 0 or 1) of another reading, so the resulting index shifts by at most one.
      char holderKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
      long uptimeMillis = SystemClock.uptimeMillis();
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      Class holderClass = (Class) ReflectionRegistry.resolveClass(holderKey,
          19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
          401 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
      byte[] fieldBytes = FIELD_NAME_BYTES;
      byte timeFieldFirst = fieldBytes[7];
      byte timeFieldSecond = fieldBytes[19];
      Object[] timeFieldName = new Object[1];
      decodeFieldName(timeFieldFirst, timeFieldFirst, timeFieldSecond, timeFieldName);
      // The holder keeps the time of the last stored result in a static long; -1 means no result
      // has been stored yet.
      long cachedTime = holderClass.getField((String) timeFieldName[0]).getLong(null);
      Throwable failure;
      failed: {
        Object[] result;
        resultReady: {
          // A stored result is reused while it is recent enough.
          if (cachedTime != -1L) {
            // A stored result stays valid for 1956 ms. For example, if cachedTime is 10000, it is
            // reused while the clock below still returns 11956 or less.
            long expiry = cachedTime + 1956L;
            char clockClassKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] clockClassName = new Object[1];
            decryptName(new char[]{}, clockClassKey, packedGroup, new char[]{}, new char[]{}, clockClassName);
            Class<?> clockClass = Class.forName((String) clockClassName[0]);
            char clockMethodKey = (char) (TextUtils.indexOf("", "", 0, 0) + 26193);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int clockMethodOffset = -2067690444 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            Object[] clockMethodName = new Object[1];
            decryptName(new char[]{}, clockMethodKey, clockMethodOffset, new char[]{}, new char[]{}, clockMethodName);
            // The clock is a no-argument static method found by decoded class and method names,
            // and its Long return value is unboxed for the comparison.
            if (expiry >= (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)) {
              char cachedHolderKey = (char) View.MeasureSpec.getSize(0);
              long threadTime = SystemClock.currentThreadTimeMillis();
              long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
              Class cachedHolder = (Class) ReflectionRegistry.resolveClass(cachedHolderKey,
                  (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17,
                  (zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1) + 401);
              byte cachedFieldFirst = fieldBytes[19];
              byte cachedFieldSecond = fieldBytes[7];
              Object[] cachedFieldName = new Object[1];
              decodeFieldName(cachedFieldFirst, cachedFieldFirst, cachedFieldSecond, cachedFieldName);
              // The stored object is read from a static field of the same holder that the
              // computing path below writes to.
              Object cachedValue = cachedHolder.getField((String) cachedFieldName[0]).get(null);
              try {
                Object[] restoreArgs = new Object[3];
                restoreArgs[2] = 0;
                restoreArgs[1] = 1761705443;
                restoreArgs[0] = cachedValue;
                // methodCache is keyed by an int. On a miss the Method is looked up once and
                // stored, so later calls skip the reflective lookup.
                Object restoreMethod = ReflectionRegistry.methodCache.get(-1650971099);
                if (restoreMethod == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  char helperKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8060);
                  int helperIndex = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  restoreMethod = ((Class) ReflectionRegistry.resolveClass(helperKey, helperIndex,
                      (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1890))
                      .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                  ReflectionRegistry.methodCache.put(-1650971099, restoreMethod);
                }
                // The stored value goes through the helper with the constant 1761705443 and 0, and
                // the helper's return value becomes the result array checked below.
                result = (Object[]) ((Method) restoreMethod).invoke(null, restoreArgs);
              } catch (Throwable t) {
                failure = t;
                break failed;
              }
              // Leaving resultReady skips the recomputation and jumps straight to the comparison
              // of the result.
              int cachedStep = opaqueCounter + 111;
              opaqueState = cachedStep % 128;
              int cachedParity = cachedStep % 2;
              // Here only the counters move; the stored result is used without any new call or
              // store.
              break resultReady;
            }
          }
          char contextClassKey = (char) (TextUtils.getOffsetBefore("", 0) + 57098);
          int contextClassOffset = -16777216 - Color.rgb(0, 0, 0);
          Object[] contextClassName = new Object[1];
          decryptName(new char[]{}, contextClassKey, contextClassOffset, new char[]{}, new char[]{}, contextClassName);
          Class<?> contextClass = Class.forName((String) contextClassName[0]);
          char contextMethodKey = (char) (14005 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
          int contextMethodOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
          Object[] contextMethodName = new Object[1];
          decryptName(new char[]{}, contextMethodKey, contextMethodOffset, new char[]{}, new char[]{}, contextMethodName);
          // The context comes from a no-argument static method, called with a null target and null
          // arguments.
          Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
          if (context != null) {
            int contextStep = opaqueState + 45;
            opaqueCounter = contextStep % 128;
            // An odd contextStep leaves by throwing instead of going on with the context.
            if (contextStep % 2 != 0) {
              boolean isWrapper = context instanceof ContextWrapper;
              throw null;
            }
            // A ContextWrapper with no base context would have nothing to delegate
            // getApplicationContext to, so that case yields a null context instead of making the
            // call.
            if (!(context instanceof ContextWrapper) || ((ContextWrapper) context).getBaseContext() != null) {
              context = context.getApplicationContext();
            } else {
              context = null;
            }
          }
          char hashClassKey = (char) (30129 - View.getDefaultSize(0, 0));
          int hashClassOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
          Object[] hashClassName = new Object[1];
          decryptName(new char[]{}, hashClassKey, hashClassOffset, new char[]{}, new char[]{}, hashClassName);
          Class<?> hashClass = Class.forName((String) hashClassName[0]);
          char hashMethodKey = (char) (51669 - (ViewConfiguration.getTouchSlop() >> 8));
          int hashMethodOffset = ViewConfiguration.getTapTimeout() >> 16;
          Object[] hashMethodName = new Object[1];
          decryptName(new char[]{}, hashMethodKey, hashMethodOffset, new char[]{}, new char[]{}, hashMethodName);
          // An int is taken from a static method that is given this object. It is passed on as the
          // second argument of the compute call.
          int objectHash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this);
          int computeStep = opaqueCounter + 109;
          opaqueState = computeStep % 128;
          int computeParity = computeStep % 2;
          try {
            // The argument order is context, the int from above, 0 and 1761705443, matching the
            // parameters Context, int, int, int of the method looked up below.
            Object[] computeArgs = new Object[4];
            computeArgs[3] = 1761705443;
            computeArgs[2] = 0;
            computeArgs[1] = objectHash;
            computeArgs[0] = context;
            byte[] classBytes = CLASS_NAME_BYTES;
            byte computeClassFirst = classBytes[11];
            byte computeClassSecond = classBytes[30];
            Object[] computeClassName = new Object[1];
            decodeLookupName(computeClassFirst, computeClassSecond, (byte) -computeClassFirst, computeClassName);
            Class<?> computeClass = Class.forName((String) computeClassName[0]);
            byte computeMethodFirst = classBytes[30];
            byte computeMethodSecond = classBytes[11];
            Object[] computeMethodName = new Object[1];
            decodeLookupName(computeMethodFirst, computeMethodSecond, (byte) (computeMethodSecond | 0x2e),
                computeMethodName);
            result = (Object[]) computeClass.getMethod((String) computeMethodName[0], Context.class, int.class,
                int.class, int.class).invoke(null, computeArgs);
          } catch (Throwable t) {
            // Reflective calls wrap the callee's exception. Rethrowing the cause lets the original
            // exception reach the caller, and the wrapper is thrown only when no cause exists.
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          Class resultHolder = (Class) ReflectionRegistry.resolveClass((char) (-1
              - TextUtils.lastIndexOf("", '0', 0, 0)), (ViewConfiguration.getTouchSlop() >> 8) + 18,
              Color.alpha(0) + 402);
          byte resultFieldFirst = fieldBytes[19];
          byte resultFieldSecond = fieldBytes[7];
          Object[] resultFieldName = new Object[1];
          decodeFieldName(resultFieldFirst, resultFieldFirst, resultFieldSecond, resultFieldName);
          // The new result is stored before the timestamp, so on this path the timestamp only
          // stops being -1 after a result has been written.
          resultHolder.getField((String) resultFieldName[0]).set(null, result);
          long now;
          try {
            char clockClassKey = (char) (android.os.Process.myPid() >> 22);
            long uptimeNow = SystemClock.uptimeMillis();
            int clockClassOffset = (uptimeNow < 0L ? -1 : uptimeNow == 0L ? 0 : 1) - 1;
            Object[] clockClassName = new Object[1];
            decryptName(new char[]{}, clockClassKey, clockClassOffset, new char[]{}, new char[]{}, clockClassName);
            Class<?> clockClass = Class.forName((String) clockClassName[0]);
            long uptimeLater = SystemClock.uptimeMillis();
            char clockMethodKey = (char) ((uptimeLater < 0L ? -1 : uptimeLater == 0L ? 0 : 1) + 26192);
            int clockMethodOffset = -2067690446 - TextUtils.lastIndexOf("", '0', 0);
            Object[] clockMethodName = new Object[1];
            decryptName(new char[]{}, clockMethodKey, clockMethodOffset, new char[]{}, new char[]{}, clockMethodName);
            now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
          } catch (Exception e) {
            // Any failure to read the clock turns into a RuntimeException with no message and no
            // cause attached.
            throw new RuntimeException();
          }
          Long nowBoxed = now;
          long uptimeFinal = SystemClock.uptimeMillis();
          Class timeHolder = (Class) ReflectionRegistry.resolveClass((char) ((uptimeFinal < 0L
              ? -1 : uptimeFinal == 0L ? 0 : 1) - 1), 17 - TextUtils.indexOf("", '0', 0),
              View.resolveSize(0, 0) + 402);
          byte timeFirst = fieldBytes[7];
          byte timeSecond = fieldBytes[19];
          Object[] timeName = new Object[1];
          decodeFieldName(timeFirst, timeFirst, timeSecond, timeName);
          // This timestamp starts the 1956 ms reuse window that the next calls check.
          timeHolder.getField((String) timeName[0]).set(null, nowBoxed);
        }
        // The result array must hold int arrays at positions 0, 1 and 4. Only the first element of
        // each is read.
        int expected = ((int[]) result[1])[0];
        int actual = ((int[]) result[0])[0];
        // When the two ints match, the flags from position 4 are passed with the result to a
        // helper found under the same cache key as the reuse path above.
        if (actual == expected) {
          int matchStep = opaqueState + 59;
          opaqueCounter = matchStep % 128;
          int matchParity = matchStep % 2;
          int flags = ((int[]) result[4])[0];
          try {
            Object[] releaseArgs = new Object[3];
            releaseArgs[2] = 0;
            releaseArgs[1] = flags;
            releaseArgs[0] = result;
            Object releaseMethod = ReflectionRegistry.methodCache.get(-1650971099);
            if (releaseMethod == null) {
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              releaseMethod = ((Class) ReflectionRegistry.resolveClass((char) (8061
                  - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                  (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17,
                  1890 - View.resolveSizeAndState(0, 0, 0)))
                  .getMethod("coroutineCreation", Object[].class, int.class, int.class);
              ReflectionRegistry.methodCache.put(-1650971099, releaseMethod);
            }
            ((Method) releaseMethod).invoke(null, releaseArgs);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
        } else {
          // On a mismatch, two helpers are each called with the result array and their return
          // values are gathered in this list before the Toast line.
          List<Object> details = new ArrayList<>();
          Object firstDetail;
          try {
            Object[] detailArgs = {result};
            Object detailMethod = ReflectionRegistry.methodCache.get(-1898745689);
            if (detailMethod == null) {
              char helperKey = (char) (TextUtils.lastIndexOf("", '0') + 8062);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              detailMethod = ((Class) ReflectionRegistry.resolveClass(helperKey,
                  (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                  View.getDefaultSize(0, 0) + 1890)).getMethod("CoroutineDebuggingKt", Object[].class);
              ReflectionRegistry.methodCache.put(-1898745689, detailMethod);
            }
            firstDetail = ((Method) detailMethod).invoke(null, detailArgs);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
          // The second helper shares its name with the three-argument one but has a one-parameter
          // signature, so it is cached under a different key.
          details.add(firstDetail);
          Object secondDetail;
          try {
            Object[] detailArgs = {result};
            Object detailMethod = ReflectionRegistry.methodCache.get(-1047194619);
            if (detailMethod == null) {
              detailMethod = ((Class) ReflectionRegistry.resolveClass((char) (8061
                  - Color.green(0)), (byte) KeyEvent.getModifierMetaStateMask() + 18,
                  View.MeasureSpec.getMode(0) + 1890)).getMethod("coroutineCreation", Object[].class);
              ReflectionRegistry.methodCache.put(-1047194619, detailMethod);
            }
            secondDetail = ((Method) detailMethod).invoke(null, detailArgs);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
          details.add(secondDetail);
          // The product of two consecutive integers is even, so this always divides by zero.
          Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
          int flags = ((int[]) result[4])[0];
          try {
            Object[] releaseArgs = new Object[3];
            releaseArgs[2] = 0;
            releaseArgs[1] = flags;
            releaseArgs[0] = result;
            Object releaseMethod = ReflectionRegistry.methodCache.get(-1650971099);
            if (releaseMethod == null) {
              releaseMethod = ((Class) ReflectionRegistry.resolveClass((char) (8061
                  - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                  (ViewConfiguration.getJumpTapTimeout() >> 16) + 17,
                  1890 - TextUtils.indexOf("", "", 0)))
                  .getMethod("coroutineCreation", Object[].class, int.class, int.class);
              ReflectionRegistry.methodCache.put(-1650971099, releaseMethod);
            }
            ((Method) releaseMethod).invoke(null, releaseArgs);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
        }
        // The size is returned only when no reflective helper on the taken path has failed.
        return size;
      }
      // A failure recorded inside the block is unwrapped here in the same way as in the compute
      // step.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions from the reflective calls leave a method that declares
      // none.
      throw rethrow(thrown);
    }
  }

  @Override
  public String getName() {
    int unused = 2 % 2;
    // Both steps start from the same opaqueState, and 63 and 27 differ by 36, so the two parities
    // always agree. An even opaqueState gives an odd check and a throw. For example, opaqueState 1
    // gives check 28, so the name is returned and opaqueCounter becomes 28.
    int state = opaqueState;
    int step = state + 63;
    opaqueCounter = step % 128;
    int parity = step % 2;
    String result = name;
    int check = state + 27;
    opaqueCounter = check % 128;
    if (check % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  @Override
  public String getUuid() {
    int unused = 2 % 2;
    // An odd opaqueCounter makes step even, and the method throws before reading uuid. From 0,
    // step is 21, the uuid is returned and opaqueState ends at 79.
    int counter = opaqueCounter;
    int step = counter + 21;
    opaqueState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    String result = uuid;
    counter += 79;
    opaqueState = counter % 128;
    int parity = counter % 2;
    return result;
  }

  @Override
  public String toString() {
    int unused = 2 % 2;
    // Only the counters are updated; the string always lists all four values, and a null uuid
    // prints as "null".
    int step = opaqueCounter + 87;
    opaqueState = step % 128;
    int parity = step % 2;
    return "BinaryImage{"
        + "baseAddress=" + baseAddress
        + ", size=" + size
        + ", name=" + name
        + ", uuid=" + uuid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    int unused = 2 % 2;
    if (o == this) {
      return true;
    }
    if (o instanceof Report.Session.Event.Application.Execution.BinaryImage) {
      // Both parity checks in this method read opaqueCounter without changing it, so they give the
      // same outcome. An odd opaqueCounter throws once the argument is known to be a BinaryImage.
      int step = opaqueCounter + 65;
      opaqueState = step % 128;
      if (step % 2 == 0) {
        ((Report.Session.Event.Application.Execution.BinaryImage) o).getBaseAddress();
        throw null;
      }
      Report.Session.Event.Application.Execution.BinaryImage that = (Report.Session.Event.Application.Execution.BinaryImage) o;
      // Comparing sizes calls the other object's getSize. When that object is of this class, this
      // runs its whole reflective check and may throw.
      if ((this.baseAddress == that.getBaseAddress())
           && (this.size == that.getSize())) {
        int nameStep = opaqueCounter + 117;
        opaqueState = nameStep % 128;
        int nameParity = nameStep % 2;
        // this.name is non-null by construction, so calling equals on it is fine. The other
        // object's getName result may be null, which simply counts as unequal.
        if (this.name.equals(that.getName())) {
          int uuidStep = opaqueCounter + 11;
          opaqueState = uuidStep % 128;
          if (uuidStep % 2 == 0) {
            throw null;
          }
          // A null uuid equals only a null uuid; otherwise the strings are compared.
          if ((this.uuid == null) ? (that.getUuid() == null) : this.uuid.equals(that.getUuid())) {
            return true;
          }
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int unused = 2 % 2;
    int step = opaqueCounter + 111;
    opaqueState = step % 128;
    int parity = step % 2;
    // Follows the usual pattern of multiplying by 1000003 and XOR-ing in each value, so values
    // that are equal under equals hash the same.
    int hash = 1;
    hash *= 1000003;
    // A long is folded into an int by XOR-ing its high and low halves. For example, 0x100000002
    // gives 1 ^ 0x100000002, whose low 32 bits are 3.
    hash ^= (int) ((baseAddress >>> 32) ^ baseAddress);
    hash *= 1000003;
    hash ^= (int) ((size >>> 32) ^ size);
    hash *= 1000003;
    hash ^= name.hashCode();
    hash *= 1000003;
    int uuidHash;
    if (uuid == null) {
      int nullStep = opaqueCounter + 29;
      opaqueState = nullStep % 128;
      int nullParity = nullStep % 2;
      // A null uuid adds 0, which matches the null-equals-null rule in equals.
      uuidHash = 0;
    } else {
      uuidHash = uuid.hashCode();
    }
    hash ^= uuidHash;
    return hash;
  }

  /**
   * Collects the values one by one and creates the immutable instance only when every required
   * value is present.
   */
  static final class Builder extends Report.Session.Event.Application.Execution.BinaryImage.Builder {
    /**
     * Boxed types let build tell "never set" (null) apart from a set value of 0.
     */
    private Long baseAddress;
    private Long size;
    private String name;
    private String uuid;
    Builder() {
    }
    @Override
    public Report.Session.Event.Application.Execution.BinaryImage.Builder setBaseAddress(long baseAddress) {
      this.baseAddress = baseAddress;
      return this;
    }
    @Override
    public Report.Session.Event.Application.Execution.BinaryImage.Builder setSize(long size) {
      this.size = size;
      return this;
    }
    @Override
    public Report.Session.Event.Application.Execution.BinaryImage.Builder setName(String name) {
      if (name == null) {
        // A null name fails at once, so build can only fail on a name that was never set.
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Report.Session.Event.Application.Execution.BinaryImage.Builder setUuid(String uuid) {
      // A null uuid is accepted because the value is optional.
      this.uuid = uuid;
      return this;
    }
    @Override
    public Report.Session.Event.Application.Execution.BinaryImage build() {
      // Every missing required value is collected before throwing, so a single error names all of
      // them. For example, with no base address and no name the message ends in " baseAddress
      // name".
      String missing = "";
      if (this.baseAddress == null) {
        missing += " baseAddress";
      }
      if (this.size == null) {
        missing += " size";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new Preferences(
          this.baseAddress,
          this.size,
          this.name,
          this.uuid);
    }
  }

  private static final byte[] METHOD_NAME_BYTES = {};
  private static final int METHOD_NAME_SEED = 8;
  /**
   * decryptName sets decodeState from decodeSeed at each step.
   */
  private static int decodeSeed = 0;
  private static int decodeState = 1;
  private static final byte[] CLASS_NAME_BYTES = {};
  private static final int CLASS_NAME_SEED = 17;
  private static final byte[] FIELD_NAME_BYTES = {};
  private static final int FIELD_NAME_SEED = 20;
  // Counters driving the branch checks in the methods above.
  private static int opaqueCounter = 0;
  private static int opaqueState = 1;
  /**
   * decryptName XORs each of these three masks with one shared long constant before using it.
   */
  private static long decodeMaskLong = 4951739901598313637L;
  private static int decodeMaskInt = 2128948389;
  private static char decodeMaskChar = '\u26e1';

  // Decodes an encoded name into out[0], using reflective helpers for each step.
  private static void decryptName(char[] table, char keyMask, int tableOffset, char[] key, char[] encoded,
      Object[] out) {
    try {
      int unused = 2 % 2;
      // The CipherState carries the current index and the last char that a helper produced across
      // the reflective calls for each character.
      CipherState state = new CipherState();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      // The key and table are copied because both get written below; the copies keep the caller's
      // arrays unchanged.
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= keyMask;
      tableCopy[2] += (char) tableOffset;
      int length = encoded.length;
      char[] decoded = new char[length];
      state.index = 0;
      int step = decodeSeed + 73;
      decodeState = step % 128;
      int parity = step % 2;
      // Each pass yields one output char at state.index. The per-char order is: two helpers give a
      // table index and a key index, a third updates the state, a fourth mixes a char into the
      // table, then the output char is formed.
      while (state.index < length) {
        int loopStep = decodeSeed + 63;
        decodeState = loopStep % 128;
        int loopParity = loopStep % 2;
        Throwable failure;
        failed: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] firstArgs = {state};
            Object firstMethod = ReflectionRegistry.methodCache.get(648542905);
            if (firstMethod == null) {
              char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17977);
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              Class helperClass = (Class) ReflectionRegistry.resolveClass(classKey,
                  (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18,
                  298 - View.MeasureSpec.makeMeasureSpec(0, 0));
              byte zero = (byte) 0;
              byte sameZero = zero;
              firstMethod = helperClass.getMethod(decodeMethodName(zero, sameZero, (byte) (sameZero + 3)),
                  Object.class);
              ReflectionRegistry.methodCache.put(648542905, firstMethod);
            }
            // firstIndex selects the table char. secondIndex, from the next helper, selects the
            // key and table slots that are rewritten.
            firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
            Object[] secondArgs = {state};
            Object secondMethod = ReflectionRegistry.methodCache.get(-1408447009);
            if (secondMethod == null) {
              Class helperClass = (Class) ReflectionRegistry.resolveClass((char) KeyEvent.normalizeMetaState(0),
                  36 - ImageFormat.getBitsPerPixel(0), 1500 - View.getDefaultSize(0, 0));
              byte zero = (byte) 0;
              byte sameZero = zero;
              secondMethod = helperClass.getMethod(decodeMethodName(zero, sameZero, sameZero), Object.class);
              ReflectionRegistry.methodCache.put(-1408447009, secondMethod);
            }
            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
          // The key is read in a cycle of four, so keyCopy must hold at least four chars.
          int mixedKey = keyCopy[state.index % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] updateArgs = new Object[3];
            updateArgs[2] = (int) tableChar;
            updateArgs[1] = mixedKey;
            updateArgs[0] = state;
            Object updateMethod = ReflectionRegistry.methodCache.get(-751727304);
            if (updateMethod == null) {
              Class helperClass = (Class) ReflectionRegistry.resolveClass((char) View.MeasureSpec.getMode(0),
                  View.getDefaultSize(0, 0) + 20, 760 - (android.os.Process.myPid() >> 22));
              byte zero = (byte) 0;
              // This lookup passes the method-name table's length as the decoder's base value.
              updateMethod = helperClass.getMethod(decodeMethodName(zero, zero, (byte) METHOD_NAME_BYTES.length),
                  Object.class, int.class, int.class);
              ReflectionRegistry.methodCache.put(-751727304, updateMethod);
            }
            ((Method) updateMethod).invoke(null, updateArgs);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
          int mixedSecond = keyCopy[secondIndex] * 32718;
          char tableCharAgain = tableCopy[firstIndex];
          char mixedChar;
          try {
            Object[] mixArgs = new Object[2];
            mixArgs[1] = (int) tableCharAgain;
            mixArgs[0] = mixedSecond;
            Object mixMethod = ReflectionRegistry.methodCache.get(-46525886);
            if (mixMethod == null) {
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              char classKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                  + 41286);
              int classIndex = 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
              float maxVolume = AudioTrack.getMaxVolume();
              Class helperClass = (Class) ReflectionRegistry.resolveClass(classKey, classIndex,
                  1182 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
              byte zero = (byte) 0;
              byte sameZero = zero;
              mixMethod = helperClass.getMethod(decodeMethodName(zero, sameZero, (byte) (sameZero + 2)),
                  int.class, int.class);
              ReflectionRegistry.methodCache.put(-46525886, mixMethod);
            }
            mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
          // The mixed char and the state's last char are written back, so later characters depend
          // on every earlier one.
          tableCopy[secondIndex] = mixedChar;
          keyCopy[secondIndex] = state.lastChar;
          int position = state.index;
          char encodedChar = encoded[state.index];
          // The output char is the XOR of the updated key char, the encoded char and the three
          // unmasked values, cut to 16 bits.
          long mixed = keyCopy[secondIndex] ^ encodedChar ^ (decodeMaskLong ^ 0x44b81d347ee52ca5L);
          decoded[position] = (char) (int) ((int) (decodeMaskInt ^ 0x44b81d347ee52ca5L) ^ mixed
              ^ (char) (int) (decodeMaskChar ^ 0x44b81d347ee52ca5L));
          state.index++;
          continue;
        }
        // A helper failure is unwrapped so that its own exception reaches the caller.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The decoded name is returned through out[0] rather than as a return value.
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string of count*4+1 chars. It starts from 121 minus base and adds successive table
   * bytes from index 4-offset*2. With a count of 0 the length is 1, so only the starting value is
   * written and the table is never read.
   */
  private static String decodeMethodName(short count, int offset, int base) {
    byte[] data = METHOD_NAME_BYTES;
    int length = count * 4 + 1;
    int value = 121 - base;
    int index = 4 - offset * 2;
    byte[] bytes = new byte[length];
    int position;
    if (data == null) {
      position = 0;
      value = index++ + value;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (++position == length) {
        // The two-argument String constructor with high byte 0 turns each byte into a char from 0
        // to 255.
        return new String(bytes, 0);
      }
      byte delta = data[index];
      index++;
      value += delta;
    }
  }

  /**
   * Writes count*4+17 bytes. The first is 99-base*34, and each later byte adds the next table byte
   * plus 6 to the previous one, reading on from index 20-offset*16.
   */
  private static void decodeFieldName(short count, byte base, int offset, Object[] out) {
    byte[] data = FIELD_NAME_BYTES;
    int value = 99 - base * 34;
    int scaled = count * 4;
    int index = 20 - offset * 16;
    byte[] bytes = new byte[scaled + 17];
    int last = scaled + 16;
    decoded: {
      int delta;
      int position;
      if (data == null) {
        delta = last;
        position = 0;
      } else {
        int current = 0;
        bytes[current] = (byte) value;
        position = current + 1;
        // This check never holds on the first byte, since last is count*4+16; it stops the loop
        // only once the final position is written.
        if (current == last) {
          break decoded;
        }
        delta = data[index];
      }
      while (true) {
        index++;
        value = value + delta + 6;
        int current = position;
        bytes[current] = (byte) value;
        position = current + 1;
        if (current == last) {
          break;
        }
        delta = data[index];
      }
    }
    out[0] = new String(bytes, 0);
  }

  /**
   * Works like the field decoder but subtracts each table byte before adding 6. The length is
   * 49-offset*28, the start value is count*34+65, and the index is increased before each read.
   */
  private static void decodeLookupName(short count, int offset, byte start, Object[] out) {
    int index = start + 4;
    int value = count * 34 + 65;
    byte[] data = CLASS_NAME_BYTES;
    int length = 49 - offset * 28;
    byte[] bytes = new byte[length];
    int position;
    if (data == null) {
      value = value + -length + 6;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      index++;
      bytes[position] = (byte) value;
      if (next == length) {
        out[0] = new String(bytes, 0);
        return;
      }
      value = value + -data[index] + 6;
      position = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of type erasure this cast is never checked, so the original throwable leaves
    // unchanged. The RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
