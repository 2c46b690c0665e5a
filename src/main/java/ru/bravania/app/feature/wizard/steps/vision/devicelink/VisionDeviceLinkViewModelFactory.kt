/*
 * Supplies ViewModelProvider with a VisionDeviceLinkViewModel built from the injected user and
 * wizard interactors and the UI scheduler.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor

class VisionDeviceLinkViewModelFactory @Inject constructor(
    private val userInteractor: UserInteractor,
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for any class that VisionDeviceLinkViewModel cannot be assigned to fail with
        // IllegalArgumentException naming that class.
        if (!modelClass.isAssignableFrom(VisionDeviceLinkViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // The cast cannot be checked because T is erased at runtime; the assignability check above
        // is what makes it hold.
        @Suppress("UNCHECKED_CAST")
        return VisionDeviceLinkViewModel(
            userInteractor = userInteractor,
            wizardInteractor = wizardInteractor,
            uiScheduler = uiScheduler
        ) as T
    }
}
