/*
 * Builds NewsViewModel for ViewModelProvider from the injected interactor, navigator and UI
 * scheduler. Any other requested class fails with IllegalArgumentException.
 */
package ru.bravania.app.feature.news.newslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.news.NewsFeatureNavigator
import ru.bravania.sdk.news.domain.NewsInteractor

class NewsViewModelFactory @Inject constructor(
    private val newsInteractor: NewsInteractor,
    private val navigator: NewsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a supertype of NewsViewModel, so the unchecked cast to
            // T holds.
            modelClass.isAssignableFrom(NewsViewModel::class.java) -> {
                NewsViewModel(newsInteractor, navigator, uiScheduler = uiScheduler) as T
            }
            else ->
                throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
