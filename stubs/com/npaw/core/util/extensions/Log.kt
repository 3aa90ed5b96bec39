// Stand-in for the NPAW plugin's com.npaw.core.util.extensions.Log: only its Level enum.
package com.npaw.core.util.extensions

object Log {
    enum class Level { SILENT, ERROR, WARNING, INFO, DEBUG, VERBOSE }
}
