/*
 * Bound reference to setAspectRatio on an AspectRatioFrameLayout receiver. invoke casts its
 * argument to Number and passes its float value, so any numeric type is accepted.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import androidx.media3.ui.AspectRatioFrameLayout
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OttPlaybackFragmentSetupPlayerViewClosure1x1(receiver: Any?) : FunctionReferenceImpl(1, receiver, AspectRatioFrameLayout::class.java, "setAspectRatio", "setAspectRatio(F)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = (receiver as AspectRatioFrameLayout).setAspectRatio((p1 as Number).toFloat())
}
