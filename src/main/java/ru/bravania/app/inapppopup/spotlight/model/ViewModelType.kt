/*
 * Two-constant enum made Parcelable through kotlinx.parcelize, so it can travel in Bundles.
 */
package ru.bravania.app.inapppopup.spotlight.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ViewModelType: Parcelable {
    DEVICE,
    NULL
}
