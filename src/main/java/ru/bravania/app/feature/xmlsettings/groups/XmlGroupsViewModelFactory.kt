/*
 * Creates XmlGroupsViewModel for the view-model provider from the constructor-injected device id,
 * group name, interactor, navigator and UI scheduler.
 */
package ru.bravania.app.feature.xmlsettings.groups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class XmlGroupsViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val groupName: String,
    private val settingsInteractor: XmlSettingsInteractor,
    private val navigator: XmlSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts XmlGroupsViewModel or any supertype such as ViewModel; any
        // other class is rejected.
        if (!modelClass.isAssignableFrom(XmlGroupsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

        // The check above makes this cast hold.
        @Suppress("UNCHECKED_CAST")
        return XmlGroupsViewModel(
            deviceId = deviceId,
            groupName = groupName,
            settingsInteractor = settingsInteractor,
            navigator = navigator,
            uiScheduler = uiScheduler
        ) as T
    }
}
