/*
 * Dagger module for command sounds. It provides two resource sets, default and remote key, and
 * wraps each in a CmdSoundPlayerSimple. It then hands both players, together with the app
 * settings, to a CmdSoundPlayerSelector that is bound as CmdSoundPlayer. Every binding is
 * AppScope, so each object is built once per scope, and every player runs on the ioScheduler given
 * to the constructor.
 */
package ru.bravania.app.cmd

import android.app.Application
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import javax.inject.Named
import ru.bravania.app.AppScope
import ru.bravania.app.R
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

@Module
class CmdModule(private val ioScheduler: Scheduler) {
    /**
     * The name qualifier separates this binding from the remote key set, since both have the type
     * CmdSoundsRes.
     */
    @Provides
    @Named(CMD_SOUNDS_DEFAULT)
    @AppScope
    fun provideCmdSoundsDefault(): CmdSoundsRes {
        return CmdSoundsRes(
                engineStart = R.raw.engine_start,
                engineStop = R.raw.engine_stop,
                arm = R.raw.arm,
                disarm = R.raw.disarm,
                panic = R.raw.panic,
                horn = R.raw.horn,
                cmdStart = R.raw.cmd_start,
                cmdFailed = R.raw.cmd_failed,
                trunkOpen = R.raw.trunk_open,
                webasto = R.raw.heater_switch
        )
    }

    @Provides
    @Named(CMD_SOUNDS_REMOTE_KEY)
    @AppScope
    fun provideCmdSoundsRemoteKey(): CmdSoundsRes {
        // No trunkOpen or webasto sound is passed here, so those take the defaults that
        // CmdSoundsRes declares.
        return CmdSoundsRes(
                engineStart = R.raw.engine_start_remote_key,
                engineStop = R.raw.engine_stop_remote_key,
                arm = R.raw.arm_remote_key,
                disarm = R.raw.disarm_remote_key,
                panic = R.raw.panic_remote_key,
                horn = R.raw.horn_remote_key,
                cmdStart = R.raw.cmd_start_remote_key,
                cmdFailed = R.raw.cmd_failed_remote_key
        )
    }

    @Provides
    @AppScope
    fun provideCmdSoundPlayerDelegates(
            application: Application,
            @Named(CMD_SOUNDS_DEFAULT) default: CmdSoundsRes,
            @Named(CMD_SOUNDS_REMOTE_KEY) remoteKey: CmdSoundsRes
    ): CmdSoundPlayerDelegates {
        // Two separate players are built, one for each resource set, and they share the
        // application context and the scheduler.
        return CmdSoundPlayerDelegates(
                default = CmdSoundPlayerSimple(
                        context = application,
                        cmdSoundsRes = default,
                        scheduler = ioScheduler
                ),
                remoteKey = CmdSoundPlayerSimple(
                        context = application,
                        cmdSoundsRes = remoteKey,
                        scheduler = ioScheduler
                )
        )
    }

    @Provides
    @AppScope
    fun provideCmdSoundPlayer(
            application: Application,
            cmdSoundPlayerDelegates: CmdSoundPlayerDelegates,
            appSettingsInteractor: AppSettingsInteractor
    ): CmdSoundPlayer {
        // The selector receives both delegates and the settings interactor; how it chooses between
        // them is decided inside CmdSoundPlayerSelector.
        return CmdSoundPlayerSelector(
                application = application,
                delegates = cmdSoundPlayerDelegates,
                appSettingsInteractor = appSettingsInteractor,
                scheduler = ioScheduler
        )
    }
}
