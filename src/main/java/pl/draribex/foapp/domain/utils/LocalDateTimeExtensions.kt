/*
 * Provides extreme ZonedDateTime values and helpers that move a time to its day's start or end or
 * its minute's start, keeping date and zone.
 */
package pl.draribex.foapp.domain.utils

import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField

/**
 * These are the limits of a millisecond Long, not of ZonedDateTime itself.
 */
val ZonedDateTimeMAX: ZonedDateTime = Instant.ofEpochMilli(Long.MAX_VALUE).atZone(ZoneOffset.UTC)
val ZonedDateTimeMIN: ZonedDateTime = Instant.ofEpochMilli(Long.MIN_VALUE).atZone(ZoneOffset.UTC)

fun ZonedDateTime.atStartOfDay(): ZonedDateTime = with(ChronoField.NANO_OF_DAY, LocalTime.MIDNIGHT.toNanoOfDay())

fun ZonedDateTime.atEndOfDay(): ZonedDateTime = with(ChronoField.NANO_OF_DAY, LocalTime.MAX.toNanoOfDay())

fun ZonedDateTime.atMinuteStart(): ZonedDateTime = withSecond(0).withNano(0)
