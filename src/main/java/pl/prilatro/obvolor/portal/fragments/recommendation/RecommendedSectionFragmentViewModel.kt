/*
 * Loads recommendations for one product id through the use case and publishes them as a product
 * list. Results are observed on the main thread. An error or an empty result also fires closeEvent
 * so the screen can drop the section. Each subscription goes into disposables.
 */
package pl.prilatro.obvolor.portal.fragments.recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.managers.recommendations.GetDetailRecommendationSectionUseCase
import pl.prilatro.obvolor.portal.models.Product
import timber.log.Timber

class RecommendedSectionFragmentViewModel(
    private val getDetailRecommendationSectionUseCase: GetDetailRecommendationSectionUseCase,
    private val productId: Int
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers get an empty value before any load finishes.
     */
    private val _products = MutableLiveData<List<Product>>(listOf())
    val products: LiveData<List<Product>>
        get() = _products

    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Calls are not deduplicated; each one starts another subscription.
     */
    fun loadRecommendations() {
        getDetailRecommendationSectionUseCase
            .invoke(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    closeEvent.value = Unit
                },
                onSuccess = {
                    _products.value = it
                    if (it.isEmpty()) closeEvent.value = Unit
                }
            )
            .addTo(disposables)
    }
}
