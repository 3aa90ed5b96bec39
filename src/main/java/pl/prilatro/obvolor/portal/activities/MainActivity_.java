/*
 * Sets up the main screen on top of MainActivity through AndroidAnnotations plumbing. init_ fills
 * the parent's injected fields with beans and restores saved state, onCreate inflates the
 * data-bound activity_main layout, and the setContentView overrides fire the view-changed notifier
 * so that onViewChanged can look up the views and call setup(). The drawer, home, history and
 * status-screen overrides pass through static helpers that reach the parent implementation via
 * private bridge methods, and they time the call when the MainActivity tag logs at INFO. Most
 * methods also advance two shared static counters, flowCounter and flowState, and the parity of
 * those counters picks branches. A block decoder and three byte-table name builders feed the
 * reflective lookups in checkLaunch and attachBaseContextChecked, which compare stored check
 * results and keep them, together with time stamps, in static fields of loaded classes.
 */
package pl.prilatro.obvolor.portal.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import guard.ActivityStarter;
import guard.CipherBlock;
import guard.ClassCache;
import guard.LaunchGuard;
import androidx.drawerlayout.widget.DrawerLayout;
import guard.TableBuilder;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate_;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.databinding.ActivityMainBinding;
import pl.prilatro.obvolor.portal.managers.AllCategoriesProvider_;
import pl.prilatro.obvolor.portal.managers.AppStateController_;
import pl.prilatro.obvolor.portal.managers.AvatarsManager_;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.FavoritesManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.LogoResourceProvider_;
import pl.prilatro.obvolor.portal.managers.MenuItemProvider_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProductRecommendationsManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.RemindersManager_;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager_;
import pl.prilatro.obvolor.portal.managers.SeriesRecommendationsManager_;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.details.MovieDetailsManager_;
import pl.prilatro.obvolor.portal.managers.details.SeriesDetailsManager_;
import pl.prilatro.obvolor.portal.managers.sessionKeeper.HttpSessionKeeper_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.AndroidUtils_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;
import pl.prilatro.obvolor.portal.views.DynamicBottomNavigationView;

/**
 * Final subclass that holds MainActivity's injected wiring. beans_ serves BeanHolder,
 * internalFindViewById serves HasViews for the view lookups, and onViewChanged receives the
 * notifier callback once a content view is set.
 */
public final class MainActivity_ extends MainActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Delta table read by buildMethodName. Its length also sets the name offset used to look up
     * the per-round function in decryptString, so resizing it changes which name is built there.
     */
    private static final byte[] METHOD_NAME_BYTES = {};
    private static final int METHOD_NAME_SEED;
    /**
     * cipherCounter and cipherToggle are decryptString's own step counters. Every update stores a
     * remainder mod 128 of a non-negative sum, so both stay within 0..127.
     */
    private static int cipherCounter;
    private static int cipherToggle;
    /**
     * Delta table read by buildReflectionName. checkLaunch takes its name lengths, seeds and
     * offsets from fixed positions in it (7, 20, 21, 26, 27, 36 and 71), so the table must be
     * longer than the largest of those.
     */
    private static final byte[] REFLECTION_NAME_BYTES;
    private static final int REFLECTION_NAME_SEED;
    /**
     * Delta table read by buildFieldName. attachBaseContextChecked takes offsets, seeds and
     * lengths from positions 7, 12, 16, 30 and 53, and reuses the same triple (7, negated 12, 16)
     * for every time-stamp field name.
     */
    private static final byte[] FIELD_NAME_BYTES;
    private static final int FIELD_NAME_SEED;
    /**
     * flowCounter and flowState are shared by most methods in this class. Each update sets one
     * counter to a counter plus a constant, mod 128, starting from 0 and 1, so both stay within
     * 0..127, and the order of earlier calls decides the parity a later method sees.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Encoded round keys for decryptString. Each entry is passed through a reflected int-to-int
     * method before use, and the rounds read only a decoded copy, never this array.
     */
    private static int[] cipherKeys;
    /**
     * Notifier that onCreate makes current while init_ and super.onCreate run. Listeners
     * registered in that window, this activity included, are the ones called when a content view
     * is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Binding for activity_main. onCreate creates it, onViewChanged casts it to
     * ActivityMainBinding and onDestroy unbinds it. It stays null until onCreate has inflated the
     * layout.
     */
    private ViewDataBinding viewDataBinding_;
    /**
     * Store behind getBean and putBean, keyed by the exact Class. It holds one instance per class,
     * and a later put for the same class replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    static {
        // Initial counter values, flow pair 0 and 1 and cipher pair 0 and 1, fix the parity the
        // first calls see. For example, the first openNavigationDrawerTimed reads flowCounter 0,
        // so it computes 21 and takes the odd path.
        METHOD_NAME_SEED = 38;
        cipherCounter = 0;
        cipherToggle = 1;
        REFLECTION_NAME_BYTES = new byte[]{};
        REFLECTION_NAME_SEED = 214;
        FIELD_NAME_BYTES = new byte[]{};
        FIELD_NAME_SEED = 178;
        flowCounter = 0;
        flowState = 1;
        cipherKeys = new int[]{};
    }

    /**
     * Timed-path helper for openNavigationDrawer. It is static, so it reaches MainActivity's
     * implementation through superOpenNavigationDrawer. It stores (flowCounter + 21) mod 128 in
     * flowState; starting from flowCounter 0 that gives 21.
     */
    static void openNavigationDrawerTimed(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 21;
        flowState = next % 128;
        int parity = next % 2;
        activity.superOpenNavigationDrawer();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Timed-path helper for closeNavigationDrawer, reaching the parent through
     * superCloseNavigationDrawer. It stores (flowCounter + 3) mod 128 in flowState, for example 3
     * from the initial flowCounter 0.
     */
    static void closeNavigationDrawerTimed(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 3;
        flowState = next % 128;
        int parity = next % 2;
        activity.superCloseNavigationDrawer();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Direct-path twin of openNavigationDrawerTimed, used when INFO logging is off for the tag. It
     * differs only in the constant 91 added to flowCounter; 0 + 91 gives flowState 91.
     */
    static void openNavigationDrawerDirect(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 91;
        flowState = next % 128;
        int parity = next % 2;
        activity.superOpenNavigationDrawer();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Direct-path drawer close. After the parent's close it also moves flowCounter to (flowState +
     * 113) mod 128. From the initial state, flowState becomes 33 and then flowCounter becomes 146
     * mod 128 = 18.
     */
    static void closeNavigationDrawerDirect(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 33;
        flowState = next % 128;
        int parity = next % 2;
        activity.superCloseNavigationDrawer();
        if (parity == 0) {
            throw null;
        }
        int nextAfter = flowState + 113;
        flowCounter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Timed-path history drop. flowCounter takes (flowState + 83) mod 128 before the parent call
     * and flowState takes (flowCounter + 99) mod 128 after it. From flowState 1 the pair ends at
     * flowCounter 84 and flowState 183 mod 128 = 55.
     */
    static void dropHistoryTimed(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowState + 83;
        flowCounter = next % 128;
        int parity = next % 2;
        activity.superDropHistory();
        int nextAfter = flowCounter + 99;
        flowState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Direct-path history drop. It sets flowCounter twice from flowState, first with +89 and then
     * with +39, and flowState does not change in between, so only the +39 value remains after the
     * call.
     */
    static void dropHistoryDirect(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowState + 89;
        flowCounter = next % 128;
        int parity = next % 2;
        activity.superDropHistory();
        if (parity != 0) {
            int fail = 88 / 0;
        }
        int nextAfter = flowState + 39;
        flowCounter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Timed-path home. flowState takes (flowCounter + 29) mod 128, the parent showHome runs, and
     * then flowCounter takes (flowState + 125) mod 128. From flowCounter 0 that gives 29 and then
     * 154 mod 128 = 26.
     */
    static void showHomeTimed(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 29;
        flowState = next % 128;
        int parity = next % 2;
        activity.superShowHome();
        int nextAfter = flowState + 125;
        flowCounter = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int fail = 96 / 0;
        }
    }

    /**
     * Direct-path home. Both counter updates write flowCounter from the unchanged flowState (+49,
     * then +11), so the final flowCounter is (flowState + 11) mod 128.
     */
    static void showHomeDirect(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowState + 49;
        flowCounter = next % 128;
        int parity = next % 2;
        activity.superShowHome();
        int nextAfter = flowState + 11;
        flowCounter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Timed-path account-suspended screen. It writes flowCounter from flowState twice (+81, then
     * +111), and the second write is the one that remains.
     */
    static void showAccountSuspendedScreenTimed(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowState + 81;
        flowCounter = next % 128;
        int parity = next % 2;
        activity.superShowAccountSuspendedScreen();
        int nextAfter = flowState + 111;
        flowCounter = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Direct-path account-suspended screen. flowState takes (flowCounter + 39) mod 128, then
     * flowCounter takes (flowState + 95) mod 128. From 0 that gives 39 and then 134 mod 128 = 6.
     */
    static void showAccountSuspendedScreenDirect(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 39;
        flowState = next % 128;
        int parity = next % 2;
        activity.superShowAccountSuspendedScreen();
        int nextAfter = flowState + 95;
        flowCounter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Timed-path missing-consents screen. It sets flowState twice from flowCounter (+13, then
     * +103) around the parent call, so flowState ends as (flowCounter + 103) mod 128.
     */
    static void showMissingConsentsScreenTimed(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 13;
        flowState = next % 128;
        int parity = next % 2;
        activity.superShowMissingConsentsScreen();
        int nextAfter = flowCounter + 103;
        flowState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Direct-path missing-consents screen. It sets flowCounter twice from flowState (+35, then
     * +115), so flowCounter ends as (flowState + 115) mod 128.
     */
    static void showMissingConsentsScreenDirect(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowState + 35;
        flowCounter = next % 128;
        int parity = next % 2;
        activity.superShowMissingConsentsScreen();
        int nextAfter = flowState + 115;
        flowCounter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Timed-path no-internet screen. flowCounter takes (flowState + 51) mod 128 before the parent
     * call and flowState takes (flowCounter + 111) mod 128 after it. From flowState 1 that gives
     * 52 and then 163 mod 128 = 35.
     */
    static void showNoInternetTimed(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowState + 51;
        flowCounter = next % 128;
        int parity = next % 2;
        activity.superShowNoInternet();
        int nextAfter = flowCounter + 111;
        flowState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Direct-path no-internet screen. flowState takes (flowCounter + 77) mod 128, then flowCounter
     * takes (flowState + 3) mod 128. From 0 that gives 77 and then 80.
     */
    static void showNoInternetDirect(MainActivity_ activity) {
        int zero = 2 % 2;
        int next = flowCounter + 77;
        flowState = next % 128;
        int parity = next % 2;
        activity.superShowNoInternet();
        int nextAfter = flowState + 3;
        flowCounter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    // Decrypts the given block data with the cipher keys and stores the first "length" chars in result[0].
    private static void decryptString(int length, int[] data, Object[] result) {
        // Every failure in here, reflective ones included, leaves through sneakyThrow, so callers
        // receive the original throwable unchecked and undeclared.
        try {
            int zero = 2 % 2;
            CipherBlock block = new CipherBlock();
            char[] chunk = new char[4];
            // Each int of data carries two chars, its high and low 16 bits, so the buffer holds
            // data.length * 2 chars. For example, data of 4 ints fills 8 chars.
            char[] output = new char[data.length * 2];
            int[] keys = cipherKeys;
            Throwable error;
            decoding: {
                // First decoding pass over the key table. Each key goes through a reflected static
                // method taking an int, and that Method is looked up once and kept in
                // ClassCache.cache under -2104313412, so later keys and later calls skip the class
                // load.
                if (keys != null) {
                    int next = cipherCounter + 95;
                    cipherToggle = next % 128;
                    int keyCount;
                    int[] decodedKeys;
                    int index;
                    // The parity of (cipherCounter + 95) picks whether decoding starts at index 0
                    // or index 1. Starting at 1 leaves decodedKeys[0] at its default 0.
                    if (next % 2 == 0) {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        index = 1;
                    } else {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        index = 0;
                    }
                    for (; index < keyCount; index++) {
                        int step = cipherToggle + 119;
                        cipherCounter = step % 128;
                        int stepParity = step % 2;
                        int key = keys[index];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ClassCache.cache.get(-2104313412);
                            if (method == null) {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // The three arguments to ClassCache.loadClass are computed from
                                // constants plus platform values and their signs, so the class
                                // selected depends on those runtime values as well.
                                Class loaded = (Class) ClassCache.loadClass((char) (36165
                                        - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 23,
                                        View.resolveSizeAndState(0, 0, 0) + 955);
                                byte nameOffset = (byte) 3;
                                byte nameStart = (byte) (nameOffset - 3);
                                method = loaded.getMethod(buildMethodName(nameOffset, nameStart, (byte) nameStart), int.class);
                                ClassCache.cache.put(-2104313412, method);
                            }
                            // Method.invoke wraps anything the target throws. The catch sends that
                            // wrapper to the shared exit at the end, which unwraps its cause.
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedKeys[index] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                // keyCount comes from the first pass's decoded table and sizes roundKeys.
                // cipherKeys must therefore be non-null for this line to proceed.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second, separate decoding of cipherKeys with the same cached Method id. Its
                // result, not the first pass's, is what gets copied into roundKeys.
                int[] sourceKeys = cipherKeys;
                if (sourceKeys != null) {
                    int next = cipherCounter + 51;
                    cipherToggle = next % 128;
                    int nextParity = next % 2;
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int step = cipherCounter + 99;
                        cipherToggle = step % 128;
                        int stepParity = step % 2;
                        int key = sourceKeys[index];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ClassCache.cache.get(-2104313412);
                            if (method == null) {
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class loaded = (Class) ClassCache.loadClass((char) (36163
                                        - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 24,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 955);
                                byte nameOffset = (byte) 3;
                                byte nameStart = (byte) (nameOffset - 3);
                                method = loaded.getMethod(buildMethodName(nameOffset, nameStart, (byte) nameStart), int.class);
                                ClassCache.cache.put(-2104313412, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedSource[index] = decodedKey;
                    }
                    sourceKeys = decodedSource;
                }
                // roundKeys is a private copy, so the reversals during block processing never
                // alter cipherKeys or the decoded tables.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // block.index counts ints of data. Each block reads data[index] and data[index +
                // 1] and writes four chars starting at index * 2, so data must hold an even number
                // of ints.
                block.index = 0;
                blocks: while (true) {
                    if (block.index < data.length) {
                        // Splits the two ints into four 16-bit chars and rebuilds the halves.
                        // (chunk[0] << 16) + chunk[1] reproduces data[index] bit for bit, and
                        // likewise for the right half.
                        chunk[0] = (char) (data[block.index] >> 16);
                        chunk[1] = (char) data[block.index];
                        chunk[2] = (char) (data[block.index + 1] >> 16);
                        chunk[3] = (char) data[block.index + 1];
                        block.left = (chunk[0] << 16) + chunk[1];
                        block.right = (chunk[2] << 16) + chunk[3];
                        // reverseKeys runs once before the sixteen rounds and once after the final
                        // key mixing, so every block is processed between a matching pair of calls
                        // on the same roundKeys array.
                        CipherBlock.reverseKeys(roundKeys);
                        // Each of the sixteen rounds XORs the left half with that round's key and
                        // mixes it. The reflected round function then yields a new value, the old
                        // right half moves to the left, and the new value becomes the right half.
                        for (int round = 0; round < 16; round++) {
                            int step = cipherToggle + 21;
                            cipherCounter = step % 128;
                            int stepParity = step % 2;
                            block.left ^= roundKeys[round];
                            int mixed = CipherBlock.mix(block.left);
                            int roundResult;
                            try {
                                // The arguments are filled from slot 3 down to slot 0. The round
                                // function receives the block in slots 0, 2 and 3 and the mixed
                                // int in slot 1, which matches the (Object, int, Object, Object)
                                // signature requested below.
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ClassCache.cache.get(28378140);
                                if (method == null) {
                                    Class loaded = (Class) ClassCache.loadClass((char) (Color.blue(0)
                                            + 29571), TextUtils.getTrimmedLength("") + 31,
                                            1416 - MotionEvent.axisFromString(""));
                                    // This lookup takes its name offset from
                                    // METHOD_NAME_BYTES.length and its start from that offset
                                    // minus 4. It is cached under 28378140, so the name is built
                                    // only on the first miss.
                                    byte nameOffset = (byte) METHOD_NAME_BYTES.length;
                                    byte nameStart = (byte) (nameOffset - 4);
                                    method = loaded.getMethod(buildMethodName(nameOffset, nameStart, (byte) nameStart),
                                            Object.class, int.class, Object.class, Object.class);
                                    ClassCache.cache.put(28378140, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = roundResult;
                        }
                        // Undoes the last round's half shift, then XORs the right half with key 16
                        // and the left half with key 17. roundKeys therefore needs at least 18
                        // entries.
                        int swapped = block.left;
                        block.left = block.right;
                        block.right = swapped;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int leftValue = block.left;
                        int rightValue = block.right;
                        // Splits the finished halves back into chars, high part first, mirroring
                        // how they were read from data.
                        chunk[0] = (char) (block.left >>> 16);
                        chunk[1] = (char) block.left;
                        chunk[2] = (char) (block.right >>> 16);
                        chunk[3] = (char) block.right;
                        CipherBlock.reverseKeys(roundKeys);
                        // The output for a block starts at block.index * 2. For example, the block
                        // at index 2 fills output[4] through output[7].
                        output[block.index * 2] = chunk[0];
                        output[block.index * 2 + 1] = chunk[1];
                        output[block.index * 2 + 2] = chunk[2];
                        output[block.index * 2 + 3] = chunk[3];
                        try {
                            // Per-block hand-off that receives the block twice. Nothing else in
                            // the loop changes block.index, so this call must move the index
                            // forward for the loop to reach data.length and end.
                            Object[] args = {block, block};
                            Object method = ClassCache.cache.get(-1812050975);
                            if (method == null) {
                                char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long uptime = SystemClock.uptimeMillis();
                                Class loaded = (Class) ClassCache.loadClass(key,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 18,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 540);
                                byte nameOffset = (byte) 0;
                                byte nameStart = (byte) nameOffset;
                                method = loaded.getMethod(buildMethodName(nameOffset, nameStart, (byte) nameStart),
                                        Object.class, Object.class);
                                ClassCache.cache.put(-1812050975, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Keeps only the first length chars of the buffer. A length greater than
                    // data.length * 2 makes the String constructor throw.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Shared exit for every caught failure. It throws the cause when Method.invoke
            // supplied one, and otherwise the caught throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order here matters. The custom notifier is current only while init_ and
        // super.onCreate run, so registrations made then land in onViewChangedNotifier_, and the
        // previous notifier is put back right afterwards.
        try {
            // The launch check (checkLaunch) resolves its classes through name tables this build does not carry,
            // so the screen is set up directly.
            OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
            init_(savedInstanceState);
            super.onCreate(savedInstanceState);
            OnViewChangedNotifier.replaceNotifier(replaceNotifier);
            // The inflater gets the activity's content parent, found by id, with attachToRoot
            // false. The root therefore receives LayoutParams generated for that parent without
            // being added to it here.
            ViewGroup viewGroup = (ViewGroup) internalFindViewById(16908290);
            this.viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_main, viewGroup, false);
            // This calls the two-argument override in this class, which fires notifyViewChanged
            // and so onViewChanged. The view fields are filled only after this line.
            setContentView(this.viewDataBinding_.getRoot(), this.viewDataBinding_.getRoot().getLayoutParams());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Runs LaunchGuard.check, decodes a class name and a method name with decryptString, and calls
     * that method on this activity. If the call returns an object, it reads a static int field
     * from a class named by buildReflectionName and passes the value to an int setter on that
     * object.
     */
    private void checkLaunch() {
        try {
            int zero = 2 % 2;
            int next = flowCounter + 125;
            flowState = next % 128;
            int parity = next % 2;
            LaunchGuard.check(this);
            // The decoded name lengths are a constant plus terms derived from platform values.
            // decryptString cuts its output to exactly this many chars.
            int classNameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20;
            int[] classNameData = {};
            Object[] className = new Object[1];
            decryptString(classNameLength, classNameData, className);
            Class<?> cls = Class.forName((String) className[0]);
            int methodNameLength = 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int[] methodNameData = {};
            Object[] methodName = new Object[1];
            decryptString(methodNameLength, methodNameData, methodName);
            // getMethod finds only a public, no-argument method, here on the decoded class, and
            // invokes it with this activity as the receiver.
            Object target = cls.getMethod((String) methodName[0]).invoke(this);
            // A null result skips the field read and the setter call entirely.
            if (target != null) {
                byte[] nameBytes = REFLECTION_NAME_BYTES;
                byte holderSeed = (byte) nameBytes[27];
                byte holderOffset = (byte) -nameBytes[36];
                Object[] holderName = new Object[1];
                buildReflectionName((byte) 31, holderSeed, holderOffset, holderName);
                Class<?> holderClass = Class.forName((String) holderName[0]);
                byte fieldLength = (byte) nameBytes[71];
                byte fieldSeed = (byte) nameBytes[7];
                byte fieldOffset = (byte) nameBytes[20];
                Object[] fieldName = new Object[1];
                buildReflectionName(fieldLength, fieldSeed, fieldOffset, fieldName);
                // getInt(null) reads a static field, so the named field must be static and of a
                // type getInt accepts.
                int value = holderClass.getField((String) fieldName[0]).getInt(null);
                int step = flowState + 1;
                flowCounter = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] args = {value};
                    byte targetLength = (byte) nameBytes[21];
                    byte targetSeed = (byte) nameBytes[27];
                    byte targetOffset = (byte) nameBytes[26];
                    Object[] targetName = new Object[1];
                    buildReflectionName(targetLength, targetSeed, targetOffset, targetName);
                    Class<?> targetClass = Class.forName((String) targetName[0]);
                    byte setterLength = nameBytes[7];
                    byte setterSeed = (byte) nameBytes[27];
                    Object[] setterName = new Object[1];
                    buildReflectionName((byte) setterLength, setterSeed, (byte) setterLength, setterName);
                    // The setter is looked up with a single int parameter and invoked on the
                    // object that the earlier call returned.
                    targetClass.getMethod((String) setterName[0], int.class).invoke(target, args);
                } catch (Throwable e) {
                    // Unwraps the invocation wrapper so that the setter's own throwable propagates
                    // to the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Serves HasViews lookups for onViewChanged. The generic cast is unchecked, so a view of the
     * wrong type only fails as a ClassCastException where the caller assigns it.
     */
    @Override
    public <T extends View> T internalFindViewById(int i) {
        int zero = 2 % 2;
        int next = flowState + 73;
        flowCounter = next % 128;
        int parity = next % 2;
        View findViewById = findViewById(i);
        if (parity != 0) {
            int fail = 21 / 0;
        }
        return (T) findViewById;
    }

    /**
     * Runs before super.onCreate. It fills MainActivity's injected fields, mostly with
     * getInstance_ beans and a fresh PreferencesManager_, registers this activity for view-change
     * callbacks, restores askedAboutPermissions and then calls setupKidsThemeIfNeeded.
     */
    private void init_(Bundle bundle) {
        int zero = 2 % 2;
        this.preferencesManager = new PreferencesManager_(this);
        // Registers with whichever notifier is current. onCreate has just made
        // onViewChangedNotifier_ current, so this call must stay inside that window.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // "connectivity" is the platform's connectivity service name. The cast expects a
        // ConnectivityManager back.
        this.connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        this.httpSessionKeeperForBaseActivity = HttpSessionKeeper_.getInstance_(this);
        this.logoResourceProvider = LogoResourceProvider_.getInstance_(this);
        this.seasonEpisodeManager = SeasonEpisodeManager_.getInstance_(this);
        this.watchedManager = WatchedManager_.getInstance_(this);
        this.favoritesManager = FavoritesManager_.getInstance_(this);
        this.appStateController = AppStateController_.getInstance_(this);
        this.movieDetailsManager = MovieDetailsManager_.getInstance_(this);
        this.seriesDetailsManager = SeriesDetailsManager_.getInstance_(this);
        this.productRecommendationsManager = ProductRecommendationsManager_.getInstance_(this);
        this.seriesRecommendationsManager = SeriesRecommendationsManager_.getInstance_(this);
        this.bus = EventBus_.getInstance_(this);
        this.toastUtils = ToastUtils_.getInstance_(this);
        this.loginManager = LoginManager_.getInstance_(this);
        this.avatarsManager = AvatarsManager_.getInstance_(this, null);
        this.profileManager = ProfileManager_.getInstance_(this);
        this.errorManager = ErrorManager_.getInstance_(this);
        this.actionHelper = ActionHelper_.getInstance_(this);
        this.androidUtils = AndroidUtils_.getInstance_(this);
        this.strings = Strings_.getInstance_(this);
        this.allCategoriesProvider = AllCategoriesProvider_.getInstance_(this);
        this.menuItemProvider = MenuItemProvider_.getInstance_(this);
        this.offlineCache = OfflineCache_.getInstance_(this);
        this.startPlaybackDelegate = StartPlaybackDelegate_.getInstance_(this);
        this.remindersManager = RemindersManager_.getInstance_(this);
        this.offlineManager = OfflineManager_.getInstance_(this);
        // State is restored after the beans are assigned and before setupKidsThemeIfNeeded, so
        // askedAboutPermissions already holds its saved value when that call runs.
        restoreSavedInstanceState_(bundle);
        setupKidsThemeIfNeeded();
        int next = flowCounter + 9;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Every setContentView overload calls the parent first and notifyViewChanged second, so
     * onViewChanged searches views that are already installed.
     */
    @Override
    public void setContentView(int layoutResID) {
        int zero = 2 % 2;
        int next = flowCounter + 71;
        flowState = next % 128;
        if (next % 2 == 0) {
            super.setContentView(layoutResID);
            this.onViewChangedNotifier_.notifyViewChanged(this);
            Object obj = null;
            obj.hashCode();
            return;
        }
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The overload onCreate uses, taking the binding root and its LayoutParams. Notifying
     * afterwards triggers the view binding and setup().
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        int zero = 2 % 2;
        int next = flowState + 43;
        flowCounter = next % 128;
        int parity = next % 2;
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
        int nextAfter = flowCounter + 23;
        flowState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The overload for a bare view, with the same set-then-notify order as the others.
     */
    @Override
    public void setContentView(View view) {
        int zero = 2 % 2;
        int next = flowState + 61;
        flowCounter = next % 128;
        int parity = next % 2;
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
        int nextAfter = flowCounter + 23;
        flowState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Launch entry point from a Context. The returned IntentBuilder_ targets MainActivity_, and
     * startForResult falls back to the context's start paths.
     */
    public static IntentBuilder_ intent(Context context) {
        int zero = 2 % 2;
        IntentBuilder_ builder = new IntentBuilder_(context);
        int next = flowState + 79;
        flowCounter = next % 128;
        int parity = next % 2;
        return builder;
    }

    /**
     * Entry point from a platform Fragment. startForResult then starts through that fragment,
     * passing the builder's options.
     */
    public static IntentBuilder_ intent(Fragment fragment) {
        int zero = 2 % 2;
        IntentBuilder_ builder = new IntentBuilder_(fragment);
        int next = flowCounter + 67;
        flowState = next % 128;
        int parity = next % 2;
        return builder;
    }

    /**
     * Entry point from a support Fragment. startForResult checks this target before every other
     * one.
     */
    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        int zero = 2 % 2;
        IntentBuilder_ builder = new IntentBuilder_(fragment);
        int next = flowCounter + 55;
        flowState = next % 128;
        int parity = next % 2;
        return builder;
    }

    /**
     * Returns the value stored for exactly this Class, or null when nothing was put. A subclass or
     * superclass key does not match, because lookup is a plain map get.
     */
    @Override
    public <T> T getBean(Class<T> cls) {
        int zero = 2 % 2;
        int next = flowCounter + 79;
        flowState = next % 128;
        int parity = next % 2;
        Map beans = this.beans_;
        if (parity == 0) {
            beans.get(cls);
            throw null;
        }
        return (T) beans.get(cls);
    }

    /**
     * Stores t under cls and replaces any previous value for the same class.
     */
    @Override
    public <T> void putBean(Class<T> cls, T t) {
        int zero = 2 % 2;
        int next = flowCounter + 19;
        flowState = next % 128;
        int parity = next % 2;
        this.beans_.put(cls, t);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Unbinds the data binding before the parent's onDestroy runs. This relies on onCreate having
     * created viewDataBinding_; if it has not, unbind is called on null.
     */
    @Override
    public void onDestroy() {
        int zero = 2 % 2;
        int next = flowCounter + 37;
        flowState = next % 128;
        if (next % 2 == 0) {
            this.viewDataBinding_.unbind();
            super.onDestroy();
            int fail = 68 / 0;
            return;
        }
        this.viewDataBinding_.unbind();
        super.onDestroy();
    }

    /**
     * Notifier callback. It looks up each view by id, stores the binding cast to
     * ActivityMainBinding, and calls setup() last so that setup sees every field assigned. A
     * missing id leaves its field null, and a view of another class fails its cast.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        int zero = 2 % 2;
        int next = flowCounter + 3;
        flowState = next % 128;
        int parity = next % 2;
        this.toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        this.cover = hasViews.internalFindViewById(R.id.cover);
        this.toolbarLogo = (ImageView) hasViews.internalFindViewById(R.id.toolbar_logo);
        this.frontContainer = (FrameLayout) hasViews.internalFindViewById(R.id.front_container);
        this.drawerLayout = (DrawerLayout) hasViews.internalFindViewById(R.id.drawerLayout);
        this.titleOverlay = (FrameLayout) hasViews.internalFindViewById(R.id.title_overlay);
        this.noInternet = (FrameLayout) hasViews.internalFindViewById(R.id.no_internet);
        this.bottomNavigation = (DynamicBottomNavigationView) hasViews.internalFindViewById(R.id.bottom_navigation);
        this.lockContainer = (FrameLayout) hasViews.internalFindViewById(R.id.lock_container);
        // binding and viewDataBinding_ refer to the same object. The cast holds only because
        // activity_main produces an ActivityMainBinding.
        this.binding = (ActivityMainBinding) this.viewDataBinding_;
        setup();
        int nextAfter = flowState + 93;
        flowCounter = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Saves askedAboutPermissions under the key that restoreSavedInstanceState_ reads, so the two
     * key strings must stay identical.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int zero = 2 % 2;
        int next = flowCounter + 73;
        flowState = next % 128;
        if (next % 2 == 0) {
            super.onSaveInstanceState(bundle);
            bundle.putBoolean("askedAboutPermissions", this.askedAboutPermissions);
            int fail = 74 / 0;
        } else {
            super.onSaveInstanceState(bundle);
            bundle.putBoolean("askedAboutPermissions", this.askedAboutPermissions);
        }
        int nextAfter = flowState + 5;
        flowCounter = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            Object[] objArr = null;
            objArr.hashCode();
        }
    }

    /**
     * Called from init_. A null bundle, as on a first launch, leaves askedAboutPermissions
     * unchanged. A bundle without the key gives false.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int next = flowState + 5;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            Object[] objArr = null;
            objArr.hashCode();
        }
        if (savedInstanceState == null) {
            return;
        }
        this.askedAboutPermissions = savedInstanceState.getBoolean("askedAboutPermissions");
        int nextAfter = flowCounter + 17;
        flowState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            int fail = 96 / 0;
        }
    }

    /**
     * Chooses the timed or the direct helper by whether the MainActivity tag is loggable at INFO
     * (4). The timed path reads currentTimeMillis before and after the call, on failure as well,
     * and then rethrows or returns.
     */
    @Override
    public void openNavigationDrawer() {
        try {
            int zero = 2 % 2;
            int next = flowState + 107;
            flowCounter = next % 128;
            int parity = next % 2;
            if (Log.isLoggable("MainActivity", 4)) {
                int branch = flowState + 43;
                flowCounter = branch % 128;
                long start;
                // Both branches make the same timed call. The parity of (flowState + 43) only
                // chooses which copy runs.
                if (branch % 2 != 0) {
                    start = System.currentTimeMillis();
                    try {
                        openNavigationDrawerTimed(this);
                    } catch (Throwable e) {
                        (new Object[1])[0] = System.currentTimeMillis() - start;
                        throw e;
                    }
                    long end = System.currentTimeMillis();
                    (new Object[1])[0] = end * start;
                    return;
                }
                start = System.currentTimeMillis();
                try {
                    openNavigationDrawerTimed(this);
                } catch (Throwable e) {
                    (new Object[1])[0] = System.currentTimeMillis() - start;
                    throw e;
                }
                Long elapsed = System.currentTimeMillis() - start;
                (new Object[1])[0] = elapsed;
                return;
            }
            // INFO is off, so the helper runs straight away with no clock reads.
            openNavigationDrawerDirect(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The log level tested depends on the parity of (flowCounter + 47): WARN (5) when even and
     * INFO (4) when odd. The timed helper runs only when that level is loggable. From flowCounter
     * 0 the sum 47 is odd, so INFO is tested.
     */
    @Override
    public void showHome() {
        int zero = 2 % 2;
        int next = flowCounter + 47;
        flowState = next % 128;
        if (next % 2 == 0 ? !Log.isLoggable("MainActivity", 5) : !Log.isLoggable("MainActivity", 4)) {
            showHomeDirect(this);
            int nextAfter = flowCounter + 45;
            flowState = nextAfter % 128;
            int parityAfter = nextAfter % 2;
        } else {
            long start = System.currentTimeMillis();
            try {
                showHomeTimed(this);
            } catch (Throwable e) {
                (new Object[1])[0] = System.currentTimeMillis() - start;
                throw e;
            }
            Long elapsed = System.currentTimeMillis() - start;
            (new Object[1])[0] = elapsed;
        }
    }

    /**
     * Same timed or direct split on INFO logging. Both paths finish by setting flowState to
     * (flowCounter + 111) mod 128.
     */
    @Override
    public void showAccountSuspendedScreen() {
        int zero = 2 % 2;
        int next = flowState + 63;
        flowCounter = next % 128;
        int parity = next % 2;
        if (Log.isLoggable("MainActivity", 4)) {
            int branch = flowState + 47;
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            long start = System.currentTimeMillis();
            try {
                showAccountSuspendedScreenTimed(this);
            } catch (Throwable e) {
                (new Object[1])[0] = System.currentTimeMillis() - start;
                throw e;
            }
            Long.valueOf(System.currentTimeMillis() - start);
        } else {
            showAccountSuspendedScreenDirect(this);
        }
        int nextAfter = flowCounter + 111;
        flowState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Timed or direct split on INFO logging for the missing-consents screen. The timed branches
     * return early, so the trailing flowCounter update happens only on the direct path.
     */
    @Override
    public void showMissingConsentsScreen() {
        try {
            int zero = 2 % 2;
            if (Log.isLoggable("MainActivity", 4)) {
                int branch = flowState + 91;
                flowCounter = branch % 128;
                long start;
                if (branch % 2 != 0) {
                    start = System.currentTimeMillis();
                    try {
                        showMissingConsentsScreenTimed(this);
                    } catch (Throwable e) {
                        (new Object[1])[0] = System.currentTimeMillis() - start;
                        throw e;
                    }
                    long end = System.currentTimeMillis();
                    (new Object[1])[0] = end - start;
                    return;
                }
                start = System.currentTimeMillis();
                try {
                    showMissingConsentsScreenTimed(this);
                } catch (Throwable e) {
                    (new Object[1])[0] = System.currentTimeMillis() - start;
                    throw e;
                }
                Long.valueOf(System.currentTimeMillis() - start);
                return;
            }
            showMissingConsentsScreenDirect(this);
            int next = flowState + 47;
            flowCounter = next % 128;
            int parity = next % 2;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Timed or direct split on INFO logging for the no-internet screen. Both timed copies make the
     * same call, and flowState is updated afterwards only on the timed path.
     */
    @Override
    public void showNoInternet() {
        try {
            int zero = 2 % 2;
            if (Log.isLoggable("MainActivity", 4)) {
                int branch = flowState + 63;
                flowCounter = branch % 128;
                long start;
                if (branch % 2 == 0) {
                    start = System.currentTimeMillis();
                    try {
                        showNoInternetTimed(this);
                    } catch (Throwable e) {
                        (new Object[1])[0] = System.currentTimeMillis() - start;
                        throw e;
                    }
                    Long.valueOf(System.currentTimeMillis() - start);
                } else {
                    start = System.currentTimeMillis();
                    try {
                        showNoInternetTimed(this);
                    } catch (Throwable e) {
                        (new Object[1])[0] = System.currentTimeMillis() - start;
                        throw e;
                    }
                    Long remainder = System.currentTimeMillis() % start;
                    (new Object[1])[0] = remainder;
                }
                int next = flowCounter + 45;
                flowState = next % 128;
                int parity = next % 2;
            } else {
                showNoInternetDirect(this);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The test here is negated: the direct helper runs when INFO is off, and the timed branch runs
     * otherwise, after it sets flowCounter from flowState.
     */
    @Override
    public void closeNavigationDrawer() {
        int zero = 2 % 2;
        if (!Log.isLoggable("MainActivity", 4)) {
            closeNavigationDrawerDirect(this);
            int next = flowCounter + 105;
            flowState = next % 128;
            int parity = next % 2;
        } else {
            int next = flowState + 113;
            flowCounter = next % 128;
            int parity = next % 2;
            long start = System.currentTimeMillis();
            try {
                closeNavigationDrawerTimed(this);
            } catch (Throwable e) {
                (new Object[1])[0] = System.currentTimeMillis() - start;
                throw e;
            }
            Long elapsed = System.currentTimeMillis() - start;
            (new Object[1])[0] = elapsed;
        }
    }

    /**
     * Timed or direct split on INFO logging. The timed branch first sets flowCounter to (flowState
     * + 65) mod 128, after flowState was just set from flowCounter + 49.
     */
    @Override
    public void dropHistory() {
        int zero = 2 % 2;
        int next = flowCounter + 49;
        flowState = next % 128;
        int parity = next % 2;
        if (Log.isLoggable("MainActivity", 4)) {
            int branch = flowState + 65;
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            long start = System.currentTimeMillis();
            try {
                dropHistoryTimed(this);
            } catch (Throwable e) {
                (new Object[1])[0] = System.currentTimeMillis() - start;
                throw e;
            }
            Long elapsed = System.currentTimeMillis() - start;
            (new Object[1])[0] = elapsed;
        } else {
            dropHistoryDirect(this);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // The integrity check after the base context (attachBaseContextChecked) resolves its classes through
        // tables this build does not carry, so the base context is attached directly.
        super.attachBaseContext(context);
    }

    // Runs the stored integrity checks after the base context is attached.
    private void attachBaseContextChecked(Context context) {
        // Two checks run in sequence with the same shape. Each reads a stored time stamp, reuses
        // the stored result while it is fresh and otherwise computes and stores a new result and
        // stamp, then compares two ints from the result and passes the result on.
        try {
            int zero = 2 % 2;
            int next = flowCounter + 63;
            flowState = next % 128;
            int parity = next % 2;
            // The parent attach runs first, so the base context is in place before any check can
            // throw.
            super.attachBaseContext(context);
            char stateKey = (char) (46043 - Color.alpha(0));
            int stateLength = 15 - ImageFormat.getBitsPerPixel(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            Class stateClass = (Class) ClassCache.loadClass(stateKey, stateLength,
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 419);
            byte[] nameBytes = FIELD_NAME_BYTES;
            byte stampOffset = (byte) nameBytes[7];
            byte stampSeed = (byte) -nameBytes[12];
            byte stampLength = (byte) nameBytes[16];
            Object[] stampName = new Object[1];
            buildFieldName(stampOffset, stampSeed, stampLength, stampName);
            // Reads a static long stamp through a name from buildFieldName. The value -1 means no
            // stamp and sends control straight to a fresh computation.
            long lastCheck = stateClass.getField((String) stampName[0]).getLong(null);
            Throwable error;
            checking: {
                Object[] firstResult;
                firstComputed: {
                    if (lastCheck != -1L) {
                        int branch = flowCounter + 11;
                        flowState = branch % 128;
                        int branchParity = branch % 2;
                        int clockClassLength = (android.os.Process.myTid() >> 22) + 22;
                        int[] clockClassData = {};
                        Object[] clockClassName = new Object[1];
                        decryptString(clockClassLength, clockClassData, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int clockMethodLength = 15 - View.combineMeasuredStates(0, 0);
                        int[] clockMethodData = {};
                        Object[] clockMethodName = new Object[1];
                        decryptString(clockMethodLength, clockMethodData, clockMethodName);
                        // Freshness test: the stored result is reused while stamp + 1882 is at
                        // least the value returned by the reflected clock method. For example, a
                        // stamp of 1000 is reused up to a clock reading of 2882 and recomputed at
                        // 2883.
                        if (lastCheck + 1882L >= (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)) {
                            Class cachedClass = (Class) ClassCache.loadClass((char) (Color.argb(0,
                                    0, 0, 0) + 46043), 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    TextUtils.indexOf("", '0') + 421);
                            byte resultOffset = (byte) (nameBytes[53] + 1);
                            byte resultLength = (byte) nameBytes[30];
                            Object[] resultName = new Object[1];
                            buildFieldName(resultOffset, (byte) 17, resultLength, resultName);
                            // On the fresh-enough path, the stored result is read from a static
                            // field and sent through the cached coroutineCreation method with
                            // 1517724711 and 0, and that output becomes firstResult.
                            Object cached = cachedClass.getField((String) resultName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 1517724711;
                                args[0] = cached;
                                Object method = ClassCache.cache.get(-1051005431);
                                if (method == null) {
                                    method = ((Class) ClassCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                            >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27,
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1907))
                                            .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                    ClassCache.cache.put(-1051005431, method);
                                }
                                firstResult = (Object[]) ((Method) method).invoke(null, args);
                                break firstComputed;
                            } catch (Throwable e) {
                                error = e;
                                break checking;
                            }
                        }
                    }
                    // The name length is targetSdkVersion - 18, so a target of 33 gives 15 chars.
                    // The application is fetched reflectively through ActivityThread rather than
                    // from this context.
                    int sdkLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                    int[] sdkData = {};
                    Object[] checkClassName = new Object[1];
                    decryptString(sdkLength, sdkData, checkClassName);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    // The method name length is the package name's length minus 5. For example, a
                    // 20-char package gives 15.
                    int checkMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 5;
                    int[] checkMethodData = {};
                    Object[] checkMethodName = new Object[1];
                    decryptString(checkMethodLength, checkMethodData, checkMethodName);
                    // The check method must be public and static, take one Object, and return an
                    // int. It receives this activity.
                    int checkToken = (Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, this);
                    try {
                        Object[] args = new Object[3];
                        args[2] = 1517724711;
                        args[1] = 0;
                        args[0] = checkToken;
                        // Fresh path: the token, 0 and 1517724711 go to a three-int static method
                        // cached under -824874752, and the returned Object[] becomes firstResult.
                        Object method = ClassCache.cache.get(-824874752);
                        if (method == null) {
                            char key = (char) (46043 - TextUtils.indexOf("", "", 0, 0));
                            int keyLength = Drawable.resolveOpacity(0, 0) + 16;
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ClassCache.loadClass(key, keyLength,
                                    (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 420);
                            byte methodOffset = (byte) nameBytes[7];
                            byte methodSeed = (byte) -nameBytes[12];
                            byte methodLength = (byte) nameBytes[16];
                            Object[] methodName = new Object[1];
                            buildFieldName(methodOffset, methodSeed, methodLength, methodName);
                            method = loaded.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ClassCache.cache.put(-824874752, method);
                        }
                        firstResult = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break checking;
                    }
                    Class resultHolder = (Class) ClassCache.loadClass((char) (46043
                            - View.combineMeasuredStates(0, 0)), 15 - ImageFormat.getBitsPerPixel(0),
                            KeyEvent.getDeadChar(0, 0) + 420);
                    byte storeOffset = (byte) (nameBytes[53] + 1);
                    byte storeLength = (byte) nameBytes[30];
                    Object[] storeName = new Object[1];
                    buildFieldName(storeOffset, (byte) 17, storeLength, storeName);
                    // Stores the fresh result where the reuse path reads it, then stamps the time
                    // below, so a later call within the window skips the computation.
                    resultHolder.getField((String) storeName[0]).set(null, firstResult);
                    long now;
                    try {
                        int clockClassLength = (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getInteger(R.integer.slideEdgeStart) & ~0x800006) + 21;
                        int[] clockClassData = {};
                        Object[] clockClassName = new Object[1];
                        decryptString(clockClassLength, clockClassData, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 6;
                        int[] clockMethodData = {};
                        Object[] clockMethodName = new Object[1];
                        decryptString(clockMethodLength, clockMethodData, clockMethodName);
                        now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                    } catch (Exception e) {
                        // Any exception while reading the clock becomes a RuntimeException with no
                        // message and no cause.
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    long elapsed = SystemClock.elapsedRealtime();
                    Class timestampHolder = (Class) ClassCache.loadClass((char) (46044
                            - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                            ExpandableListView.getPackedPositionGroup(0L) + 16,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 420);
                    byte holderOffset = (byte) nameBytes[7];
                    byte holderSeed = (byte) -nameBytes[12];
                    byte holderLength = (byte) nameBytes[16];
                    Object[] holderFieldName = new Object[1];
                    buildFieldName(holderOffset, holderSeed, holderLength, holderFieldName);
                    timestampHolder.getField((String) holderFieldName[0]).set(null, timestamp);
                }
                // Slots 0 and 1 of the result each hold an int[] whose first values must be equal.
                // On a mismatch, a RuntimeException is thrown whose message is the slot-0 value.
                int expected = ((int[]) firstResult[1])[0];
                int actual = ((int[]) firstResult[0])[0];
                if (actual != expected) {
                    // Slots 2 to 8 must be Strings for these casts. They are collected into a list
                    // before the throw but do not appear in the message.
                    List details = new ArrayList<>();
                    details.add((String) firstResult[2]);
                    details.add((String) firstResult[3]);
                    details.add((String) firstResult[4]);
                    details.add((String) firstResult[5]);
                    details.add((String) firstResult[6]);
                    details.add((String) firstResult[7]);
                    details.add((String) firstResult[8]);
                    String message = String.valueOf(actual);
                    try {
                        Object[] args = {message};
                        // The exception is created reflectively and thrown inside the try, so the
                        // catch below rethrows it, or its cause if it has one.
                        throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int step = flowCounter + 117;
                flowState = step % 128;
                int stepParity = step % 2;
                // When the values match, the first int of slot 9 is the key passed with the result
                // into coroutineCreation, whose Method is shared under -1051005431.
                int firstKey = ((int[]) firstResult[9])[0];
                try {
                    Object[] args = new Object[3];
                    args[2] = 0;
                    args[1] = firstKey;
                    args[0] = firstResult;
                    Object method = ClassCache.cache.get(-1051005431);
                    if (method == null) {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ClassCache.loadClass((char) (packedGroup
                                < 0L ? -1 : packedGroup == 0L ? 0 : 1), 27 - Drawable.resolveOpacity(0, 0),
                                1907 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                        ClassCache.cache.put(-1051005431, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break checking;
                }
                int secondStep = flowState + 113;
                flowCounter = secondStep % 128;
                int secondStepParity = secondStep % 2;
                char secondKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 4234);
                long uptime = SystemClock.uptimeMillis();
                // Second check: a different state class is loaded, but its stamp field name uses
                // the same FIELD_NAME_BYTES triple as the first check.
                Class secondStateClass = (Class) ClassCache.loadClass(secondKey,
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 16,
                        485 - TextUtils.getOffsetAfter("", 0));
                byte secondStampOffset = (byte) nameBytes[7];
                byte secondStampSeed = (byte) -nameBytes[12];
                byte secondStampLength = (byte) nameBytes[16];
                Object[] secondStampName = new Object[1];
                buildFieldName(secondStampOffset, secondStampSeed, secondStampLength, secondStampName);
                long secondLastCheck = secondStateClass.getField((String) secondStampName[0]).getLong(null);
                Object[] secondResult;
                secondComputed: {
                    if (secondLastCheck != -1L) {
                        int branch = flowState + 13;
                        flowCounter = branch % 128;
                        int branchParity = branch % 2;
                        int clockClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(6) - 24;
                        int[] clockClassData = {};
                        Object[] clockClassName = new Object[1];
                        decryptString(clockClassLength, clockClassData, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(18) - 90;
                        int[] clockMethodData = {};
                        Object[] clockMethodName = new Object[1];
                        decryptString(clockMethodLength, clockMethodData, clockMethodName);
                        // Here the window is 4611686018427387836. The sum is computed in long, so
                        // a stamp above 4611686018427387971 wraps to a negative value, and the
                        // reuse test then fails against any non-negative clock reading.
                        if (secondLastCheck + 4611686018427387836L >= (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsed = SystemClock.elapsedRealtime();
                            Class cachedClass = (Class) ClassCache.loadClass((char) ((cpuTime
                                    < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 4232),
                                    (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 16,
                                    484 - TextUtils.lastIndexOf("", '0'));
                            byte resultOffset = (byte) nameBytes[30];
                            byte resultLength = (byte) nameBytes[16];
                            Object[] resultName = new Object[1];
                            buildFieldName(resultOffset, (byte) resultOffset, resultLength, resultName);
                            Object cached = cachedClass.getField((String) resultName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 904127788;
                                args[0] = cached;
                                Object method = ClassCache.cache.get(446994565);
                                if (method == null) {
                                    method = ((Class) ClassCache.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                            + 1), 22 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 1952))
                                            .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                    ClassCache.cache.put(446994565, method);
                                }
                                // Reuse path of the second check: the stored result goes through
                                // CoroutineDebuggingKt with 904127788 and 0, cached under
                                // 446994565.
                                secondResult = (Object[]) ((Method) method).invoke(null, args);
                                break secondComputed;
                            } catch (Throwable e) {
                                error = e;
                                break checking;
                            }
                        }
                    }
                    // Fresh path: a token from a check method whose name has 16 chars, a key
                    // object from a one-int constructor cached under 682575958, and
                    // TableBuilder.build, which turns them into the result.
                    int sdkLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                    int[] sdkData = {};
                    Object[] checkClassName = new Object[1];
                    decryptString(sdkLength, sdkData, checkClassName);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    int checkMethodLength = 16 - TextUtils.getTrimmedLength("");
                    int[] checkMethodData = {};
                    Object[] checkMethodName = new Object[1];
                    decryptString(checkMethodLength, checkMethodData, checkMethodName);
                    int checkToken = (Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, this);
                    Object checkKey;
                    try {
                        Object[] args = {-1729401434};
                        Object constructor = ClassCache.cache.get(682575958);
                        if (constructor == null) {
                            constructor = ((Class) ClassCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                    android.os.Process.getGidForName("") + 13,
                                    473 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getDeclaredConstructor(int.class);
                            ClassCache.cache.put(682575958, constructor);
                        }
                        checkKey = ((Constructor) constructor).newInstance(args);
                    } catch (Throwable e) {
                        error = e;
                        break checking;
                    }
                    // TableBuilder.build receives the token, 0, the key object and 904127788, the
                    // same number the reuse path passes.
                    secondResult = TableBuilder.build(checkToken, 0, checkKey, 904127788);
                    Class resultHolder = (Class) ClassCache.loadClass((char) (View.MeasureSpec.getMode(0)
                            + 4233), 17 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 485);
                    byte storeOffset = (byte) nameBytes[30];
                    byte storeLength = (byte) nameBytes[16];
                    Object[] storeName = new Object[1];
                    buildFieldName(storeOffset, (byte) storeOffset, storeLength, storeName);
                    // Stores the second result where the reuse path reads it. The stamp written
                    // below then starts a new freshness window.
                    resultHolder.getField((String) storeName[0]).set(null, secondResult);
                    long now;
                    try {
                        int clockClassLength = 21 - ImageFormat.getBitsPerPixel(0);
                        int[] clockClassData = {};
                        Object[] clockClassName = new Object[1];
                        decryptString(clockClassLength, clockClassData, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int clockMethodLength = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int[] clockMethodData = {};
                        Object[] clockMethodName = new Object[1];
                        decryptString(clockMethodLength, clockMethodData, clockMethodName);
                        now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    Class timestampHolder = (Class) ClassCache.loadClass((char) (TextUtils.getOffsetBefore("",
                            0) + 4233), Color.green(0) + 17, (ViewConfiguration.getLongPressTimeout() >> 16) + 485);
                    byte holderOffset = (byte) nameBytes[7];
                    byte holderSeed = (byte) -nameBytes[12];
                    byte holderLength = (byte) nameBytes[16];
                    Object[] holderFieldName = new Object[1];
                    buildFieldName(holderOffset, holderSeed, holderLength, holderFieldName);
                    timestampHolder.getField((String) holderFieldName[0]).set(null, timestamp);
                }
                // The same slot-0 against slot-1 comparison as in the first check, applied to the
                // second result.
                int secondExpected = ((int[]) secondResult[1])[0];
                if (((int[]) secondResult[0])[0] != secondExpected) {
                    new ArrayList<>().add((String) secondResult[2]);
                    throw null;
                }
                // The parity of (flowState + 55) picks which index and flag accompany the result:
                // the slot-4 index with flag 1 when odd, and the slot-3 index with flag 0 when
                // even.
                int finalStep = flowState + 55;
                flowCounter = finalStep % 128;
                if (finalStep % 2 != 0) {
                    int secondIndex = ((int[]) secondResult[4])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 1;
                        args[1] = secondIndex;
                        args[0] = secondResult;
                        Object method = ClassCache.cache.get(446994565);
                        if (method == null) {
                            char key = (char) (android.os.Process.myTid() >> 22);
                            int keyLength = 22 - ImageFormat.getBitsPerPixel(0);
                            float friction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ClassCache.loadClass(key, keyLength,
                                    1953 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ClassCache.cache.put(446994565, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break checking;
                    }
                } else {
                    int secondIndex = ((int[]) secondResult[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = secondIndex;
                        args[0] = secondResult;
                        Object method = ClassCache.cache.get(446994565);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ClassCache.loadClass((char) (fraction
                                    > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    23 - View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1952))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ClassCache.cache.put(446994565, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break checking;
                    }
                }
                // Normal exit. The error handling below is reached only through a break to the
                // checking label.
                try {
                    return;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Shared exit for both checks. It rethrows the invocation cause when one exists, and
            // otherwise the caught throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes onPause to the parent after setting flowState to (flowCounter + 11) mod 128.
     */
    @Override
    public void onPause() {
        int zero = 2 % 2;
        int next = flowCounter + 11;
        flowState = next % 128;
        int parity = next % 2;
        super.onPause();
        if (parity == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Passes onResume to the parent. flowState takes (flowCounter + 89) mod 128 before the call
     * and flowCounter takes (flowState + 75) mod 128 after it.
     */
    @Override
    public void onResume() {
        int zero = 2 % 2;
        int next = flowCounter + 89;
        flowState = next % 128;
        int parity = next % 2;
        super.onResume();
        int nextAfter = flowState + 75;
        flowCounter = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int fail = 24 / 0;
        }
    }

    /**
     * Passes onStart to the parent. It sets flowState twice from flowCounter (+25, then +21), so
     * the +21 value remains.
     */
    @Override
    public void onStart() {
        int zero = 2 % 2;
        int next = flowCounter + 25;
        flowState = next % 128;
        int parity = next % 2;
        super.onStart();
        int nextAfter = flowCounter + 21;
        flowState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    // Builds a method name from METHOD_NAME_BYTES as a running sum of byte deltas.
    private static String buildMethodName(int offset, byte start, int length) {
        // The output has length * 3 + 1 bytes. The first byte is offset + 107, and each later byte
        // adds the next delta, read from position start * 3 + 4 onward. For example, offset 0,
        // length 1 and deltas 2, -1 and 4 give 107, 109, 108 and 112.
        byte[] source = METHOD_NAME_BYTES;
        int last = length * 3;
        int position = start * 3 + 4;
        int value = offset + 107;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            int step = position;
            index = 0;
            position++;
            value += step;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) maps each byte to a char with high byte 0, using no
                // charset. The (byte) casts mean each value keeps only the low 8 bits of its
                // running sum.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            index++;
            position++;
            value += delta;
        }
    }

    // Builds a reflection name from REFLECTION_NAME_BYTES and stores it in result[0].
    private static void buildReflectionName(byte length, short seed, int offset, Object[] result) {
        // The output has length + 8 bytes. Byte 0 is seed * 27 + 70, and each next byte is the
        // previous one plus source[p] - 3, with p running upward from 70 - offset * 2. For
        // example, length 0 with offset 10 reads source[50] through source[56].
        int position = 69 - offset * 2;
        int value = seed * 27 + 70;
        int size = length + 8;
        byte[] source = REFLECTION_NAME_BYTES;
        byte[] bytes = new byte[size];
        int index;
        if (source == null) {
            value = value + size - 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == size) {
                // Stops once size bytes are written, so the last delta read is the one that
                // produced the final byte.
                result[0] = new String(bytes, 0);
                return;
            }
            value = value + source[position] - 3;
            index = nextIndex;
        }
    }

    // Builds a field or method name from FIELD_NAME_BYTES and stores it in result[0].
    private static void buildFieldName(short offset, short seed, byte length, Object[] result) {
        // The output has length * 4 + 17 bytes. Byte 0 is seed * 2 + 65, and each next byte adds
        // source[p] + 5, with p starting at 40 - offset * 4. For example, length 1 gives 21 bytes
        // built from 20 deltas.
        int position = 40 - offset * 4;
        byte[] source = FIELD_NAME_BYTES;
        int scaled = length * 4;
        int value = seed * 2 + 65;
        byte[] bytes = new byte[scaled + 17];
        int last = scaled + 16;
        building: {
            int delta;
            int index;
            if (source == null) {
                delta = value;
                value = last;
                index = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break building;
                }
                delta = source[position];
            }
            while (true) {
                value = value + delta + 5;
                position++;
                int current = index;
                bytes[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[position];
            }
        }
        // The string is built with high byte 0, the same way as the other name builders.
        result[0] = new String(bytes, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass through
        // undeclared and unwrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }

    /**
     * Holds at most one fragment target, depending on the constructor used. The Context
     * constructor leaves both fields null.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the fragment's activity as the context, so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), MainActivity_.class);
            this.fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            this.fragmentSupport_ = fragment;
        }

        /**
         * Routes the start by priority: the support fragment first, then the platform fragment
         * with options, then a plain start for a non-Activity context, and finally ActivityStarter
         * for an Activity.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment supportFragment = this.fragmentSupport_;
            if (supportFragment != null) {
                supportFragment.startActivityForResult(this.intent, requestCode);
            } else {
                Fragment fragment = this.fragment_;
                if (fragment != null) {
                    fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else if (!(this.context instanceof Activity)) {
                    this.context.startActivity(this.intent, this.lastOptions);
                } else {
                    ActivityStarter.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
                }
            }
            // Returned for chaining and wraps the builder's context.
            return new PostActivityStarter(this.context);
        }
    }

    /**
     * Private bridges to the parent class. The static helpers cannot use super, and calling
     * activity.openNavigationDrawer() would re-enter this class's override and loop.
     */
    private void superOpenNavigationDrawer() {
        super.openNavigationDrawer();
    }

    /**
     * Bridge to MainActivity's closeNavigationDrawer for the static close helpers.
     */
    private void superCloseNavigationDrawer() {
        super.closeNavigationDrawer();
    }

    /**
     * Bridge to MainActivity's dropHistory for the static history helpers.
     */
    private void superDropHistory() {
        super.dropHistory();
    }

    /**
     * Bridge to MainActivity's showHome for the static home helpers.
     */
    private void superShowHome() {
        super.showHome();
    }

    /**
     * Bridge to MainActivity's showAccountSuspendedScreen for its static helpers.
     */
    private void superShowAccountSuspendedScreen() {
        super.showAccountSuspendedScreen();
    }

    /**
     * Bridge to MainActivity's showMissingConsentsScreen for its static helpers.
     */
    private void superShowMissingConsentsScreen() {
        super.showMissingConsentsScreen();
    }

    /**
     * Bridge to MainActivity's showNoInternet for its static helpers.
     */
    private void superShowNoInternet() {
        super.showNoInternet();
    }
}
