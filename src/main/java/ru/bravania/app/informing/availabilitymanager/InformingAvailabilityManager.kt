package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable

import ru.bravania.app.informing.InformingType

/**
 * Emits, for every device state, whether an informing of this type may be shown.
 */
interface InformingAvailabilityManager {


    val availability: Flowable<InformingAvailability>


    /** По умолчанию приоритет равен порядковому номеру типа */
    val priority: Int get() = type.ordinal

    val type: InformingType

}
