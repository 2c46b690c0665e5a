/*
 * Defines the one-time events the support view model emits for the UI to act on: navigating,
 * showing an error, and opening a browser, dialer or SMS app with the carried data.
 */
package ru.bravania.app.feature.appsupport

import androidx.compose.runtime.Stable
import ru.bravania.app.feature.appsupport.model.DeviceSmsData

sealed interface AppSupportSideEffect {
    data object NavigateToDevice : AppSupportSideEffect
    data object OnAppTourNotEnabled : AppSupportSideEffect
    data object ShowError : AppSupportSideEffect
    @Stable
    data class OpenUrl(val url: String) : AppSupportSideEffect
    @Stable
    data class OpenCallApp(val phone: String) : AppSupportSideEffect
    @Stable
    data class OpenSmsApp(val data: DeviceSmsData) : AppSupportSideEffect
}
