/*
 * Defines a view-scoped Dagger subcomponent whose builder requires a settings key and a
 * RingtoneNameProvider as bound instances before build(), then supplies the notification settings
 * view model factory.
 */
package ru.bravania.app.feature.appsettings.sound

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface NotificationSettingsViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun key(@BindsInstance key: String): Builder
        fun ringtoneNameProvider(@BindsInstance ringtoneNameProvider: RingtoneNameProvider): Builder
        fun build(): NotificationSettingsViewComponent
    }

    fun getViewModelFactory(): NotificationSettingsViewModelFactory
}
