/*
 * Sealed parcelable root of the command errors; the subclasses supply the parcel methods
 * themselves.
 */
package ru.bravania.app.cmd

import android.os.Parcelable

sealed class CmdException : Parcelable
