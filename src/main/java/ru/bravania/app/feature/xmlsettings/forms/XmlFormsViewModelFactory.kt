/*
 * Supplies XmlFormsViewModel instances with the device id, form filter ids, interactors, navigator
 * and UI scheduler it receives through injection.
 */
package ru.bravania.app.feature.xmlsettings.forms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class XmlFormsViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val formFilterIds: List<String>,
    private val settingsInteractor: XmlSettingsInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val navigator: XmlSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because T is erased. It holds because this branch is taken only when
     * the requested class is assignable from XmlFormsViewModel, and any other class throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(XmlFormsViewModel::class.java) ->
                XmlFormsViewModel(
                    deviceId = deviceId,
                    filterIds = formFilterIds,
                    settingsInteractor = settingsInteractor,
                    featureConfigInteractor = featureConfigInteractor,
                    navigator = navigator,
                    uiScheduler = uiScheduler
                ) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
