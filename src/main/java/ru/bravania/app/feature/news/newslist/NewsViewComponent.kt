/*
 * Dagger view-scoped subcomponent whose no-argument builder gives the news list screen its
 * view-model factory.
 */
package ru.bravania.app.feature.news.newslist

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface NewsViewComponent {

    val viewModelFactory: NewsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): NewsViewComponent
    }
}
