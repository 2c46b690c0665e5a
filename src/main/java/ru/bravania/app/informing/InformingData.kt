/*
 * Sealed Parcelable base that closes the set of informing payload classes.
 */
package ru.bravania.app.informing

import android.os.Parcelable

sealed class InformingData : Parcelable
