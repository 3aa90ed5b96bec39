/*
 * Shorthand that posts Unit to a SingleLiveEvent of Unit.
 */
@file:JvmName("SingleLiveEventKt")

package pl.draribex.foapp.apputils.livedata

fun SingleLiveEvent<Unit>.postEvent() = postValue(Unit)
