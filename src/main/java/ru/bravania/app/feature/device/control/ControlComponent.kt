package ru.bravania.app.feature.device.control

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.util.ElapsedTimeFormatter

/**
 * Exposes the view-model factories for the device control screens, one component per ViewScope.
 */
@ViewScope
@Subcomponent
interface ControlComponent {
    val headerViewModelFactory: HeaderViewModelFactory
    val indicatorsViewModelFactory: IndicatorsViewModelFactory
    val modeViewModelFactory: ModeViewModelFactory
    val rideViewModelFactory: RideViewModelFactory
    val lastEventViewModelFactory: LastEventViewModelFactory
    val engineViewModelFactory: EngineViewModelFactory
    val sensorViewModelFactory: SensorViewModelFactory
    val timerViewModelFactory: TimerViewModelFactory
    val autostartViewModelFactory: AutostartViewModelFactory
    val guardViewModelFactory: GuardViewModelFactory
    val reedAlarmViewModelFactory: ReedAlarmViewModelFactory
    val vehicleViewModelFactory: VehicleViewModelFactory
    val viewModelFactory: ControlViewModelFactory
    val tooltipsViewModelFactory: TooltipsViewModelFactory

    /**
     * The time formatter and last-event provider are bound as instances, so both must be set
     * before build() or Dagger rejects the build.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun timeFormatter(timeFormatter: ElapsedTimeFormatter): Builder

        @BindsInstance
        fun lastEventProvider(lastEventProvider: LastEventProvider): Builder

        fun build(): ControlComponent
    }
}
