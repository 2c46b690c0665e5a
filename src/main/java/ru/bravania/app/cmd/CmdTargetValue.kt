/*
 * Sealed parcelable base that the target-value singletons extend.
 */
package ru.bravania.app.cmd

import android.os.Parcelable

sealed class CmdTargetValue : Parcelable
