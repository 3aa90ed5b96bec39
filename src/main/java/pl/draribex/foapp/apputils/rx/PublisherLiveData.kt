/*
 * Bridges a Reactive Streams Publisher into LiveData: each time the LiveData becomes active a
 * fresh inner subscriber subscribes, requests every item and posts each one as the value, and
 * going inactive cancels that subscriber's subscription. Errors go to errorLiveData instead of
 * this LiveData.
 */
package pl.draribex.foapp.apputils.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

class PublisherLiveData<T>(
    private val publisher: Publisher<T>,
    private val errorLiveData: MutableLiveData<Throwable>
) : LiveData<T>() {
    private val subscriber = AtomicReference<LiveDataSubscriber>()

    override fun onActive() {
        super.onActive()
        val subscriber = LiveDataSubscriber()
        this.subscriber.set(subscriber)
        publisher.subscribe(subscriber)
    }

    override fun onInactive() {
        super.onInactive()
        subscriber.getAndSet(null)?.cancelSubscription()
    }

    inner class LiveDataSubscriber : AtomicReference<Subscription>(), Subscriber<T> {
        override fun onSubscribe(s: Subscription) {
            // Only the first subscription is kept; any later onSubscribe call is cancelled rather
            // than replacing it.
            val subscriptionCreated = compareAndSet(null, s)
            if (subscriptionCreated) {
                s.request(Long.MAX_VALUE)
            } else {
                s.cancel()
            }
        }

        override fun onNext(t: T) {
            postValue(t)
        }

        override fun onError(throwable: Throwable) {
            // Clears the shared slot only if it still holds this subscriber, so a newer one stored
            // by a later onActive is left in place.
            subscriber.compareAndSet(this, null)
            errorLiveData.postValue(throwable)
        }

        override fun onComplete() {
            subscriber.compareAndSet(this, null)
        }

        fun cancelSubscription() {
            get()?.cancel()
        }
    }
}
