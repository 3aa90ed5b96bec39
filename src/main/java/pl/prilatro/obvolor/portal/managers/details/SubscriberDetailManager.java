/*
 * Fetches the subscriber detail with at most one request in flight, keeps the last result and
 * saves its roles to loginManager. load sets the loading flag and starts the request; onSuccess or
 * onError clears it and posts Changed.
 */
package pl.prilatro.obvolor.portal.managers.details;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

public class SubscriberDetailManager {

	protected EventBus bus;
	protected IxdaDorClient client;
	protected ErrorManager errorManager;
	protected LoginManager loginManager;

	/**
	 * Blocks overlapping requests; both handlers clear it.
	 */
	private boolean loading;
	private SubscriberDetail subscriberDetail;

	public void load() {
		if(loading)
			return;
		loading = true;
		startInBkg();
	}

	protected void startInBkg() {
		client.getSubscriberDetail()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onSuccess, this::onError);
	}

	protected void onError(Throwable e) {
		errorManager.onError(this, e);
		loading = false;
		notifyChanged();
	}

	protected void onSuccess(SubscriberDetail subscriberDetail) {
		// Results arriving while not loading are dropped.
		if(!loading)
			return;
		loading = false;
		this.subscriberDetail = subscriberDetail;
		// Roles are saved before Changed is posted, so listeners see them.
		loginManager.saveRoles(subscriberDetail.getRoles());
		notifyChanged();
	}

	protected void notifyChanged() {
		bus.post(new Changed());
	}

	public boolean hasDetails() {
		return subscriberDetail != null;
	}

	/**
	 * Does not touch loading and posts no Changed event.
	 */
	public void setSubscriberDetail(SubscriberDetail subscriberDetail) {
		this.subscriberDetail = subscriberDetail;
	}

	public static class Changed {

	}

}
