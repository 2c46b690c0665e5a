/*
 * Builds XmlFormViewModel from the constructor arguments that injection supplies. It rejects any
 * requested class that XmlFormViewModel cannot be assigned to.
 */
package ru.bravania.app.feature.xmlsettings.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class XmlFormViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val formName: String,
    private val settingsInteractor: XmlSettingsInteractor,
    private val navigator: XmlSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes for XmlFormViewModel or any supertype of it, which is what makes the
        // unchecked cast below hold.
        return if (modelClass.isAssignableFrom(XmlFormViewModel::class.java)) {
            XmlFormViewModel(
                deviceId, formName, settingsInteractor, navigator, uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
