/*
 * Supplies NewsFullInfoViewModel to ViewModelProvider, passing the injected interactor, navigator,
 * scheduler and news item into each new instance. A request for any other class throws.
 */
package ru.bravania.app.feature.news.news_full_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.news.NewsFeatureNavigator
import ru.bravania.app.feature.news.model.ItemNewsFullInfo
import ru.bravania.sdk.news.domain.NewsInteractor

class NewsFullInfoViewModelFactory @Inject constructor(
    private val newsInteractor: NewsInteractor,
    private val navigator: NewsFeatureNavigator,
    private val uiScheduler: Scheduler,
    private val newsItem: ItemNewsFullInfo
) : ViewModelProvider.Factory {
    /**
     * The cast to T can't be checked at runtime because of type erasure; the isAssignableFrom
     * check guards it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches NewsFullInfoViewModel and also any of its supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(NewsFullInfoViewModel::class.java)) {
            return NewsFullInfoViewModel(newsInteractor, navigator, uiScheduler, newsItem) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
