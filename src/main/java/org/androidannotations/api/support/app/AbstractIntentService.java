package org.androidannotations.api.support.app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.CipherState;
import guard.IntegrityCheck;
import guard.ReflectionCache;

import pl.draribex.foapp.data.R;

public abstract class AbstractIntentService extends IntentService {
   private static final byte[] methodNameData = {};
   private static final int methodNameKey;
   private static int decodeCounter;
   private static int decodeStep;
   private static final byte[] fieldNameData;
   private static final int fieldNameKey;
   private static int primaryCounter;
   private static int secondaryCounter;
   private static int[] cipherKeys;

   static {
      methodNameKey = 201;
      decodeCounter = 0;
      decodeStep = 1;
      fieldNameData = new byte[]{};
      fieldNameKey = 69;
      primaryCounter = 0;
      secondaryCounter = 1;
      cipherKeys = new int[]{};
   }

   public AbstractIntentService(String name) {
      super(name);
   }

   @Override
   public void attachBaseContext(Context context) {
      try {
         int i = 2 % 2;
         super.attachBaseContext(context);
         float maxVolume = AudioTrack.getMaxVolume();
         long uptimeMillis = SystemClock.uptimeMillis();
         float complexToFloat = TypedValue.complexToFloat(0);
         Class timestampHolder = (Class) ReflectionCache.resolveClass((char) (4234
               - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
               18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
               485 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
         byte[] data = fieldNameData;
         byte key = data[16];
         byte keyCopy = (byte) key;
         Object[] fieldName = new Object[1];
         decodeFieldName((byte) -key, keyCopy, (byte) -keyCopy, fieldName);
         long timestamp = timestampHolder.getField((String) fieldName[0]).getLong(null);
         Throwable error;
         failed: {
            Object[] firstResult;
            firstReady: {
               if (timestamp != -1L) {
                  int classIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 87;
                  int[] classData = {};
                  Object[] className = new Object[1];
                  decryptString(classIndex, classData, className);
                  Class<?> clockClass = Class.forName((String) className[0]);
                  int methodIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.settings_textPickerLabel).substring(0, 6).length() + 9;
                  int[] methodData = {};
                  Object[] methodName = new Object[1];
                  decryptString(methodIndex, methodData, methodName);
                  if (timestamp + 4611686018427387759L >= (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                     Class cacheHolder = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getJumpTapTimeout()
                           >> 16) + 4233), ExpandableListView.getPackedPositionGroup(0L) + 17,
                           TextUtils.getCapsMode("", 0, 0) + 485);
                     byte cacheKey1 = (byte) (fieldNameKey >>> 2);
                     byte cacheKey2 = (byte) data[3];
                     byte cacheKey3 = (byte) -data[16];
                     Object[] cacheFieldName = new Object[1];
                     decodeFieldName(cacheKey1, cacheKey2, cacheKey3, cacheFieldName);
                     Object cached = cacheHolder.getField((String) cacheFieldName[0]).get(null);
                     try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = 72571512;
                        args[0] = cached;
                        Object method = ReflectionCache.methodCache.get(446994565);
                        if (method == null) {
                           char loaderChar = (char) (TextUtils.indexOf("", '0') + 1);
                           float minVolume = AudioTrack.getMinVolume();
                           method = ((Class) ReflectionCache.resolveClass(loaderChar,
                                 (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23,
                                 1952 - Color.argb(0, 0, 0, 0)))
                                 .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                           ReflectionCache.methodCache.put(446994565, method);
                        }
                        firstResult = (Object[]) ((Method) method).invoke(null, args);
                        break firstReady;
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                  }
               }
               int classIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                     .invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.format_duration_hms_with_names_offline).substring(0, 3).length() + 13;
               int[] classData = {};
               Object[] className = new Object[1];
               decryptString(classIndex, classData, className);
               Class<?> checksumClass = Class.forName((String) className[0]);
               int methodIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                     .invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 99;
               int[] methodData = {};
               Object[] methodName = new Object[1];
               decryptString(methodIndex, methodData, methodName);
               int checksum = (Integer) checksumClass.getMethod((String) methodName[0], Object.class).invoke(null, this);
               Object checkTarget;
               try {
                  Object[] constructorArgs = {-62680723};
                  Object constructor = ReflectionCache.methodCache.get(682575958);
                  if (constructor == null) {
                     constructor = ((Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout()
                           >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12,
                           473 - View.MeasureSpec.makeMeasureSpec(0, 0))).getDeclaredConstructor(int.class);
                     ReflectionCache.methodCache.put(682575958, constructor);
                  }
                  checkTarget = ((Constructor) constructor).newInstance(constructorArgs);
               } catch (Throwable thrown) {
                  error = thrown;
                  break failed;
               }
               firstResult = IntegrityCheck.evaluate(checksum, 0, checkTarget, 72571512);
               Class cacheHolder = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                     "", 0) + 4233), 17 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                     485 - View.MeasureSpec.makeMeasureSpec(0, 0));
               byte cacheKey1 = (byte) (fieldNameKey >>> 2);
               byte cacheKey2 = (byte) data[3];
               byte cacheKey3 = (byte) -data[16];
               Object[] cacheFieldName = new Object[1];
               decodeFieldName(cacheKey1, cacheKey2, cacheKey3, cacheFieldName);
               cacheHolder.getField((String) cacheFieldName[0]).set(null, firstResult);
               long longValue;
               try {
                  int clockClassIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) - 89;
                  int[] clockClassData = {};
                  Object[] clockClassName = new Object[1];
                  decryptString(clockClassIndex, clockClassData, clockClassName);
                  Class<?> clockClass = Class.forName((String) clockClassName[0]);
                  int clockMethodIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 19;
                  int[] clockMethodData = {};
                  Object[] clockMethodName = new Object[1];
                  decryptString(clockMethodIndex, clockMethodData, clockMethodName);
                  longValue = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
               } catch (Exception exception) {
                  throw new RuntimeException();
               }
               Long now = longValue;
               char holderChar = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 4233);
               int holderLength = Color.alpha(0) + 17;
               long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
               Class timestampClass = (Class) ReflectionCache.resolveClass(holderChar, holderLength,
                     486 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
               byte storedKey = data[16];
               byte storedKeyCopy = (byte) storedKey;
               Object[] storedFieldName = new Object[1];
               decodeFieldName((byte) -storedKey, storedKeyCopy, (byte) -storedKeyCopy, storedFieldName);
               timestampClass.getField((String) storedFieldName[0]).set(null, now);
            }
            int expected = ((int[]) firstResult[1])[0];
            int actual = ((int[]) firstResult[0])[0];
            if (actual != expected) {
               new ArrayList<>().add((String) firstResult[2]);
               String message = String.valueOf(actual);
               try {
                  Object[] constructorArgs = {message};
                  throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(constructorArgs);
               } catch (Throwable thrown) {
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw thrown;
               }
            }
            int step = secondaryCounter + 51;
            primaryCounter = step % 128;
            int parity = step % 2;
            int nextKey = ((int[]) firstResult[3])[0];
            try {
               Object[] args = new Object[3];
               args[2] = 0;
               args[1] = nextKey;
               args[0] = firstResult;
               Object method = ReflectionCache.methodCache.get(446994565);
               if (method == null) {
                  char loaderChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                  long laterUptimeMillis = SystemClock.uptimeMillis();
                  method = ((Class) ReflectionCache.resolveClass(loaderChar,
                        24 - (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1952))
                        .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                  ReflectionCache.methodCache.put(446994565, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               error = thrown;
               break failed;
            }
            char secondHolderChar = (char) (46043 - (KeyEvent.getMaxKeyCode() >> 16));
            int secondHolderLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class secondTimestampHolder = (Class) ReflectionCache.resolveClass(secondHolderChar, secondHolderLength,
                  (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 419);
            byte secondKey = data[16];
            byte secondKeyCopy = (byte) secondKey;
            Object[] secondFieldName = new Object[1];
            decodeFieldName((byte) -secondKey, secondKeyCopy, (byte) -secondKeyCopy, secondFieldName);
            long secondTimestamp = secondTimestampHolder.getField((String) secondFieldName[0]).getLong(null);
            Object[] secondResult;
            secondReady: {
               if (secondTimestamp != -1L) {
                  int classIndex = 22 - Color.red(0);
                  int[] classData = {};
                  Object[] className = new Object[1];
                  decryptString(classIndex, classData, className);
                  Class<?> clockClass = Class.forName((String) className[0]);
                  int methodIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 19;
                  int[] methodData = {};
                  Object[] methodName = new Object[1];
                  decryptString(methodIndex, methodData, methodName);
                  if (secondTimestamp + 1895L >= (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                     int innerStep = primaryCounter + 29;
                     secondaryCounter = innerStep % 128;
                     int innerParity = innerStep % 2;
                     Class cacheHolder = (Class) ReflectionCache.resolveClass((char) ((android.os.Process.getThreadPriority(0)
                           + 20 >> 6) + 46043), KeyEvent.getDeadChar(0, 0) + 16,
                           AndroidCharacter.getMirror('0') + 372);
                     byte cacheKey = data[50];
                     byte cacheOffset = (byte) data[52];
                     Object[] cacheFieldName = new Object[1];
                     decodeFieldName((byte) cacheKey, cacheOffset, (byte) cacheKey, cacheFieldName);
                     Object cached = cacheHolder.getField((String) cacheFieldName[0]).get(null);
                     try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = -545280051;
                        args[0] = cached;
                        Object method = ReflectionCache.methodCache.get(-1051005431);
                        if (method == null) {
                           float laterMaxVolume = AudioTrack.getMaxVolume();
                           method = ((Class) ReflectionCache.resolveClass((char) ((laterMaxVolume
                                 > 0.0F ? 1 : laterMaxVolume == 0.0F ? 0 : -1) - 1),
                                 android.os.Process.getGidForName("") + 28,
                                 (byte) KeyEvent.getModifierMetaStateMask() + 1908))
                                 .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                           ReflectionCache.methodCache.put(-1051005431, method);
                        }
                        secondResult = (Object[]) ((Method) method).invoke(null, args);
                        break secondReady;
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                  }
               }
               int classIndex = 15 - TextUtils.lastIndexOf("", '0');
               int[] classData = {};
               Object[] className = new Object[1];
               decryptString(classIndex, classData, className);
               Class<?> checksumClass = Class.forName((String) className[0]);
               float laterComplexToFloat = TypedValue.complexToFloat(0);
               int methodIndex = (laterComplexToFloat > 0.0F ? 1 : laterComplexToFloat == 0.0F ? 0 : -1) + 16;
               int[] methodData = {};
               Object[] methodName = new Object[1];
               decryptString(methodIndex, methodData, methodName);
               int checksum = (Integer) checksumClass.getMethod((String) methodName[0], Object.class).invoke(null, this);
               try {
                  Object[] args = new Object[3];
                  args[2] = -545280051;
                  args[1] = 0;
                  args[0] = checksum;
                  Object method = ReflectionCache.methodCache.get(-824874752);
                  if (method == null) {
                     Class checkClass = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                           >> 16) + 46043), View.getDefaultSize(0, 0) + 16,
                           TextUtils.lastIndexOf("", '0') + 421);
                     byte checkKey = data[16];
                     byte checkKeyCopy = (byte) checkKey;
                     Object[] checkMethodName = new Object[1];
                     decodeFieldName((byte) -checkKey, checkKeyCopy, (byte) -checkKeyCopy, checkMethodName);
                     method = checkClass.getMethod((String) checkMethodName[0], int.class, int.class, int.class);
                     ReflectionCache.methodCache.put(-824874752, method);
                  }
                  secondResult = (Object[]) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break failed;
               }
               Class cacheHolder = (Class) ReflectionCache.resolveClass((char) (46043
                     - View.resolveSizeAndState(0, 0, 0)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                     420 - (ViewConfiguration.getScrollBarSize() >> 8));
               byte cacheKey = data[50];
               byte cacheOffset = (byte) data[52];
               Object[] cacheFieldName = new Object[1];
               decodeFieldName((byte) cacheKey, cacheOffset, (byte) cacheKey, cacheFieldName);
               cacheHolder.getField((String) cacheFieldName[0]).set(null, secondResult);
               long longValue;
               try {
                  int clockClassIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(lt.go3.android.mobile.R.string.smc_lang_kj).substring(0, 1).codePointAt(0)
                        - 53;
                  int[] clockClassData = {};
                  Object[] clockClassName = new Object[1];
                  decryptString(clockClassIndex, clockClassData, clockClassName);
                  Class<?> clockClass = Class.forName((String) clockClassName[0]);
                  int clockMethodIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.settings_videoPickerLabel).substring(0, 6).codePointAt(3) - 96;
                  int[] clockMethodData = {};
                  Object[] clockMethodName = new Object[1];
                  decryptString(clockMethodIndex, clockMethodData, clockMethodName);
                  longValue = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
               } catch (Exception exception) {
                  throw new RuntimeException();
               }
               Long now = longValue;
               Class timestampClass = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getFadingEdgeLength()
                     >> 16) + 46043), TextUtils.lastIndexOf("", '0', 0) + 17,
                     (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 420);
               byte storedKey = data[16];
               byte storedKeyCopy = (byte) storedKey;
               Object[] storedFieldName = new Object[1];
               decodeFieldName((byte) -storedKey, storedKeyCopy, (byte) -storedKeyCopy, storedFieldName);
               timestampClass.getField((String) storedFieldName[0]).set(null, now);
            }
            int secondExpected = ((int[]) secondResult[1])[0];
            if (((int[]) secondResult[0])[0] != secondExpected) {
               List list = new ArrayList<>();
               list.add((String) secondResult[2]);
               list.add((String) secondResult[3]);
               list.add((String) secondResult[4]);
               list.add((String) secondResult[5]);
               list.add((String) secondResult[6]);
               list.add((String) secondResult[7]);
               list.add((String) secondResult[8]);
               throw null;
            }
            int finalKey = ((int[]) secondResult[9])[0];
            try {
               Object[] args = new Object[3];
               args[2] = 0;
               args[1] = finalKey;
               args[0] = secondResult;
               Object method = ReflectionCache.methodCache.get(-1051005431);
               if (method == null) {
                  method = ((Class) ReflectionCache.resolveClass((char) (48
                        - AndroidCharacter.getMirror('0')),
                        27 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        1907 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                        .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                  ReflectionCache.methodCache.put(-1051005431, method);
               }
               ((Method) method).invoke(null, args);
               return;
            } catch (Throwable thrown) {
               error = thrown;
            }
         }
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Block cipher decoding of the given words into a string of the given length.
   private static void decryptString(int length, int[] encrypted, Object[] result) {
      try {
         int i = 2 % 2;
         CipherState state = new CipherState();
         char[] block = new char[4];
         char[] output = new char[encrypted.length * 2];
         int[] keys = cipherKeys;
         Throwable error;
         failed: {
            if (keys != null) {
               int step = decodeCounter + 33;
               decodeStep = step % 128;
               int parity = step % 2;
               int keyCount = keys.length;
               int[] decodedKeys = new int[keyCount];
               for (int index = 0; index < keyCount; index++) {
                  int key = keys[index];
                  int intValue;
                  try {
                     Object[] args = {key};
                     Object method = ReflectionCache.methodCache.get(-2104313412);
                     if (method == null) {
                        char loaderChar = (char) (36164 - (android.os.Process.myPid() >> 22));
                        int loaderLength = TextUtils.indexOf("", "", 0) + 23;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class keyClass = (Class) ReflectionCache.resolveClass(loaderChar, loaderLength,
                              (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 954);
                        byte start = (byte) 0;
                        byte count = (byte) (start + 1);
                        method = keyClass.getMethod(decodeMethodName(start, count, (byte) (count - 1)), int.class);
                        ReflectionCache.methodCache.put(-2104313412, method);
                     }
                     intValue = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break failed;
                  }
                  decodedKeys[index] = intValue;
               }
               keys = decodedKeys;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = cipherKeys;
            if (sourceKeys != null) {
               int sourceCount = sourceKeys.length;
               int[] decodedKeys = new int[sourceCount];
               for (int index = 0; index < sourceCount; index++) {
                  int key = sourceKeys[index];
                  int intValue;
                  try {
                     Object[] args = {key};
                     Object method = ReflectionCache.methodCache.get(-2104313412);
                     if (method == null) {
                        char loaderChar = (char) (36164 - View.resolveSize(0, 0));
                        int loaderLength = 22 - TextUtils.indexOf("", '0');
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class keyClass = (Class) ReflectionCache.resolveClass(loaderChar, loaderLength,
                              (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 954);
                        byte start = (byte) 0;
                        byte count = (byte) (start + 1);
                        method = keyClass.getMethod(decodeMethodName(start, count, (byte) (count - 1)), int.class);
                        ReflectionCache.methodCache.put(-2104313412, method);
                     }
                     intValue = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break failed;
                  }
                  decodedKeys[index] = intValue;
               }
               sourceKeys = decodedKeys;
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            blocks: while (true) {
               if (state.index < encrypted.length) {
                  int step = decodeCounter + 107;
                  decodeStep = step % 128;
                  int parity = step % 2;
                  block[0] = (char) (encrypted[state.index] >> 16);
                  block[1] = (char) encrypted[state.index];
                  block[2] = (char) (encrypted[state.index + 1] >> 16);
                  block[3] = (char) encrypted[state.index + 1];
                  state.left = (block[0] << 16) + block[1];
                  state.right = (block[2] << 16) + block[3];
                  CipherState.reverseKeys(roundKeys);
                  int round = 0;
                  while (round < 16) {
                     int roundStep = decodeCounter + 63;
                     decodeStep = roundStep % 128;
                     if (roundStep % 2 == 0) {
                        state.left ^= roundKeys[round];
                        int roundValue = CipherState.roundFunction(state.left);
                        int intValue;
                        try {
                           Object[] args = new Object[4];
                           args[3] = state;
                           args[2] = state;
                           args[1] = roundValue;
                           args[0] = state;
                           Object method = ReflectionCache.methodCache.get(28378140);
                           if (method == null) {
                              Class roundClass = (Class) ReflectionCache.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                    + 29572), 31 - (android.os.Process.myTid() >> 22),
                                    TextUtils.indexOf("", "") + 1417);
                              byte start = (byte) 0;
                              byte count = (byte) start;
                              method = roundClass.getMethod(decodeMethodName(start, count, (byte) count), Object.class, int.class, Object.class,
                                    Object.class);
                              ReflectionCache.methodCache.put(28378140, method);
                           }
                           intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                           error = thrown;
                           break blocks;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        round += 65;
                        continue;
                     }
                     state.left ^= roundKeys[round];
                     int roundValue = CipherState.roundFunction(state.left);
                     int intValue;
                     try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = roundValue;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(28378140);
                        if (method == null) {
                           Class roundClass = (Class) ReflectionCache.resolveClass((char) (Color.rgb(0,
                                 0, 0) + 16806787), 31 - KeyEvent.normalizeMetaState(0),
                                 1416 - TextUtils.indexOf("", '0', 0, 0));
                           byte start = (byte) 0;
                           byte count = (byte) start;
                           method = roundClass.getMethod(decodeMethodName(start, count, (byte) count), Object.class, int.class, Object.class,
                                 Object.class);
                           ReflectionCache.methodCache.put(28378140, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break blocks;
                     }
                     state.left = state.right;
                     state.right = intValue;
                     round++;
                  }
                  int swap = state.left;
                  state.left = state.right;
                  state.right = swap;
                  state.right ^= roundKeys[16];
                  state.left ^= roundKeys[17];
                  int left = state.left;
                  int right = state.right;
                  block[0] = (char) (state.left >>> 16);
                  block[1] = (char) state.left;
                  block[2] = (char) (state.right >>> 16);
                  block[3] = (char) state.right;
                  CipherState.reverseKeys(roundKeys);
                  output[state.index * 2] = block[0];
                  output[state.index * 2 + 1] = block[1];
                  output[state.index * 2 + 2] = block[2];
                  output[state.index * 2 + 3] = block[3];
                  try {
                     Object[] args = {state, state};
                     Object method = ReflectionCache.methodCache.get(-1812050975);
                     if (method == null) {
                        Class advanceClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatDelay()
                              >> 16), Color.red(0) + 19, TextUtils.getCapsMode("", 0, 0) + 540);
                        byte count = (byte) methodNameData.length;
                        method = advanceClass.getMethod(decodeMethodName((byte) 0, count, (byte) (count - 4)), Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1812050975, method);
                     }
                     ((Method) method).invoke(null, args);
                     continue;
                  } catch (Throwable thrown) {
                     error = thrown;
                     break;
                  }
               }
               result[0] = new String(output, 0, length);
               return;
            }
         }
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   protected void onHandleIntent(Intent intent) {
      int i = 2 % 2;
      int step = primaryCounter + 29;
      secondaryCounter = step % 128;
      int parity = step % 2;
   }

   private static String decodeMethodName(byte offset, short count, byte length) {
      byte[] data = methodNameData;
      int value = 111 - count;
      int position = 4 - offset * 3;
      int last = length * 2;
      byte[] output = new byte[last + 1];
      int index;
      if (data == null) {
         index = 0;
         value = position++ + value;
      } else {
         index = 0;
      }
      while (true) {
         output[index] = (byte) value;
         if (index == last) {
            return new String(output, 0);
         }
         index++;
         byte delta = data[position];
         position++;
         value += delta;
      }
   }

   private static void decodeFieldName(int seed, int offset, short length, Object[] result) {
      int position = offset + 4;
      byte[] data = fieldNameData;
      int value = 99 - seed * 2;
      int scaled = length * 4;
      byte[] output = new byte[scaled + 17];
      int last = scaled + 16;
      int index;
      if (data == null) {
         index = 0;
         value = position + -last + 5;
      } else {
         index = 0;
      }
      while (true) {
         position++;
         output[index] = (byte) value;
         int next = index + 1;
         if (index == last) {
            result[0] = new String(output, 0);
            return;
         }
         byte delta = data[position];
         index = next;
         value = value + -delta + 5;
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
