/*
 * Supplies the product list for one favourites or reminders section as LiveData.
 * startObservingProducts picks the reminders stream or the favourites stream, filters each
 * emission with the predicate for the given favourite type, and publishes the result. onCleared
 * disposes the subscription.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import pl.prilatro.obvolor.portal.bookmark.BookmarksDataStore
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.models.Product
import timber.log.Timber

class SectionFavouritesFragmentViewModel(private val favoritesManager: FavoritesManager,
                                         private val remindersManager: RemindersManager) : ViewModel() {

    private var disposable : Disposable? = null
    /**
     * Starts with an empty list so that an observer receives a value as soon as it registers.
     */
    private val _productsList = MutableLiveData<List<Product>>(emptyList())
    val productsList: LiveData<List<Product>> = _productsList

    fun startObservingProducts(type: FavoritesManager.FavouriteType?, isReminder: Boolean) {
        val source: Observable<List<Product>> =
            if (isReminder) remindersManager.remindersObservable else favoritesManager.getFavoritesObservable()
        disposable = source
            .map { products ->
                if (type != null)
                    products.filter(BookmarksDataStore.createProductPredicate(type))
                else emptyList()
            }.subscribeBy(
                onError = { Timber.e(it) },
                onNext = { _productsList.value = it }
            )
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
