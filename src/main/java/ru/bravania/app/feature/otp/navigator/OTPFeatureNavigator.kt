/*
 * Declares the single navigation action of the OTP feature: going up.
 */
package ru.bravania.app.feature.otp.navigator

interface OTPFeatureNavigator {

    fun navigateUp()

}
