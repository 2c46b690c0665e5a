/*
 * Dagger module that builds a WidgetInteractorImpl from the repositories bound on the component
 * builder and provides it as the WidgetInteractor interface.
 */
package ru.bravania.sdk.widget

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.widget.domain.WidgetIdRepository
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractorImpl
import ru.bravania.sdk.widget.domain.WidgetRepository
import ru.bravania.sdk.widget.domain.WidgetSettingsRepository
import ru.bravania.sdk.widget.domain.WidgetUpdateRepository

@Module
class WidgetSdkModule {

    /**
     * Because this is scoped, Dagger calls it at most once per component and returns the cached
     * interactor after that.
     */
    @Provides
    @WidgetSdkScope
    fun provideWidgetInteractor(
        repository: WidgetRepository,
        widgetIdRepository: WidgetIdRepository,
        widgetSettingsRepository: WidgetSettingsRepository,
        widgetUpdateRepository: WidgetUpdateRepository,
    ): WidgetInteractor {
        return WidgetInteractorImpl(
            repository = repository,
            widgetIdRepository = widgetIdRepository,
            widgetSettingsRepository = widgetSettingsRepository,
            widgetUpdateRepository = widgetUpdateRepository
        )
    }
}
