/*
 * Parcelable sealed base for the SMS command variants below.
 */
package ru.bravania.app.cmd

import android.os.Parcelable

sealed class Sms : Parcelable {
}
