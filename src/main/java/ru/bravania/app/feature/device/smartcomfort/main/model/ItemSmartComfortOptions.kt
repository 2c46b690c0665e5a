/*
 * Groups a device's comfort options: steering wheel, mirrors, seats, auto mode and temperature. It
 * reports whether any of them is switched on. The constructor defaults call the empty factories
 * without ids, while empty() passes a fixed id for each slot.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemSmartComfortOptions(
        val steeringWheel: ItemSmartComfortOption = ItemSmartComfortOptionDefault.empty(),
        val mirrors: ItemSmartComfortOption = ItemSmartComfortOptionDefault.empty(),
        val seats: List<ItemSmartComfortOption> = emptyList(),
        val auto: ItemSmartComfortOption = ItemSmartComfortOptionDefault.empty(),
        val temp: ItemSmartComfortOptionWithModifier = ItemSmartComfortOptionWithModifier.empty()
) {
    /**
     * Recomputed on every read; an empty seats list adds nothing, so only the other four flags can
     * make it true.
     */
    val anyOptionEnabled: Boolean
        get() = (steeringWheel.enabled || mirrors.enabled || seats.any { it.enabled } || auto.enabled || temp.enabled)

    companion object {
        // Builds placeholders with fixed ids and exactly two seat entries, heater then cooler; use
        // this rather than the no-argument constructor when ids matter.
        @JvmStatic
        fun empty() = ItemSmartComfortOptions(
                steeringWheel = ItemSmartComfortOptionDefault.empty("eng_steering_wheel_heater"),
                mirrors = ItemSmartComfortOptionDefault.empty("eng_window_mirror_heater"),
                seats = listOf(
                        ItemSmartComfortOptionDefault.empty("eng_seat_heater"),
                        ItemSmartComfortOptionDefault.empty("eng_seat_cooler")
                ),
                auto = ItemSmartComfortOptionDefault.empty("eng_climate_cfg_auto"),
                temp = ItemSmartComfortOptionWithModifier.empty("eng_climate_cfg")
        )
    }
}
