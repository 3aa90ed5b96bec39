package o

/** Leaves the decoder requirements at their defaults. */
object DecoderSupportIsHevcSupportedClosure : (DecoderRequirements.Builder) -> Unit {
    /**
     * Intentionally empty, so the built requirements keep every builder default.
     */
    override fun invoke(builder: DecoderRequirements.Builder) {
    }
}
