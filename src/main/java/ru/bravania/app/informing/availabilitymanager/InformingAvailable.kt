/*
 * Availability state carrying the data to display, which defaults to NoInformingData.
 */
package ru.bravania.app.informing.availabilitymanager

import ru.bravania.app.informing.InformingData
import ru.bravania.app.informing.NoInformingData

data class InformingAvailable(
        val data: InformingData = NoInformingData
) : InformingAvailability()
