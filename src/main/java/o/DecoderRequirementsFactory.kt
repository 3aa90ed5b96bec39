package o

/** @suppress */
@Suppress("FunctionName")
fun DecoderRequirementsFactory(
    configure: DecoderRequirements.Builder.() -> Unit
): DecoderRequirements = DecoderRequirements.Builder()
    .apply(configure)
    .build()
