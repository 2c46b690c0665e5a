/*
 * Sealed, Parcelable CmdException subtype whose variants each carry a required SmsFallback.
 */
package ru.bravania.app.cmd

import android.os.Parcelable

sealed class CmdRemote : CmdException(), Parcelable {
    abstract val fallback: SmsFallback
}
