/*
 * Shared base for the speed-limit dialogs. It holds the view model and factory, which subclasses
 * must assign before use, and maps a unit type to the speed-unit label shown in titles.
 */
package ru.bravania.app.feature.device.speedlimit

import androidx.fragment.app.DialogFragment
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.device.R

/**
 * Базовый класс для диалогов настройки ограничений скорости
 */
abstract class SpeedLimitDialogFragment : DialogFragment() {
    protected lateinit var viewModel: SpeedLimitViewModel
    protected lateinit var viewModelFactory: SpeedLimitViewModelFactory

    /**
     * The when has no else branch, so adding a UnitType value stops this from compiling until a
     * branch is added.
     */
    protected fun getUnitsString(unitType: UnitType) = when (unitType) {
        UnitType.KM -> resources.getString(R.string.km_per_hour)
        UnitType.ML -> resources.getString(R.string.ml_per_hour)
    }
}
