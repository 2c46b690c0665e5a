/*
 * Supplies the Android ViewModelProvider with ComboBoxViewModel instances, passing along the
 * device id, FieldInfo, settings interactor and UI scheduler that Dagger injects into the factory.
 * Each create call builds a new view model, and asking for any other class fails in require with
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.xmlsettings.combobox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class ComboBoxViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ComboBoxViewModel::class.java)) { "unexpected modelClass: $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return ComboBoxViewModel(
            deviceId, fieldInfo, settingsInteractor, uiScheduler
        ) as T
    }
}
