/*
 * Subclass of RentConfirmationFragment that fills in its strings, fragment arguments, helper
 * objects and views through the AndroidAnnotations API. Callers build it with builder(), whose
 * setters write keys into an argument Bundle that build() attaches to a new instance. In onCreate,
 * init_ loads string resources, copies those arguments into fields and fetches each manager
 * through its getInstance_ method, all before the superclass onCreate runs. Once the view exists,
 * onViewCreated fires the notifier, and onViewChanged binds view fields and click handlers, then
 * calls baseFragmentSetup and verifyPayment. onDestroyView clears every view reference again.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.RentProductProvider_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class RentConfirmationFragment_
    extends RentConfirmationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys read by injectFragmentArguments_; the builder setters below use the same literal
     * strings, so a key must be changed in both places together.
     */
    public final static String PRODUCT_ID_ARG = "productId";
    public final static String PRODUCT_NAME_ARG = "productName";
    public final static String PHONE_NUMBER_ARG = "phoneNumber";
    public final static String SCHEDULE_ID_ARG = "scheduleId";
    public final static String DURATION_ARG = "duration";
    public final static String PRICE_ARG = "price";
    public final static String IMAGE_URL_ARG = "imageUrl";
    /**
     * Root view from onCreateView; it is null before the view is created and after onDestroyView,
     * and then internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance; init_ registers this fragment on it while onCreate has it
     * installed as the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by class; getBean returns null for a class that was
     * never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before the view exists or after it is destroyed yield null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast: a bean stored under a mismatched class only fails with a
        // ClassCastException where the caller uses the result.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as current so the registerOnViewChangedListener call
        // in init_ attaches to it; the previous notifier is restored afterwards so later
        // registrations elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so strings, arguments and managers are already set when the
        // superclass onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Needs an attached activity; getActivity() returning null here would throw a
        // NullPointerException.
        Resources resources_ = this.getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        phoneNumberHintStr = resources_.getString(R.string.enter_phone_number);
        pinNumberHintStr = resources_.getString(R.string.enter_pin);
        pinDescStr = resources_.getString(R.string.pin_code_prompt);
        noPaymentMethodSelectedStr = resources_.getString(R.string.no_payment_method);
        confirmSmsCode = resources_.getString(R.string.confirm_sms_code);
        confirm = resources_.getString(R.string.confirm);
        smsCode = resources_.getString(R.string.sms_code);
        pinCodeInfo = resources_.getString(R.string.pin_code_info);
        rentPinChangeText = resources_.getString(R.string.rent_change_pin_text);
        // Arguments are read after the strings and before the managers; a key missing from the
        // Bundle leaves its field at its initial value.
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        offlineCache = OfflineCache_.getInstance_(getActivity());
        toastUtils = ToastUtils_.getInstance_(getActivity());
        provider = RentProductProvider_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may return its own view; the fragment layout is inflated only when it
        // returns null, with attachToRoot false so the container attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_rent_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and calls onViewChanged with this fragment as the
        // HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RentConfirmationFragment_.FragmentBuilder_ builder() {
        return new RentConfirmationFragment_.FragmentBuilder_();
    }

    /**
     * Binds the view fields from the content view; an id missing from the layout leaves its field
     * null, and the null checks below then skip that click listener.
     */
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        title = hasViews.internalFindViewById(R.id.title);
        description = hasViews.internalFindViewById(R.id.rent_description);
        priceText = hasViews.internalFindViewById(R.id.price);
        priceHourRentText = hasViews.internalFindViewById(R.id.price_hour_rent);
        pinDescription = hasViews.internalFindViewById(R.id.pin_description);
        input = hasViews.internalFindViewById(R.id.input_et);
        countryCodeInput = hasViews.internalFindViewById(R.id.country_code_input_et);
        sendBtn = hasViews.internalFindViewById(R.id.action);
        actionText = hasViews.internalFindViewById(R.id.action_text);
        rentDescriptionPaymentInfo = hasViews.internalFindViewById(R.id.rent_description_payment_info);
        paymentMethodText = hasViews.internalFindViewById(R.id.payment_method_text);
        paymentMethodImageOne = hasViews.internalFindViewById(R.id.payment_method_image_one);
        paymentMethodImageTwo = hasViews.internalFindViewById(R.id.payment_method_image_two);
        backgroundImageView = hasViews.internalFindViewById(R.id.rent_background_image);
        cancelButton = hasViews.internalFindViewById(R.id.cancel);
        loading = hasViews.internalFindViewById(R.id.loading);
        crmErrorLayout = hasViews.internalFindViewById(R.id.crm_error_layout);
        defaultPaymentMethodLayout = hasViews.internalFindViewById(R.id.default_payment_method_layout);
        paymentUpdateButton = hasViews.internalFindViewById(R.id.payment_update_btn);
        {
            // The close view is looked up only to attach its listener; no field keeps it.
            View view = hasViews.internalFindViewById(R.id.close);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RentConfirmationFragment_.this.closeClicked();
                    }

                });
            }
        }
        {
            View view = cancelButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RentConfirmationFragment_.this.cancelClicked();
                    }

                });
            }
        }
        {
            View view = sendBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RentConfirmationFragment_.this.onActionClicked();
                    }

                });
            }
        }
        {
            View view = paymentUpdateButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RentConfirmationFragment_.this.crmErrorBtnClicked();
                    }

                });
            }
        }
        // Both calls come after all fields and listeners are bound, so the setup code can use
        // them.
        baseFragmentSetup();
        verifyPayment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the fragment from holding the destroyed view hierarchy;
        // they stay null until the next onCreateView and onViewChanged.
        contentView_ = null;
        baseFragmentToolbar = null;
        title = null;
        description = null;
        priceText = null;
        priceHourRentText = null;
        pinDescription = null;
        input = null;
        countryCodeInput = null;
        sendBtn = null;
        actionText = null;
        rentDescriptionPaymentInfo = null;
        paymentMethodText = null;
        paymentMethodImageOne = null;
        paymentMethodImageTwo = null;
        backgroundImageView = null;
        cancelButton = null;
        loading = null;
        crmErrorLayout = null;
        defaultPaymentMethodLayout = null;
        paymentUpdateButton = null;
    }

    @Override
    public void removeSelf() {
        // A call made while detached from an activity is ignored.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    private void injectFragmentArguments_() {
        // With no arguments Bundle, every argument field keeps its initial value.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(PRODUCT_ID_ARG)) {
                productId = args_.getInt(PRODUCT_ID_ARG);
            }
            if (args_.containsKey(PRODUCT_NAME_ARG)) {
                productName = args_.getString(PRODUCT_NAME_ARG);
            }
            if (args_.containsKey(PHONE_NUMBER_ARG)) {
                phoneNumber = args_.getString(PHONE_NUMBER_ARG);
            }
            if (args_.containsKey(SCHEDULE_ID_ARG)) {
                scheduleId = args_.getInt(SCHEDULE_ID_ARG);
            }
            if (args_.containsKey(DURATION_ARG)) {
                // Stored as a Serializable Integer, so a null passed to the builder's duration
                // setter arrives here as null.
                duration = ((Integer) args_.getSerializable(DURATION_ARG));
            }
            if (args_.containsKey(PRICE_ARG)) {
                price = args_.getInt(PRICE_ARG);
            }
            if (args_.containsKey(IMAGE_URL_ARG)) {
                imageUrl = args_.getString(IMAGE_URL_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited Bundle args; each setter returns the builder so calls
     * can be chained.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<RentConfirmationFragment_.FragmentBuilder_, RentConfirmationFragment>
    {


        @Override
        public RentConfirmationFragment build() {
            // Arguments are set before the fragment is attached, so injectFragmentArguments_ finds
            // them in onCreate.
            RentConfirmationFragment_ fragment_ = new RentConfirmationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public RentConfirmationFragment_.FragmentBuilder_ productId(int productId) {
            args.putInt("productId", productId);
            return this;
        }

        public RentConfirmationFragment_.FragmentBuilder_ productName(String productName) {
            args.putString("productName", productName);
            return this;
        }

        public RentConfirmationFragment_.FragmentBuilder_ phoneNumber(String phoneNumber) {
            args.putString("phoneNumber", phoneNumber);
            return this;
        }

        public RentConfirmationFragment_.FragmentBuilder_ scheduleId(int scheduleId) {
            args.putInt("scheduleId", scheduleId);
            return this;
        }

        /**
         * For example, builder().productId(5).duration(60).build() gives a Bundle with productId 5
         * and duration 60; in onCreate those two fields are set, and price, which is absent, keeps
         * its default.
         */
        public RentConfirmationFragment_.FragmentBuilder_ duration(Integer duration) {
            args.putSerializable("duration", duration);
            return this;
        }

        public RentConfirmationFragment_.FragmentBuilder_ price(int price) {
            args.putInt("price", price);
            return this;
        }

        public RentConfirmationFragment_.FragmentBuilder_ imageUrl(String imageUrl) {
            args.putString("imageUrl", imageUrl);
            return this;
        }

    }

}
