/*
 * Searches a throwable recursively, checking it first, then its cause, then each suppressed
 * exception, depth-first. The first match ends the search.
 */
package playback

import kotlin.reflect.KClass

internal fun hasCauseOfType(e: Throwable, kc: KClass<*>): Boolean {
  // isInstance means subclasses also match the given class.
  if (kc.java.isInstance(e)) {
    return true
  }

  e.cause?.let {
    if (hasCauseOfType(it, kc)) {
      return true
    }
  }

  e.suppressed.forEach {
    if (it != null && hasCauseOfType(it, kc)) {
      return true
    }
  }
  return false
}

internal fun containsThrowable(e: Throwable, target: Throwable): Boolean {
  // The target is matched with equals, not by its type.
  if (e == target) {
    return true
  }

  e.cause?.let {
    if (containsThrowable(it, target)) {
      return true
    }
  }

  e.suppressed.forEach {
    if (it != null && containsThrowable(it, target)) {
      return true
    }
  }
  return false
}
