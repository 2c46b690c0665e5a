/*
 * Availability is a one-item stream holding holidayDateManager.isNYTime(), read when the property
 * is accessed and never re-checked afterwards.
 */
package ru.bravania.sdk.modules.data

import io.reactivex.Flowable
import ru.bravania.lib.time.HolidayDateManager
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager

public class HolidayModuleAvailabilityManager(
    private val holidayDateManager: HolidayDateManager
) : ModuleAvailabilityManager {
    public override val available: Flowable<Boolean>
        get() = Flowable.just(holidayDateManager.isNYTime())
}
