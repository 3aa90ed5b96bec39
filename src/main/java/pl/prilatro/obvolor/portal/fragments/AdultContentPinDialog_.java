/*
 * Extends the PIN dialog with the wiring its fields need, in lifecycle order. onCreate reads
 * productName from the arguments and fetches the client, bus, strings and offline cache before the
 * parent's onCreate runs. onCreateView inflates adult_pin_dialog through data binding when the
 * parent supplies no view. onViewCreated then triggers onViewChanged, which looks up the views,
 * attaches the accept and reject clicks and calls setup(). Instances are meant to come from
 * builder(), which stores the arguments that injection reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import pl.prilatro.obvolor.portal.R;

/**
 * The adult-content PIN dialog as AndroidAnnotations builds it: the beans and the product name before onCreate, the adult_pin_dialog views and the two buttons after onViewCreated.
 */
public final class AdultContentPinDialog_ extends AdultContentPinDialog implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key written by FragmentBuilder_.productName and read by injectFragmentArguments_;
     * both sides use this constant.
     */
    public static final String PRODUCT_NAME_ARG = "productName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private ViewDataBinding viewDataBinding_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is null.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that registerOnViewChangedListener in init_ lands on
        // this fragment's own notifier. Restoring the previous notifier afterwards keeps other
        // components' registrations away from it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first so that the parent's onCreate already sees productName and the injected
        // beans.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        client = pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_.getInstance_(getActivity());
        bus = pl.prilatro.obvolor.portal.utils.EventBus_.getInstance_(getActivity());
        strings = pl.prilatro.obvolor.portal.utils.Strings_.getInstance_(getActivity());
        offlineCache = pl.prilatro.obvolor.portal.managers.OfflineCache_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The binding is kept so onDestroyView can unbind it. attachToRoot is false because
            // the fragment manager adds the returned view to container.
            contentView_ = (viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.adult_pin_dialog, container, false)).getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Unbinding releases the binding's listeners before the reference is dropped, and the view
        // fields below are cleared so nothing outlives the view.
        viewDataBinding_.unbind();
        viewDataBinding_ = null;
        description = null;
        pinEditText = null;
        acceptButton = null;
        notAcceptButton = null;
        errorMessageView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the current view.
        description = hasViews.internalFindViewById(R.id.modal_dialog_message);
        pinEditText = hasViews.internalFindViewById(R.id.pin_input_edit_text);
        acceptButton = hasViews.internalFindViewById(R.id.accepted_button);
        notAcceptButton = hasViews.internalFindViewById(R.id.not_accepted_button);
        errorMessageView = hasViews.internalFindViewById(R.id.error_message);
        {
            View view = hasViews.internalFindViewById(R.id.accepted_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdultContentPinDialog_.this.onAccept();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.not_accepted_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdultContentPinDialog_.this.onNotAccept();
                    }
                });
            }
        }
        // Called last so that setup() works with the views and click listeners already in place.
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so the parent's view work precedes setup().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Keyed by class. Returns null when nothing was put for that class, and putBean replaces
        // an earlier bean of the same class.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, or without the key, productName keeps its prior value; a key stored
        // with a null string sets it to null.
        if (args_ != null) {
            if (args_.containsKey(PRODUCT_NAME_ARG)) {
                productName = args_.getString(PRODUCT_NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AdultContentPinDialog> {

        @Override
        public AdultContentPinDialog build() {
            // Building this subclass rather than the parent is what makes the injection above run.
            AdultContentPinDialog_ fragment_ = new AdultContentPinDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ productName(String productName) {
            args.putString(PRODUCT_NAME_ARG, productName);
            return this;
        }
    }
}
