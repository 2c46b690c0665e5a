/*
 * Value pushed to observers: one device's options item and the call that produced it.
 */
package ru.gardavex.sdk.smartcomfort.domain

import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsItem

data class SmartComfortOptionsWrapper(
    val deviceId: Long,
    val optionsItem: SmartComfortOptionsItem,
    val source: SmartComfortOptionsSource
)
