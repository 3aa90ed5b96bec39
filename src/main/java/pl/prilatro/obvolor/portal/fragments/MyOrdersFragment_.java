/*
 * Subclass of MyOrdersFragment that provides its lifecycle wiring. onCreate fetches the client,
 * adapter, error manager, bus and statistics helpers with this fragment's notifier installed,
 * onCreateView inflates my_orders, and onViewCreated notifies onViewChanged. That method binds the
 * toolbar and the orders list, hooks up the close button, and then runs baseFragmentSetup and
 * setup, which starts the orders load. onDestroyView clears the view references.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.views.adapters.OrdersAdapter_;

public final class MyOrdersFragment_ extends MyOrdersFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static MyOrdersFragment_.FragmentBuilder_ builder() { return new FragmentBuilder_(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this fragment's notifier is current, so its listener registration
        // lands there. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated unattached, because the fragment manager places the returned view in the
            // container.
            contentView_ = inflater.inflate(R.layout.my_orders, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        // Nulling orders releases the RecyclerView. A new one is bound on the next view creation
        // before setup uses it again.
        orders = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        statisticsController = StatisticsController_.getInstance_(getActivity());
        // The adapter is the only helper fetched with this fragment as well as the activity.
        adapter = OrdersAdapter_.getInstance_(getActivity(), this);
        client = IxdaDorClient_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        // setup calls setLayoutManager on this field, so the layout must contain the orders id.
        orders = (RecyclerView) hasViews.internalFindViewById(R.id.orders);
        View closeButton = hasViews.internalFindViewById(R.id.close_button);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    MyOrdersFragment_.this.onCloseButtonClick();
                }
            });
        }
        // The order matters: setup needs orders bound and then starts the payments request, so it
        // runs after binding.
        baseFragmentSetup();
        setup();
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public void removeSelf() {
        // Dropped once detached, so a late removal does not reach the base implementation.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyOrdersFragment> {

        @Override
        public MyOrdersFragment build() {
            // build returns this subclass, with the builder's bundle as its arguments.
            MyOrdersFragment_ fragment_ = new MyOrdersFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
