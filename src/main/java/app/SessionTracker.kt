/*
 * Tracks sessions by id: each one is started through a SessionStarter, ended through a
 * SessionEnder, and its events are forwarded through an EventSender. initialize must run before
 * any other call, because those three helpers are lateinit. The map keeps insertion order, so the
 * most recently added id counts as the current session. Only the latest start subscription is
 * kept, along with its id, so endSession cancels it only when ending that same session.
 */
package app

import android.content.Context

import io.reactivex.disposables.Disposable

import timber.log.Timber

open class SessionTracker : Tracker {
  
  /**
   * Values may be null when startSession got no observer; re-adding an existing id keeps its
   * original position in the order.
   */
  private val sessions = LinkedHashMap<String, SessionObserver?>()
  private lateinit var sessionEnder : SessionEnder
  private lateinit var sessionStarter : SessionStarter
  private lateinit var eventSender : EventSender
  private var sessionDisposable : Disposable? = null
  private var sessionDisposableId : String? = null
  
  /**
   * Hands out the live map itself, so callers' changes alter what is tracked.
   */
  fun sessions() : LinkedHashMap<String, SessionObserver?> {
    return sessions
  }
  
  open fun initialize(context: Context, config: TrackingConfig, radio: RadioInfo) {
    sessionStarter = TrackingComponents.createSessionStarter(config, radio)
    sessionEnder = TrackingComponents.createSessionEnder()
    eventSender = TrackingComponents.createEventSender()
  }
  
  open fun startSession(context: SessionConfig, eventHandler: SessionObserver?): String {
    val sessionId = context.sessionId()
    sessionDisposable = RxSubscriptions.subscribeSafely(sessionStarter.start(context))
    sessionDisposableId = sessionId
    // The observer is given a callback that ends this session, so it can close the session on its
    // own.
    eventHandler?.attach(context) {
      endSession(sessionId)
    }
    sessions[sessionId] = eventHandler
    return sessionId
  }
  
  override fun endSession(sessionId: String) {
    // The start subscription is disposed only if it belongs to this id and is still running.
    if (sessionDisposableId == sessionId && sessionDisposable != null && sessionDisposable?.isDisposed == false) {
      Timber.d("Disposing previous session $sessionId")
      sessionDisposable?.dispose()
    }
    // Unknown or already ended ids stop here, so the ender runs once per stored id.
    if (!sessions.containsKey(sessionId)) {
      return
    }
    val listener = sessions[sessionId]
    listener?.detach()
    sessions.remove(sessionId)
    RxSubscriptions.subscribeSafely(sessionEnder.end(sessionId))
  }
  
  open fun sendEvent(context: TrackingEvent, sessionId: String) {
    RxSubscriptions.subscribeSafely(eventSender.send(context, sessionId))
  }
  
  override fun currentSessionId(): String {
    // Returns an empty string when no session is stored.
    return sessions.keys.lastOrNull() ?: ""
  }
}
