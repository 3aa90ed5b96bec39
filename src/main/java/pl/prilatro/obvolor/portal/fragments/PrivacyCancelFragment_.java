/*
 * Supplies PrivacyCancelFragment with its collaborators, arguments and views and routes its UI
 * callbacks. onCreate installs this instance's notifier while init_ creates preferences, network
 * client, error manager, bus and toast helper and reads sectionReference. onCreateView inflates
 * privacy_fragment unless the parent returned a view, and onViewCreated triggers onViewChanged,
 * which binds the web view, loading view and both buttons, attaches click handlers and then runs
 * baseFragmentSetup and setup. notifyContentChanged is redirected onto the main thread, and
 * onDestroyView drops view references after the parent's teardown.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class PrivacyCancelFragment_
    extends PrivacyCancelFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by injectFragmentArguments_ and the builder; both must agree.
     */
    public final static String SECTION_REFERENCE_ARG = "sectionReference";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wrapping init_ makes the listener registration there attach to this fragment's notifier;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback inflation with attachToRoot false; the fragment manager attaches the view.
            contentView_ = inflater.inflate(R.layout.privacy_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first because the parent's onDestroyView destroys webView and calls
        // removeSelf, which need the fields still set; only then are the references cleared.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        webView = null;
        loading = null;
        positive = null;
        negative = null;
    }

    private void init_(Bundle savedInstanceState) {
        // A new PreferencesManager_ is built per fragment, unlike the collaborators below obtained
        // through getInstance_.
        preferencesManager = new PreferencesManager_(getActivity());
        // Lands on onViewChangedNotifier_ because onCreate installed it just before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        client = IxdaDorClient_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        toastUtils = ToastUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, the listener registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        webView = ((WebView) hasViews.internalFindViewById(R.id.web_view));
        loading = ((View) hasViews.internalFindViewById(R.id.loading));
        positive = ((TextView) hasViews.internalFindViewById(R.id.positive));
        negative = ((TextView) hasViews.internalFindViewById(R.id.negative));
        // A click handler is attached only when the view was found; a missing button simply gets
        // none.
        if (positive!= null) {
            positive.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Qualified call so the handler invokes the fragment's positive, not a method
                    // of the anonymous listener.
                    PrivacyCancelFragment_.this.positive();
                }

            }
            );
        }
        if (negative!= null) {
            negative.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PrivacyCancelFragment_.this.negative();
                }

            }
            );
        }
        // Runs after every view field and listener is in place, since setup dereferences the
        // buttons, webView and loading.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                // Without arguments or the key, sectionReference keeps its earlier value.
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // removeSelf is also reached from the parent's onDestroyView, possibly after detachment,
        // so it is skipped without an activity.
        if ((getActivity()!= null)) {
            super.removeSelf();
        }
    }

    @Override
    protected void notifyContentChanged(final String about) {
        // The parent's load observes on the main thread already; this posts the update to the main
        // thread through UiThreadExecutor with an empty id and no delay, so the webView null check
        // in the parent runs when the task executes.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // The qualified super call reaches the parent's implementation; calling
                // notifyContentChanged unqualified would re-enter this override and post again
                // without end.
                PrivacyCancelFragment_.super.notifyContentChanged(about);
            }
        }
        , 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PrivacyCancelFragment>
    {


        @Override
        public PrivacyCancelFragment build() {
            PrivacyCancelFragment_ fragment_ = new PrivacyCancelFragment_();
            // Arguments gathered by sectionReference calls are attached before the fragment is
            // handed out.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            // Example: builder().sectionReference("s").build() yields a fragment whose
            // injectFragmentArguments_ sets sectionReference to "s".
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }

}
