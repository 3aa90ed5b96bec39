package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb

/**
 * Sentinel meaning no DVB id; negative so it cannot be taken for a real id.
 */
const val NO_DVB_ID: Long = -100
