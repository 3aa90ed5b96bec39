/*
 * Adds subscribe-and-forget helpers to Completable, Single and Observable: the caller's stack is
 * recorded when fireAndForget is called, any later error is reported with that record attached,
 * and success only logs the optional tag. doAsync first moves the work onto the io scheduler, and
 * the lambda helpers wrap code so it runs only when subscribed.
 */
package pl.draribex.foapp.apputils.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.exception.setRootCause
import timber.log.Timber

// Captures a caller stack record where a Rx payload was triggered, to report later.
// This removes all stack elements that belong to this file.
private fun captureStackRecord(): Exception {
    with(Exception()) {
        // Frame 0 is captureStackRecord itself, so this names this file; dropping every frame from
        // it also drops fireAndForget and doAsync, leaving the first outside caller on top.
        val callerFileName = stackTrace[0].fileName
        stackTrace = stackTrace
            .filterNot {
                it.fileName == callerFileName
            }
            .toTypedArray()

        return this
    }
}

private fun reportWithStack(throwable: Throwable, stackRecord: Exception) {
    val topStackElement = stackRecord.stackTrace.first()
    // Formats the top frame as in "a.b.Repo.save - Repo.kt:42", used as the report message.
    val callerStackTop = "${topStackElement.className}.${topStackElement.methodName} - ${topStackElement.fileName}:${topStackElement.lineNumber}"
    throwable.setRootCause(stackRecord)
    throwable.report(message = callerStackTop, tag = "fireAndForget")
}

fun Completable.fireAndForget(tag: String? = null): Disposable {
    // Captured on the calling thread before subscribing, because an error arriving later on
    // another thread would carry no trace of the caller.
    val stackRecord = captureStackRecord()
    return subscribe(
        {
            tag?.also { Timber.d(it) }
        },
        {
            reportWithStack(it, stackRecord)
        })
}

fun <T> Single<T>.fireAndForget(tag: String? = null): Disposable {
    val stackRecord = captureStackRecord()
    return subscribe(
        {
            // Inside also, it is the tag, not the emitted value, so only the tag string is logged.
            tag?.also { Timber.d(it.toString()) }
        },
        {
            reportWithStack(it, stackRecord)
        })
}

fun <T> Observable<T>.fireAndForget(tag: String? = null): Disposable {
    val stackRecord = captureStackRecord()
    return subscribe(
        {
            tag?.also { Timber.d(it.toString()) }
        },
        {
            reportWithStack(it, stackRecord)
        })
}

fun Completable.doAsync() = this
    .subscribeOn(Schedulers.io())
    .fireAndForget()

fun <T> Single<T>.doAsync() = this
    .subscribeOn(Schedulers.io())
    .fireAndForget()

fun <T> Observable<T>.doAsync() = this
    .subscribeOn(Schedulers.io())
    .fireAndForget()

fun (() -> Unit).asCompletable() = Completable.fromAction(this)

fun <T> (() -> T).asSingle() = Single.fromCallable(this)

fun <T> Single<T>.fireAndForget() = fireAndForget(null)

fun <T> Observable<T>.fireAndForget() = fireAndForget(null)

fun Completable.fireAndForget() = fireAndForget(null)
