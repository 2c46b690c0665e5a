/*
 * Dagger component for the news feature. It takes shared bindings from AppComponent and the
 * navigator from NewsFeatureModule. It exposes the view-model factory, a UI scheduler, and
 * builders for the list and full-info subcomponents.
 */
package ru.bravania.app.feature.news

import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.app.AppComponent
import ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewComponent
import ru.bravania.app.feature.news.newslist.NewsViewComponent

@Component(dependencies = [AppComponent::class], modules = [NewsFeatureModule::class])
@NewsFeatureScope
interface NewsFeatureComponent {
    val viewModelFactory: NewsViewModelFactory

    val uiScheduler: Scheduler

    val newsViewComponentBuilder: NewsViewComponent.Builder

    val newsFullInfoViewComponentBuilder: NewsFullInfoViewComponent.Builder

    /**
     * build() throws if appComponent was never set, because Dagger requires every component
     * dependency.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): NewsFeatureComponent
    }
}
