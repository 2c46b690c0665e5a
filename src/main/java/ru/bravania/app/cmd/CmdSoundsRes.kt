/*
 * Holds an optional raw resource id for each command sound; null, the default, means no sound, so
 * nothing is loaded or played for it.
 */
package ru.bravania.app.cmd

import androidx.annotation.RawRes

data class CmdSoundsRes(
    @RawRes val engineStart: Int? = null,
    @RawRes val engineStop: Int? = null,
    @RawRes val arm: Int? = null,
    @RawRes val disarm: Int? = null,
    @RawRes val panic: Int? = null,
    @RawRes val horn: Int? = null,
    @RawRes val cmdStart: Int? = null,
    @RawRes val cmdFailed: Int? = null,
    @RawRes val trunkOpen: Int? = null,
    @RawRes val webasto: Int? = null
)
