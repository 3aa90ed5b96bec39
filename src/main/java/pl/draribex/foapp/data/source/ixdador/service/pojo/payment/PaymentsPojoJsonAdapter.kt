/*
 * Reads and writes PaymentsPojo as a JSON object holding one items array and hands each element to
 * the PaymentPojo adapter Moshi resolves for the list. Unknown keys are skipped. A null or missing
 * items value makes fromJson throw instead of building an object.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentsPojoJsonAdapter(moshi: Moshi): JsonAdapter<PaymentsPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The parameterized List<PaymentPojo> type lets Moshi find the element adapter.
     */
    private val listOfPaymentPojoAdapter: JsonAdapter<List<PaymentPojo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentPojo::class.java),
            emptySet(), "items")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PaymentsPojo").append(')') }

    override fun fromJson(reader: JsonReader): PaymentsPojo {
        var items: List<PaymentPojo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null fails at once, and a repeated key replaces the earlier list.
                0 -> items = this.listOfPaymentPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws only when the loop ended without ever seeing items.
        return PaymentsPojo(items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: PaymentsPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("items")
            this.listOfPaymentPojoAdapter.toJson(writer, value.items)
            writer.endObject()
        }
    }
}
