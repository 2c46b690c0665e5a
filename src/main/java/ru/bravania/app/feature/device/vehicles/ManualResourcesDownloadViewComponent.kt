/*
 * Dagger component in view scope whose only dependency is the app component; it exposes the
 * factory that builds ManualResourcesDownloadViewModel, and appComponent must be passed to the
 * builder before build.
 */
package ru.bravania.app.feature.device.vehicles

import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.ViewScope

@Component(dependencies = [AppComponent::class])
@ViewScope
interface ManualResourcesDownloadViewComponent {
    fun getViewModelFactory(): ManualResourcesDownloadViewModelFactory

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): ManualResourcesDownloadViewComponent
    }
}
