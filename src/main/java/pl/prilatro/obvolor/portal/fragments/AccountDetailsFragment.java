/*
 * Shows the signed-in subscriber's email and phone from the offline cache, hiding each value with
 * its title when it is empty. The menu icon is hidden from onResume until onDestroy through events
 * on the bus, and each onStart reports a MY_ACCOUNT view. bus, offlineCache and binding must be
 * assigned before setup runs; AccountDetailsFragment_ does this in init_ and onViewChanged. The
 * close and forget-me handlers both leave the screen, the latter after opening
 * ForgetMeDialogFragment.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.TextUtils;
import android.view.View;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.databinding.AccountDetailsFragmentBinding;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.utils.EventBus;

public class AccountDetailsFragment extends BaseFragment {

    /**
     * Resolved through Koin on the first getValue call, which happens in onStart.
     */
    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    protected EventBus bus;
    protected OfflineCache offlineCache;

    AccountDetailsFragmentBinding binding;

    protected void setup() {
        SubscriberDetail subscriber = offlineCache.getSubscriber();
        // With no cached subscriber the email and phone views keep their layout defaults.
        if (subscriber == null) {
            return;
        }
        showSubscriberData(subscriber.getEmail(), subscriber.getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The matching restore is posted in onDestroy, not onPause, so the icon stays hidden for
        // as long as this fragment exists.
        bus.post(new NavigationFragment.HideMenuIconEvent(true));
    }

    @Override
    public void onDestroy() {
        bus.post(new NavigationFragment.HideMenuIconEvent(false));
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        eventLogger.getValue().report("MY_PLAN", ReportViewType.MY_ACCOUNT, null, null);
    }

    private void showSubscriberData(String email, String phone) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the value and its title
        // together.
        if (!TextUtils.isEmpty(email)) {
            binding.email.setText(email);
            binding.email.setVisibility(View.VISIBLE);
            binding.emailTitle.setVisibility(View.VISIBLE);
        } else {
            binding.email.setVisibility(View.GONE);
            binding.emailTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(phone)) {
            binding.phone.setText(phone);
            binding.phone.setVisibility(View.VISIBLE);
            binding.phoneTitle.setVisibility(View.VISIBLE);
        } else {
            binding.phone.setVisibility(View.GONE);
            binding.phoneTitle.setVisibility(View.GONE);
        }
    }

    protected void onCloseButtonClick() {
        back();
    }

    protected void onForgetMeClick() {
        // The dialog is shown on the parent's fragment manager before back() is called, so it is
        // not attached to this fragment's child manager.
        new ForgetMeDialogFragment().show(getParentFragmentManager(), null);
        back();
    }

}
