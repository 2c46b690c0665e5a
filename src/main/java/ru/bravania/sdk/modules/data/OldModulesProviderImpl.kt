/*
 * Turns one device's main-screen widget settings into modules: each widget becomes a Module with a
 * fixed string id for its type, its enabled flag, and its list position as the third value. Only
 * the first settings emission is used.
 */
package ru.bravania.sdk.modules.data

import io.reactivex.Single
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.MainScreenWidgetType
import ru.bravania.sdk.modules.domain.OldModulesProvider
import ru.bravania.sdk.modules.domain.model.Module

internal class OldModulesProviderImpl(
    private val appSettingsInteractor: AppSettingsInteractor
) : OldModulesProvider {
    override fun getModules(deviceId: Long): Single<List<Module>> =
        appSettingsInteractor.getMainScreenSettings(deviceId)
            .map { t ->
                t.widgets.mapIndexed { index, widget ->
                    when (widget.type) {
                        MainScreenWidgetType.MAP -> Module("map", widget.isEnabled, index)
                        MainScreenWidgetType.SMART_COMFORT -> Module("smart_comfort", widget.isEnabled, index)
                        MainScreenWidgetType.COMMANDS -> Module("commands", widget.isEnabled, index)
                        MainScreenWidgetType.ELECTRIC_STATUS -> Module("electric_status", widget.isEnabled, index)
                        MainScreenWidgetType.HOLIDAY -> Module("holiday", widget.isEnabled, index)
                    }
                }
            }
            .take(1)
            .singleOrError()
}
