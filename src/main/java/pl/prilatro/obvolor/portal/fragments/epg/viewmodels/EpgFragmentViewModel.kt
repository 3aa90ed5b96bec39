package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.threeten.bp.LocalDate
import pl.prilatro.obvolor.portal.managers.EpgManager
import pl.prilatro.obvolor.portal.models.Epg
import timber.log.Timber

/**
 * State of the phone EPG guide: the ids of the channels shown (one page each), from the EPG
 * manager's channel list without event channels that are not live now, and limited to
 * [filteredChannelIds] when that is not empty; and the guide's day, kept by the manager.
 */
class EpgFragmentViewModel(
    private val epgManager: EpgManager,
    private val filteredChannelIds: List<Int>
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val _channelIds = MutableLiveData<List<Long>>()
    val channelIds: LiveData<List<Long>> = _channelIds

    val isEpgLoading: Boolean
        get() = epgManager.isLoading

    init {
        epgManager.epgListObservable
            .map { channels ->
                channels.filterEventChannelsWithoutLiveNow()
                    .filter { filteredChannelIds.isEmpty() || filteredChannelIds.contains(it.id) }
                    .getChannelIds()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _channelIds.value = it }, Timber::e)
            .addTo(disposables)
        epgManager.reloadIfNeeded()
    }

    fun getChannelId(position: Int): Long? = _channelIds.value?.getOrNull(position)

    /** True when the day changed (the shown channel then has to be loaded again). */
    fun setEpgDate(date: LocalDate): Boolean = epgManager.setDate(date)

    fun reloadChannel(channelId: Int) = epgManager.reloadChannel(channelId)

    fun getEpgDay(): LocalDate = epgManager.day

    fun clearDate() = epgManager.clearDate()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/**
 * Keeps every non-event channel, and keeps event channels only while they are live now.
 */
private fun List<Epg>.filterEventChannelsWithoutLiveNow(): List<Epg> =
    filter { channel -> !channel.isEvent || channel.isLiveNow }

/**
 * Widens each Int id to Long, one per channel in the same order.
 */
private fun List<Epg>.getChannelIds() = map(Epg::getId).map(Int::toLong)
