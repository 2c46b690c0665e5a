/*
 * Turns destinations passed to the activity into navigator calls, one for security and one for
 * OTP.
 */
package ru.bravania.app.feature.appsettings

import ru.bravania.lib.std.mvvm.BaseViewModel

class AppSettingsFeatureViewModel(
    private val navigator: AppSettingsFeatureNavigator
) : BaseViewModel() {

    fun onSecurityDestination() {
        navigator.navigateToSecurity()
    }

    fun onOtpDestination() {
        navigator.navigateToOtp()
    }
}
