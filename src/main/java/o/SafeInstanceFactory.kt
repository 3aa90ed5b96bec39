/*
 * Builds a ConfiguredInstance after the caller configures a context-created builder.
 */
@file:JvmName("SafeInstanceFactory")

package o

import android.content.Context

fun create(context: Context, configure: (ConfiguredInstance.Builder) -> Unit): ConfiguredInstance =
    ConfiguredInstance.Builder(context).also(block = configure).build()
