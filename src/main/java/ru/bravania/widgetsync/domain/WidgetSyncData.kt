package ru.bravania.widgetsync.domain

import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.FuelSettingsConversionUnits
import ru.bravania.sdk.settings.domain.model.FuelTankVolumeEmpty
import ru.bravania.sdk.settings.domain.model.Unit
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.widget.domain.model.ConnectionMode

/**
 * @param device устройство
 * @param canSelectOtherDevice true, если можно выбрать другое устройство
 * @param connectionMode [ConnectionMode] - способ подключения
 * @param biometricsEnabled true, если биометрия включена
 * @param units [UnitsData] - единицы измерения
 * @param fuelSettings [FuelSettings] - настройки топлива
 */
internal data class WidgetSyncData(
        val device: Device,
        val canSelectOtherDevice: Boolean,
        val connectionMode: ConnectionMode,

        // Default args
        val biometricsEnabled: Boolean = false,
        val units: UnitsData = UnitsData(Unit.KM, false),
        val fuelSettings: FuelSettings = FuelSettings(FuelTankVolumeEmpty, FuelSettingsConversionUnits.NO_CONVERSION),
)
