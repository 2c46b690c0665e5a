/*
 * Parcelable pair of an informing type and its matching payload.
 */
package ru.bravania.app.informing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InformingComposedData(
    val type: InformingType,
    val additionalData: InformingData
) : Parcelable
