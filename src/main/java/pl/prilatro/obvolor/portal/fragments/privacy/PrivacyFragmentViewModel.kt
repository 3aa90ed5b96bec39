/*
 * Fetches the privacy document, keeps the user's acceptance, and exposes loading, content and
 * saved state to the fragment. The server response is either used as a complete HTML page or
 * placed inside the bundled privacy.html template. The result is published on the main thread.
 * Accepting writes a preference on the IO dispatcher and only then fires a one-shot event.
 */
package pl.prilatro.obvolor.portal.fragments.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.managers.ErrorManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class PrivacyFragmentViewModel(private val client: IxdaDorClient,
                               private val errorManager: ErrorManager,
                               val preferencesManager: PreferencesManager_
) : BaseViewModel() {
    /**
     * Starts as null, so the fragment keeps Accept disabled until the load succeeds.
     */
    private val _privacyHtml = MutableLiveData<String>(null)
    val privacyHtml: MutableLiveData<String>
        get() = _privacyHtml

    /**
     * Starts as true so the spinner shows before the first page event.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val privacySavedEvent = LiveEvent<Unit>()

    fun loadPrivacy() {
        _isLoading.value = true
        client.getPrivacy().map { it.string() }.flatMap {
            // The whole body is lowercased, not just its start. A body such as "<HTML><body>…"
            // becomes "<html>…" and is shown unchanged, while "<p>Terms</p>" or a body with
            // leading whitespace or a doctype gets wrapped.
            val firstEight = it.lowercase(Locale.getDefault())
            // A full document is shown as is, a fragment is wrapped in the bundled template
            if (firstEight.startsWith("<html")) {
                Single.just(it)
            } else {
                getPrivacyHtmlFileContent(it)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            errorManager.onError(this, it, ResProvider.getString(R.string.error_cant_load_document))
        }, onSuccess = {
            _privacyHtml.value = it
        }).addTo(disposables)
    }

    fun onPrivacyAccept() {
        viewModelScope.launch {
            // The preference write runs off the main thread. The event fires afterwards on the
            // coroutine's original context, so the fragment closes only after the write is done.
            withContext(Dispatchers.IO) {
                preferencesManager.privacyAccepted().put(true)
            }
            privacySavedEvent.value = Unit
        }
    }

    fun startLoading() {
        _isLoading.value = true
    }

    fun stopLoading() {
        _isLoading.value = false
    }


    private fun getPrivacyHtmlFileContent(content: String): Single<String> {
        // The asset is read again on every call. If opening it throws, Single.create passes the
        // exception on as an error.
        return Single.create<String> { emitter ->
            val context = ResProvider.appContext()
            val assetManager = context.resources.assets
            val inputStream = assetManager.open("privacy.html")
            val htmlTemplate = inputStream.use { stream ->
                stream.bufferedReader().use { reader -> reader.readText() }
            }
            // Replaces every occurrence of the literal $BODY$ placeholder with the fetched
            // fragment.
            emitter.onSuccess(htmlTemplate.replace("\$BODY\$",
                                                   content))
        }
    }

}
