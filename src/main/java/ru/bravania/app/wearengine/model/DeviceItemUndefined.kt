/*
 * Holds only an auth state and does not extend DeviceItem.
 */
package ru.bravania.app.wearengine.model

data class DeviceItemUndefined(
    val authState: AuthItem,
)
