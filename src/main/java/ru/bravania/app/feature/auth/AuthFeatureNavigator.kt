/*
 * Declares the navigation actions the auth screens request, from login, captcha, confirmation,
 * registration and restore to device lists and help, with each target's data passed as arguments.
 */
package ru.bravania.app.feature.auth

import ru.bravania.app.feature.FeatureNavigator

interface AuthFeatureNavigator : FeatureNavigator {

    fun navigateToLogin()

    fun navigateToCaptcha(
            username: String,
            password: String,
            uri: String,
            sid: String
    )

    fun navigateUp()

    fun navigateToDevice()

    fun navigateToConfirm(phone: String, contactId: Long, ttl: Int)

    fun navigateToRegister()

    fun navigateToRestore()

    fun navigateToRestoreConfirm(code: String)

    fun navigateToDevices()

    fun navigateToLoginWithOtp()

    fun navigateToHelp()

    fun navigateToHelpSim()

}
