/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and forwards refreshed
 * push tokens to an injected use case. onMessageReceived reads the title, body, image URLs and
 * click action from the notification block or from the data map. It then either posts at once or
 * first downloads up to two images with Coil on a blocking coroutine and posts afterwards.
 * sendNotification wraps the deep link in a one-shot PendingIntent to MainActivity_, picks a
 * picture or big-text style, and posts on the "player_notifications" channel. The
 * CompositeDisposable used for token updates and the SupervisorJob scope used for downloads are
 * both torn down in onDestroy. The companion object holds cipher flags, counters and a key, set up
 * when the class loads and read by its decoding helpers.
 */
package pl.prilatro.obvolor.portal.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import carbon.behavior.HeightBehavior

import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import o.ByteStringAbstractByteIterator
import o.ByteStringArraysByteArrayCopier
import guard.DecodeCursor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient

import org.json.JSONObject

import org.koin.android.ext.android.inject

import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.legacy.usecases.analytics.LegacyUpdatePushTokenUseCase

import timber.log.Timber

/**
 * Firebase creates this service per message batch, so per-message state lives only in locals and
 * parameters; only the disposables, the download scope and companion fields outlive a single call.
 */
class TvPlayFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Collects the subscriptions started in onNewToken so onDestroy can dispose any that are still
     * running.
     */
    val disposables = CompositeDisposable()

    /**
     * Koin resolves the use case lazily on first access, which happens inside the main-thread
     * runnable posted by onNewToken, not when the service is constructed.
     */
    private val updatePushTokenUseCase: LegacyUpdatePushTokenUseCase by inject()

    /**
     * Parent job for the image downloads: runBlocking in downloadImagesAndSendNotification runs
     * under this context, so cancelling the scope in onDestroy cancels downloads still in flight.
     */
    private val serviceScope = CoroutineScope(SupervisorJob())

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Values in the notification block take priority: if it is present, title, body and icon come
     * only from it, and the data map is read only for the monitoring link and a click-event
     * fallback. Otherwise every field comes from the data map.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.i("getFrom: ${remoteMessage.from}")
        Timber.i("getMessageId: ${remoteMessage.messageId}")
        Timber.i("getMessageType: ${remoteMessage.messageType}")
        Timber.i("getCollapseKey: ${remoteMessage.collapseKey}")
        Timber.i("getSentTime: ${remoteMessage.sentTime}")
        Timber.i("getData: ${remoteMessage.data}")
        Timber.i("getTtl: ${remoteMessage.ttl}")
        Timber.i("getNotification: ${remoteMessage.notification}")
        Timber.i("getTo: ${remoteMessage.to}")

        // Read the same way in both branches, so the monitoring link can accompany a
        // notification-block push as well as a data-only push; a missing key gives null.
        val externalMonitoringLink: String? = if (remoteMessage.data.isNotEmpty()) {
            remoteMessage.data["externalMonitoringLink"]
        } else {
            null
        }

        // Each of these is assigned exactly once in either branch below; clickAction is a var
        // because the notification branch may overwrite it from the JSON fallback.
        val title: String?
        val message: String?
        val smallImage: String?
        val largeImage: String?
        var clickAction: String?

        if (remoteMessage.notification != null) {

            Timber.i("show by notification")
            logPushBody(remoteMessage, true)

            Timber.i("Notification getBody: ${remoteMessage.notification?.body}")
            Timber.i("Notification getTag: ${remoteMessage.notification?.tag}")
            Timber.i("Notification getIcon: ${remoteMessage.notification?.icon}")
            Timber.i("Notification getTitle: ${remoteMessage.notification?.title}")
            Timber.i("Notification getClickAction: ${remoteMessage.notification?.clickAction}")
            Timber.i("Notification getBodyLocalizationArgs: ${remoteMessage.notification?.bodyLocalizationArgs?.joinToString()}")
            Timber.i("Notification getBodyLocalizationKey: ${remoteMessage.notification?.bodyLocalizationKey}")
            Timber.i("Notification getTitleLocalizationArgs: ${remoteMessage.notification?.titleLocalizationArgs?.joinToString()}")

            // The click action may be null or empty here; TextUtils.isEmpty below treats both the
            // same.
            clickAction = remoteMessage.notification?.clickAction
            title = remoteMessage.notification?.title
            message = remoteMessage.notification?.body
            smallImage = remoteMessage.notification?.icon
            // A notification-block push never supplies an expanded image, so in this branch only
            // the icon URL can trigger a download.
            largeImage = null

            // Fall back to the click event from the mobileParam JSON payload
            if (TextUtils.isEmpty(clickAction) && remoteMessage.data.isNotEmpty()) {
                // If mobileParam is missing, json is null and clickAction becomes null. If it is
                // malformed or lacks "click_event", the JSONObject constructor or getString throws
                // before the assignment, so clickAction keeps its earlier value.
                val mobileParam = remoteMessage.data["mobileParam"]
                try {
                    val json = mobileParam?.let { JSONObject(it) }
                    clickAction = json?.getString("click_event")
                } catch (e: Exception) {
                    // Parse failures go to standard error rather than Timber, and the push is
                    // still shown without a click action.
                    e.printStackTrace()
                }
            }
        } else {

            Timber.i("show by data")
            logPushBody(remoteMessage, true)

            // "click_event" wins over "click_action"; the second key is used only when the first
            // is absent or an empty string.
            clickAction = remoteMessage.data["click_event"]
            if (TextUtils.isEmpty(clickAction)) {
                clickAction = remoteMessage.data["click_action"]
            }
            title = remoteMessage.data["title"]
            message = remoteMessage.data["body"]
            // Both image fields hold URLs here and are downloaded later; either may be missing
            // independently.
            smallImage = remoteMessage.data["iconUrl"]
            largeImage = remoteMessage.data["expandedImageUrl"]
        }

        // The download path is taken when at least one URL is non-empty. A failed download there
        // yields a null bitmap, and the notification is still posted, so a bad URL never drops the
        // push.
        if (TextUtils.isEmpty(smallImage) && TextUtils.isEmpty(largeImage)) {
            sendNotification(title, message, null, null, clickAction, externalMonitoringLink)
        } else {
            downloadImagesAndSendNotification(
                title,
                message,
                smallImage,
                largeImage,
                clickAction,
                externalMonitoringLink,
            )
        }
    }

    /**
     * Called by Firebase whenever the registration token changes; the token is handed to the use
     * case on the main thread.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Timber.i("FirebaseIIDService Refreshed token")

        // The use case is subscribed from the main looper, so its Rx chain starts on the main
        // thread regardless of which thread Firebase used for this callback.
        Handler(Looper.getMainLooper()).post {
            // Errors are swallowed by the empty onError handler, so a failed token upload is not
            // retried here.
            updatePushTokenUseCase(token)
                .subscribeBy(
                    onError = {
                    },
                )
                .addTo(disposables)
        }
    }

    /**
     * The scope is cancelled before the disposables are disposed and before the superclass shuts
     * down, so no download or token work outlives the service.
     */
    override fun onDestroy() {
        serviceScope.cancel()
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Blocks the calling message thread until both downloads finish or fail, then posts. Each
     * download's network phases are limited by the IMAGE_TIMEOUT_SECONDS timeouts on its own
     * OkHttp client.
     */
    private fun downloadImagesAndSendNotification(
        title: String?,
        message: String?,
        smallImage: String?,
        largeImage: String?,
        action: String?,
        externalMonitoringLink: String?,
    ) {
        Timber.i(
            "download: title:$title, message:$message, smallImage:$smallImage, largeImage:$largeImage, action:$action",
        )

        // Waits on the message thread: the service stops itself once onMessageReceived returns.
        runBlocking(serviceScope.coroutineContext) {
            // Both async blocks are started before either is awaited, so the two downloads
            // overlap. getOrNull turns any failure into a null bitmap.
            val smallImageBitmapAsync = async { downloadImageBitmap(smallImage).getOrNull() }
            val largeImageBitmapAsync = async { downloadImageBitmap(largeImage).getOrNull() }
            // Awaiting in a fixed order does not serialise the work; it only fixes the order in
            // which results are read.
            val smallImageBitmap = smallImageBitmapAsync.await()
            val largeImageBitmap = largeImageBitmapAsync.await()

            // Runs inside runBlocking, hence still on the message thread, with whatever bitmaps
            // were obtained; both may be null if both downloads failed.
            sendNotification(
                title = title,
                message = message,
                smallImage = smallImageBitmap,
                largeImage = largeImageBitmap,
                action = action,
                externalMonitoringLink = externalMonitoringLink,
            )
        }
    }

    /**
     * Returns the downloaded image as a Bitmap wrapped in Result. It fails for an empty URL, a
     * Coil error, or a drawable that is not a BitmapDrawable, but rethrows coroutine cancellation.
     */
    internal suspend fun downloadImageBitmap(url: String?): Result<Bitmap> {
        // A null or empty URL fails at once without touching the network; callers pass every URL
        // through this, including the one that may be absent.
        if (url.isNullOrEmpty()) return Result.failure(NullPointerException("empty url"))

        // allowHardware(false) makes Coil decode to a software bitmap, which is what a
        // notification can carry across processes.
        val request = ImageRequest.Builder(this)
            .data(url)
            .allowHardware(false)
            .build()

        return try {
            // A fresh loader and OkHttp client are built for every call, so these downloads use
            // their own timeouts and share no in-memory cache with other calls.
            val result = createNotificationImageLoader().execute(request)
            // Coil's ImageResult has exactly these two subtypes, so the when needs no else branch.
            when (result) {
                is SuccessResult -> {
                    // If Coil returns a drawable of another type, this cast throws
                    // ClassCastException, which the Throwable handler below turns into a failure.
                    Result.success((result.drawable as BitmapDrawable).bitmap)
                }
                is ErrorResult -> {
                    Timber.e("Download image error: ${result.throwable}")
                    Result.failure(result.throwable)
                }
            }
        } catch (cancellationException: CancellationException) {
            // Cancellation must propagate so that cancelling serviceScope stops the surrounding
            // runBlocking; swallowing it here would turn a cancel into an ordinary failed
            // download.
            throw cancellationException
        } catch (ex: Throwable) {
            // Any other exception, network timeouts included, becomes a failure result instead of
            // escaping to the message thread.
            Timber.e("Download image error: $ex")
            Result.failure(ex)
        }
    }

    /**
     * Builds and posts one notification. Bitmaps decide the style, the action becomes a deep-link
     * extra, and a random id keeps separate pushes from replacing each other in most cases.
     */
    private fun sendNotification(
        title: String?,
        message: String?,
        smallImage: Bitmap?,
        largeImage: Bitmap?,
        action: String?,
        externalMonitoringLink: String?,
    ) {
        Timber.i(
            "show notification: title:$title, message:$message, smallImage:$smallImage, largeImage:$largeImage, action:$action",
        )

        // URL_PREFIX_2 is literal placeholder text, not a Kotlin template, because the dollar sign
        // is escaped. An action starting with it gets the placeholder swapped for TEMPORARY_URL.
        val resolvedAction = if (action?.startsWith(URL_PREFIX_2) == true) {
            // replace swaps every occurrence, not just the leading one. For example, the
            // placeholder followed by "/movie/5" becomes TEMPORARY_URL followed by "/movie/5".
            action.replace(URL_PREFIX_2, TEMPORARY_URL)
        } else {
            action
        }

        // nextInt(9999999) yields 0..9999998, so pushId is 1..9999999 and never 0. The same id
        // serves as the notification id and the PendingIntent request code, so a repeated id
        // replaces the earlier notification.
        val pushId = Random().nextInt(9999999) + 1
        // The intent starts MainActivity_; it is built from applicationContext because the service
        // has no activity to launch from.
        val intent = MainActivity_.intent(applicationContext).get().apply {
            // Extras are added only when non-empty, so the activity sees a missing extra rather
            // than an empty string when there is no link.
            if (!TextUtils.isEmpty(resolvedAction)) {
                putExtra("inapp_deeplink", resolvedAction)
            }
            if (!TextUtils.isEmpty(externalMonitoringLink)) {
                putExtra("externalMonitoringLink", externalMonitoringLink)
            }
            // NEW_TASK is required to start an activity from a service context; CLEAR_TASK
            // discards the existing task, so tapping always opens a fresh MainActivity_ holding
            // these extras.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The per-push request code keeps PendingIntents for different pushes distinct, so one
        // push's extras do not overwrite another's. ONE_SHOT lets the intent fire once, and
        // IMMUTABLE satisfies the mutability flag newer Android versions require.
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ pushId,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )
        // The channel id here must equal the one created below on Android O and later; the channel
        // is created before notify, so building first is fine.
        val builder = NotificationCompat.Builder(applicationContext, "player_notifications")
            .setSmallIcon(pl.prilatro.obvolor.portal.R.drawable.ic_notifications_icon)
            .setColor(
                ContextCompat.getColor(
                    this@TvPlayFirebaseMessagingService,
                    pl.prilatro.obvolor.portal.R.color.notifications_icon_color,
                ),
            )
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)

        // Any downloaded bitmap selects the picture style, even if only the small icon arrived;
        // text-only pushes get an expandable big-text style.
        when {
            smallImage != null || largeImage != null -> {
                setNotificationImageStyle(builder, smallImage, largeImage)
            }

            else -> {
                setNotificationTextStyle(builder, title, message)
            }
        }

        // A missing NotificationManager is only logged, and the push is then dropped without any
        // notification.
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager?
        if (notificationManager != null) {
            Timber.i("show notification")
            // Channels exist only from Android O; on older versions the channel id passed to the
            // builder is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(pl.prilatro.obvolor.portal.R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // Creating the channel on every push is allowed: for an existing id Android keeps
                // the importance and any settings the user changed, and may only update the name.
                val mChannel = NotificationChannel("player_notifications", name, importance)
                notificationManager.createNotificationChannel(mChannel)
            }
            // notify uses pushId, so each push appears separately unless the random id repeats.
            notificationManager.notify(pushId, builder.build())
        } else {
            Timber.i("notificationManager = null")
        }
    }

    /**
     * Expanded view shows the full message under the title, which the collapsed single-line text
     * would cut off.
     */
    private fun setNotificationTextStyle(
        builder: NotificationCompat.Builder,
        title: String?,
        message: String?,
    ) = builder.setStyle(
        NotificationCompat.BigTextStyle()
            .bigText(message)
            .setBigContentTitle(title),
    )

    /**
     * The collapsed large icon uses the small image, or the large image when only that was
     * downloaded. The expanded picture is always largeImage and may be null, as for a
     * notification-block push that only had an icon.
     */
    private fun setNotificationImageStyle(
        builder: NotificationCompat.Builder,
        smallImage: Bitmap?,
        largeImage: Bitmap?,
    ) = builder
        .setLargeIcon(
            smallImage ?: largeImage,
        )
        .setStyle(
            NotificationCompat
                .BigPictureStyle()
                .bigPicture(largeImage)
                .bigLargeIcon(null as Bitmap?),
        )

    /**
     * Builds a loader whose HTTP client limits connect, read and write to IMAGE_TIMEOUT_SECONDS
     * each; the limits apply per phase, not to the whole download.
     */
    private fun createNotificationImageLoader(): ImageLoader {
        val notificationOkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(
                    IMAGE_TIMEOUT_SECONDS,
                    TimeUnit.SECONDS,
                )
                .readTimeout(
                    IMAGE_TIMEOUT_SECONDS,
                    TimeUnit.SECONDS,
                )
                .writeTimeout(
                    IMAGE_TIMEOUT_SECONDS,
                    TimeUnit.SECONDS,
                )
                .build()

        // Passing the client through a lambda lets Coil create it lazily on first request.
        val imageLoader = ImageLoader.Builder(context = this)
            .okHttpClient(initializer = { notificationOkHttpClient })
            .build()
        return imageLoader
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        // verifyState's check resolves its classes through lookup tables this build does not carry
    }

    // Verifies the stored check values and throws when they do not match
    private fun verifyState() {
        checkState = (checkCounter + 71) % 128
        val firstStateClass = ByteStringArraysByteArrayCopier.resolveClass(
            (46043 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
            KeyEvent.normalizeMetaState(0) + 16,
            420 - View.MeasureSpec.makeMeasureSpec(0, 0),
        ) as Class<*>
        val bytes = fieldBytes!!
        val timeStart = (-bytes[12]).toByte()
        val timeLength = bytes[16]
        val timeFieldName = arrayOfNulls<Any>(1)
        decodeBytes(timeStart.toShort(), (-timeLength).toByte().toInt(), timeLength.toInt(), timeFieldName)
        val firstTimestamp = firstStateClass.getField(timeFieldName[0] as String).getLong(null)
        val firstResults: Array<*> = run firstCheck@{
            if (firstTimestamp != -1L) {
                val classKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 16623
                val className = arrayOfNulls<Any>(1)
                decodeChars(classKey, charArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val methodKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(pl.prilatro.obvolor.portal.R.string.smc_lang_kj).substring(0, 1).codePointAt(0) + 25448
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(methodKey, charArrayOf(), methodName)
                if (firstTimestamp + 1964L >= clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val storeClass = ByteStringArraysByteArrayCopier.resolveClass(
                        (46042 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        420 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    ) as Class<*>
                    val storeStart = (fieldMask and 0x1d).toByte()
                    val storeLength = bytes[30]
                    val storeFieldName = arrayOfNulls<Any>(1)
                    decodeBytes(storeStart.toShort(), (storeStart + 2).toByte().toInt(), storeLength.toInt(), storeFieldName)
                    val stored = storeClass.getField(storeFieldName[0] as String).get(null)
                    try {
                        val args = arrayOf<Any?>(stored, 2144377378, 0)
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(-1051005431)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (ByteStringArraysByteArrayCopier.resolveClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                27 - View.resolveSizeAndState(0, 0, 0),
                                elapsedRealtimeNanos.compareTo(0L) + 1906,
                            ) as Class<*>).getMethod(
                                "coroutineCreation",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(-1051005431, method)
                        }
                        return@firstCheck (method as Method).invoke(null, *args) as Array<*>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val classKey = KeyEvent.keyCodeFromString("") + 24407
            val className = arrayOfNulls<Any>(1)
            decodeChars(classKey, charArrayOf(), className)
            val hashClass = Class.forName(className[0] as String)
            val methodKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length + 22346
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(methodKey, charArrayOf(), methodName)
            val hashValue = hashClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, this) as Int
            val checkResults: Array<*>
            try {
                val args = arrayOf<Any?>(hashValue, 0, 2144377378)
                var method = ByteStringArraysByteArrayCopier.methodCache.get(-824874752)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val lookupClass = ByteStringArraysByteArrayCopier.resolveClass(
                        (AndroidCharacter.getMirror('0').code + 45995).toChar(),
                        Color.rgb(0, 0, 0) + 16777232,
                        currentThreadTimeMillis.compareTo(-1L) + 419,
                    ) as Class<*>
                    val nameStart = (-bytes[12]).toByte()
                    val nameLength = bytes[16]
                    val lookupName = arrayOfNulls<Any>(1)
                    decodeBytes(nameStart.toShort(), (-nameLength).toByte().toInt(), nameLength.toInt(), lookupName)
                    method = lookupClass.getMethod(
                        lookupName[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ByteStringArraysByteArrayCopier.methodCache.put(-824874752, method)
                }
                checkResults = (method as Method).invoke(null, *args) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            val storeClass = ByteStringArraysByteArrayCopier.resolveClass(
                (46043 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                uptimeMillis.compareTo(0L) + 15,
                420 - Gravity.getAbsoluteGravity(0, 0),
            ) as Class<*>
            val storeStart = (fieldMask and 0x1d).toByte()
            val storeLength = bytes[30]
            val storeFieldName = arrayOfNulls<Any>(1)
            decodeBytes(storeStart.toShort(), (storeStart + 2).toByte().toInt(), storeLength.toInt(), storeFieldName)
            storeClass.getField(storeFieldName[0] as String).set(null, checkResults)
            val clockValue: Long
            try {
                val clockKey = 16657 - KeyEvent.keyCodeFromString("")
                val clockClassName = arrayOfNulls<Any>(1)
                decodeChars(clockKey, charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(pl.prilatro.obvolor.portal.R.string.settings_videoPickerLabel).substring(0, 6)
                    .codePointAt(5) + 25260
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeChars(clockMethodKey, charArrayOf(), clockMethodName)
                clockValue = clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeClass = ByteStringArraysByteArrayCopier.resolveClass(
                (46043 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 16,
                420 - ExpandableListView.getPackedPositionType(0L),
            ) as Class<*>
            val nameStart = (-bytes[12]).toByte()
            val nameLength = bytes[16]
            val timeName = arrayOfNulls<Any>(1)
            decodeBytes(nameStart.toShort(), (-nameLength).toByte().toInt(), nameLength.toInt(), timeName)
            timeClass.getField(timeName[0] as String).set(null, clockValue)
            checkResults
        }
        val firstExpected = (firstResults[1] as IntArray)[0]
        if ((firstResults[0] as IntArray)[0] != firstExpected) {
            val list = ArrayList<String>()
            list.add(firstResults[2] as String)
            list.add(firstResults[3] as String)
            list.add(firstResults[4] as String)
            list.add(firstResults[5] as String)
            list.add(firstResults[6] as String)
            list.add(firstResults[7] as String)
            list.add(firstResults[8] as String)
            throw NullPointerException()
        }
        val firstFlag = (firstResults[9] as IntArray)[0]
        try {
            val args = arrayOf<Any?>(firstResults, firstFlag, 0)
            var method = ByteStringArraysByteArrayCopier.methodCache.get(-1051005431)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val length = PointF.length(0.0f, 0.0f)
                method = (ByteStringArraysByteArrayCopier.resolveClass(
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                    27 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    MotionEvent.axisFromString("") + 1908,
                ) as Class<*>).getMethod(
                    "coroutineCreation",
                    Array<Any>::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
                ByteStringArraysByteArrayCopier.methodCache.put(-1051005431, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val secondStateClass = ByteStringArraysByteArrayCopier.resolveClass(
            (TextUtils.indexOf("", "", 0) + 4233).toChar(),
            17 - packedPositionForGroup.compareTo(0L),
            -16776731 - Color.rgb(0, 0, 0),
        ) as Class<*>
        val secondTimeStart = (-bytes[12]).toByte()
        val secondTimeLength = bytes[16]
        val secondTimeFieldName = arrayOfNulls<Any>(1)
        decodeBytes(secondTimeStart.toShort(), (-secondTimeLength).toByte().toInt(), secondTimeLength.toInt(), secondTimeFieldName)
        val secondTimestamp = secondStateClass.getField(secondTimeFieldName[0] as String).getLong(null)
        val secondResults: Array<*> = run secondCheck@{
            if (secondTimestamp != -1L) {
                checkState = (checkCounter + 125) % 128
                val classKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(pl.prilatro.obvolor.portal.R.string.format_duration_no_h_ms_with_names_offline)
                    .substring(0, 3).length + 16654
                val className = arrayOfNulls<Any>(1)
                decodeChars(classKey, charArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val methodKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(17) + 25425
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(methodKey, charArrayOf(), methodName)
                if (secondTimestamp + 1961L >= clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long) {
                    val step = checkState + 19
                    checkCounter = step % 128
                    val stored: Any?
                    if (step % 2 != 0) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val storeClass = ByteStringArraysByteArrayCopier.resolveClass(
                            (4234 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            Color.red(0) + 485,
                        ) as Class<*>
                        val storeStart = bytes[30]
                        val storeLength = bytes[16]
                        val storeFieldName = arrayOfNulls<Any>(1)
                        decodeBytes(storeStart.toShort(), (storeStart.toInt() or 0x23).toByte().toInt(), storeLength.toInt(), storeFieldName)
                        val storedValue = storeClass.getField(storeFieldName[0] as String).get(null)
                        try {
                            val args = arrayOf<Any?>(storedValue, -1394127015, 0)
                            var method = ByteStringArraysByteArrayCopier.methodCache.get(446994565)
                            if (method == null) {
                                method = (ByteStringArraysByteArrayCopier.resolveClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    23 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    1952 - (ViewConfiguration.getTapTimeout() shr 16),
                                ) as Class<*>).getMethod(
                                    "CoroutineDebuggingKt",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ByteStringArraysByteArrayCopier.methodCache.put(446994565, method)
                            }
                            stored = (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val storeClass = ByteStringArraysByteArrayCopier.resolveClass(
                            (elapsedCpuTime.compareTo(0L) + 4232).toChar(),
                            (android.os.Process.myPid() shr 22) + 17,
                            533 - AndroidCharacter.getMirror('0').code,
                        ) as Class<*>
                        val storeStart = bytes[30]
                        val storeLength = bytes[16]
                        val storeFieldName = arrayOfNulls<Any>(1)
                        decodeBytes(storeStart.toShort(), (storeStart.toInt() or 0x23).toByte().toInt(), storeLength.toInt(), storeFieldName)
                        val storedValue = storeClass.getField(storeFieldName[0] as String).get(null)
                        try {
                            val args = arrayOf<Any?>(storedValue, -1394127015, 0)
                            var method = ByteStringArraysByteArrayCopier.methodCache.get(446994565)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = (ByteStringArraysByteArrayCopier.resolveClass(
                                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    elapsedRealtime.compareTo(0L) + 22,
                                    1952 - ExpandableListView.getPackedPositionType(0L),
                                ) as Class<*>).getMethod(
                                    "CoroutineDebuggingKt",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ByteStringArraysByteArrayCopier.methodCache.put(446994565, method)
                            }
                            stored = (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    try {
                        return@secondCheck stored as Array<*>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val classKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 24373
            val className = arrayOfNulls<Any>(1)
            decodeChars(classKey, charArrayOf(), className)
            val hashClass = Class.forName(className[0] as String)
            val methodKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length + 22346
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(methodKey, charArrayOf(), methodName)
            val hashValue = hashClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, this) as Int
            val instance: Any
            try {
                val args = arrayOf<Any?>(-235445305)
                var constructor = ByteStringArraysByteArrayCopier.methodCache.get(682575958)
                if (constructor == null) {
                    constructor = (ByteStringArraysByteArrayCopier.resolveClass(
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        12 - (android.os.Process.myTid() shr 22),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 473,
                    ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType)
                    ByteStringArraysByteArrayCopier.methodCache.put(682575958, constructor)
                }
                instance = (constructor as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val checkResults: Array<*> = HeightBehavior.`coroutineCreation$331c04`(hashValue, 0, instance, -1394127015)
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val storeClass = ByteStringArraysByteArrayCopier.resolveClass(
                (4233 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar(),
                16 - MotionEvent.axisFromString(""),
                packedPositionForChild.compareTo(0L) + 486,
            ) as Class<*>
            val storeStart = bytes[30]
            val storeLength = bytes[16]
            val storeFieldName = arrayOfNulls<Any>(1)
            decodeBytes(storeStart.toShort(), (storeStart.toInt() or 0x23).toByte().toInt(), storeLength.toInt(), storeFieldName)
            storeClass.getField(storeFieldName[0] as String).set(null, checkResults)
            val clockValue: Long
            try {
                val clockKey = 16657 - TextUtils.getOffsetBefore("", 0)
                val clockClassName = arrayOfNulls<Any>(1)
                decodeChars(clockKey, charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodKey = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.length + 25502
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeChars(clockMethodKey, charArrayOf(), clockMethodName)
                clockValue = clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeClass = ByteStringArraysByteArrayCopier.resolveClass(
                (Color.alpha(0) + 4233).toChar(),
                17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                KeyEvent.keyCodeFromString("") + 485,
            ) as Class<*>
            val nameStart = (-bytes[12]).toByte()
            val nameLength = bytes[16]
            val timeName = arrayOfNulls<Any>(1)
            decodeBytes(nameStart.toShort(), (-nameLength).toByte().toInt(), nameLength.toInt(), timeName)
            timeClass.getField(timeName[0] as String).set(null, clockValue)
            checkResults
        }
        val secondExpected = (secondResults[1] as IntArray)[0]
        if ((secondResults[0] as IntArray)[0] != secondExpected) {
            ArrayList<String>().add(secondResults[2] as String)
            throw NullPointerException()
        }
        val secondFlag = (secondResults[3] as IntArray)[0]
        try {
            val args = arrayOf<Any?>(secondResults, secondFlag, 0)
            var method = ByteStringArraysByteArrayCopier.methodCache.get(446994565)
            if (method == null) {
                val packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = (ByteStringArraysByteArrayCopier.resolveClass(
                    Drawable.resolveOpacity(0, 0).toChar(),
                    packedPositionForGroupAgain.compareTo(0L) + 23,
                    elapsedCpuTime.compareTo(0L) + 1951,
                ) as Class<*>).getMethod(
                    "CoroutineDebuggingKt",
                    Array<Any>::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
                ByteStringArraysByteArrayCopier.methodCache.put(446994565, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun logPushBody(
        remoteMessage: RemoteMessage,
        logBody: Boolean,
    ) {
    }

    private data class PushDebugBody(
        val from: String? = null,
        val messageId: String? = null,
        val messageType: String? = null,
        val collapseKey: String? = null,
        val to: String? = null,
        val sentTime: Long? = null,
        val ttl: Int? = null,
        val data: Map<String, String>? = null,
        val nBody: String? = null,
        val nTitle: String? = null,
        val nTag: String? = null,
        val nIcon: String? = null,
        val nClickAction: String? = null,
    )

    /**
     * Holds the deep-link constants plus mutable cipher state shared by every instance; the
     * decoding helpers update the counters as they run.
     */
    companion object {
        /**
         * Dollar sign escaped, so this is the literal placeholder text that sendNotification looks
         * for at the start of an action.
         */
        private const val URL_PREFIX_2 = "\${FO_DEEPLINK_URL}"
        private const val TEMPORARY_URL = "https://deeplink.vendor.example/deeplink"
        /**
         * Applied separately to connect, read and write in createNotificationImageLoader.
         */
        private const val IMAGE_TIMEOUT_SECONDS = 30L

        /**
         * Chooses the byte-array path in decodeString when true; set by initCipherTable during
         * class initialisation.
         */
        private var decodeFromBytes = false
        private var cipherSeed = 0
        private var cipherTable: CharArray? = null
        private var decodeFromChars = false
        /**
         * Set once by initCipherKey; decodeChars mixes it into every value it computes.
         */
        private var cipherKey = 0L
        /**
         * Running-sum table read by decodeNameBytes, starting at the index that method derives
         * from its offset argument.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val nameMask = 46
        /**
         * decodeCounter and decodeState are stepped modulo 128 by the decoding helpers;
         * decodeChars picks its branch from the parity of decodeCounter + 93.
         */
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Running-sum table read by decodeBytes.
         */
        private val fieldBytes: ByteArray? = byteArrayOf()
        private const val fieldMask = 243
        /**
         * checkCounter and checkState are stepped modulo 128 by initCipherTable; checkState starts
         * at 1, which fixes the branch taken there.
         */
        private var checkCounter = 0
        private var checkState = 1

        // Decoded through a cipher table this build does not carry: when first read, not when the class loads
        val URL_PREFIX_1: String by lazy { decodeUrlPrefix() }

        /**
         * Companion initialisers run in textual order, so checkState is already 1 and the fields
         * above are set before these two calls read and write them.
         */
        init {
            initCipherKey()
            initCipherTable()
        }

        /**
         * Produces the value behind URL_PREFIX_1 by running decodeString on an empty byte input;
         * the lazy delegate calls this at most once.
         */
        private fun decodeUrlPrefix(): String {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Thread CPU time is never below -1, so compareTo returns 1 and the offset is 127.
            val offset = 128 - currentThreadTimeMillis.compareTo(-1L)
            val decoded = arrayOfNulls<Any>(1)
            // Both char and code inputs are null, so this call relies on decodeFromBytes being
            // true; initCipherTable sets it so for the starting checkState.
            decodeString(byteArrayOf(), offset, null, null, decoded)
            // Interning makes repeated reads return the canonical instance of the decoded string.
            return (decoded[0] as String).intern()
        }

        /**
         * Runs from the companion init, before any decoding helper can be called.
         */
        private fun initCipherKey() {
            cipherKey = -4512165417027006433L
        }

        /**
         * Sets the table, seed and path flags for decodeString from the parity of checkState + 65,
         * then advances both check counters.
         */
        private fun initCipherTable() {
            // With the starting checkState of 1, step is 66 and checkCounter becomes 66. Because
            // 66 is even, the else branch runs and sets both decode flags true; checkState then
            // ends as (66 + 29) % 128 = 95.
            val step = checkState + 65
            var counter = step % 128
            checkCounter = counter
            // Both branches set the same table and seed; they differ only in decodeFromBytes,
            // which decides which input decodeString reads.
            if (step % 2 != 0) {
                cipherTable = charArrayOf()
                cipherSeed = 1279133850
                decodeFromChars = true
                decodeFromBytes = false
            } else {
                cipherTable = charArrayOf()
                cipherSeed = 1279133850
                decodeFromChars = true
                decodeFromBytes = true
            }
            // The second step is based on the first step's result, not on checkState, so the two
            // counters stay linked.
            counter += 29
            checkState = counter % 128
        }

        // Decodes an obfuscated string through the cipher table
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, codes: IntArray?, out: Array<Any?>) {
            // The cursor carries index and length and is passed to reflective helpers that work on
            // it.
            val cursor = DecodeCursor()
            var table = cipherTable
            // When a table is set, each entry is remapped through a reflectively found single-int
            // method before use; the original table is left unchanged.
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                for (i in 0 until length) {
                    val step = decodeCounter + 41
                    decodeState = step % 128
                    val ch = table[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        // Reflection results are cached in methodCache under a fixed int key, so
                        // the class and method are looked up only on the first use in the process.
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(-1304969718)
                        if (method == null) {
                            val type = ByteStringArraysByteArrayCopier.resolveClass(
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                19 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                View.MeasureSpec.getMode(0) + 1162,
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            method = type.getMethod(
                                decodeNameBytes(first.toInt(), second.toShort(), second),
                                Int::class.javaPrimitiveType,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(-1304969718, method)
                        }
                        // Reflection failures are unwrapped below so callers see the target's own
                        // exception, not InvocationTargetException.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mapped char goes to the same index in the copy, so the copy keeps the
                    // table's length and order.
                    decodedTable[i] = charValue
                }
                table = decodedTable
            }
            // The seed goes through another cached reflective method; the result is subtracted
            // from every decoded char on all three paths.
            val seed = cipherSeed
            val mask: Int
            try {
                val args = arrayOf<Any?>(seed)
                var method = ByteStringArraysByteArrayCopier.methodCache.get(295967407)
                if (method == null) {
                    val type = ByteStringArraysByteArrayCopier.resolveClass(
                        (11614 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        40 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        1667 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    ) as Class<*>
                    val first = (nameMask and 3).toByte()
                    val second = (first - 2).toByte()
                    method = type.getMethod(
                        decodeNameBytes(first.toInt(), second.toShort(), second),
                        Int::class.javaPrimitiveType,
                    )
                    ByteStringArraysByteArrayCopier.methodCache.put(295967407, method)
                }
                mask = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Path order: bytes when decodeFromBytes is true; otherwise chars when decodeFromChars
            // is true; otherwise int codes. The path whose input is null must not be the one
            // selected, or the non-null assertion throws.
            if (!decodeFromBytes) {
                // Requires chars to be non-null; the code path below requires codes instead.
                if (decodeFromChars) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    // The loop stops only when cursor.index reaches the length, and that index is
                    // not changed here except through the reflective call handed the cursor.
                    while (cursor.index < cursor.length) {
                        // Input is read from the end, so output index 0 takes the last input
                        // element. With 3 inputs, output 0, 1 and 2 come from inputs 2, 1 and 0,
                        // each shifted down by offset, looked up in the table, and reduced by
                        // mask.
                        decoded[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - mask).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ByteStringArraysByteArrayCopier.methodCache.get(1895825753)
                            if (method == null) {
                                val type = ByteStringArraysByteArrayCopier.resolveClass(
                                    (android.os.Process.myTid() shr 22).toChar(),
                                    18 - View.getDefaultSize(0, 0),
                                    402 - ExpandableListView.getPackedPositionType(0L),
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                method = type.getMethod(
                                    decodeNameBytes(first.toInt(), second.toShort(), second),
                                    Any::class.java,
                                    Any::class.java,
                                )
                                ByteStringArraysByteArrayCopier.methodCache.put(1895825753, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Same reverse-order lookup as the char path, but it reads plain ints and advances
                // the cursor directly with cursor.index++.
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                // Unlike the other two paths, this loop moves the cursor itself and needs no
                // reflective helper.
                while (cursor.index < cursor.length) {
                    val step = decodeCounter + 49
                    decodeState = step % 128
                    decoded[cursor.index] =
                        (table!![codes[cursor.length - 1 - cursor.index] - offset].code - mask).toChar()
                    cursor.index++
                }
                out[0] = String(decoded)
                return
            }
            // Byte path: the offset is added to each byte rather than subtracted, because bytes
            // can be negative where chars and codes cannot.
            decodeState = (decodeCounter + 41) % 128
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            decodeState = (decodeCounter + 89) % 128
            // The loop returns only once cursor.index reaches the byte count; an empty input
            // returns an empty string without any table lookup.
            while (true) {
                if (cursor.index >= cursor.length) {
                    out[0] = String(decoded)
                    return
                }
                decodeCounter = (decodeState + 67) % 128
                // Same reverse order as the other paths, so output 0 comes from the last byte.
                decoded[cursor.index] =
                    (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - mask).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ByteStringArraysByteArrayCopier.methodCache.get(1895825753)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val type = ByteStringArraysByteArrayCopier.resolveClass(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            66 - AndroidCharacter.getMirror('0').code,
                            402 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        method = type.getMethod(
                            decodeNameBytes(first.toInt(), second.toShort(), second),
                            Any::class.java,
                            Any::class.java,
                        )
                        ByteStringArraysByteArrayCopier.methodCache.put(1895825753, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes an obfuscated string from a key and a char sequence
        private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
            // Two passes: the first turns each input char into a long through a cached reflective
            // call, mixing in cipherKey; the second narrows each long to a char. The iterator's
            // key is the caller's key argument.
            val iterator = ByteStringAbstractByteIterator()
            iterator.key = key
            val length = chars.size
            val values = LongArray(length)
            iterator.index = 0
            // The first pass ends only when iterator.index reaches the char count, and it is
            // advanced by the reflective call that receives the iterator.
            while (iterator.index < chars.size) {
                val step = decodeCounter + 93
                decodeState = step % 128
                val position = iterator.index
                val ch = chars[iterator.index]
                // Parity of decodeCounter + 93 picks how cipherKey is mixed in. With decodeCounter
                // 0 the step is 93, which is odd, so the xor branch runs and decodeState becomes
                // 93.
                if (step % 2 == 0) {
                    val value: Long
                    try {
                        val args = arrayOf<Any?>(ch.code, iterator, iterator)
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(1219036271)
                        if (method == null) {
                            val type = ByteStringArraysByteArrayCopier.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                16 - TextUtils.lastIndexOf("", '0', 0, 0),
                                385 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeNameBytes(33, zero.toShort(), zero),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(1219036271, method)
                        }
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Even step: the value is shifted by the difference between cipherKey and a
                    // fixed constant, with Long wrap-around on overflow.
                    values[position] = value + (cipherKey - 1555316363720721620L)
                    try {
                        val args = arrayOf<Any?>(iterator, iterator)
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(1124724429)
                        if (method == null) {
                            val type = ByteStringArraysByteArrayCopier.resolveClass(
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 20,
                                KeyEvent.getModifierMetaStateMask().toByte() + 1287,
                            ) as Class<*>
                            val first = (nameMask and 0xf3).toByte()
                            val second: Byte = 0
                            method = type.getMethod(
                                decodeNameBytes(first.toInt(), second.toShort(), second),
                                Any::class.java,
                                Any::class.java,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(1124724429, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val value: Long
                    try {
                        val args = arrayOf<Any?>(ch.code, iterator, iterator)
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(1219036271)
                        if (method == null) {
                            val type = ByteStringArraysByteArrayCopier.resolveClass(
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                17 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 385,
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeNameBytes(33, zero.toShort(), zero),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(1219036271, method)
                        }
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Odd step: the value is xored with cipherKey, which is first xored with a
                    // fixed constant.
                    values[position] = value xor (cipherKey xor 0x159597fe0ced04d4L)
                    try {
                        val args = arrayOf<Any?>(iterator, iterator)
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(1124724429)
                        if (method == null) {
                            val type = ByteStringArraysByteArrayCopier.resolveClass(
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19,
                                1285 - MotionEvent.axisFromString(""),
                            ) as Class<*>
                            val first = (nameMask and 0xf3).toByte()
                            val second: Byte = 0
                            method = type.getMethod(
                                decodeNameBytes(first.toInt(), second.toShort(), second),
                                Any::class.java,
                                Any::class.java,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(1124724429, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The output has exactly one char per input char; an empty input skips both loops and
            // yields an empty string.
            val decoded = CharArray(length)
            iterator.index = 0
            decodeCounter = (decodeState + 29) % 128
            while (iterator.index < chars.size) {
                val step = decodeState + 21
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    decoded[iterator.index] = values[iterator.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(iterator, iterator)
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(1124724429)
                        if (method == null) {
                            val type = ByteStringArraysByteArrayCopier.resolveClass(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19,
                                AndroidCharacter.getMirror('0').code + 1238,
                            ) as Class<*>
                            val first = (nameMask and 0xf3).toByte()
                            val second: Byte = 0
                            method = type.getMethod(
                                decodeNameBytes(first.toInt(), second.toShort(), second),
                                Any::class.java,
                                Any::class.java,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(1124724429, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val trap = 12 / 0
                } else {
                    // toInt then toChar keeps only the low 16 bits of each long.
                    decoded[iterator.index] = values[iterator.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(iterator, iterator)
                        var method = ByteStringArraysByteArrayCopier.methodCache.get(1124724429)
                        if (method == null) {
                            val type = ByteStringArraysByteArrayCopier.resolveClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19,
                                ImageFormat.getBitsPerPixel(0) + 1287,
                            ) as Class<*>
                            val first = (nameMask and 0xf3).toByte()
                            val second: Byte = 0
                            method = type.getMethod(
                                decodeNameBytes(first.toInt(), second.toShort(), second),
                                Any::class.java,
                                Any::class.java,
                            )
                            ByteStringArraysByteArrayCopier.methodCache.put(1124724429, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The result goes out through the one-slot array rather than a return value, matching
            // the other helpers.
            out[0] = String(decoded)
        }

        // Builds a lookup name from the name byte table
        private fun decodeNameBytes(start: Int, offset: Short, length: Byte): String {
            // Output starts at 101 - start; each further char adds the next table byte to the
            // running value.
            var value = 101 - start
            val bytes = nameBytes
            // count + 1 chars are produced and count table bytes are read; with length 0 only the
            // starting value is written and the table is never read.
            val count = length * 2
            // Table reading starts at index 4 - 3 * offset; an offset of 0 starts at index 4.
            var index = 4 - offset * 3
            val decoded = ByteArray(count + 1)
            var position = -1
            // A null table shifts the start index and starting value, but any count above zero
            // then fails at the non-null assertion below.
            if (bytes == null) {
                index++
                value += count
            }
            // Each loop writes one byte and returns after writing the byte at position count, so
            // the final table byte read is added just before that last write.
            while (true) {
                position++
                decoded[position] = value.toByte()
                if (position == count) {
                    // Each byte is masked to 0..255 and widened to a char, so negative running
                    // values wrap into that range instead of mapping to negative code points.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // Bytes are added as signed values, so table entries can also lower the running
                // value.
                val step = bytes!![index]
                index++
                value += step
            }
        }

        // Builds a lookup name from the field byte table
        private fun decodeBytes(start: Short, offset: Int, length: Int, out: Array<Any?>) {
            // Running value starts at start * 2 + 65; each further step adds the next table byte
            // plus 5.
            var value = start * 2 + 65
            // The index is incremented before each read, so the first byte read is at offset + 5.
            var index = offset + 4
            val bytes = fieldBytes
            val size = length * 4
            // Output holds length * 4 + 17 chars. Even with length 0 it still produces 17 chars
            // and reads 16 table bytes, unlike decodeNameBytes.
            val decoded = ByteArray(size + 17)
            val last = size + 16
            var position: Int
            // A null table shifts the starting value, but the table is still dereferenced below
            // once more than one char is needed.
            if (bytes == null) {
                position = 0
                value = last + value + 5
            } else {
                position = 0
            }
            // Ends after writing position last = size + 16; every earlier position is followed by
            // one table read.
            while (true) {
                index++
                decoded[position] = value.toByte()
                if (position == last) {
                    out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value = value + bytes!![index] + 5
            }
        }
    }
}
