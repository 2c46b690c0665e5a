/*
 * Builds EditLineViewModel for ViewModelProvider, giving each instance the injected device id,
 * field info, interactor and UI scheduler. Any class that is neither EditLineViewModel nor a
 * supertype of it raises IllegalArgumentException.
 */
package ru.bravania.app.feature.xmlsettings.editline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class EditLineViewModelFactory @Inject constructor(

    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler

) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom lets a request for EditLineViewModel or a supertype such as ViewModel
        // succeed, and this check is what makes the unchecked cast to T hold.
        modelClass.isAssignableFrom(EditLineViewModel::class.java) -> {
            EditLineViewModel(
                deviceId = deviceId,
                fieldInfo = fieldInfo,
                settingsInteractor = settingsInteractor,
                uiScheduler = uiScheduler
            ) as T
        }
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
