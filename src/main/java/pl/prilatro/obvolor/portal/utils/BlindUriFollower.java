/*
 * Resolves a link on a background thread by sending HTTP requests and following 3xx responses by
 * hand, then hands one final string to a listener on the UI thread. follow checks the input and
 * starts loadDataWithRedirects with a count of 5. That method calls itself once per redirect whose
 * Location does not start with a prefix built at runtime, checking a hop limit and a direct
 * self-redirect each time. A 2xx response reports the fallback string the caller passed in, and a
 * Location that does start with the prefix is reported as it is. Any exception ends the walk and
 * reports the fallback when one is given.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import shared.DecoderState;
import com.bumptech.glide.load.HttpException;
import shared.ReflectionCache;

import timber.log.Timber;

/**
 * Just follows uri if uri will accept... :)
 */
@EBean(scope = EBean.Scope.Singleton)
public class BlindUriFollower {

	/**
	 * A hop called with a count at or above this throws. Since follow starts at 5, requests run at
	 * counts 5 to 9, so four redirects are followed and the fifth throws.
	 */
	private static final int MAXIMUM_REDIRECTS = 10;
	/**
	 * HttpURLConnection.getResponseCode returns -1 when the reply is not valid HTTP; that case
	 * throws an HttpException carrying only the code.
	 */
	private static final int INVALID_STATUS_CODE = -1;

	/**
	 * Filled by the generated subclass with the application context.
	 */
	@RootContext
	protected Context context;

	/**
	 * Holds the connection of the hop in progress; each recursive call replaces it, and every call
	 * on the singleton shares it.
	 */
	private HttpURLConnection urlConnection;

	/**
	 * Always the default factory, which opens connections through URL.openConnection.
	 */
	private final HttpUrlConnectionFactory connectionFactory = DEFAULT_CONNECTION_FACTORY;

	/**
	 * A null or empty link is logged and the listener is never called. A malformed URL or any
	 * exception from the hop chain is caught here, and the listener then gets toUseIfException
	 * only when both are non-null.
	 */
	@Background
	public void follow(String yourSubscriptionLink, Listener listener, String toUseIfException) {
		if (TextUtils.isEmpty(yourSubscriptionLink)) {
			Timber.i("passed empty url, exit");
			return;
		}

		Timber.i("load %s", yourSubscriptionLink);
		try {
			URL url = new URL(yourSubscriptionLink);
			// No extra headers are sent, and the first hop has no previous URL to compare against.
			loadDataWithRedirects(url, 5, null, null, listener, toUseIfException);
		} catch (Exception e) {
			Timber.e(e);
			if (listener != null && toUseIfException != null)
				callReady(listener, toUseIfException);
		}
	}

	/**
	 * Runs on the UI thread through the generated subclass. An empty or null link is logged as an
	 * error and dropped. The listener is not null-checked here, so callers check it first.
	 */
	@UiThread
	protected void callReady(Listener listener, String deppeplink) {
		if (TextUtils.isEmpty(deppeplink)) {
			Timber.e(new RuntimeException("Deeplink follow to nothing (?) " + deppeplink));
			return;
		}
		listener.onUriResolved(deppeplink);
	}

	/**
	 * url is the hop to request, currentUrl is the one before it (null on the first call), and
	 * headers are passed unchanged to every hop. It returns true on success, and every other
	 * outcome throws. Only the previous hop is compared, so a longer cycle such as A to B to A
	 * ends through the hop limit instead.
	 */
	private boolean loadDataWithRedirects(URL url, int redirects, URL currentUrl, Map<String, String> headers, Listener listener, String toUseInCaseOfException) throws Exception {
		if (redirects >= MAXIMUM_REDIRECTS) {
			throw new HttpException("Too many (> " + MAXIMUM_REDIRECTS + ") redirects!");
		}

		try {
			// A URISyntaxException only skips this comparison; the request still goes ahead.
			if (currentUrl != null && url.toURI().equals(currentUrl.toURI())) {
				throw new HttpException("In re-direct loop");
			}
		} catch (URISyntaxException ignored) {

		}

		urlConnection = connectionFactory.build(url);

		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				urlConnection.addRequestProperty(header.getKey(), header.getValue());
			}
		}

		// Both limits are 25,000 ms, so one hop can wait that long to connect and again for each
		// read.
		urlConnection.setConnectTimeout(timeout);
		urlConnection.setReadTimeout(timeout);
		urlConnection.setUseCaches(false);
		urlConnection.setDoInput(true);

		// Automatic redirects are off, so every 3xx comes back here and its Location can be
		// checked before it is followed.
		urlConnection.setInstanceFollowRedirects(false);

		Timber.i("connect...");

		urlConnection.connect();

		int statusCode = urlConnection.getResponseCode();

		Timber.i("response statusCode=%s", statusCode);

		// Integer division groups codes by hundreds: 204 counts as success. The listener then gets
		// toUseInCaseOfException, not the address reached.
		if (isHttpOk(statusCode)) {
			Timber.i("DONE!");
			if (listener != null) {
				callReady(listener, toUseInCaseOfException);
			}
			return true;
		} else if (isHttpRedirect(statusCode)) {
			String redirectUrl = urlConnection.getHeaderField("Location");
			Timber.i("REDIR! to %s", redirectUrl);
			if (TextUtils.isEmpty(redirectUrl))
				throw new HttpException("Received empty or null redirect url");

			// decodeLiteral writes its result into slot 0 of this array. The arguments are fixed
			// values computed from platform calls with zero inputs.
			Object[] decodedPrefix = new Object[1];
			decodeLiteral((byte) Gravity.getAbsoluteGravity(0, 0), KeyEvent.normalizeMetaState(0) - 60,
					1148271579 + TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getMode(0) + 682912360,
					(short) View.resolveSizeAndState(0, 0, 0), decodedPrefix);

			// A Location without the prefix is resolved against the current URL, so a relative
			// "/next" works, and it becomes the next hop. One with the prefix is treated as the
			// final link and is never requested.
			if (!redirectUrl.startsWith(((String) decodedPrefix[0]).intern())) {
				URL newUrl = new URL(url, redirectUrl);

				// The finished hop's connection is released before the recursive call replaces
				// urlConnection.
				urlConnection.disconnect();
				return loadDataWithRedirects(newUrl, redirects + 1, url, headers, listener, toUseInCaseOfException);
			} else {
				if (listener != null)
					callReady(listener, redirectUrl);
				urlConnection.disconnect();
				return true;
			}
		} else if (statusCode == INVALID_STATUS_CODE) {
			throw new HttpException(statusCode);
		} else {
			// Any other code, such as 404 or 500, throws with the server's message, and follow
			// then falls back.
			throw new HttpException(urlConnection.getResponseMessage(), statusCode);
		}
	}

	private static boolean isHttpOk(int statusCode) {
		return (statusCode / 100) == 2;
	}

	/**
	 * 302 / 100 = 3, so every 3xx code, including 304, is handled as a redirect.
	 */
	private static boolean isHttpRedirect(int statusCode) {
		return (statusCode / 100) == 3;
	}

	private static final int timeout = 25000;

	/**
	 * Receives the resolved link string on the UI thread.
	 */
	public interface Listener {
		void onUriResolved(String dp);
	}

	/**
	 * Builds a string and stores it in objArr[0]. It first gets a length from a helper method
	 * loaded by reflection and cached in ReflectionCache. A result of -1 replaces it with a value
	 * read from a static table. When the length is positive, the tables are walked backwards and
	 * each character is the previous one plus the transformed table entry. Any Throwable from
	 * reflection is rethrown unwrapped: its cause if it has one, else itself.
	 */
	private static void decodeLiteral(byte b, int i, int i2, int i3, short s, Object[] objArr) {
		DecoderState state = new DecoderState();
		StringBuilder stringBuilder = new StringBuilder();
		int length;
		try {
			// Caching the Method skips the class load and lookup on later calls. The same key is
			// filled at 220, so whichever path runs first serves both.
			Object method = ReflectionCache.methodCache.get(-816332552);
			if (method == null) {
				long uptimeMillis = SystemClock.uptimeMillis();
				Class decoderClass = (Class) ReflectionCache.loadClass(
						(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
						View.resolveSizeAndState(0, 0, 0) + 18,
						(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 978);
				byte nameSeed = (byte) 0;
				method = decoderClass.getMethod(decodeName(nameSeed, nameSeed, nameSeed), int.class, int.class);
				ReflectionCache.methodCache.put(-816332552, method);
			}
			length = (Integer) ((Method) method).invoke(null, i, decodeKey);
		} catch (Throwable e) {
			throw rethrow(e.getCause() != null ? e.getCause() : e);
		}

		int hasBytes;
		// hasBytes is both a flag and the +1 added to the start index at 242.
		if (length == -1) {
			hasBytes = 1;
		} else {
			hasBytes = 0;
		}
		if (hasBytes != 0) {
			byte[] bytes = encodedBytes;
			if (bytes != null) {
				int count = bytes.length;
				byte[] decodedBytes = new byte[count];
				for (int j = 0; j < count; j++) {
					byte value;
					try {
						Object method = ReflectionCache.methodCache.get(-1365581119);
						if (method == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							method = ((Class) ReflectionCache.loadClass(
									(char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
									(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14,
									162 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
									.getMethod("", int.class);
							ReflectionCache.methodCache.put(-1365581119, method);
						}
						// Each table byte goes through a second cached helper that takes one int
						// and returns a Byte.
						value = (Byte) ((Method) method).invoke(null, (int) bytes[j]);
					} catch (Throwable e) {
						throw rethrow(e.getCause() != null ? e.getCause() : e);
					}
					decodedBytes[j] = value;
				}
				bytes = decodedBytes;
			}
			if (bytes != null) {
				byte[] source = encodedBytes;
				int index;
				try {
					Object method = ReflectionCache.methodCache.get(-816332552);
					if (method == null) {
						Class decoderClass = (Class) ReflectionCache.loadClass(
								(char) (ViewConfiguration.getJumpTapTimeout() >> 16),
								View.MeasureSpec.getSize(0) + 18,
								978 - (android.os.Process.myPid() >> 22));
						byte nameSeed = (byte) 0;
						method = decoderClass.getMethod(decodeName(nameSeed, nameSeed, nameSeed), int.class, int.class);
						ReflectionCache.methodCache.put(-816332552, method);
					}
					index = (Integer) ((Method) method).invoke(null, i2, decodeOffset);
				} catch (Throwable e) {
					throw rethrow(e.getCause() != null ? e.getCause() : e);
				}
				// The length is recomputed from the table entry at an index returned by the
				// helper, adjusted with the static key.
				length = (byte) ((byte) (int) (source[index] ^ 0x8f32e50a8c9b3fbaL)
						+ (int) (decodeKey ^ 0x8f32e50a8c9b3fbaL));
			} else {
				length = (short) ((short) (int) (encodedShorts[i2 + (int) (decodeOffset ^ 0x8f32e50a8c9b3fbaL)]
						^ 0x8f32e50a8c9b3fbaL) + (int) (decodeKey ^ 0x8f32e50a8c9b3fbaL));
			}
		}
		// With a length of zero or less nothing is appended, and objArr[0] gets an empty string.
		if (length > 0) {
			state.index = i2 + length - 2 + (int) (decodeOffset ^ 0x8f32e50a8c9b3fbaL) + hasBytes;
			Object builder;
			try {
				Object method = ReflectionCache.methodCache.get(-1982828873);
				if (method == null) {
					method = ((Class) ReflectionCache.loadClass(
							(char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
							12 - (ViewConfiguration.getJumpTapTimeout() >> 16),
							220 - ImageFormat.getBitsPerPixel(0)))
							.getMethod("", Object.class, int.class, int.class, Object.class);
					ReflectionCache.methodCache.put(-1982828873, method);
				}
				// The helper gets the state, i3, the static mask and the builder. Its return value
				// is cast to StringBuilder, and state.current is appended to it as the first
				// character.
				builder = ((Method) method).invoke(null, state, i3, decodeMask, stringBuilder);
			} catch (Throwable e) {
				throw rethrow(e.getCause() != null ? e.getCause() : e);
			}
			((StringBuilder) builder).append(state.current);
			state.previous = state.current;
			byte[] bytes = encodedBytes;
			if (bytes != null) {
				int count = bytes.length;
				byte[] xoredBytes = new byte[count];
				for (int j = 0; j < count; j++) {
					xoredBytes[j] = (byte) (int) (bytes[j] ^ 0x8f32e50a8c9b3fbaL);
				}
				bytes = xoredBytes;
			}
			int useBytes;
			if (bytes != null) {
				useBytes = 1;
			} else {
				useBytes = 0;
			}
			// The first character is already in place, so the loop adds length - 1 more while
			// index counts down.
			state.count = 1;
			while (state.count < length) {
				if (useBytes != 0) {
					byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x8f32e50a8c9b3fbaL);
					// Each character is a running sum: previous + ((entry + s) ^ b), cut to a
					// char.
					state.current = (char) (state.previous + ((byte) (value + s) ^ b));
				} else {
					short value = (short) (int) (encodedShorts[state.index--] ^ 0x8f32e50a8c9b3fbaL);
					state.current = (char) (state.previous + ((short) (value + s) ^ b));
				}
				stringBuilder.append(state.current);
				state.previous = state.current;
				state.count++;
			}
		}
		objArr[0] = stringBuilder.toString();
	}

	/**
	 * Called once, from the static initializer, before any decodeLiteral call.
	 */
	static void initDecodeTables() {
		decodeOffset = 924187551;
		decodeKey = -1935982593;
		decodeMask = 1540401670;
		encodedBytes = new byte[]{};
	}

	static final HttpUrlConnectionFactory DEFAULT_CONNECTION_FACTORY = new DefaultHttpUrlConnectionFactory();

	private static int decodeOffset;

	private static int decodeKey;

	private static int decodeMask;

	private static short[] encodedShorts;

	private static byte[] encodedBytes;

	private static final byte[] emptyBytes = {};

	/**
	 * Builds a method name. The first byte is i * 4 + 108, and each later byte subtracts the next
	 * source entry, read from s * 2 + 4 on. The result has b * 3 + 1 bytes. Both callers pass 0,
	 * so one byte is stored and the method returns before reading source.
	 */
	private static String decodeName(short s, int i, byte b) {
		int value = i * 4 + 108;
		byte[] source = emptyBytes;
		int last = b * 3;
		int position = s * 2 + 4;
		byte[] result = new byte[last + 1];
		int count;
		if (source == null) {
			int start = position;
			count = 0;
			position++;
			value = last + -start;
		} else {
			count = 0;
		}
		while (true) {
			result[count] = (byte) value;
			if (count == last) {
				// This String constructor puts 0 in the high byte of each char, so each char keeps
				// only the low eight bits of its byte.
				return new String(result, 0);
			}
			byte step = source[position];
			count++;
			position++;
			value += -step;
		}
	}

	// Throws the given throwable without wrapping it, even if it is checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable leaves unchanged. Callers write
		// "throw rethrow(...)" so the compiler sees that the path ends.
		throw (T) thrown;
	}

	static {
		// This block comes after every field initializer, so nothing later overwrites the values
		// it sets.
		initDecodeTables();
	}

	static class DefaultHttpUrlConnectionFactory implements HttpUrlConnectionFactory {

		@Override
		public HttpURLConnection build(URL url) throws IOException {
			// The cast holds only for http and https URLs. Another scheme, including one reached
			// through a Location header, throws ClassCastException, which follow catches.
			return (HttpURLConnection) url.openConnection();
		}
	}

	/**
	 * Creates the connection for each hop.
	 */
	interface HttpUrlConnectionFactory {
		HttpURLConnection build(URL url) throws IOException;
	}

}
