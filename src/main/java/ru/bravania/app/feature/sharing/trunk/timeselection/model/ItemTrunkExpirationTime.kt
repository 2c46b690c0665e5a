package ru.bravania.app.feature.sharing.trunk.timeselection.model

import android.os.Parcelable

/**
 * Parcelable sealed base: a choice is either the empty object or a concrete day, hour and minute.
 */
sealed class ItemTrunkExpirationTime : Parcelable
