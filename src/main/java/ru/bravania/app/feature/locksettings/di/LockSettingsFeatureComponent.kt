/*
 * Dagger component for the lock settings feature that builds on AppComponent's bindings and
 * LockSettingsFeatureModule. The builder needs the app component and a finishOnBack flag before
 * build(). The built component hands out builders for the biometric, PIN and pattern screen
 * subcomponents, plus the feature's view model factory and UI scheduler.
 */
package ru.bravania.app.feature.locksettings.di

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModelFactory
import ru.bravania.app.feature.locksettings.biometrics.SetBiometricViewComponent
import ru.bravania.app.feature.locksettings.pattern.SetPatternLockViewComponent
import ru.bravania.app.feature.locksettings.pin.SetPinLockViewComponent

@Component(
    dependencies = [AppComponent::class],
    modules = [LockSettingsFeatureModule::class]
)
@LockSettingsFeatureScope
interface LockSettingsFeatureComponent {

    @Component.Builder
    interface Builder {

        fun appComponent(appComponent: AppComponent): Builder

        /**
         * Bound as a plain Boolean, so anything in this graph that injects a Boolean receives this
         * flag.
         */
        @BindsInstance
        fun finishOnBack(finishOnBack: Boolean): Builder

        fun build(): LockSettingsFeatureComponent
    }

    val setBiometricsComponent: SetBiometricViewComponent.Builder

    val setPinLockComponent: SetPinLockViewComponent.Builder

    val setPatternLockComponent: SetPatternLockViewComponent.Builder

    val viewModelFactory: LockSettingsFeatureViewModelFactory

    /**
     * LockSettingsFeatureModule does not provide a Scheduler, so this binding has to come from the
     * AppComponent dependency.
     */
    val uiScheduler: Scheduler
}
