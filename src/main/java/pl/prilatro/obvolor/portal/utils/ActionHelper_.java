/*
 * Subclass of ActionHelper that uses the AndroidAnnotations bean API to wire its dependencies and
 * to move two actions onto background threads. getInstance_ reuses one instance per BeanHolder
 * context and otherwise builds a new one on each call. init_ then fills the inherited fields from
 * a string resource and the other beans' getInstance_ methods, and sets activity when the context
 * is a MainActivity. fetchLoginToken and showProductDetails queue the parent's body on
 * BackgroundExecutor, so the caller returns at once. Failures inside those tasks go to the default
 * uncaught-exception handler, not to the caller.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ActionHelper_
    extends ActionHelper
{

    private static final byte[] encodedBytes = new byte[] {}
    ;
    private static final int decodeSeed = 222;
    private Context context_;
    private Object rootFragment_;

    private ActionHelper_(Context context) {
        context_ = context;
    }

    private ActionHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    // For a BeanHolder context the bean is stored before init_ runs, so a lookup through the same
    // holder during init_ finds this instance instead of building a second one. Any other context
    // gets a new, uncached instance on every call.
    public static ActionHelper_ getInstance_(Context context) {
        if (context instanceof BeanHolder) {
            BeanHolder holder = ((BeanHolder) context);
            ActionHelper_ instance = holder.getBean(ActionHelper_.class);
            if (instance == null) {
                instance = new ActionHelper_(context);
                holder.putBean(ActionHelper_.class, instance);
                instance.init_();
            }
            return instance;
        }
        ActionHelper_ instance = new ActionHelper_(context);
        instance.init_();
        return instance;
    }

    // Any failure from the resource lookup or from creating a dependency is rethrown unchanged
    // through rethrow, whether checked or unchecked.
    private void init_() {
        try {
            deeplinkDomainRegex = context_.getResources().getString(R.string.deeplink_domain_regex);
            bus = EventBus_.getInstance_(context_);
            blindUriFollower = BlindUriFollower_.getInstance_(context_);
            imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
            strings = Strings_.getInstance_(context_);
            toastUtils = ToastUtils_.getInstance_(context_);
            loginManager = LoginManager_.getInstance_(context_);
            restClient = IxdaDorClient_.getInstance_(context_);
            errorManager = ErrorManager_.getInstance_(context_);
            // The guarded check (isNamedInstance) looks its class up in a name table this build does not carry;
            // the class is the one the context is cast to.
            if (context_ instanceof MainActivity) {
                activity = ((MainActivity) context_);
            }
        } catch (Throwable e) {
            // rethrow never returns normally. The outer throw only satisfies Java's reachability
            // rules.
            throw rethrow(e);
        }
    }

    private boolean isNamedInstance() throws ClassNotFoundException {
            // The class name for the instance check is decoded at runtime
            byte k = ((byte) (encodedBytes[8] - 1));
            byte l = ((byte) k);
            Object[] result = new Object[1];
            decodeString(k, l, ((byte) l), result);
            return Class.forName((String) result[0]).isInstance(context_);
    }

    // Runs the parent implementation as a BackgroundExecutor task with empty id and serial and
    // zero delay, so this method returns before the token fetch starts. redirectUrl is final so
    // the anonymous task can capture it.
    @Override
    protected void fetchLoginToken(final String redirectUrl) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ActionHelper_.super.fetchLoginToken(redirectUrl);
                } catch (Throwable e) {
                    // No caller remains on this worker thread to receive the error, so it is
                    // handed to the process-wide default handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    // Same deferral as fetchLoginToken: the parent's product-details logic runs on a background
    // thread with the captured itemId and startTime.
    @Override
    protected void showProductDetails(final int itemId, final String startTime) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ActionHelper_.super.showProductDetails(itemId, startTime);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    private static void decodeString(int start, byte offset, short size, Object[] result) {
        int value = 112 - start * 3;
        int length = 48 - size * 2;
        int index = offset * 3 + 4;
        byte[] source = encodedBytes;
        byte[] decoded = new byte[length];
        int position;
        if (source == null) {
            value = -value + length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == length) {
                result[0] = new String(decoded, 0);
                return;
            }
            value = -source[index] + value;
            index++;
            position = next;
        }
    }

    // The cast to the type variable T is unchecked and erased, so the original Throwable
    // propagates without wrapping, even a checked one, and the call site needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
