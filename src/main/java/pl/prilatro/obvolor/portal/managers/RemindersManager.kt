/*
 * Keeps the signed-in user's product reminders in memory. It loads the whole set from the server
 * and adds or removes single reminders through the client. Products go into a bookmarks data
 * store, whose callback pushes the current list into a behavior subject, while a set of ids
 * answers membership checks. One loading flag lets only one of load, addReminder and
 * deleteReminder run at a time, and clear disposes pending requests and resets it. Platform
 * settings fetched in setup decide whether reminders are allowed and how early before an EPG
 * programme they stop being offered.
 */
package pl.prilatro.obvolor.portal.managers

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.LegacyReminderUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.utils.DateUtils
import pl.prilatro.obvolor.portal.bookmark.BookmarksDataStore
import pl.prilatro.obvolor.portal.models.Bookmark
import pl.prilatro.obvolor.portal.models.Bookmarks
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.analytics.parameter.Parameters
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.NotificationUtils
import pl.prilatro.obvolor.portal.utils.ScheduleHelper
import timber.log.Timber

open class RemindersManager : KoinComponent {

    private val getApiInfoUseCase by inject<TrackApiInfoUseCase>()
    private val addReminder by inject<LegacyReminderUseCase>()

    /**
     * Mirrors the product ids held in bookmarksDataStore. setupReminders, onReminderAdded,
     * onReminderDeleted and clear update both together.
     */
    private val remindersIds = hashSetOf<Int>()
    private val remindersSubject: BehaviorSubject<List<Product>> =
        BehaviorSubject.createDefault<List<Product>>(emptyList())
    /**
     * The store's callback forwards each list into remindersSubject, so remindersObservable
     * replays the latest list, starting with an empty one, to every new subscriber.
     */
    private val bookmarksDataStore: BookmarksDataStore = BookmarksDataStore { list ->
        remindersSubject.onNext(list)
    }
    private val itemStateChangedSubject: PublishSubject<ItemStateChanged> =
        PublishSubject.create<ItemStateChanged>()
    private val stateChangedPublishSubject: PublishSubject<StateChanged> =
        PublishSubject.create<StateChanged>()
    private val showReminderSubject: PublishSubject<ShowReminderNotificationDialog> =
        PublishSubject.create<ShowReminderNotificationDialog>()
    private val compositeDisposable = CompositeDisposable()

    protected lateinit var context: Context
    protected lateinit var offlineCache: OfflineCache
    protected lateinit var client: IxdaDorClient
    protected lateinit var loginManager: LoginManager
    protected lateinit var scheduleHelper: ScheduleHelper
    protected lateinit var errorManager: ErrorManager

    /**
     * Shared by load, addReminder and deleteReminder. While it is true, further calls to any of
     * them are silently dropped rather than queued.
     */
    private var loading = false
    /**
     * Until platform settings arrive, allowReminders stays false and both availability checks
     * return false.
     */
    private var allowReminders = false
    private var epgReminderTimeInMinutes = 0

    val remindersObservable: Observable<List<Product>>
        get() = remindersSubject.hide()
    /**
     * Both change streams fire together from notifyReminderChanged, after a successful add of a
     * new id or after a delete. A full load through setupReminders emits on neither.
     */
    val itemStateChangedObservable: Observable<ItemStateChanged>
        get() = itemStateChangedSubject
    val stateChangedObservable: Observable<StateChanged>
        get() = stateChangedPublishSubject
    val showRemindersEventObservable: Observable<ShowReminderNotificationDialog>
        get() = showReminderSubject.hide()

    /**
     * The settings request and the reminders load run independently, so the load may finish before
     * allowReminders and the EPG lead time are known.
     */
    fun setup() {
        setupPlatformSettings()
        load()
    }

    /**
     * Pending requests are disposed and loading is reset, so later loads and toggles can run.
     */
    fun clear() {
        compositeDisposable.clear()
        loading = false
        bookmarksDataStore.clearAll()
        remindersIds.clear()
    }

    fun load() {
        if (loginManager.isLoggedIn && !loading) {
            loading = true
            // The loading flag set here is reset by setupReminders on success or by
            // onReminderError on failure; there is no doFinally, so clear resets it when it
            // disposes the request.
            client.getReminders()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable -> onReminderError(throwable, "Fetching reminders error") },
                    onSuccess = { list -> setupReminders(list) }
                ).addTo(compositeDisposable)
        }
    }

    fun toggleReminderOnProduct(product: Product) {
        // Does nothing when reminders are unavailable. The chosen add or delete may also be
        // dropped if a request is already loading.
        if (isReminderAvailableForTheProduct(product)) {
            if (isReminderSetForProduct(product.id)) {
                deleteReminder(product)
            } else {
                addReminder(product)
            }
        }
    }

    /**
     * Episodes never qualify. Live EPG programmes use the configured lead time, serials use their
     * own flag, and any other product qualifies only if its current or next display schedule is
     * soon.
     */
    fun isReminderAvailableForTheProduct(product: Product): Boolean =
        loginManager.isLoggedIn && allowReminders && !product.isEpisode() && when {
            product.isLiveEpgProgramme() -> product.isReminderAvailableForProgramme(
                epgReminderTimeInMinutes
            )
            product.isSerial() -> product.isAllowReminders
            else -> isSoon(product)
        }


    fun isReminderAvailableForEpgProgramme(program: EpgProgram): Boolean =
        if (loginManager.isLoggedIn && allowReminders) {
            // With a programme starting at 20:00 and a lead time of 15 minutes, this is true only
            // while server time is before 19:45. At exactly 19:45 it is false, because isBefore is
            // strict.
            ServerTime.asZonedDateTime().toInstant()
                .isBefore(program.since.minusSeconds(epgReminderTimeInMinutes * 60L))
        } else {
            false
        }

    fun hasAny(): Boolean = remindersIds.isNotEmpty()

    fun isReminderSetForProduct(id: Int): Boolean = remindersIds.contains(id)

    fun addReminder(product: Product) {
        if (!loading) {
            loading = true
            client.addReminder(Bookmark(product.id))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribeBy(
                    onError = { onReminderError(it, "Adding reminder error") },
                    onComplete = { onReminderAdded(product) }
                ).addTo(compositeDisposable)
        }
    }

    fun deleteReminder(product: Product) {
        if (!loading) {
            loading = true
            client.deleteReminder(product.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribeBy(
                    onError = { onReminderError(it, "Removing reminder error") },
                    onComplete = { onReminderDeleted(product) }
                ).addTo(compositeDisposable)
        }
    }

    private fun setupPlatformSettings() {
        // The map step sets allowReminders as a side effect before passing platformSettings on.
        // Each emission overwrites both values, and errors are only logged, leaving the earlier
        // values in place.
        getApiInfoUseCase.invoke()
            .map { interfaceSettings ->
                allowReminders = interfaceSettings.androidRemindersEnabled
                return@map interfaceSettings.platformSettings
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { platformSettings -> epgReminderTimeInMinutes = platformSettings.reminderTimeBeforeInMinutes }
            )
            .addTo(compositeDisposable)
    }

    private fun isSoon(product: Product): Boolean =
        scheduleHelper.currentDisplaySchedulesOrFirstNext(product)?.isSoon() ?: false

    private fun showNotificationDialogIfNeeded() {
        val notificationManager = NotificationManagerCompat.from(context)
        // The dialog event is emitted only when notifications are disabled for the app.
        if (!NotificationUtils.areNotificationsEnabled(notificationManager)) {
            showReminderSubject.onNext(ShowReminderNotificationDialog())
        }
    }

    private fun notifyReminderChanged(productId: Int) {
        itemStateChangedSubject.onNext(ItemStateChanged(productId))
        stateChangedPublishSubject.onNext(StateChanged())
    }

    /**
     * Replaces the whole local state with the server's list. A product that appears in several
     * groups gets one id in the set, but it is passed to addToList once per occurrence.
     */
    private fun setupReminders(bookmarksList: List<Bookmarks>) {
        loading = false
        bookmarksDataStore.clearAll()
        remindersIds.clear()

        val wrappers = mutableListOf<Bookmarks.ProductWrapper>()
        for (bookmarks in bookmarksList) {
            wrappers += bookmarks.items
        }
        for (wrapper in wrappers) {
            val product = wrapper.item
            remindersIds.add(product.id)
            bookmarksDataStore.addToList(product)
        }
    }

    private fun onReminderAdded(product: Product) {
        // Analytics and the notification check run on every successful add, even when the id is
        // already present. Only the state update and the change events are guarded.
        onReminder(product)
        showNotificationDialogIfNeeded()
        if (!remindersIds.contains(product.id)) {
            remindersIds.add(product.id)
            bookmarksDataStore.addToList(product)
            notifyReminderChanged(product.id)
        }
    }

    private fun onReminder(product: Product?) {
        if (product != null) {
            // Sends the product metadata with an end time. If there are schedules, the end time is
            // the first schedule's till, and it is sent only when that schedule is soon and
            // active; otherwise nothing is sent. If schedules are null or empty, the product's own
            // till is used.
            val videomaMetaData = Parameters.videoMetaData(product, false)
            val displaySchedules = product.displaySchedules

            if (displaySchedules != null && displaySchedules.isNotEmpty()) {
                val displaySchedule = displaySchedules[0]
                if (displaySchedule.isSoon() && displaySchedule.isActive()) {
                    // This two-argument call invokes the injected LegacyReminderUseCase, not the
                    // member addReminder(product).
                    addReminder(
                        videomaMetaData,
                        DateUtils.toIpressoFormat(displaySchedule.till)
                    )
                        .fireAndForget()
                }
            } else {
                addReminder(videomaMetaData, DateUtils.toIpressoFormat(product.till))
                    .fireAndForget()
            }
        }
    }

    private fun onReminderDeleted(product: Product) {
        // Removes the product and sends both change events even if the id was not in the set.
        remindersIds.remove(product.id)
        bookmarksDataStore.remove(product.id)
        notifyReminderChanged(product.id)
    }

    private fun onReminderError(error: Throwable, message: String) {
        // Resetting here matters for the load path, which has no doFinally. The manager passes
        // itself as the source of the error.
        loading = false
        errorManager.onError(this, error, message)
    }

    class ItemStateChanged(val productId: Int)
    class StateChanged
    class ShowReminderNotificationDialog
}
