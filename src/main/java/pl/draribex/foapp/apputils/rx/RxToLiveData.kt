/*
 * Converts RxJava sources into LiveData, always switching delivery to the Android main thread
 * first. Most variants go through the lifecycle library's Publisher conversion; the overloads
 * taking errorLiveData use PublisherLiveData so errors are posted to that LiveData instead.
 */
package pl.draribex.foapp.apputils.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as publisherToLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.reactivestreams.Publisher
import timber.log.Timber

/** lifecycle-reactivestreams 2.10 has fromPublisher only as the extension Publisher.toLiveData(). */
private object LiveDataReactiveStreams {
    /**
     * The aliased import keeps this call from clashing with the toLiveData extensions declared
     * below.
     */
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = publisher.publisherToLiveData()
}

fun <T> Flowable<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(
    observeOn(AndroidSchedulers.mainThread())
)

/**
 * LATEST keeps only the newest item when the observer lags, dropping the ones in between.
 */
fun <T> Observable<T>.toLiveData(strategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(
        observeOn(AndroidSchedulers.mainThread())
            .toFlowable(strategy)
            .doOnError {
                Timber.e(it, "___toLiveData___")
            }
    )
}

fun <T> Observable<T>.toLiveData(errorLiveData: MutableLiveData<Throwable>, strategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> {
    return PublisherLiveData(
        publisher = observeOn(AndroidSchedulers.mainThread())
            .toFlowable(strategy),
        errorLiveData = errorLiveData
    )
}

fun <T> Single<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(
        observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
    )
}

fun <T> Single<T>.toLiveData(errorLiveData: MutableLiveData<Throwable>): LiveData<T> {
    return PublisherLiveData(
        publisher = observeOn(AndroidSchedulers.mainThread())
            .toFlowable(),
        errorLiveData = errorLiveData
    )
}

/**
 * A Maybe that completes empty leaves the LiveData with no value.
 */
fun <T> Maybe<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(
        observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
    )
}

/**
 * toFlowable on a Completable emits no items, so this LiveData never receives a value, whatever T
 * is.
 */
fun <T> Completable.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(
    observeOn(AndroidSchedulers.mainThread())
        .toFlowable<T>()
)
