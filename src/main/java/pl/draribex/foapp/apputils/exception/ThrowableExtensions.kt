package pl.draribex.foapp.apputils.exception

import kotlin.reflect.KClass

fun Throwable.isCausedBy(kClass: KClass<out Any>): Boolean {
    // The search runs depth-first through cause and suppressed exceptions, and matches subclasses
    // of kClass too.
    return when {
        // is this Throwable the caused one?
        kClass.java.isInstance(this) -> true
        // is there cause attached?
        cause?.isCausedBy(kClass) == true -> true
        // is there a suppressed cause?
        suppressed
            // check for causedBy on all of them
            .filterNotNull()
            .any { it.isCausedBy(kClass) } -> true

        else -> false
    }
}

fun Throwable.setRootCause(rootCause: Throwable) {
    when {
        // Comparing with == stops the prepared issue from being attached to itself when it is
        // already in the chain.
        this == rootCause -> {
            // already the root cause, nothing to attach
        }

        cause != null -> {
            // check the rootCause against the rest of the chain
            cause?.setRootCause(rootCause)
        }

        // the end of the chain is reached, attach the rootCause
        else -> runCatching {
            // initCause throws if a cause was already set or if the cause would be this;
            // runCatching discards that, leaving the chain unchanged.
            initCause(rootCause)
        }
    }
}
