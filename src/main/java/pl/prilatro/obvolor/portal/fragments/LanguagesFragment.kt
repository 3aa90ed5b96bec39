/*
 * Shows the languages listed in the cached API info and lets the user pick one and save it. When
 * the view is created, the stored language becomes the starting selection. Each switch in the list
 * updates the adapter's selection, and the save button shows only while that selection differs
 * from the starting value. Saving writes the chosen tag to the offline cache and posts a
 * language-change event on the bus.
 */
package pl.prilatro.obvolor.portal.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import org.koin.android.ext.android.inject
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.LanguagesBinding
import pl.prilatro.obvolor.portal.managers.AppStateController
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.views.adapters.LanguagesAdapter

class LanguagesFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): LanguagesFragment {
            return LanguagesFragment()
        }
    }

    private var originalLanguage: Locale? = null
    private val adapter: LanguagesAdapter by lazy { LanguagesAdapter() }
    private val bus: EventBus by inject()
    private val offlineCache: OfflineCache by inject()

    /**
     * The binding is cleared with the view, and the cleanup hook detaches the adapter from the
     * list. The adapter is a fragment field that outlives the view, so detaching it releases the
     * old list.
     */
    private var binding: LanguagesBinding by autoCleared { clearedBinding ->
        clearedBinding.languages.adapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanguagesBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveChanges.text = ResProvider.getString(R.string.settings_save_changes)
        binding.closeButton.setOnClickListener { back() }
        // The stored value is lowercased and parsed the same way as the list entries, so equality
        // with the adapter's selection holds. For example, a stored "EN" gives the same Locale as
        // an API entry "en".
        originalLanguage = Locale.forLanguageTag(offlineCache.language.lowercase(Locale.getDefault()))
        binding.languages.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@LanguagesFragment.adapter
        }
        adapter.apply {
            setLanguageList(getLanguagesAsLocales())
            selectedLocale = originalLanguage
            notifyDataSetChanged()
        }
        // The button starts hidden because the selection was just set to the original language.
        updateSaveChangesVisibility()
        adapter.setOnLanguageSwitched { newlySelectedLocale ->
            adapter.apply {
                selectedLocale = newlySelectedLocale
                notifyDataSetChanged()
            }
            updateSaveChangesVisibility()
        }
        binding.saveChanges.setOnClickListener {
            // The selection is stored as a language tag, the same form that forLanguageTag reads
            // back when the screen opens.
            adapter.selectedLocale.toLanguageTag().let {
                offlineCache.putLanguage(it)
                bus.post(AppStateController.LanguageChangedEvent(it))
            }
        }
    }

    private fun getLanguagesAsLocales(): List<Locale> {
        // Falls back to an empty list when no API info or language list is cached.
        return offlineCache.apiInfo?.languages?.map { Locale.forLanguageTag(it.lowercase(Locale.getDefault())) }
            ?: listOf()
    }

    private fun updateSaveChangesVisibility() {
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        binding.saveChanges.visibility =
            if (originalLanguage == adapter.selectedLocale) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
    }
}
