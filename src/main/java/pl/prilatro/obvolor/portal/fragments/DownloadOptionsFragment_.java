/*
 * Subclass of DownloadOptionsFragment that fills the base class's fields with arguments, shared
 * service instances and views, and attaches the download and cancel handlers. onCreate installs
 * this fragment's own OnViewChangedNotifier while init_ runs, so this fragment registers itself as
 * a view listener, reads its arguments and fetches its services before the base onCreate.
 * onCreateView uses the base view or inflates a data-binding layout. onViewCreated then fires the
 * notifier, which calls onViewChanged to look up views and finish with setup. FragmentBuilder_
 * writes arguments under the same keys that injectFragmentArguments_ reads, and onStart may adjust
 * the dialog window reflectively before the base onStart.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import checks.DialogSizeCheck;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.VideoDetailsFetcher_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class DownloadOptionsFragment_ extends DownloadOptionsFragment implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These key strings also appear as literals in injectFragmentArguments_ and FragmentBuilder_,
     * so renaming a key means changing all three places.
     */
    public static final String PRODUCT_ID_ARG = "productId";
    public static final String SERIAL_ID_ARG = "serialId";
    public static final String PRODUCT_TYPE_ARG = "productType";
    public static final String PRODUCT_TITLE_ARG = "productTitle";
    /**
     * Table indexed by decodeString and by fixed positions in onStart, where single entries act as
     * lengths, seeds and offsets.
     */
    private static final byte[] encodedStrings = {};
    private static final int stringKey;
    /**
     * Collects listeners registered during onCreate and notifies them once from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance store behind getBean and putBean, keyed by class, so each class holds at most
     * one bean and a second put replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view searched by internalFindViewById; it is null before onCreateView and after
     * onDestroyView, and lookups then return null.
     */
    private View contentView_;
    /**
     * Assigned only when this class inflates the layout itself, that is, when the base
     * onCreateView returned null.
     */
    private ViewDataBinding viewDataBinding_;

    static {
        stringKey = 211;
    }

    public static DownloadOptionsFragment_.FragmentBuilder_ builder() {
        return new DownloadOptionsFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces, so init_ registers with this
        // fragment's notifier and the old one can be restored afterwards; init_ runs before
        // super.onCreate so the base onCreate already sees its fields filled.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier stops later registrations elsewhere from landing on this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return this.contentView_ == null? null:(T) this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class wins; the layout is inflated here only as a fallback.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            this.viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.offline_options_dialog, container, false);
            this.contentView_ = this.viewDataBinding_.getRoot();
        }

        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and binding references means a destroyed view is not kept alive;
        // onViewChanged assigns the view fields again when a new view is created.
        this.contentView_ = null;
        this.viewDataBinding_.unbind();
        this.viewDataBinding_ = null;
        this.loading = null;
        this.download = null;
        this.cancel = null;
        this.recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.injectFragmentArguments_();
        // Unlike the other services, the fetcher is also given this fragment.
        this.videoDetailsFetcher = VideoDetailsFetcher_.getInstance_(this.getActivity(), this);
        this.toastUtils = ToastUtils_.getInstance_(this.getActivity());
        this.offlineManager = OfflineManager_.getInstance_(this.getActivity());
        this.bus = EventBus_.getInstance_(this.getActivity());
        this.client = IxdaDorClient_.getInstance_(this.getActivity());
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Calls onViewChanged on every listener registered with this notifier, including this
        // fragment itself, registered in init_.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null when nothing has been stored for the class.
        return (T) this.beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout come back null, so click listeners are attached only to
        // the buttons that were found.
        this.loading = hasViews.internalFindViewById(R.id.loading);
        this.download = hasViews.internalFindViewById(R.id.download);
        this.cancel = hasViews.internalFindViewById(R.id.cancel);
        this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        if(this.download != null) {
            this.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadOptionsFragment_.this.download();
                }
            });
        }

        if(this.cancel != null) {
            this.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadOptionsFragment_.this.cancel();
                }
            });
        }

        // setup runs last, after every view field has been assigned and the click listeners
        // attached.
        this.setup();
    }

    /**
     * Absent keys leave the fields untouched; a value stored under a key with a type other than
     * the cast target throws ClassCastException.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if(args_ != null) {
            if(args_.containsKey("productId")) {
                this.productId = (Integer) args_.getSerializable("productId");
            }

            if(args_.containsKey("serialId")) {
                this.serialId = (Integer) args_.getSerializable("serialId");
            }

            if(args_.containsKey("productType")) {
                this.productType = (String) args_.getString("productType");
            }

            if(args_.containsKey("productTitle")) {
                this.productTitle = (String) args_.getString("productTitle");
            }

        }
    }

    @Override
    public void onStart() {
        try {
            // When DialogSizeCheck does not apply, the reflective step is skipped and only
            // super.onStart runs.
            if(DialogSizeCheck.applies(this.getActivity())) {
                Dialog dialog = this.getDialog();
                // w first holds the dialog and then its window; a missing dialog or window skips
                // the reflective call.
                Object w = dialog;
                if(w != null) {
                    w = dialog.getWindow();
                }

                if(w != null) {
                    // Reads an int constant by reflection and passes it to a one-int method of the dialog window.
                    byte[] encoded = encodedStrings;
                    byte classSeed = (byte) encoded[13];
                    byte classOffset = (byte) encoded[36];
                    Object[] ownerClassName = new Object[1];
                    decodeString((byte) 31, classSeed, classOffset, ownerClassName);
                    Class<?> ownerClass = Class.forName((String) ownerClassName[0]);
                    byte fieldLength = (byte) encoded[8];
                    byte fieldSeed = (byte) encoded[7];
                    byte fieldOffset = (byte) encoded[39];
                    Object[] fieldName = new Object[1];
                    decodeString(fieldLength, fieldSeed, fieldOffset, fieldName);
                    int value = ownerClass.getField((String) fieldName[0]).getInt(null);

                    try {
                        Object[] invokeArgs = {value};
                        byte targetLength = (byte) encoded[47];
                        byte targetSeed = (byte) encoded[13];
                        byte targetOffset = (byte) encoded[46];
                        Object[] targetClassName = new Object[1];
                        decodeString(targetLength, targetSeed, targetOffset, targetClassName);
                        Class<?> targetClass = Class.forName((String) targetClassName[0]);
                        byte methodLengthAndOffset = encoded[7];
                        byte methodSeed = (byte) encoded[13];
                        Object[] methodName = new Object[1];
                        decodeString((byte) methodLengthAndOffset, methodSeed, (byte) methodLengthAndOffset, methodName);
                        targetClass.getMethod((String) methodName[0], int.class).invoke(w, invokeArgs);
                    } catch (Throwable e) {
                        // Reflective invoke wraps exceptions from the called method, so the cause
                        // is thrown when there is one, letting callers see the method's own
                        // exception.
                        Throwable cause = e.getCause();
                        if(cause != null) {
                            throw cause;
                        }

                        throw e;
                    }
                }
            }

            super.onStart();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves onStart unchecked via rethrowUnchecked;
            // super.onStart is not reached after a failure.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a string of length + 8 characters from the encoded table, starting at the given seed and offset.
    private static void decodeString(short length, int seed, byte offset, Object[] out) {
        // The loop stores current and then, until the last position, subtracts the next table byte
        // plus 3; for example a length of 4 fills 12 bytes at positions 0 to 11 and reads 11 table
        // bytes.
        int current = seed * 27 + 70;
        byte[] source = encodedStrings;
        int index = 70 - offset * 2;
        byte[] chars = new byte[length + 8];
        int last = length + 7;
        int position = -1;
        if(source == null) {
            current = index++ + -current - 3;
            position = -1;
        }
        while(true) {
            position++;
            chars[position] = (byte) current;
            if(position == last) {
                // The hibyte argument of 0 turns each byte into a char from 0 to 255, with
                // negative bytes mapped above 127.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = source[index];
            index++;
            current = current + -delta - 3;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables pass without
     * being declared; the method never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Each setter writes into the shared args Bundle, and setting a key twice keeps only the last
     * value; build then hands that Bundle to a new fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<DownloadOptionsFragment_.FragmentBuilder_, DownloadOptionsFragment> {
        public FragmentBuilder_() {
        }

        @Override
        public DownloadOptionsFragment build() {
            // The subclass is created so that its onCreate injection and view wiring run.
            DownloadOptionsFragment_ fragment_ = new DownloadOptionsFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public DownloadOptionsFragment_.FragmentBuilder_ productId(Integer productId) {
            this.args.putSerializable("productId", productId);
            return this;
        }

        public DownloadOptionsFragment_.FragmentBuilder_ serialId(Integer serialId) {
            this.args.putSerializable("serialId", serialId);
            return this;
        }

        public DownloadOptionsFragment_.FragmentBuilder_ productType(String productType) {
            this.args.putString("productType", productType);
            return this;
        }

        public DownloadOptionsFragment_.FragmentBuilder_ productTitle(String productTitle) {
            this.args.putString("productTitle", productTitle);
            return this;
        }
    }
}
