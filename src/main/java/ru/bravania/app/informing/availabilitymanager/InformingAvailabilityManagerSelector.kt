/*
 * Declares the single source of the informing data chosen for display, which may be empty.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Maybe
import ru.bravania.app.informing.InformingComposedData

interface InformingAvailabilityManagerSelector {
    val selectedInformingData: Maybe<InformingComposedData>
}
