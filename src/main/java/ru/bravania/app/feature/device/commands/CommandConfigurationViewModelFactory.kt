/*
 * Creates the commands configuration model, passing it the injected UI scheduler.
 */
package ru.bravania.app.feature.device.commands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

class CommandConfigurationViewModelFactory @Inject constructor(
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes for supertypes, so asking for `BaseViewModel` still returns a
        // `CommandsConfigurationViewModel`.
        if (!modelClass.isAssignableFrom(CommandsConfigurationViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return CommandsConfigurationViewModel(uiScheduler) as T
    }
}
