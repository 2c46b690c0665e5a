/*
 * Sealed, Parcelable Sms base whose subclasses must each supply one code string.
 */
package ru.bravania.app.cmd

import android.os.Parcelable

sealed class SmsSingle : Sms(), Parcelable {
    abstract val code: String
}
