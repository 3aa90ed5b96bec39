/*
 * On each call, resets then updates the given progress item; null does nothing.
 */
package player

class CodedOutputStreamByteOutputEncoderClosure(private val progressListener: ProgressListener?) : (ProgressItem?) -> Unit {
	override fun invoke(cue: ProgressItem?) {
		cue?.reset()
		cue?.update()
	}
}
