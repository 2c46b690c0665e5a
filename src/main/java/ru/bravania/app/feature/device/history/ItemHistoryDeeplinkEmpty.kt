/*
 * Singleton meaning the item has no deeplink, with a fixed readable toString.
 */
package ru.bravania.app.feature.device.history

internal object ItemHistoryDeeplinkEmpty : ItemHistoryDeeplink() {
    override fun toString(): String {
        return "ItemHistoryDeeplinkEmpty"
    }
}
