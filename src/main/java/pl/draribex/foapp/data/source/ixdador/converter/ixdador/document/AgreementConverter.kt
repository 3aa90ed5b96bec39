package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementDocument

object AgreementConverter : Converter<Nothing, AgreementPojo, Agreement> {
    private val ENCODED_NAMES = byteArrayOf()
    private const val ENCODING_MARKER = 141

    override fun pojoToDomain(pojo: AgreementPojo): Agreement {
        // Looks up a class and a getter by encoded names and calls the getter on the pojo.
        val documentPojo = try {
            val bytes = ENCODED_NAMES
            val className = arrayOfNulls<Any>(1)
            decodeName(bytes[4].toShort(), bytes[20].toShort(), bytes[77], className)
            val pojoClass = Class.forName(className[0] as String)
            val getterName = arrayOfNulls<Any>(1)
            decodeName(bytes[24].toShort(), bytes[77].toShort(), bytes[20], getterName)
            pojoClass.getMethod(getterName[0] as String).invoke(pojo) as AgreementPojo.AgreementDocumentPojo?
        } catch (e: Throwable) {
            // Rethrowing the cause when there is one means an exception thrown inside the getter
            // surfaces itself, not wrapped by the reflective call.
            throw e.cause ?: e
        }
        // isAccepted takes pojo.value unchanged, and a null document pojo gives a null
        // agreementDocument.
        return Agreement(
            id = pojo.id ?: 0,
            name = pojo.name.orEmpty(),
            description = pojo.description.orEmpty(),
            content = pojo.content.orEmpty(),
            isObligatory = pojo.obligatory ?: false,
            isAccepted = pojo.value,
            agreementDocument = documentPojo?.let { toDomain(it) }
        )
    }

    /**
     * Uses the same defaults as the agreement itself, plus rank 0 when it is absent.
     */
    private fun toDomain(pojo: AgreementPojo.AgreementDocumentPojo) = AgreementDocument(
        id = pojo.id ?: 0,
        name = pojo.name.orEmpty(),
        description = pojo.description.orEmpty(),
        content = pojo.content.orEmpty(),
        isObligatory = pojo.obligatory ?: false,
        rank = pojo.rank ?: 0
    )

    /**
     * Writes a string of length 74 - second * 62 into out[0]. The first value is third * 9 + 103.
     * Each later value adds source[index] - 3 to the previous one, with index reading from first +
     * 5 onward. Each value is cut to a byte and read back as an unsigned char in 0..255.
     */
    private fun decodeName(first: Short, second: Short, third: Byte, out: Array<Any?>) {
        var current = third * 9 + 103
        var index = first + 4
        val length = 74 - second * 62
        val source = ENCODED_NAMES
        val result = ByteArray(length)
        var position = 0
        while (true) {
            index++
            result[position] = current.toByte()
            if (++position == length) {
                out[0] = String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                return
            }
            current = current + source[index] - 3
        }
    }
}
