/*
 * Holds an adjustable comfort option with a bounded integer value. Its visibility and whether the
 * increase and decrease controls are usable are all derived from its fields when it is
 * constructed.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemSmartComfortOptionWithModifier(
        override val id: String,
        override val name: String,
        val min: Int,
        val max: Int,
        val value: Int,
        override val iconUrl: String,
        override val enabled: Boolean,
        override val available: Boolean,
        override val group: String? = null
) : ItemSmartComfortOption() {

    /**
     * True only when id is in supportedIds; copy() reruns the constructor, so it is recomputed for
     * a new id.
     */
    override val visible = id in supportedIds
    /**
     * With min 15 and max 35, a value of 35 turns off increase and a value of 15 turns off
     * decrease.
     */
    val increaseEnabled = value < max
    val decreaseEnabled = value > min

    companion object {
        @JvmStatic
        fun empty(id: String = ""): ItemSmartComfortOptionWithModifier {
            // The range is 15..35 with value 19, disabled and unavailable; both modifier flags
            // come out true.
            return ItemSmartComfortOptionWithModifier(id, "", 15, 35, 19, "", false, false)
        }
    }
}
