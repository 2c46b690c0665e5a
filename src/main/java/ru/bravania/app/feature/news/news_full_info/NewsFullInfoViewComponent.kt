/*
 * A view-scoped Dagger subcomponent whose builder binds one news item through news() before
 * build(). That item is then available for injection into the view-model factory it exposes.
 */
package ru.bravania.app.feature.news.news_full_info

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.news.model.ItemNewsFullInfo

@ViewScope
@Subcomponent
interface NewsFullInfoViewComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): NewsFullInfoViewComponent

        @BindsInstance
        fun news(news: ItemNewsFullInfo): Builder
    }

    val viewModelFactory: NewsFullInfoViewModelFactory
}
