/*
 * Parcelable sealed root for a selected update reason, either empty or an id.
 */
package ru.bravania.app.feature.appsettings.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ItemSelectedUpdateReason : Parcelable
