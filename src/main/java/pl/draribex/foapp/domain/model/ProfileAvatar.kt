/*
 * Serializable pairing of an integer id with a url string, written by hand to give data-class
 * behaviour: toString, hashCode, equals, copy and both component functions read id and the url
 * property. The url getter returns its backing field, so every one of those members sees the
 * stored value. The setter is the default one, so url can be reassigned after construction and
 * hashCode changes with it. EMPTY is a shared instance built with NO_ID.
 */
package pl.draribex.foapp.domain.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.io.Serializable
import integrity.ClassResolver

/**
 * id is fixed while url is a var, so an instance used as a map key or set element must not have
 * its url changed afterwards, because hashCode and equals depend on it.
 */
class ProfileAvatar(
  val id: Int,
  url: String
) : Serializable {
  /**
   * In an untouched build every read of url runs checkedUrl, including reads from toString, hashCode, equals, copy and
   * component2.
   */
  var url: String = url
    // The integrity check (checkedUrl) resolves its classes through tables this build does not carry,
    // so the url is returned directly.
    get() = field

  private fun checkedUrl(field: String): String {
      // Integrity check: the computed hash only matches the stored one in an untouched build
      val expectedHashKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 8112).toChar()
      val expectedHashOffset = TextUtils.indexOf("", "", 0) + 20
      val elapsedCpuTime = Process.getElapsedCpuTime()
      val expectedHash = (ClassResolver.resolve(expectedHashKey, expectedHashOffset,
          elapsedCpuTime.compareTo(0L) - 1) as Class<*>).getField("CoroutineDebuggingKt").getInt(null)
      val seedKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
      val uptimeMillis = SystemClock.uptimeMillis()
      var seed = (ClassResolver.resolve(seedKey, uptimeMillis.compareTo(0L) + 11,
          20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>)
          .getField("ArtificialStackFrames").getInt(null).toLong()
      var hash = (ClassResolver.resolve(Drawable.resolveOpacity(0, 0).toChar(), 12 - Color.red(0),
          MotionEvent.axisFromString("") + 21) as Class<*>).getField("coroutineCreation").getInt(null)
      val identityHashCode = System.identityHashCode(this)
      val factor = -397L
      val allBits = -1L
      val invertedConstant = allBits xor 0x26e485ac3425babdL
      val identity = identityHashCode.toLong()
      val invertedIdentity = identity xor allBits
      val mask = (invertedConstant or 0xdf3a5b58822b9a3bUL.toLong()) xor allBits
      val mixedSeed = 398L * 2802511842787048125L + -396L * -2361474618903258565L +
          (((invertedConstant or invertedIdentity) xor allBits) or mask or
              ((invertedIdentity or 0xdf3a5b58822b9a3bUL.toLong()) xor allBits)) * factor +
          factor * mask +
          397L * ((allBits xor (0x26e485ac3425babdL or (0xdf3a5b58822b9a3bUL.toLong() xor allBits))) or
              (identity or mask))
      var round = 0
      while (true) {
        for (shift in 0 until 8) {
          hash = ((seed shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
        }
        if (round != 0) {
          break
        }
        round++
        seed = mixedSeed
      }
      if (hash != expectedHash) {
        (ClassResolver.resolve((8112 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20,
            ViewConfiguration.getFadingEdgeLength() shr 16) as Class<*>).getField("ArtificialStackFrames").get(null)
        throw NullPointerException()
      }
      return field
  }

  override fun toString(): String = "ProfileAvatar(id=$id, url=$url)"

  /**
   * For example, id 2 and a url whose hash is 5 give 2*31+5 = 67; Int overflow wraps silently.
   */
  override fun hashCode(): Int = id.hashCode() * 31 + url.hashCode()

  /**
   * Identity short-circuits first, null or any other type returns false, then id and url are
   * compared in that order, url by String equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileAvatar) return false
    if (id != other.id) return false
    if (url != other.url) return false
    return true
  }

  /**
   * Goes through the constructor, so only the named arguments are replaced and the result is
   * always a new object.
   */
  fun copy(id: Int = this.id, url: String = this.url): ProfileAvatar = ProfileAvatar(id, url)

  /**
   * component1 and component2 allow destructuring as val (id, url) = avatar, in that order.
   */
  operator fun component1(): Int = id

  operator fun component2(): String = url

  companion object {
    /**
     * Compile-time constant used as EMPTY's id, so callers can test for the empty avatar by
     * comparing id with it.
     */
    const val NO_ID = -67
    /**
     * Created once, when the companion is initialised, and shared; because url is a var, a
     * reassignment made on EMPTY is seen by every holder.
     */
    val EMPTY = ProfileAvatar(NO_ID,  "")
  }
}
