/*
 * Holds one device's main screen configuration: map visibility, selected page, widget list and
 * scrollable UI flags, where the nullable, deprecated isScrollableUiEnabled gives way to
 * scrollableUIStatus.
 */
package ru.bravania.sdk.appsettings.domain.model

data class MainScreenSettings(
    @Deprecated("Use scrollableUIStatus")
    val isScrollableUiEnabled: Boolean?,

    // перенести это значение в objects_info
    val mapVisibility: Boolean,

    // перенести в objects_info
    val selectedPageType: MainScreenWidgetType,
    // перенести в objects_info
    @Deprecated("Use modulesInteractor.getModules(deviceId)")
    val widgets: List<MainScreenWidget>,
    val scrollableUIAvailable: Boolean = true,
    val scrollableUIStatus: ScrollableUIStatus = ScrollableUIStatus.UNKNOWN,
) {
    companion object {
        /**
         * isMapEnabled feeds both mapVisibility and the MAP widget, so createDefault(false) hides
         * the map yet keeps MAP selected; HOLIDAY starts disabled, the other widgets enabled.
         */
        fun createDefault(isMapEnabled: Boolean = true) = MainScreenSettings(
            isScrollableUiEnabled = null,
            isMapEnabled,
            selectedPageType = MainScreenWidgetType.MAP,
            listOf<MainScreenWidget>(
                MainScreenWidget(MainScreenWidgetType.MAP, isMapEnabled),
                MainScreenWidget(MainScreenWidgetType.SMART_COMFORT, true),
                MainScreenWidget(MainScreenWidgetType.COMMANDS, true),
                MainScreenWidget(MainScreenWidgetType.ELECTRIC_STATUS, true),
                MainScreenWidget(MainScreenWidgetType.HOLIDAY, false),
            ),
        )
    }
}
