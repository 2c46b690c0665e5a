/*
 * Implements navigateUp by calling navigateUp inside the block passed to withNavController, which
 * it gets from BaseFeatureNavigator; that base is built with the context and TAG.
 */
package ru.bravania.app.feature.otp.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator

private const val TAG = "OTPFeatureNavigator"

class OTPFeatureNavigatorImpl(
    context: Context
): BaseFeatureNavigator(context, TAG), OTPFeatureNavigator {

    override fun navigateUp() {
        withNavController {
            this.navigateUp()
        }
    }

}
