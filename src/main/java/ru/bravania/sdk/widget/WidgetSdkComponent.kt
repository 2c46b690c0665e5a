/*
 * Dagger component that gives out the widget interactor. Four repositories and a scheduler are
 * supplied as instances through its builder, and the module builds the interactor from the four
 * repositories. Because of WidgetSdkScope, each component keeps one interactor.
 */
package ru.bravania.sdk.widget

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.widget.domain.WidgetIdRepository
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.widget.domain.WidgetRepository
import ru.bravania.sdk.widget.domain.WidgetSettingsRepository
import ru.bravania.sdk.widget.domain.WidgetUpdateRepository

@WidgetSdkScope
@Component(modules = [WidgetSdkModule::class])
interface WidgetSdkComponent {

    /**
     * Returns the same scoped instance each time it is read from one component.
     */
    val widgetInteractor: WidgetInteractor

    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated builder throws if any instance below was not set before this call.
         */
        fun build(): WidgetSdkComponent

        @BindsInstance
        fun repository(repository: WidgetRepository): Builder

        @BindsInstance
        fun widgetIdRepository(repository: WidgetIdRepository): Builder

        @BindsInstance
        fun widgetSettingsRepository(repository: WidgetSettingsRepository): Builder

        @BindsInstance
        fun widgetUpdateRepository(repository: WidgetUpdateRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
