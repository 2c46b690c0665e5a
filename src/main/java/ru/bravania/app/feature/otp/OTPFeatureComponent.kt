/*
 * Dagger component for the OTP feature. It depends on AppComponent, installs OtpFeatureModule and
 * exposes the view model factory, and its builder needs appComponent before build.
 */
package ru.bravania.app.feature.otp

import dagger.Component

import ru.bravania.app.AppComponent
import ru.bravania.app.feature.appsettings.AppSettingsFeatureScope

@Component(
    dependencies = [AppComponent::class],
    modules = [
      OtpFeatureModule::class
    ]
)
@AppSettingsFeatureScope
interface OTPFeatureComponent {
  
  val viewModelFactory: OTPFeatureViewModelFactory
  
  @Component.Builder
  interface Builder {
    fun build(): OTPFeatureComponent
    fun appComponent(appComponent: AppComponent): Builder
  }
}
