/*
 * Declares one query per command sound, engine start through webasto, each answering with a
 * SoundExist for that sound.
 */
package ru.bravania.app.cmd

interface CmdSoundSelector {

    fun isEngineStartExist(): SoundExist
    fun isEngineStopExist(): SoundExist
    fun isPanicExist(): SoundExist
    fun isLockExist(): SoundExist
    fun isUnlockExist(): SoundExist
    fun isBeepExist(): SoundExist

    fun isCmdStartExist(): SoundExist
    fun isCmdFailedExist(): SoundExist
    fun isTrunkOpenExist(): SoundExist

    fun isWebastoExist(): SoundExist
}
