/*
 * Sends session init and event requests to a TrackingRemoteService. startSession must come first:
 * it stores the session, config and start time, and creates a CompletableSubject that completes
 * when the init request succeeds. addEvent buffers events and sendBufferedEvents flushes them.
 * Each flush waits on that subject, so no event request reaches the service before init has
 * completed, and a failed init fails the flush. The buffer and session fields are plain fields
 * with no locking.
 */
package app

import android.net.Uri
import android.os.SystemClock

import com.ixdador.tracking.service.TrackingRemoteService

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class TrackingClient(private val service: TrackingRemoteService) {
  
  companion object {
    
    // Table from which decodeString builds the names used for reflective lookups.
    private val keyTable = byteArrayOf()

    
    private val keyLength = 150

    
    // Decodes a name out of keyTable and stores it in out[0].
    private fun decodeString(seed: Int, offset: Int, lengthMode: Byte, out: Array<Any?>) {
      // Each output byte is the previous one plus the next table byte minus 8, starting from seed
      // * 2 + 65; with lengthMode 0 the result is 21 bytes, with 1 it is 12 (21 - 9).
      var index = 35 - offset
      val table = keyTable
      var current = seed * 2 + 65
      val shrink = lengthMode * 9
      val result = ByteArray(21 - shrink)
      val last = 20 - shrink
      var position = -1
      if (table == null) {
        current = index++ + current - 8
        position = -1
      }
      while (true) {
        position++
        result[position] = current.toByte()
        // Stops once position reaches last, so the output holds last + 1 bytes, read as
        // ISO-8859-1.
        if (position == last) {
          out[0] = String(result, Charsets.ISO_8859_1)
          return
        }
        val step = table[index]
        index++
        current = current + step - 8
      }
    }
  }

  private var session: SessionInitData? = null
  private val eventBuffer = mutableListOf<TrackingEvent>()
  private var config: SessionConfig? = null
  private lateinit var sessionInitSubject: CompletableSubject
  private var sessionStartTime: Long = 0
  private var sessionEnded = false

  fun startSession(session: SessionInitData, config: SessionConfig): Completable {
    Timber.d("Tracking: Session start")
    // Leftover events are handed to a flush before the session fields below are overwritten.
    if (eventBuffer.isNotEmpty()) {
      Timber.e("Tracking event buffer not empty on session start. sessionId=${this.session?.sessionId()} events=$eventBuffer")
      RxSubscriptions.subscribeSafely(this.sendBufferedEvents())
    }
    this.sessionEnded = false
    this.session = session
    this.config = config
    // elapsedRealtime is monotonic, so timePos in sendEvents is unaffected by wall-clock changes.
    this.sessionStartTime = SystemClock.elapsedRealtime()
    // A fresh subject for each session; event sends queued through sendEvents wait on it.
    val initSubject = CompletableSubject.create()
    this.sessionInitSubject = initSubject
    val feedContent = Uri.parse(config.baseUrl())
      .buildUpon()
      .appendPath("init.gif")
      .build()
      .toString()
    // Two of the init values are read from the session through methods looked up by name.
    val firstLookup: String
    val secondLookup: String
    try {
      val table = keyTable
      val classSeed = (table[34] + 1).toByte()
      val classOffset = table[5]
      val classNameOut = arrayOfNulls<Any>(1)
      decodeString(classSeed.toInt(), classOffset.toInt(), (classOffset.toInt() and 1).toByte(), classNameOut)
      val sessionClass = Class.forName(classNameOut[0] as String)
      val methodSeed = table[22]
      val methodOffset = table[32]
      val methodNameOut = arrayOfNulls<Any>(1)
      decodeString(methodSeed.toInt(), methodOffset.toInt(), methodSeed, methodNameOut)
      firstLookup = sessionClass.getMethod(methodNameOut[0] as String).invoke(session) as String
      val otherClassSeed = (table[34] + 1).toByte()
      val otherClassOffset = table[5]
      val otherClassNameOut = arrayOfNulls<Any>(1)
      decodeString(otherClassSeed.toInt(), otherClassOffset.toInt(), (otherClassOffset.toInt() and 1).toByte(), otherClassNameOut)
      val otherSessionClass = Class.forName(otherClassNameOut[0] as String)
      val otherMethodSeed = table[28]
      val otherMethodOffset = table[22]
      val otherMethodNameOut = arrayOfNulls<Any>(1)
      decodeString(otherMethodSeed.toInt(), otherMethodOffset.toInt(), otherMethodOffset, otherMethodNameOut)
      secondLookup = otherSessionClass.getMethod(otherMethodNameOut[0] as String).invoke(session) as String
    } catch (e: Throwable) {
      // Reflective invoke wraps the called method's exception, so its cause is rethrown to surface
      // the original error.
      throw e.cause ?: e
    }
    // The request is cold. delaySubscription waits initDelaySeconds (0 when null) before
    // subscribing, so the doOnSubscribe log marks the real send time. Success completes
    // initSubject; failure is logged and errors it.
    return service.sendSessionInitRequest(
      feedContent,
        session.sessionId(),
        session.CoroutineDebuggingKt(),
        session.coroutineBoundary(),
        session.coroutineCreation(),
        session.onPause(),
        session.onSkipToNext(),
        session.onPlaybackStateChanged(),
        session.onSessionEvent(),
        session.onMediaButtonEvent(),
        session.viewModels(),
        session.onSkipToPrevious(),
        session._BOUNDARY(),
        session.onSessionDestroyed(),
        session.getARTIFICIAL_FRAME_PACKAGE_NAME(),
        session.onSeekTo(),
        session.onCustomAction(),
        session._CREATION(),
        session.onMetadataChanged(),
        session.artificialFrame(),
        firstLookup,
        secondLookup,
        session.viewModelsdefault()
    )
      .doOnComplete { initSubject.onComplete() }
      .doOnSubscribe { Timber.d("Init request sent ${session.sessionId()}") }
      .delaySubscription(config.initDelaySeconds() ?: 0L, TimeUnit.SECONDS)
      .doOnError { Timber.e(it); initSubject.onError(it) }
      .subscribeOn(Schedulers.io())
  }

  fun addEvent(event: TrackingEvent): Completable {
    Timber.d("add $event")
    if (this.session == null) {
      return Completable.error(IllegalStateException("Tracking session must be initialized before adding events"))
    }
    // The early flush happens only once init has completed; before that the buffer keeps growing.
    // Example: with 20 events buffered after init, the next call flushes those 20 and then buffers
    // the new one.
    if (eventBuffer.size >= 20 && sessionInitSubject.hasComplete()) {
      RxSubscriptions.subscribeSafely(sendBufferedEvents())
    }
    eventBuffer.add(event)
    // Once the session has ended, the buffer including this event is sent at once rather than
    // held.
    if (sessionEnded) {
      Timber.e("Tracking added event after session end. sessionId=${session?.sessionId()} event=${event}")
      return sendBufferedEvents()
    }
    return Completable.complete()
  }

  fun sendBufferedEvents(): Completable {
    // defer takes the snapshot and clears the buffer at subscription time rather than at call
    // time, so a Completable that is never subscribed leaves the events buffered.
    return Completable.defer {
      val events = eventBuffer.toList()
      eventBuffer.clear()
      sendEvents(events)
    }
  }

  private fun sendEvents(events: List<TrackingEvent>): Completable {
    val session = this.session
      ?: return Completable.error(IllegalStateException("Tracking session must be initialized before sending events"))
    // An empty batch completes without any request.
    if (events.isEmpty()) return Completable.complete()
    val eventsUrl = Uri.parse(config?.baseUrl())
      .buildUpon()
      .appendPath("events.gif")
      .build()
      .toString()
    // Whole seconds since startSession, truncated: 90,500 ms gives 90.
    val timePos = ((SystemClock.elapsedRealtime() - sessionStartTime) / 1000).toInt()
    // andThen holds the send until init completes; if init failed, the send is skipped and the
    // init error is passed on.
    return sessionInitSubject
      .andThen(service.sendEvents(eventsUrl, session.sessionId(), session.coroutineBoundary(), session.viewModelsdefault(), timePos, TrackingRemoteService.serializeEvents(events))
        .doOnError { Timber.e(it) })
      .subscribeOn(Schedulers.io())
  }
}
