/*
 * Base view model that owns a disposable bag, disposed in onCleared, and a one-shot event for
 * errors. toLiveData subscribes to a Single and routes the result into LiveData.
 */
package pl.draribex.foapp.view.mobile.gui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import timber.log.Timber

abstract class BaseViewModel(application: Application = ResProvider.app) : AndroidViewModel(application) {

    val disposables = CompositeDisposable()
    val errorLiveData = SingleLiveEvent<Throwable>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Subscribes immediately. postValue lets the result arrive from any thread. A failure is
     * logged and posted to errorLiveData instead of liveData. The subscription is added to
     * disposables, so it ends when the view model is cleared.
     */
    protected fun <T> Single<T>.toLiveData(liveData: MutableLiveData<T>) {
        subscribe({
            liveData.postValue(it)
        }, {
            Timber.e(it)
            errorLiveData.postValue(it)
        }).addTo(disposables)
    }
}
