/*
 * Pairs each click target with a fixed, distinct action string, which callers read through action
 * rather than the constant name.
 */
package ru.bravania.widgetrender.data

enum class ItemClickId(val action: String) {
	SIM_1("ru.bravania.app.widgetsync.data.ON_SIM_1_ICON_CLICK"),
	SIM_2("ru.bravania.app.widgetsync.data.ON_SIM_2_ICON_CLICK"),
	CABIN_TEMP("ru.bravania.app.widgetsync.data.ON_CABIN_TEMP_ICON_CLICK"),
	ENGINE_TEMP("ru.bravania.app.widgetsync.data.ON_ENGINE_TEMP_ICON_CLICK")
}
