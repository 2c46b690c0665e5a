/*
 * Creates the commands screen view model from injected dependencies, so the view model provider
 * can build it with constructor arguments. Every dependency is passed through unchanged except the
 * edit mode, which is read once.
 */
package ru.bravania.app.feature.device.commands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class CommandViewModelFactory @Inject constructor(
        private val editMode: EditMode,
        private val deviceInteractor: DeviceInteractor,
        private val cmdInteractor: CmdInteractor,
        private val xmlSettingsInteractor: XmlSettingsInteractor,
        private val demoManager: DemoManager,
        private val appConfig: AppConfig,
        private val navigator: DeviceFeatureNavigator,
        private val emergencyCodePublisher: EmergencyCodePublisher,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts CommandsViewModel itself or any of its supertypes, such as
        // ViewModel, and rejects every other class. This is what keeps the unchecked cast below
        // consistent.
        if (!modelClass.isAssignableFrom(CommandsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // editMode.value is read at creation, so later changes to it do not reach this view model.
        @Suppress("UNCHECKED_CAST")
        return CommandsViewModel(
                editModeOnly = editMode.value,
                deviceInteractor = deviceInteractor,
                cmdInteractor = cmdInteractor,
                xmlSettingsInteractor = xmlSettingsInteractor,
                demoManager = demoManager,
                appConfig = appConfig,
                navigator = navigator,
                emergencyCodePublisher = emergencyCodePublisher,
                uiScheduler = uiScheduler
        ) as T
    }
}
