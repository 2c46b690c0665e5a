/*
 * Dagger subcomponent in ViewScope that supplies TfaConfirmViewModelFactory; the fragment creates
 * it through Builder after binding a TfaConfirmationData instance.
 */
package ru.bravania.app.feature.auth.tfa

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.auth.tfa.model.TfaConfirmationData

/**
 * Компонент, содержаший [TfaConfirmViewModelFactory].
 */
@Subcomponent
@ViewScope
interface TfaConfirmViewComponent {
    /**
     * Возвращает фабрику для получения [TfaConfirmViewModel].
     */
    val viewModelFactory: TfaConfirmViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        /**
         * Составляет [TfaConfirmViewComponent].
         */
        fun build(): TfaConfirmViewComponent

        /**
         * Makes the instance injectable within this subcomponent; build throws
         * IllegalStateException if it was never set.
         */
        @BindsInstance
        fun confirmationData(confirmationData: TfaConfirmationData): Builder
    }
}
