/*
 * Picks the spotlight view model from a ViewModelProvider by type. DEVICE returns the device
 * spotlight view model and NULL throws.
 */
@file:JvmName("SpotlightViewModelFactoryKt")

package ru.bravania.app.inapppopup.spotlight.vm

import androidx.lifecycle.ViewModelProvider
import ru.bravania.app.inapppopup.spotlight.model.ViewModelType

fun ViewModelProvider.getByType(viewModelType: ViewModelType): DeviceSpotlightViewModel {
    return when (viewModelType) {
        ViewModelType.DEVICE -> {
            get(DeviceSpotlightViewModel::class.java)
        }
        ViewModelType.NULL -> {
            // error() throws IllegalStateException, with the IllegalArgumentException's string
            // form as its message.
            error(IllegalArgumentException("Incorrect viewModel type: $viewModelType"))
        }
    }
}
