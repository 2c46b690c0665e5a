/*
 * Dagger module that supplies OTPFeatureNavigator as an OTPFeatureNavigatorImpl built from the
 * Application, with one instance per AppSettingsFeatureScope component.
 */
package ru.bravania.app.feature.otp

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.appsettings.AppSettingsFeatureScope
import ru.bravania.app.feature.otp.navigator.OTPFeatureNavigator
import ru.bravania.app.feature.otp.navigator.OTPFeatureNavigatorImpl

@Module
class OtpFeatureModule {

    @Provides
    @AppSettingsFeatureScope
    fun provideOtpFeatureNavigator(
        application: Application
    ): OTPFeatureNavigator =
        OTPFeatureNavigatorImpl(application)

}
