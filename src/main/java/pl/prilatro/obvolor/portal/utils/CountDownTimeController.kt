/*
 * Wraps an Android CountDownTimer that reports the remaining milliseconds about once per second
 * and calls a finish callback at the end. stopTick cancels the timer started most recently.
 */
package pl.prilatro.obvolor.portal.utils

import android.os.CountDownTimer

class CountDownTimeController(val onTimeTick: (Long) -> Unit, val onFinishCountDown: () -> Unit) {

    companion object {
        const val TICK_PERIOD = 1000L
    }

    private var countDownTimer: CountDownTimer? = null

    fun startTick(millisInFuture: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, TICK_PERIOD) {
            override fun onTick(millisUntilFinished: Long) {
                onTimeTick(millisUntilFinished)
            }

            override fun onFinish() {
                onFinishCountDown()
            }
        }
        countDownTimer?.start()
    }

    fun stopTick() {
        countDownTimer?.cancel()
    }
}
