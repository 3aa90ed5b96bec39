package com.galverex.player.npawanalytics.model

import com.npaw.core.util.extensions.Log

/**
 * Possible values which represent different Log levels which can be represented as necessary
 */
enum class NpawLogLevel(val id: String) {
    /**
     * No logs allowed
     */
    SILENT("6"),

    /**
     * Only error messages are allowed
     */
    ERROR("5"),

    /**
     * Only warning messages and upwards (error, silent) are allowed
     */
    WARNING("4"),

    /**
     * Only information messages and upwards (warning, error, silent) are allowed
     */
    INFO("3"),

    /**
     * Only debug messages and upwards (info, warning, error, silent) are allowed
     */
    DEBUG("2"),

    /**
     * All messages are allowed
     */
    VERBOSE("1"),

    /**
     * No library log level is set
     */
    OFF("0");

    companion object {
        /**
         * Any null or unknown id, including "0", falls back to OFF.
         */
        fun create(id: String?): NpawLogLevel {
            return when (id) {
                SILENT.id -> SILENT
                ERROR.id -> ERROR
                WARNING.id -> WARNING
                INFO.id -> INFO
                DEBUG.id -> DEBUG
                VERBOSE.id -> VERBOSE
                else -> OFF
            }
        }
    }

    /**
     * OFF maps to null, so initialization passes no level and the library keeps its own default.
     */
    internal fun mapToLibraryModel() = when (this) {
        SILENT -> Log.Level.SILENT
        ERROR -> Log.Level.ERROR
        WARNING -> Log.Level.WARNING
        INFO -> Log.Level.INFO
        DEBUG -> Log.Level.DEBUG
        VERBOSE -> Log.Level.VERBOSE
        OFF -> null
    }
}
