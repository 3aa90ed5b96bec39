/*
 * Subscribes to Rx sources while discarding their values. Errors go to Timber.e, and the returned
 * Disposable is the caller's only way to cancel.
 */
package com.ixdador.tracking.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

fun Completable.fireAndForget(logMessage: String? = null): Disposable =
    subscribe({
        logMessage?.let { Timber.d(it) }
    }, Timber::e)

fun <T> Single<T>.fireAndForget(logMessage: String? = null): Disposable =
    subscribe({
        logMessage?.let { Timber.d(it) }
    }, Timber::e)

/**
 * Logs once for each emitted item; completion logs nothing.
 */
fun <T> Observable<T>.fireAndForget(logMessage: String? = null): Disposable =
    subscribe({
        logMessage?.let { Timber.d(it) }
    }, Timber::e)
