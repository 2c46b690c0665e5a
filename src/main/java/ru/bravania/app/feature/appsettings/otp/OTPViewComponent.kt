/*
 * Dagger subcomponent, scoped to a view, that OTPFragment builds to get the OTP view-model
 * factory.
 */
package ru.bravania.app.feature.appsettings.otp

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
internal interface OTPViewComponent {

    val viewModelFactory: OTPViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): OTPViewComponent
    }
}
