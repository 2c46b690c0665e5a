/*
 * Dagger subcomponent scoped to one dialog view; it exposes only the biometric view-model factory.
 */
package ru.bravania.app.feature.locksettings.biometrics

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface SetBiometricViewComponent {

    val viewModelFactory: SetBiometricViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): SetBiometricViewComponent
    }

}
