/*
 * Creates CmdSoundViewModel for a ViewModelProvider, passing on the injected command key, settings
 * interactor, sound player and UI scheduler. It also supplies the system default notification URI
 * as the fallback sound.
 */
package ru.bravania.app.feature.appsettings.sound

import android.provider.Settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.cmd.CmdSoundPlayer
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class CmdSoundViewModelFactory @Inject constructor(
    private val cmdKey: String,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val cmdSoundPlayer: CmdSoundPlayer,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // The cast to T holds because this branch runs only when T is assignable from
        // CmdSoundViewModel; any other class throws IllegalArgumentException.
        modelClass.isAssignableFrom(CmdSoundViewModel::class.java) -> CmdSoundViewModel(
            cmdKey = cmdKey,
            defaultSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString(),
            appSettingsInteractor = appSettingsInteractor,
            cmdSoundPlayer = cmdSoundPlayer,
            uiScheduler = uiScheduler
        ) as T
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
