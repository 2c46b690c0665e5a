/*
 * Option without a modifier whose visibility follows from its id.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemSmartComfortOptionDefault(
    override val id: String,
    override val name: String,
    override val iconUrl: String,
    override val enabled: Boolean,
    override val available: Boolean,
    override val group: String? = null
) : ItemSmartComfortOption() {
    /**
     * Set in the constructor, so any copy recomputes it from the new id; an id absent from
     * supportedIds makes it false.
     */
    override val visible = id in supportedIds

    companion object {
        @JvmStatic
        fun empty(id: String = EMPTY, iconUrl: String = EMPTY) =
            ItemSmartComfortOptionDefault(id, EMPTY, iconUrl, enabled = false, available = false)
    }
}
