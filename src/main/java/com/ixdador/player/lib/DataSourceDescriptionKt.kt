package com.ixdador.player.lib

/**
 * Applies the initializer to a new builder, so unset fields get the build defaults.
 */
fun dataSourceDescription(
    initializer: DataSourceDescription.Builder.() -> Unit
): DataSourceDescription = DataSourceDescription.Builder()
    .apply(initializer)
    .build()
