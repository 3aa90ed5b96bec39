/*
 * Parcels any value as JSON through Moshi. The write side stores the value's runtime class and
 * then its JSON text, and create reads them back in the same order. Create then rebuilds the value
 * with an adapter for the stored class. Both sides register the same custom adapters, so zoned
 * date-times travel as ISO instant strings.
 */
package pl.draribex.foapp.apputils

import android.os.Parcel
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parceler
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Simple object parceler using moshi serialization
 */
object ObjectParceler : Parceler<Any?> {

    private val customAdapters = arrayOf<Any>(
        ZonedDateTimeAdapter,
    )

    private val anyAdapter = Moshi.Builder().addAdapters(customAdapters).build().adapter(Any::class.java)

    override fun create(parcel: Parcel): Any? {
        return runCatching {
            // A null value is written with a null class, so finding a null class here makes create
            // return null.
            val type = parcel.readSerializable() as Type?
                ?: return@create null
            val json = parcel.readString()!!

            // Reading needs an adapter for the stored concrete class rather than Any, so a builder
            // with the same custom adapters is made on each call.
            return Moshi.Builder().addAdapters(customAdapters).build().adapter<Any?>(type).fromJson(json)!!
        }.onFailure {
            Timber.e(it, "Failed creating of object from parcel")
        }.getOrElse { it }
    }

    override fun Any?.write(parcel: Parcel, flags: Int) {
        runCatching {
            val json = anyAdapter.toJson(this)

            parcel.writeSerializable(this?.javaClass)
            parcel.writeString(json)
        }.onFailure {
            Timber.e(it, "Failed writing object (${this?.javaClass?.simpleName}) to parcel")
        }
    }

    private fun Moshi.Builder.addAdapters(adapters: Array<Any>): Moshi.Builder {
        adapters.forEach { add(it) }
        return this
    }
}
