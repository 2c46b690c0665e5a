package ru.bravania.app.feature.appsettings.widget

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Child of [WidgetSettingsViewComponent] for the update reason dialog. The list of reasons shown in
 * the dialog is bound per build.
 */
@Subcomponent
interface WidgetUpdateReasonComponent {

    val viewModelFactory: WidgetUpdateReasonViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        /**
         * Must be set before build(); a missing list makes build() throw.
         */
        @BindsInstance
        fun list(list: List<ItemUpdateReason>): Builder

        fun build(): WidgetUpdateReasonComponent
    }
}
