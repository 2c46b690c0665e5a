/*
 * Sealed Parcelable base for parking-pay launch sources carried in intent extras.
 */
package ru.bravania.app.feature

import android.os.Parcelable

sealed class ParkingPayLaunchSource : Parcelable
