/*
 * Contract for remembering, per informing type, whether it was shown.
 */
package ru.bravania.app.informing

interface InformingStorage {

    fun isInformingDataShown(type: InformingType): Boolean

    fun setInformingDataShown(type: InformingType, shown: Boolean)
}
