/*
 * Singleton ReedList with no list inside; it differs from a ReedListImpl that holds an empty list.
 */
package ru.bravania.sdk.device.domain.model

internal object ReedListEmpty : ReedList() {
    override fun toString(): String {
        return "ReedListEmpty"
    }
}
