/*
 * Shows a maintenance screen whose retry action asks the API for its info and leaves maintenance
 * mode when the request completes. When the request succeeds, the under-maintenance flag on
 * appStateController is cleared and initialization is requested. A failure hides loading and
 * passes the error to errorManager.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pl.prilatro.obvolor.portal.managers.AppStateController;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;

public class UnderMaintenanceFragment
		extends BaseFragment
{
	protected ErrorManager errorManager;
	protected IxdaDorClient client;
	protected AppStateController appStateController;

	protected View loading;

	protected void setup()
	{
		loading.setVisibility(View.GONE);
	}

	protected void retry()
	{
		// A visible loading view blocks a second request from starting.
		if (loading.getVisibility() == View.VISIBLE)
			return;
		retryBkg();
	}

	protected void retryBkg()
	{
		// ignoreElement discards the response value, so onSuccess sees only completion and onError
		// sees any error, both delivered on the main thread.
		client.getApiInfo()
				.observeOn(AndroidSchedulers.mainThread())
				.ignoreElement()
				.subscribe(this::onSuccess, this::onError);
	}

	protected void onError(Throwable t)
	{
		if (loading != null)
			loading.setVisibility(View.GONE);
		errorManager.onError(this, t);
	}

	protected void onSuccess()
	{
		if (loading != null)
			loading.setVisibility(View.GONE);

		appStateController.setUnderMaintenance(false);
		appStateController.initializeIfNeeded();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
}
