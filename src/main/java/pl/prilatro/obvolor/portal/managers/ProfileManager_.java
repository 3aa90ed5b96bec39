/*
 * Manages profiles as a lazily created singleton that wires its collaborators in init_. Four
 * profile callbacks are posted to the UI thread and removeProfile is posted to a background task;
 * each reaches the inherited implementation through a static call helper and a private super
 * bridge. The static counters stateSlot and stateIndex are shared by nearly every method: each
 * step adds a constant, keeps the result modulo 128 and uses its parity to choose a branch.
 * decodeString and decodeNameInto build strings from char and byte tables. Those strings name
 * classes and methods that are resolved by reflection and cached in MethodCache.methods under
 * fixed integer keys. computeFrameArray combines these reflective calls with first-line file
 * comparisons to fill a four-slot result.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.draribex.foapp.domain.model.Profile;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class ProfileManager_ extends ProfileManager {

	/**
	 * Holds the one shared instance; getInstance_ creates it on first use and nothing in this
	 * class clears it.
	 */
	private static ProfileManager_ instance_;
	/**
	 * Byte table that decodeNameInto steps through from a computed offset; computeFrameArray also
	 * reads entries 4 and 14 to form that method's arguments.
	 */
	private static final byte[] dataBytes;
	/**
	 * Step table for decodeName; computeFrameArray also passes its length as a name argument.
	 */
	private static final byte[] emptyKey = {};
	private static final int keyLength;
	private static final int dataLength;
	private static int counterA = 0;
	private static int counterB = 1;
	// Rolling counters; their parity selects branches throughout this class.
	private static int stateSlot = 0;
	private static int stateIndex = 1;
	/**
	 * longKey, intKey and charKey are each XORed with the same 64-bit constant in decodeString and
	 * folded into every output character, so changing any of the three changes every decoded
	 * string.
	 */
	private static long longKey;
	private static int intKey;
	private static char charKey;
	/**
	 * Application context supplied by getInstance_; init_ passes it to every collaborator it
	 * creates.
	 */
	private Context context_;
	private Object rootFragment_;

	static {
		// These initial values give the step arithmetic its starting point: stateSlot 0 and
		// stateIndex 1 at class load.
		keyLength = 160;
		counterA = 0;
		counterB = 1;
		dataBytes = new byte[]{};
		dataLength = 60;
		stateSlot = 0;
		stateIndex = 1;
		longKey = 4951739901598313637L;
		intKey = 2128948389;
		charKey = '\u17de';
	}

	/**
	 * Static bridge run by the Runnable that onCreateProfileFailed posts to the UI thread. It sets
	 * stateSlot to (stateIndex + 77) % 128 and then passes the error to the inherited handler.
	 * Example: with stateIndex 1 the step is 78, stateSlot becomes 78 and the parity is 0.
	 */
	static void callCreateProfileFailed(ProfileManager_ manager, Throwable error) {
		int zero = 2 % 2;
		int step = stateIndex + 77;
		stateSlot = step % 128;
		int parity = step % 2;
		manager.superOnCreateProfileFailed(error);
		if (parity != 0) {
			int unused = 17 / 0;
		}
	}

	/**
	 * UI-thread bridge for onProfileCreated. It moves both counters: stateSlot = (stateIndex +
	 * 109) % 128, then stateIndex = (stateSlot + 87) % 128. Example: from stateIndex 1, stateSlot
	 * becomes 110 and then stateIndex becomes 197 % 128 = 69.
	 */
	static void callProfileCreated(ProfileManager_ manager, Profile profile) {
		int zero = 2 % 2;
		int step = stateIndex + 109;
		stateSlot = step % 128;
		int parity = step % 2;
		manager.superOnProfileCreated(profile);
		int next = stateSlot + 87;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			int unused = 96 / 0;
		}
	}

	/**
	 * UI-thread bridge for onProfileUpdated. Unlike its siblings it derives stateIndex from
	 * stateSlot (+99) before forwarding the profile to the inherited method.
	 */
	static void callProfileUpdated(ProfileManager_ manager, Profile profile) {
		int zero = 2 % 2;
		int step = stateSlot + 99;
		stateIndex = step % 128;
		int parity = step % 2;
		manager.superOnProfileUpdated(profile);
		if (parity == 0) {
			throw null;
		}
	}

	/**
	 * UI-thread bridge for onProfileRemoved. It advances stateSlot from stateIndex (+33), forwards
	 * the id, and then advances stateIndex from the new stateSlot (+71).
	 */
	static void callProfileRemoved(ProfileManager_ manager, int profileId) {
		int zero = 2 % 2;
		int step = stateIndex + 33;
		stateSlot = step % 128;
		int parity = step % 2;
		manager.superOnProfileRemoved(profileId);
		if (parity != 0) {
			int unused = 12 / 0;
		}
		int next = stateSlot + 71;
		stateIndex = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Background-thread bridge used by the task that removeProfile queues; it advances stateSlot
	 * by stateIndex + 3 before calling the inherited removeProfile.
	 */
	static void callRemoveProfile(ProfileManager_ manager, int profileId) {
		int zero = 2 % 2;
		int step = stateIndex + 3;
		stateSlot = step % 128;
		int parity = step % 2;
		manager.superRemoveProfile(profileId);
		if (parity != 0) {
			throw null;
		}
	}

	/**
	 * Bridge used by showError on the UI thread. Both counter steps here are based on stateSlot,
	 * so the second assignment to stateIndex replaces the first.
	 */
	static void callShowError(ProfileManager_ manager, String message) {
		int zero = 2 % 2;
		int step = stateSlot + 13;
		stateIndex = step % 128;
		int parity = step % 2;
		manager.superShowError(message);
		int next = stateSlot + 75;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Returns the singleton, building it on the first call. Only the application context of the
	 * argument is kept, so the instance outlives any Activity that first requested it.
	 */
	public static ProfileManager_ getInstance_(Context context) {
		int zero = 2 % 2;
		int step = stateSlot + 57;
		stateIndex = step % 128;
		int parity = step % 2;
		if (instance_ == null) {
			// The current OnViewChangedNotifier is swapped out for null while the instance is
			// built and initialised, and restored afterwards. This keeps construction from
			// registering with whatever notifier a caller happened to have active.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			(instance_ = new ProfileManager_(context.getApplicationContext())).init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
			int next = stateSlot + 63;
			stateIndex = next % 128;
			if (next % 2 == 0) {
				int unused = 4 % 2;
			}
		}
		return instance_;
	}

	/**
	 * Used only by getInstance_. The context it receives is already the application context.
	 */
	private ProfileManager_(Context context) {
		context_ = context;
	}

	/**
	 * Also keeps a second object in rootFragment_; getInstance_ never calls this constructor.
	 */
	private ProfileManager_(Context context, Object object) {
		context_ = context;
		rootFragment_ = object;
	}

	/**
	 * Assigns the inherited collaborator fields from the stored context. PreferencesManager_ is
	 * constructed directly, while the other collaborators come from their own getInstance_
	 * accessors. getInstance_ calls this once per instance, so a single preferences manager is
	 * made per singleton.
	 */
	private void init_() {
		int zero = 2 % 2;
		// Each of these fields is inherited and read by the parent's logic, so all of them must be
		// set before any override below can run.
		preferencesManager = new PreferencesManager_(context_);
		client = IxdaDorClient_.getInstance_(context_);
		errorManager = ErrorManager_.getInstance_(context_);
		appStateController = AppStateController_
				.getInstance_(context_);
		strings = Strings_.getInstance_(context_);
		bus = EventBus_.getInstance_(context_);
		int step = stateSlot + 13;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Posts to the UI thread with an empty id and zero delay, so this returns before the inherited
	 * handler runs. The error is captured as a final variable for the Runnable.
	 */
	@Override
	protected void onCreateProfileFailed(final Throwable t) {
		int zero = 2 % 2;
		UiThreadExecutor.runTask("",
				new Runnable() {
					@Override
					public void run() {
						ProfileManager_.callCreateProfileFailed(ProfileManager_.this, t);
					}
				},
				0L);
		// Advances stateSlot from stateIndex (+105). This happens on the calling thread,
		// independently of when the posted task runs.
		int step = stateIndex + 105;
		stateSlot = step % 128;
		int parity = step % 2;
	}

	/**
	 * Same hand-off as onCreateProfileFailed: the profile is captured and callProfileCreated runs
	 * later on the UI thread.
	 */
	@Override
	protected void onProfileCreated(final Profile profile) {
		int zero = 2 % 2;
		UiThreadExecutor.runTask("",
				new Runnable() {
					@Override
					public void run() {
						ProfileManager_.callProfileCreated(ProfileManager_.this, profile);
					}
				},
				0L);
		// Counter step on the calling thread; the posted task makes its own step when it runs.
		int step = stateIndex + 109;
		stateSlot = step % 128;
		int parity = step % 2;
	}

	/**
	 * Queues callProfileUpdated on the UI thread with zero delay and returns right away.
	 */
	@Override
	protected void onProfileUpdated(final Profile profile) {
		int zero = 2 % 2;
		UiThreadExecutor.runTask("",
				new Runnable() {
					@Override
					public void run() {
						ProfileManager_.callProfileUpdated(ProfileManager_.this, profile);
					}
				},
				0L);
		int step = stateIndex + 5;
		stateSlot = step % 128;
		if (step % 2 != 0) {
			int unused = 27 / 0;
		}
	}

	/**
	 * Queues callProfileRemoved on the UI thread; the int id is captured by value.
	 */
	@Override
	protected void onProfileRemoved(final int profileId) {
		int zero = 2 % 2;
		UiThreadExecutor.runTask("",
				new Runnable() {
					@Override
					public void run() {
						ProfileManager_.callProfileRemoved(ProfileManager_.this, profileId);
					}
				},
				0L);
		// Advances stateSlot from stateIndex (+21) on the calling thread.
		int step = stateIndex + 21;
		stateSlot = step % 128;
		int parity = step % 2;
	}

	// Decodes an obfuscated string into results[0].
	private static void decodeString(char data[], char keyA, int keyB, char keyC[], char keyD[], Object[] results) {
		// Every failure inside is passed to rethrow, so checked reflection exceptions reach the
		// caller without a throws clause.
		try {
			int zero = 2 % 2;
			CipherState state = new CipherState();
			// The key and the data are copied into fresh arrays, so the in-place mixing below
			// never changes the caller's keyC or data.
			int keyLen = keyC.length;
			char key[] = new char[keyLen];
			int dataLen = data.length;
			char table[] = new char[dataLen];
			System.arraycopy(keyC, 0, key, 0, keyLen);
			System.arraycopy(data, 0, table, 0, dataLen);
			// The copies are adjusted before the loop: key[0] is XORed with keyA and table[2] is
			// shifted by keyB. These writes need keyC to have at least one element and data at
			// least three.
			key[0] ^= keyA;
			table[2] += (char) keyB;
			// The output has exactly as many characters as keyD, one for each loop pass.
			int outLen = keyD.length;
			char tmpRet[] = new char[outLen];
			state.index = 0;
			// state.index is the output cursor and is shared with the reflective helpers, which
			// receive state as their argument and may read or set its fields.
			while (state.index < outLen) {
				// counterB is rewritten from counterA on every pass; nothing in this loop changes
				// counterA.
				int step = counterA + 63;
				counterB = step % 128;
				int parity = step % 2;
				int first;
				try {
					Object[] args = {state};
					// Looks up a cached Method by fixed key. On the first miss the class is loaded
					// through MethodCache.loadClass with arguments built from platform calls, the
					// method is found by a name from decodeName, and it is stored so later passes
					// and later calls skip the lookup.
					Object method = MethodCache.methods.get(648542905);
					if (method == null) {
						char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 17977);
						int classLength = (ViewConfiguration.getTapTimeout() >> 16) + 17;
						long uptimeMillis = SystemClock.uptimeMillis();
						Class type = (Class) MethodCache.loadClass(classKey, classLength,
								299 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
						byte nameSeed = (byte) 0;
						byte nameKey = (byte) nameSeed;
						method = type.getMethod(decodeName(nameSeed, nameKey, (byte) (nameKey + 3)), Object.class);
						MethodCache.methods.put(648542905, method);
					}
					// The static helper is invoked with state as its only argument, and its
					// Integer result indexes table below.
					first = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int second;
				try {
					Object[] args = {state};
					// The second helper also takes only state; its result selects which key and
					// table slots are mixed and then replaced.
					Object method = MethodCache.methods.get(-1408447009);
					if (method == null) {
						double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Class type = (Class) MethodCache.loadClass((char) (quartSec
								> 0.0 ? 1 : quartSec == 0.0 ? 0 : -1), Color.argb(0, 0, 0, 0) + 37,
								TextUtils.getOffsetBefore("", 0) + 1500);
						byte nameSeed = (byte) 0;
						byte nameKey = (byte) nameSeed;
						method = type.getMethod(decodeName(nameSeed, nameKey, (byte) nameKey), Object.class);
						MethodCache.methods.put(-1408447009, method);
					}
					second = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The key slot is chosen by state.index % 4, so reads stay within the first four
				// key entries. keyC therefore needs at least four elements once the output reaches
				// four characters.
				int keyProduct = key[state.index % 4] * 32718;
				char tableChar = table[first];
				try {
					// Arguments for the third helper: the shared state, the scaled key value and
					// the table character at the first index. It returns nothing, so any effect it
					// has goes through state.
					Object[] args = new Object[3];
					args[2] = (int) tableChar;
					args[1] = keyProduct;
					args[0] = state;
					Object method = MethodCache.methods.get(-751727304);
					if (method == null) {
						long elapsedNanos = SystemClock.elapsedRealtimeNanos();
						Class type = (Class) MethodCache.loadClass((char) ((elapsedNanos
								< 0L ? -1 : elapsedNanos == 0L ? 0 : 1) - 1), TextUtils.indexOf("", '0') + 21,
								760 - TextUtils.getOffsetAfter("", 0));
						byte nameSeed = (byte) 0;
						method = type.getMethod(decodeName(nameSeed, (byte) nameSeed, (byte) emptyKey.length), Object.class, int.class, int.class);
						MethodCache.methods.put(-751727304, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The fourth helper combines the key entry at second (scaled by 32718) with
				// table[first] and returns the character to store back.
				int mixProduct = key[second] * 32718;
				char mixChar = table[first];
				char mixed;
				try {
					Object[] args = new Object[2];
					args[1] = (int) mixChar;
					args[0] = mixProduct;
					Object method = MethodCache.methods.get(-46525886);
					if (method == null) {
						char classKey = (char) (View.getDefaultSize(0, 0) + 41286);
						long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
						Class type = (Class) MethodCache.loadClass(classKey,
								(packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 23,
								Color.green(0) + 1181);
						byte nameSeed = (byte) 0;
						byte nameKey = (byte) nameSeed;
						method = type.getMethod(decodeName(nameSeed, nameKey, (byte) (nameKey + 2)), int.class, int.class);
						MethodCache.methods.put(-46525886, method);
					}
					mixed = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				table[second] = mixed;
				key[second] = state.value;
				int position = state.index;
				char encoded = keyD[state.index];
				// Each output character is the updated key entry XORed with the matching keyD
				// character and with the three static keys after each is XORed with the shared
				// constant. The result is truncated to 16 bits.
				tmpRet[position] = (char) (int) (key[second] ^ encoded ^ (longKey ^ 0x44b81d347ee52ca5L)
						^ (int) (intKey ^ 0x44b81d347ee52ca5L) ^ (char) (int) (charKey ^ 0x44b81d347ee52ca5L));
				state.index++;
				int nextStep = counterA + 103;
				counterB = nextStep % 128;
				int nextParity = nextStep % 2;
			}
			// The string is returned through the caller's one-element array rather than as a
			// return value.
			results[0] = new String(tmpRet);
		} catch (Throwable thrown) {
			// rethrow always throws, so this throw statement only marks the end of the path for
			// the compiler.
			throw rethrow(thrown);
		}
	}

	/**
	 * Queues the inherited removeProfile on a background executor with an empty id and zero delay.
	 * A throwable raised by the task is passed to the default uncaught-exception handler, so it is
	 * not lost inside the executor.
	 */
	@Override
	public void removeProfile(final int profileId) {
		int zero = 2 % 2;
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					ProfileManager_.callRemoveProfile(ProfileManager_.this, profileId);
				} catch (Throwable t) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), t);
				}
			}
		});
		// Advances stateIndex from stateSlot (+27) on the caller's thread after the task is
		// queued.
		int step = stateSlot + 27;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Runs synchronously. checkUiThread comes first so the inherited showError is only reached on
	 * the UI thread; both parity branches make that same check and call.
	 */
	@Override
	protected void showError(String message) {
		int zero = 2 % 2;
		int step = stateIndex + 115;
		stateSlot = step % 128;
		if (step % 2 != 0) {
			BackgroundExecutor.checkUiThread();
			callShowError(this, message);
			((Object) null).hashCode();
			throw null;
		}
		BackgroundExecutor.checkUiThread();
		callShowError(this, message);
	}

	// Builds a four-slot result: the input, a check value, an optional string and a computed value.
	public static Object[] computeFrameArray(int frameIndex, int maxFrameValue) {
		// Any throwable from the labelled blocks below, including causes unwrapped from
		// reflection, leaves through rethrow as an unchecked throw.
		try {
			int zero = 2 % 2;
			Throwable failure;
			invokeFailed: {
				Object[] results;
				resultReady: {
					lookupFailed: {
						String[] methodNames;
						char[] secondData;
						int resolvedSize;
						Exception error;
						try {
							// Two method names are decoded before the loop below uses them, the
							// first here with a key character and offset derived from platform
							// calls.
							methodNames = new String[2];
							char[] firstData = {};
							int emptyIndex = TextUtils.indexOf("", "");
							int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
							char[] firstKey = {};
							char[] firstCipher = {};
							Object[] decoded = new Object[1];
							decodeString(firstData, (char) (((emptyIndex | 0x9698) << 1) - (emptyIndex ^ 0x9698)),
									(packedGroup ^ 0x26b6d735) + ((packedGroup & 0x26b6d735) << 1), firstKey,
									firstCipher, decoded);
							methodNames[0] = (String) decoded[0];
							secondData = new char[]{};
							resolvedSize = View.resolveSize(0, 0);
						} catch (Exception ex) {
							error = ex;
							break lookupFailed;
						}
						// After this step stateIndex is (stateSlot + 89) % 128, and its parity
						// chooses between two shift forms for the scaled size term.
						int step = stateSlot + 89;
						int slotValue = step % 128;
						stateIndex = slotValue;
						int parity = step % 2;
						int negSize = -resolvedSize;
						int scaled = parity == 0 ? -432 >> negSize : negSize * -432;
						int nextStep = slotValue + 87;
						stateSlot = nextStep % 128;
						int nextParity = nextStep % 2;
						int base = scaled + 2742012;
						int notNegSize = ~negSize;
						int notIndex = ~frameIndex;
						int lowTerm = ~(notNegSize ^ notIndex | notNegSize & notIndex | 0x18ae) * 433;
						// The form (a ^ b) + ((a & b) << 1) equals a + b, because XOR adds without
						// carries and the shifted AND restores them. Example: a = 5, b = 3 gives 6
						// + 2 = 8. The same identity appears throughout this method.
						int partial = (base ^ lowTerm) + ((base & lowTerm) << 1);
						int notNegSizeAgain = ~negSize;
						int highMask = ~(0xffffe751 | frameIndex);
						int highTerm = -(-((notNegSizeAgain ^ highMask | highMask & notNegSizeAgain) * -433));
						// The seed depends on frameIndex, so the key character used to decode the
						// second name changes with the caller's input.
						int seed = (partial ^ highTerm) + ((partial & highTerm) << 1);
						slotValue += 41;
						stateSlot = slotValue % 128;
						int branchParity = slotValue % 2;
						int nameIndex;
						try {
							char[] secondCipher;
							char secondKeyChar;
							char[] secondKey;
							int secondOffset;
							// The parity of the updated stateSlot selects how the second name's
							// key character and offset are computed; both branches then call
							// decodeString the same way.
							if (branchParity != 0) {
								secondKeyChar = (char) (seed >>> 433 % (~(negSize | 0x18ae) | ~(notNegSizeAgain | frameIndex)));
								int longPressTimeout = ViewConfiguration.getLongPressTimeout();
								secondKey = new char[]{};
								secondCipher = new char[]{};
								secondOffset = (longPressTimeout ^ 0x23) + ((longPressTimeout & 0x23) << 1);
							} else {
								int notMixed = ~(notNegSizeAgain & frameIndex | notNegSizeAgain ^ frameIndex);
								int notSize = ~(negSize & 0x18ae | negSize ^ 0x18ae);
								secondOffset = ViewConfiguration.getLongPressTimeout() >> 16;
								secondKey = new char[]{};
								secondCipher = new char[]{};
								secondKeyChar = (char) (seed - ~((notSize & notMixed | notMixed ^ notSize) * 433) - 1);
							}
							Object[] decoded = new Object[1];
							decodeString(secondData, secondKeyChar, secondOffset, secondKey, secondCipher, decoded);
							methodNames[1] = (String) decoded[0];
							nameIndex = 0;
						} catch (Exception ex) {
							error = ex;
							break lookupFailed;
						}
						// Tries each of the two decoded names in turn, with nameIndex running over
						// 0 and 1. For each, a class name is decoded, the class is loaded, and its
						// no-argument method of that name is called; a true result builds the
						// output at once.
						while (true) {
							if (nameIndex < 2) {
								int slot = stateSlot;
								// (slot ^ 0x2b) + ((slot & 0x2b) << 1) is simply slot + 43, kept
								// modulo 128.
								int loopStep = (slot ^ 0x2b) + ((slot & 0x2b) << 1);
								stateIndex = loopStep % 128;
								int loopParity = loopStep % 2;
								try {
									String methodName;
									char[] classData;
									double quartSec;
									if (loopParity == 0) {
										methodName = methodNames[nameIndex];
										classData = new char[]{};
										quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(1);
									} else {
										methodName = methodNames[nameIndex];
										classData = new char[]{};
										quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									}
									int negSign = -(quartSec > 0.0 ? 1
											: quartSec == 0.0 ? 0 : -1);
									char classKeyChar = (char) ((0x8f63 ^ negSign) + ((negSign & 0x8f63) << 1));
									int classOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
									char[] classKey = {};
									char[] classCipher = {};
									Object[] decoded = new Object[1];
									decodeString(classData, classKeyChar, classOffset, classKey, classCipher, decoded);
									Class type = Class.forName((String) decoded[0]);
									// The class object is passed as the receiver, and its value is
									// ignored when the method is static. The result is unboxed as
									// Boolean, so a method returning anything else throws here and
									// the loop exits through the catch below.
									if ((Boolean) type.getMethod(methodName).invoke(type, null)) {
										// Result layout used by every path: slot 0 is an int[1]
										// with frameIndex, slot 1 is an int[1] with a check value,
										// slot 2 is a string or null, and slot 3 is an int[1] with
										// the reflectively computed frame value.
										results = new Object[4];
										int[] indexHolder = (int[]) (results[0] = new int[1]);
										int[] checkHolder = (int[]) (results[1] = new int[1]);
										results[3] = new int[1];
										((int[]) indexHolder)[0] = frameIndex;
										((int[]) checkHolder)[0] = ~(frameIndex & 1) & (frameIndex | 1);
										results[2] = null;
										// The third argument is mixed from frameIndex; this path
										// passes 16 as the second argument, next to maxFrameValue.
										int mixed = ~(0xfeffcfc3 | frameIndex) * 521 - 736793848
												+ (~(0xfeffcfc3 | notIndex) | 0x67fc543) * 521;
										int frameValue;
										try {
											Object[] args = new Object[3];
											args[2] = mixed;
											args[1] = 16;
											args[0] = maxFrameValue;
											// Every path shares cache key -840782592. The class
											// resolved by whichever path runs first is reused by
											// all later calls, whichever branch they take.
											Object method = MethodCache.methods.get(-840782592);
											if (method == null) {
												long elapsedRealtime = SystemClock.elapsedRealtime();
												Class loaded = (Class) MethodCache.loadClass((char) ((elapsedRealtime
														< 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
														AndroidCharacter.getMirror('0') - 11,
														1500 - KeyEvent.getDeadChar(0, 0));
												byte[] table = dataBytes;
												byte nameSeed = (byte) table[14];
												byte nameKey = (byte) -table[4];
												Object[] nameOut = new Object[1];
												// The method name comes from decodeNameInto, seeded
												// from entries 14 and 4 of dataBytes.
												decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
												method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class);
												MethodCache.methods.put(-840782592, method);
											}
											frameValue = (Integer) ((Method) method).invoke(null, args);
										} catch (Throwable invokeError) {
											Throwable cause = invokeError.getCause();
											if (cause != null) {
												throw cause;
											}
											throw invokeError;
										}
										((int[]) results[3])[0] = frameValue;
										break resultReady;
									}
								} catch (Exception ex) {
									error = ex;
									break;
								}
								// These two lines add one to nameIndex. Example: 0 & ~0x37 is 0
								// and 0 | 0xffffffc8 is -56, so the first line gives -56; then
								// (-56 ^ 0x39) is -15 and ((-56 & 0x39) << 1) is 16, so the sum is
								// 1.
								int partialIndex = (nameIndex & ~0x37) + (nameIndex | 0xffffffc8);
								nameIndex = (partialIndex ^ 0x39) + ((partialIndex & 0x39) << 1);
								int nextLoopStep = stateIndex + 93;
								stateSlot = nextLoopStep % 128;
								int nextLoopParity = nextLoopStep % 2;
								continue;
							}
							try {
								results = new Object[4];
							} catch (Exception ex) {
								error = ex;
								break;
							}
							int current = stateIndex;
							// ((c | 3) << 1) - (c ^ 3) equals c + 3; its parity decides which
							// slots are allocated before the index is written.
							int tailStep = ((current | 3) << 1) - (current ^ 3);
							stateSlot = tailStep % 128;
							int tailParity = tailStep % 2;
							int slotIndex;
							int arrayLength;
							try {
								if (tailParity != 0) {
									results[1] = new int[1];
									results[1] = new int[1];
									slotIndex = 2;
									arrayLength = 0;
								} else {
									results[0] = new int[1];
									results[1] = new int[1];
									slotIndex = 3;
									arrayLength = 1;
								}
							} catch (Exception ex) {
								error = ex;
								break;
							}
							int allocStep = (current ^ 0x57) + ((current & 0x57) << 1);
							stateSlot = allocStep % 128;
							int allocParity = allocStep % 2;
							try {
								results[slotIndex] = new int[arrayLength];
							} catch (Exception ex) {
								error = ex;
								break;
							}
							int storeStep = (current & 0x5b) + (current | 0x5b);
							int slotAfter = storeStep % 128;
							stateSlot = slotAfter;
							int storeParity = storeStep % 2;
							int[] checkHolder;
							try {
								((int[]) results[0])[0] = frameIndex;
								checkHolder = (int[]) results[1];
							} catch (Exception ex) {
								error = ex;
								break;
							}
							int holderStep = (slotAfter & 0x11) + (slotAfter | 0x11);
							stateIndex = holderStep % 128;
							int holderParity = holderStep % 2;
							try {
								if (holderParity == 0) {
									checkHolder[1] = frameIndex;
									results[2] = null;
								} else {
									checkHolder[0] = frameIndex;
									results[2] = null;
								}
								// Unlike the true branch above, this path passes 0 rather than 16
								// as the second argument to the cached three-int method.
								int mixed = -848827207 + (~(0xfdd47663 | notIndex) | 0x155480e3) * -602
										+ (~(0xfdd47663 | frameIndex) | 0x8080 | ~(0x177f89ff | notIndex)) * -301
										+ ~(notIndex | 0x155480e3) * 301;
								int frameValue;
								try {
									Object[] args = new Object[3];
									args[2] = mixed;
									args[1] = 0;
									args[0] = maxFrameValue;
									Object method = MethodCache.methods.get(-840782592);
									if (method == null) {
										Class loaded = (Class) MethodCache.loadClass((char) TextUtils.getTrimmedLength(""),
												36 - ImageFormat.getBitsPerPixel(0),
												1499 - TextUtils.indexOf("", '0', 0));
										byte[] table = dataBytes;
										byte nameSeed = (byte) table[14];
										byte nameKey = (byte) -table[4];
										Object[] nameOut = new Object[1];
										decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
										method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class);
										MethodCache.methods.put(-840782592, method);
									}
									frameValue = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable invokeError) {
									Throwable cause = invokeError.getCause();
									if (cause != null) {
										throw cause;
									}
									throw invokeError;
								}
								((int[]) results[3])[0] = frameValue;
								break resultReady;
							} catch (Exception ex) {
								error = ex;
								break;
							}
						}
					}
					int notIndex = ~frameIndex;
					results = new Object[4];
					int[] indexHolder = (int[]) (results[0] = new int[1]);
					int[] checkHolder = (int[]) (results[1] = new int[1]);
					results[3] = new int[1];
					((int[]) indexHolder)[0] = frameIndex;
					((int[]) checkHolder)[0] = frameIndex & ~2 | notIndex & 2;
					results[2] = null;
					int mixed = -529424629 + (frameIndex | 0xfa8e112a) * 140 + (~(0xfa8e112a | notIndex) | 0x471e855) * -280
							+ (~(0x1cf1f955 | notIndex) | 0xe20e002a | ~(0xfb8e17aa | frameIndex)) * 140;
					int frameValue;
					try {
						Object[] args = new Object[3];
						args[2] = mixed;
						args[1] = 16;
						args[0] = maxFrameValue;
						Object method = MethodCache.methods.get(-840782592);
						if (method == null) {
							char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
							long elapsedRealtime = SystemClock.elapsedRealtime();
							float scrollFriction = ViewConfiguration.getScrollFriction();
							Class loaded = (Class) MethodCache.loadClass(classKey,
									38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
									(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1499);
							byte[] table = dataBytes;
							byte nameSeed = (byte) table[14];
							byte nameKey = (byte) -table[4];
							Object[] nameOut = new Object[1];
							decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
							method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class);
							MethodCache.methods.put(-840782592, method);
						}
						// A failure here leaves through invokeFailed and is rethrown rather than
						// falling back to another result.
						frameValue = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable ex) {
						failure = ex;
						break invokeFailed;
					}
					((int[]) results[3])[0] = frameValue;
				}
				if (frameIndex == ((int[]) results[1])[0]) {
					long probeValue;
					try {
						// Resolves and calls a cached no-argument static method under key
						// 1271513893; its long result feeds the mixing below.
						Object method = MethodCache.methods.get(1271513893);
						if (method == null) {
							Class loaded = (Class) MethodCache.loadClass((char) (9269
									- View.MeasureSpec.getSize(0)), 13 - TextUtils.lastIndexOf("", '0'),
									(KeyEvent.getMaxKeyCode() >> 16) + 1464);
							byte[] table = dataBytes;
							byte nameSeed = (byte) -table[4];
							byte nameKey = (byte) table[14];
							Object[] nameOut = new Object[1];
							decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
							method = loaded.getMethod((String) nameOut[0], null);
							MethodCache.methods.put(1271513893, method);
						}
						probeValue = (Long) ((Method) method).invoke(null, null);
					} catch (Throwable ex) {
						failure = ex;
						break invokeFailed;
					}
					int current = stateIndex;
					int step = current + 13;
					stateSlot = step % 128;
					long shifted;
					long mixedValue;
					// The parity of stateIndex + 13 chooses one of two mixes of probeValue and
					// frameIndex. The first keeps mixedValue << 3 as shifted, and the second keeps
					// the high half, mixedValue >> 32.
					if (step % 2 != 0) {
						long constant = 334029677;
						long factor = -949;
						long allOnes = -1;
						long input = frameIndex;
						long notInput = input ^ allOnes;
						mixedValue = factor * constant + factor * probeValue + 1900 * ((probeValue ^ allOnes | notInput) ^ allOnes | (constant ^ allOnes | input) ^ allOnes)
								+ -950 * ((notInput | constant) ^ allOnes | (probeValue | input) ^ allOnes)
								+ 950 * ((notInput | probeValue) ^ allOnes | (constant | input) ^ allOnes) + -1327982038;
						shifted = mixedValue << 3;
					} else {
						long constant = -294059805;
						long allOnes = -1;
						long notConstant = constant ^ allOnes;
						long input = frameIndex;
						long weight = 566;
						long notValue = probeValue ^ allOnes;
						mixedValue = -699892556 + (567 * constant + -565 * probeValue + -566 * ((notConstant | probeValue) ^ allOnes | (notConstant | input) ^ allOnes)
								+ ((constant | notValue) ^ allOnes) * weight + weight * ((notValue | notConstant | input) ^ allOnes));
						shifted = mixedValue >> 32;
					}
					int notIndex = ~frameIndex;
					// Combines the low 32 bits of mixedValue and of shifted with masks derived
					// from frameIndex into one int. The branch below compares it with 0 or with 1,
					// depending on the next parity.
					int check = (int) (long) ((int) mixedValue & -358478907 + (frameIndex | 0x15158101) * 988
							+ (~(0xdfb5939b | notIndex) | 0x420) * -1976
							+ (0x15158101 | ~(0x355fe945 | frameIndex) | ~(0xcaa016ba | notIndex)) * 988 | (int) shifted & 2079379980
							+ (~(0x5f53aa2f | frameIndex) | ~(0xb4fdffda | frameIndex)) * 69
							+ (~(0x4f53222d | frameIndex) | 0x10008802 | ~(0xa4fd77d8 | frameIndex)) * -69 + 702426152);
					// ((c | 0x43) << 1) - (c ^ 0x43) equals c + 67. An odd sum expects check 0 and
					// an even sum expects check 1.
					int branchStep = ((current | 0x43) << 1) - (current ^ 0x43);
					stateSlot = branchStep % 128;
					if (branchStep % 2 != 0 ? check == 0 : check == 1) {
						int flipped = frameIndex & ~0xa | notIndex & 0xa;
						int fillStep = (current ^ 0x4f) + ((current & 0x4f) << 1);
						int slotValue = stateSlot = fillStep % 128;
						int fillParity = fillStep % 2;
						results = new Object[4];
						int[] indexHolder = (int[]) (results[0] = new int[1]);
						int[] checkHolder = (int[]) (results[1] = new int[1]);
						results[3] = new int[1];
						((int[]) indexHolder)[0] = frameIndex;
						int storeStep = slotValue + 91;
						stateIndex = storeStep % 128;
						int storeParity = storeStep % 2;
						int[] valueHolder = (int[]) checkHolder;
						int nullSlot;
						if (storeParity == 0) {
							valueHolder[0] = flipped;
							nullSlot = 4;
						} else {
							valueHolder[0] = flipped;
							nullSlot = 2;
						}
						// On the odd-parity path this clears slot 2, matching the layout of the
						// other results.
						results[nullSlot] = null;
						int mixed = (~(0xf3b4d4b5 | notIndex) | ~(frameIndex | 0xb34df35)) * 959 + 83430291
								+ (~(0xf3b4d4b5 | frameIndex) | ~(0xb34df35 | notIndex)) * 959;
						int frameValue;
						try {
							Object[] args = new Object[3];
							args[2] = mixed;
							args[1] = 16;
							args[0] = maxFrameValue;
							Object method = MethodCache.methods.get(-840782592);
							if (method == null) {
								Class loaded = (Class) MethodCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
										>> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 37,
										(ViewConfiguration.getLongPressTimeout() >> 16) + 1500);
								byte[] table = dataBytes;
								byte nameSeed = (byte) table[14];
								byte nameKey = (byte) -table[4];
								Object[] nameOut = new Object[1];
								decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
								method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class);
								MethodCache.methods.put(-840782592, method);
							}
							frameValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable ex) {
							failure = ex;
							break invokeFailed;
						}
						((int[]) results[3])[0] = frameValue;
					} else {
						results = new Object[4];
						int[] indexHolder = (int[]) (results[0] = new int[1]);
						int[] checkHolder = new int[1];
						results[1] = checkHolder;
						results[3] = new int[1];
						current += 49;
						stateSlot = current % 128;
						((int[]) (current % 2 != 0 ? checkHolder : indexHolder))[0] = frameIndex;
						((int[]) checkHolder)[0] = frameIndex;
						results[2] = null;
						int notHighMask = ~(0x322fe007 | notIndex);
						int mixed = 1653655005 + (~(0xe5502a78 | notIndex) | 0x122fc007) * -1188
								+ (0x122fc007 | ~(0x1aafd587 | frameIndex) | notHighMask) * 594
								+ (~(0x1aafd587 | notIndex) | 0xc5500a78 | notHighMask) * 594;
						int frameValue;
						try {
							Object[] args = new Object[3];
							args[2] = mixed;
							args[1] = 0;
							args[0] = maxFrameValue;
							Object method = MethodCache.methods.get(-840782592);
							if (method == null) {
								long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
								long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
								Class loaded = (Class) MethodCache.loadClass((char) (-1
										- (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
										(packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 37,
										Drawable.resolveOpacity(0, 0) + 1500);
								byte[] table = dataBytes;
								byte nameSeed = (byte) table[14];
								byte nameKey = (byte) -table[4];
								Object[] nameOut = new Object[1];
								decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
								method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class);
								MethodCache.methods.put(-840782592, method);
							}
							frameValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable ex) {
							failure = ex;
							break invokeFailed;
						}
						int[] valueHolder = (int[]) results[3];
						int valueStep = stateIndex + 23;
						stateSlot = valueStep % 128;
						if (valueStep % 2 != 0) {
							valueHolder[1] = frameValue;
						} else {
							valueHolder[0] = frameValue;
						}
					}
					if (frameIndex == ((int[]) results[1])[0]) {
						useDefault: {
							checkFailed: {
								String firstLine;
								Exception error;
								firstLineRead: {
									firstFileMissing: {
										firstOpenFailed: {
											int invertedIndex;
											File file;
											Exception openError;
											// The first file's path is decoded with a key
											// character mixed from frameIndex and the sign of the
											// elapsed-time clock. A failure here leads to
											// firstLine being set to null.
											try {
												char[] pathData = {};
												long elapsedNanos = SystemClock.elapsedRealtimeNanos();
												int sign = elapsedNanos < 0L ? -1
														: elapsedNanos == 0L ? 0 : 1;
												int notSign = ~sign;
												int notKeyed = ~(notIndex ^ 0xe3a7 | notIndex & 0xe3a7);
												int signOrKey = sign & 0xe3a7 | sign ^ 0xe3a7;
												int notSignOrKey = ~signOrKey;
												int keyedTerm = notKeyed & notSignOrKey | notKeyed ^ notSignOrKey;
												int maskedSign = ~(~0xe3a7 & notSign | notSign ^ 0xffff1c58 | frameIndex);
												int partialKey = sign * -716 + 83630365 - ~-(-((notSign | 0xe3a7) * -1434)) - 1
														+ (keyedTerm & maskedSign | keyedTerm ^ maskedSign) * 717;
												int notSignMasked = notSign & ~0xe3a7 | notSign ^ 0xffff1c58;
												invertedIndex = ~frameIndex;
												int combined = ~(notSignMasked & invertedIndex | notSignMasked ^ invertedIndex);
												int notSignOrKeyAgain = ~signOrKey;
												int keyTerm = -(-((notSignOrKeyAgain & combined | combined ^ notSignOrKeyAgain | ~(frameIndex | 0xe3a7)) * 717));
												int pathOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
												char[] pathKey = {};
												char[] pathCipher = {};
												Object[] decoded = new Object[1];
												decodeString(pathData, (char) (((partialKey | keyTerm) << 1) - (keyTerm ^ partialKey)), pathOffset, pathKey, pathCipher, decoded);
												String path = (String) decoded[0];
												file = new File(path);
											} catch (Exception ex) {
												openError = ex;
												break firstOpenFailed;
											}
											int slot = stateSlot;
											int openStep = ((slot | 0x29) << 1) - (slot ^ 0x29);
											stateIndex = openStep % 128;
											int openParity = openStep % 2;
											Reader reader;
											BufferedReader bufferedReader;
											try {
												if (!file.canRead()) {
													break firstFileMissing;
												}
												reader = new FileReader(file);
												bufferedReader = new BufferedReader(reader);
											} catch (Exception ex) {
												openError = ex;
												break firstOpenFailed;
											}
											firstCloseFailed: {
												boolean equals;
												Exception closeError;
												try {
													// readLine returns null for an empty file; the
													// equals call then throws, and the handler below
													// closes both readers and ends with firstLine
													// cleared.
													firstLine = bufferedReader.readLine();
													char[] expectedData = {};
													long elapsedNanos = SystemClock.elapsedRealtimeNanos();
													int negSign = -(elapsedNanos < 0L ? -1
															: elapsedNanos == 0L ? 0 : 1);
													int signProduct = negSign * -1965;
													int offsetSum = (signProduct & 0x1e28a70) + (signProduct | 0x1e28a70);
													int signTerm = -(-((negSign ^ 0xffff8275 | negSign & ~0x7d8a) * 983));
													int notNegSign = ~negSign;
													int partialKey = (offsetSum ^ signTerm) + ((signTerm & offsetSum) << 1)
															+ (~(~0x7d8a & invertedIndex | 0xffff8275 ^ invertedIndex) | notNegSign) * -983;
													int notMixed = ~(notNegSign ^ invertedIndex | invertedIndex & notNegSign);
													int notKeyed = ~(notNegSign & 0x7d8a | notNegSign ^ 0x7d8a);
													int keyTerm = -(-((notKeyed & notMixed | notMixed ^ notKeyed) * 983));
													int expectedOffset = -359360893 - ~-TextUtils.indexOf("", '0', 0);
													char[] expectedKey = {};
													char[] expectedCipher = {};
													Object[] decoded = new Object[1];
													// The expected first line is decoded here, and only
													// the equality result is kept.
													decodeString(expectedData, (char) ((partialKey & keyTerm) + (keyTerm | partialKey)), expectedOffset, expectedKey, expectedCipher, decoded);
													equals = firstLine.equals((String) decoded[0]);
												} catch (Throwable readError) {
													try {
														reader.close();
														bufferedReader.close();
														throw readError;
													} catch (Exception closeEx) {
														closeError = closeEx;
														break firstCloseFailed;
													}
												}
												if (!equals) {
													int currentSlot = stateSlot;
													int closeStep = (currentSlot & 0x1f) + (currentSlot | 0x1f);
													stateIndex = closeStep % 128;
													int closeParity = closeStep % 2;
													closedNormally: {
														try {
															if (closeParity != 0) {
																reader.close();
																bufferedReader.close();
																break closedNormally;
															}
															reader.close();
															bufferedReader.close();
														} catch (Exception ex) {
															closeError = ex;
															break firstCloseFailed;
														}
														((Object) null).hashCode();
														throw null;
													}
													int doneStep = stateIndex + 113;
													stateSlot = doneStep % 128;
													if (doneStep % 2 != 0) {
														int unused = 4 % 4;
													}
													break firstLineRead;
												}
												try {
													reader.close();
													bufferedReader.close();
												} catch (Exception ex) {
													closeError = ex;
												}
											}
										}
									}
									// Common landing point for the first file's missing, failed or
									// matching cases; from here only a non-matching line survives
									// in firstLine.
									try {
										firstLine = null;
									} catch (Exception ex) {
										error = ex;
										break checkFailed;
									}
								}
								int invertedIndex;
								File file;
								try {
									char[] pathData = {};
									int negDelay = -(ViewConfiguration.getKeyRepeatTimeout() >> 16);
									int measuredStates = View.combineMeasuredStates(0, 0);
									int notStates = ~measuredStates;
									int keyed = frameIndex ^ 0x81701a20 | frameIndex & 0x81701a20;
									int notKeyed = ~keyed;
									int partialOffset = measuredStates * -109 + 530273248 + (notKeyed & notStates | notStates ^ notKeyed) * -220;
									int keyedTerm = (~keyed | ~(measuredStates | 0x81701a20)) * 220;
									int notStatesMasked = ~(notStates | 0x81701a20);
									int notStatesKeyed = ~(measuredStates & 0x7e8fe5df | 0x7e8fe5df ^ measuredStates);
									char[] pathKey = {};
									char[] pathCipher = {};
									Object[] decoded = new Object[1];
									// The second file's path is decoded. If that file cannot be
									// read, or its first line does not match, the default result
									// is used.
									decodeString(pathData, (char) ((negDelay & 0x4664) + (negDelay | 0x4664)),
											(partialOffset & keyedTerm) + (partialOffset | keyedTerm) - ~((notStatesMasked & notStatesKeyed | notStatesMasked ^ notStatesKeyed) * 110) - 1, pathKey, pathCipher,
											decoded);
									String path = (String) decoded[0];
									File markerFile = new File(path);
									if (!markerFile.canRead()) {
										break useDefault;
									}
									Reader reader = new FileReader(markerFile);
									BufferedReader bufferedReader = new BufferedReader(reader);
									boolean equals;
									// The try/finally closes both readers whether or not the
									// comparison throws.
									try {
										String line = bufferedReader.readLine();
										char[] expectedData = {};
										int defaultSize = View.getDefaultSize(0, 0);
										int sizeProduct = defaultSize * 934;
										int sizeSum = (sizeProduct ^ 0xfc863904) + ((sizeProduct & 0xfc863904) << 1);
										int notSize = ~defaultSize;
										int notMixed = ~(notSize & notIndex | notSize ^ notIndex);
										int mixedTerm = -(-((notMixed & ~0xf467 | 0xffff0b98 ^ notMixed) * -933));
										int partialKey = ((sizeSum | mixedTerm) << 1) - (mixedTerm ^ sizeSum);
										int notIndexMasked = ~(0xffff0b98 | notIndex);
										int notSizeKeyed = ~(~0xf467 & defaultSize | 0xffff0b98 ^ defaultSize);
										int indexTerm = -(-((notIndexMasked & notSizeKeyed | notIndexMasked ^ notSizeKeyed) * 933));
										int sumKey = (partialKey ^ indexTerm) + ((indexTerm & partialKey) << 1);
										int sizeTerm = -(-(~(0xf467 & defaultSize | defaultSize ^ 0xf467) * 933));
										int expectedOffset = 11773689 - ~-(-(byte) KeyEvent.getModifierMetaStateMask());
										char[] expectedKey = {};
										// The expected line's length comes from this array, so the
										// decoded value has one character.
										char[] expectedCipher = {'\u4cbf'};
										Object[] expectedOut = new Object[1];
										decodeString(expectedData, (char) ((sumKey ^ sizeTerm) + ((sizeTerm & sumKey) << 1)), expectedOffset, expectedKey, expectedCipher, expectedOut);
										equals = line.equals((String) expectedOut[0]);
									} finally {
										reader.close();
										bufferedReader.close();
									}
									if (!equals) {
										break useDefault;
									}
									// A third path is decoded with a key character mixed from
									// frameIndex and ImageFormat.getBitsPerPixel(0).
									char[] filePathData = {};
									int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
									int notBits = ~bitsPerPixel;
									int bitsMasked = bitsPerPixel ^ 0xfffffffe | bitsPerPixel & ~1;
									invertedIndex = ~frameIndex;
									int notBitsHigh = ~(notBits | 0xfffffffe);
									int notMixedBits = ~(invertedIndex ^ bitsPerPixel | invertedIndex & bitsPerPixel);
									int bitsTerm = notBitsHigh & notMixedBits | notBitsHigh ^ notMixedBits;
									int notBitsLow = ~(bitsPerPixel & 1 | bitsPerPixel ^ 1);
									int emptyIndex = TextUtils.indexOf("", "", 0);
									char[] filePathKey = {};
									char[] filePathCipher = {};
									Object[] filePathOut = new Object[1];
									decodeString(filePathData, (char) (bitsPerPixel * -183 + 185 - ~-(-((notBits ^ 1 | notBits & 1) * -368)) - 1
											+ (bitsMasked & invertedIndex | bitsMasked ^ invertedIndex) * 184 - ~-(-((notBitsLow & bitsTerm | bitsTerm ^ notBitsLow) * 184)) - 1),
											emptyIndex, filePathKey, filePathCipher, filePathOut);
									String filePath = (String) filePathOut[0];
									file = new File(filePath);
								} catch (Exception ex) {
									error = ex;
									break checkFailed;
								}
								int indexValue = stateIndex;
								int readStep = (indexValue ^ 0x4f) + ((indexValue & 0x4f) << 1);
								stateSlot = readStep % 128;
								int readParity = readStep % 2;
								secondFileReadable: {
									boolean canRead;
									try {
										// With even parity an unreadable third file goes to the
										// default result, and a readable one continues to the read
										// below.
										if (readParity == 0) {
											if (!file.canRead()) {
												break useDefault;
											}
											break secondFileReadable;
										}
										canRead = file.canRead();
									} catch (Exception ex) {
										error = ex;
										break checkFailed;
									}
									try {
										try {
											int unused = 90 / 0;
											if (!canRead) {
												break useDefault;
											}
										} catch (Exception ex) {
											error = ex;
											break checkFailed;
										}
									} catch (Throwable rethrown) {
										throw rethrown;
									}
								}
								Reader reader;
								BufferedReader bufferedReader;
								Throwable readError;
								secondReadFailed: {
									String line;
									try {
										reader = new FileReader(file);
										bufferedReader = new BufferedReader(reader);
										try {
											line = bufferedReader.readLine();
										} catch (Throwable ex) {
											readError = ex;
											break secondReadFailed;
										}
									} catch (Exception ex) {
										error = ex;
										break checkFailed;
									}
									int slot = stateSlot;
									int lineStep = (slot & 0x27) + (slot | 0x27);
									stateIndex = lineStep % 128;
									int lineParity = lineStep % 2;
									long packedChild;
									char[] expectedData;
									try {
										if (lineParity == 0) {
											expectedData = new char[]{};
											packedChild = ExpandableListView.getPackedPositionForChild(0, 1);
										} else {
											expectedData = new char[]{};
											packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
										}
									} catch (Throwable ex) {
										readError = ex;
										break secondReadFailed;
									}
									int negSign = -(packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
									int keyStep = stateIndex + 115;
									int slotValue = keyStep % 128;
									stateSlot = slotValue;
									int scaled;
									int maskedSign;
									// Parity of stateIndex + 115 chooses how negSign is scaled
									// before the key character is assembled.
									if (keyStep % 2 != 0) {
										try {
											scaled = -496 / negSign << 62070;
											maskedSign = ~negSign | 0xffff0b99;
										} catch (Throwable ex) {
											readError = ex;
											break secondReadFailed;
										}
									} else {
										int signProduct = negSign * -496;
										scaled = ((signProduct | 0xfe267a60) << 1) - (signProduct ^ 0xfe267a60);
										int notSign = ~negSign;
										maskedSign = notSign & ~0xf466 | notSign ^ 0xffff0b99;
									}
									int partialKey = scaled - ~(~maskedSign * 497) - 1;
									int notSign = ~negSign;
									int notSignMasked = notSign | 0xffff0b99;
									int notCombined = ~(notSignMasked ^ frameIndex | notSignMasked & frameIndex);
									int keyed = 0xf21942b4 ^ frameIndex | 0xf21942b4 & frameIndex;
									int notKeyed = ~keyed;
									int leftBase = 1781174966 - ~((0x4a234261 ^ notKeyed | 0x4a234261 & notKeyed) * -658);
									int leftSum = (leftBase & 0xe764a712) + (leftBase | 0xe764a712);
									int leftTerm = -(-((~keyed | 0x8220041) * 658));
									int rightBase = -(-((~(0x293c3e5e ^ notIndex | 0x293c3e5e & notIndex | 0x502cf96c) | ~(0xd6eff9ed | frameIndex))
											* 988));
									int rightSum = (0xb9040e81 & rightBase) + (rightBase | 0xb9040e81) - -412480952;
									int notMixed = ~(0x293c3e5e & frameIndex | 0x293c3e5e ^ frameIndex);
									int maskedIndex = notIndex | 0x502cf96c;
									int rightTerm = (0x5000c120 ^ notMixed | notMixed & 0x5000c120
											| ~(maskedIndex ^ 0xd6c3c1a1 | maskedIndex & 0xd6c3c1a1)) * 988;
									int keyBase;
									int keyMask;
									// Both sides are sums written with the carry identities, and
									// the comparison decides whether keyBase scales partialKey by
									// a shift or adds to it.
									if (((leftSum | leftTerm) << 1) - (leftSum ^ leftTerm) > (rightSum ^ rightTerm) + ((rightSum & rightTerm) << 1)) {
										int signMask = 0xffff0b99 ^ notIndex | ~0xf466 & notIndex;
										int notSignMask = ~(signMask & negSign | signMask ^ negSign);
										keyBase = partialKey * (497 << (notSignMask & notCombined | notCombined ^ notSignMask));
										int notNegSign = ~negSign;
										keyMask = notNegSign & invertedIndex | notNegSign ^ invertedIndex;
									} else {
										int signMask = 0xffff0b99 ^ notIndex | ~0xf466 & notIndex;
										int notSignMask = ~(signMask & negSign | signMask ^ negSign);
										keyBase = partialKey - ~-(-((notSignMask & notCombined | notCombined ^ notSignMask) * 497)) - 1;
										int notNegSign = ~negSign;
										keyMask = notNegSign & notIndex | notNegSign ^ notIndex;
									}
									int keyHigh = ~keyMask | ~(0xf466 & notSign | notSign ^ 0xf466);
									int signLow = negSign & ~0xf466 | 0xffff0b99 ^ negSign;
									int notSignLow = ~(signLow & frameIndex | signLow ^ frameIndex);
									int keyTerm = notSignLow & keyHigh | keyHigh ^ notSignLow;
									int compareStep = ((slotValue | 3) << 1) - (slotValue ^ 3);
									stateIndex = compareStep % 128;
									int compareParity = compareStep % 2;
									boolean equals;
									try {
										int negDelay = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
										char[] expectedKey = {};
										char[] expectedCipher = {'\u4cbf'};
										Object[] decoded = new Object[1];
										decodeString(expectedData, (char) (keyBase + 497 * keyTerm), (negDelay & 0xb3a6f9) + (negDelay | 0xb3a6f9), expectedKey, expectedCipher,
												decoded);
										// The third file's first line is compared with a
										// one-character decoded string.
										equals = line.equals((String) decoded[0]);
									} catch (Throwable ex) {
										readError = ex;
										break secondReadFailed;
									}
									int closeStep = stateIndex + 51;
									stateSlot = closeStep % 128;
									int closeParity = closeStep % 2;
									matched: {
										try {
											// With even parity, the readers are closed before the
											// match is tested; a mismatch goes to the default
											// result.
											if (closeParity == 0) {
												reader.close();
												bufferedReader.close();
												if (equals) {
													break matched;
												}
												break useDefault;
											}
											reader.close();
											bufferedReader.close();
										} catch (Exception ex) {
											error = ex;
											break checkFailed;
										}
										throw null;
									}
									int currentSlot = stateSlot;
									int resultStep = (currentSlot ^ 0x27) + ((currentSlot & 0x27) << 1);
									stateIndex = resultStep % 128;
									int resultParity = resultStep % 2;
									// Only when the third file matches and the first file's line
									// differed from its expected text does the result carry that
									// line in slot 2.
									if (firstLine != null) {
										results = new Object[4];
										int[] indexHolder = (int[]) (results[0] = new int[1]);
										int[] checkHolder = (int[]) (results[1] = new int[1]);
										results[3] = new int[1];
										((int[]) indexHolder)[0] = frameIndex;
										((int[]) checkHolder)[0] = frameIndex & ~0x14 | notIndex & 0x14;
										results[2] = firstLine;
										int notLowMask = ~(0xde8e3f | notIndex);
										int mixed = -847021013 + (~(0xe95e83bf | notIndex) | 0x800c00 | ~(0xff2171c0 | notIndex)
												| ~(0x16fffe7f | frameIndex)) * -84
												+ (~(0xff2171c0 | frameIndex) | 0x16a17c40 | notLowMask) * -84 + (0xe9000180 | notLowMask) * 84;
										int frameValue;
										try {
											Object[] args = new Object[3];
											args[2] = mixed;
											args[1] = 16;
											args[0] = maxFrameValue;
											Object method = MethodCache.methods.get(-840782592);
											if (method == null) {
												Class loaded = (Class) MethodCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
														>> 24), MotionEvent.axisFromString("") + 38,
														1500 - Color.argb(0, 0, 0, 0));
												byte[] table = dataBytes;
												byte nameSeed = (byte) table[14];
												byte nameKey = (byte) -table[4];
												Object[] nameOut = new Object[1];
												decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
												method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class);
												MethodCache.methods.put(-840782592, method);
											}
											frameValue = (Integer) ((Method) method).invoke(null, args);
										} catch (Throwable ex) {
											failure = ex;
											break invokeFailed;
										}
										((int[]) results[3])[0] = frameValue;
										// Returns directly; this is the only path that puts a
										// string into slot 2.
										return results;
									}
									break useDefault;
								}
								try {
									reader.close();
									bufferedReader.close();
									throw readError;
								} catch (Exception ex) {
									error = ex;
								}
							}
						}
						// Default result for unreadable or non-matching files and for checkFailed:
						// the check equals frameIndex, slot 2 is null and the second argument is
						// 0.
						results = new Object[4];
						int[] indexHolder = (int[]) (results[0] = new int[1]);
						int[] checkHolder = (int[]) (results[1] = new int[1]);
						results[3] = new int[1];
						((int[]) indexHolder)[0] = frameIndex;
						((int[]) checkHolder)[0] = frameIndex;
						results[2] = null;
						int mixed = -1508262004 + (0xfdaa9790 | frameIndex) * -627 + (~(0x2d56def | frameIndex) | 0x1a55786f) * -627
								+ (~(0xfd2a9210 | notIndex) | ~(frameIndex | 0x1a55786f)) * 627;
						int frameValue;
						try {
							Object[] args = new Object[3];
							args[2] = mixed;
							args[1] = 0;
							args[0] = maxFrameValue;
							Object method = MethodCache.methods.get(-840782592);
							if (method == null) {
								Class loaded = (Class) MethodCache.loadClass((char) Color.red(0),
										(android.os.Process.myPid() >> 22) + 37,
										1500 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
								byte[] table = dataBytes;
								byte nameSeed = (byte) table[14];
								byte nameKey = (byte) -table[4];
								Object[] nameOut = new Object[1];
								decodeNameInto(nameSeed, (byte) nameSeed, nameKey, nameOut);
								method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class);
								MethodCache.methods.put(-840782592, method);
							}
							frameValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable ex) {
							failure = ex;
							break invokeFailed;
						}
						((int[]) results[3])[0] = frameValue;
					}
				}
				// Shared exit for every result that did not return early.
				return results;
			}
			// Reached only through invokeFailed. The reflective wrapper is stripped so the cause
			// thrown by the called method propagates.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds key * 4 + 1 bytes. The first byte is 121 - offset, and each following byte subtracts
	 * the next emptyKey entry, starting at index which * 2 + 4. emptyKey is never null here, so
	 * the adjustment branch does not run. Every caller in this class passes key 0, which yields a
	 * single byte and never indexes the table. new String(bytes, 0) maps each byte to a character
	 * with high byte 0.
	 */
	private static String decodeName(short which, byte key, short offset) {
		int arg = 121 - offset;
		byte tempKey[] = emptyKey;
		int nameLen = key * 4;
		int nameIdx = which * 2 + 4;
		byte temp[] = new byte[nameLen + 1];
		int index = -1;
		if (tempKey == null) {
			arg += -nameLen;
			nameIdx++;
		}
		do {
			index++;
			temp[index] = (byte) arg;
			if (index == nameLen) {
				break;
			}
			arg += -tempKey[nameIdx];
			nameIdx++;
		} while (true);
		return new String(temp, 0);
	}

	/**
	 * Builds 21 - which * 18 bytes and stores them in output[0]. The first byte is 115 - offset *
	 * 18, and each next byte adds dataBytes[nameOffset] + 3, with the offset starting at key * 20
	 * + 4. dataBytes must therefore reach key * 20 + nameSize + 2, and nameSize must be positive.
	 */
	private static void decodeNameInto(byte which, short key, short offset,
			Object[] output) {
		int nameOffset = key * 20 + 4;
		int arg = 115 - offset * 18;
		int nameSize = 21 - which * 18;
		byte tempKey[] = dataBytes;
		byte temp[] = new byte[nameSize];
		int index = 0;
		if (tempKey == null) {
			arg += nameOffset + 3;
			nameOffset++;
		}
		do {
			int current = index++;
			temp[current] = (byte) arg;
			if (index == nameSize) {
				break;
			}
			arg += tempKey[nameOffset] + 3;
			nameOffset++;
		} while (true);
		output[0] = new String(temp, 0);
	}

	/**
	 * Throws any Throwable without a throws clause, because the cast to the type variable T is
	 * erased at runtime. It never returns; the RuntimeException return type lets callers write
	 * throw rethrow(x) so the compiler treats the path as finished.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * The static call helpers cannot use super, so these private instance methods give them access
	 * to the inherited implementations while the overrides above keep their rerouting.
	 */
	private void superOnCreateProfileFailed(Throwable error) {
		super.onCreateProfileFailed(error);
	}

	private void superOnProfileCreated(Profile profile) {
		super.onProfileCreated(profile);
	}

	private void superOnProfileUpdated(Profile profile) {
		super.onProfileUpdated(profile);
	}

	private void superOnProfileRemoved(int profileId) {
		super.onProfileRemoved(profileId);
	}

	private void superRemoveProfile(int profileId) {
		super.removeProfile(profileId);
	}

	private void superShowError(String message) {
		super.showError(message);
	}
}
