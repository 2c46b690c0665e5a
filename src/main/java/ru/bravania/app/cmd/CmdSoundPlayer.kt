/*
 * Contract for playing a sound for each command and for reporting whether that sound exists; each
 * play method has a matching is...SoundExist check. playLock(arm) and playEngine(playStart) choose
 * between paired sounds by their flag.
 */
package ru.bravania.app.cmd

interface CmdSoundPlayer {

    fun isCmdFailedSoundExist(): Boolean

    fun playCmdFailed()

    fun isCmdStartSoundExist(): Boolean

    fun playCmdStart()

    fun isPanicSoundExist(): Boolean

    fun playPanic()

    fun isLockSoundExist(): Boolean

    fun playLock()

    fun isUnlockSoundExist(): Boolean

    fun playUnlock()

    fun isEngineStartSoundExist(): Boolean

    fun playEngineStart()

    fun isEngineStopSoundExist(): Boolean

    fun playEngineStop()

    fun isTrunkOpenSoundExist(): Boolean

    fun playTrunkOpen()

    fun isWebastoSoundExist(): Boolean

    fun playWebasto()

    fun isBeepSoundExist(): Boolean

    fun playBeep()

    fun playLock(arm: Boolean)

    fun playEngine(playStart: Boolean)
}
