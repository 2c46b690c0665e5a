/*
 * Names the four widget icon clicks; each action string equals the matching click-action constant
 * in RemoteViewsUpdateBroadcastReceiver.
 */
package ru.bravania.widgetsync.data

enum class ItemClickId(val action: String) {
    SIM_1("ru.bravania.app.widgetsync.data.ON_SIM_1_ICON_CLICK"),
    SIM_2("ru.bravania.app.widgetsync.data.ON_SIM_2_ICON_CLICK"),
    CABIN_TEMP("ru.bravania.app.widgetsync.data.ON_CABIN_TEMP_ICON_CLICK"),
    ENGINE_TEMP("ru.bravania.app.widgetsync.data.ON_ENGINE_TEMP_ICON_CLICK"),
    ;
}
