/*
 * Sealed Parcelable base for selected periods, extended by ItemSelectedPeriodEmpty and
 * ItemSelectedPeriodImpl.
 */
package ru.bravania.app.dialog.model

import android.os.Parcelable

sealed class ItemSelectedPeriod : Parcelable
