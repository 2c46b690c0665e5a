/*
 * The model for commands configuration, holding the UI scheduler its factory supplies.
 */
package ru.bravania.app.feature.device.commands

import io.reactivex.Scheduler

import ru.bravania.app.mvvm.BaseViewModel

class CommandsConfigurationViewModel(
    private val uiScheduler: Scheduler
) : BaseViewModel() {


}
