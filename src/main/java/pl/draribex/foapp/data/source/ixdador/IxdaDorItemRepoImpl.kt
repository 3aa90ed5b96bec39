package pl.draribex.foapp.data.source.ixdador

import org.threeten.bp.format.DateTimeFormatter

/**
 * Minute precision with numeric offset, e.g. "2020-01-31T14:05+0100".
 */
internal val OFFSET_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")
