/*
 * Backs a screen for one news item: construction seeds the item, an empty body, a false progress
 * flag and a preview picture URL, then starts loading the full text. The load takes the
 * interactor's observable, switches it to uiScheduler, raises inProgress on subscribe and lowers
 * it when the stream ends, then writes the body or emits LoadError through error. User actions
 * emit one-shot events carrying the item's reference, or navigate up once the error dialog is
 * closed.
 */
package ru.bravania.app.feature.news.news_full_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.news.LoadError
import ru.bravania.app.feature.news.NewsFeatureNavigator
import ru.bravania.app.feature.news.NewsRequestResult
import ru.bravania.app.feature.news.model.ItemNewsFullInfo
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.news.domain.NewsInteractor

private const val ID_NEWS_INFO = 1
private const val TAG = "NewsFullInfoViewModel"
private const val RES_URL = "https://media-cdn.example/"

internal class NewsFullInfoViewModel(
    private val newsInteractor: NewsInteractor,
    private val navigator: NewsFeatureNavigator,
    private val uiScheduler: Scheduler,
    private val news: ItemNewsFullInfo) : BaseViewModel() {

    /**
     * Seeded values let observers get a non-null value before the load finishes.
     */
    private val _newsContent = MutableLiveData<String>().apply { value = "" }
    private val _inProgress = MutableLiveData<Boolean>().apply { value = false }
    private val _newsItem = MutableLiveData<ItemNewsFullInfo>().apply { value = news }
    private val _newsPic = MutableLiveData<String>().apply {
        // Computed once at construction, e.g. resource "abc" gives RES_URL followed by
        // "abc/preview.png".
        value = "$RES_URL${_newsItem.value?.resource}/preview.png"
    }

    val error = SingleLiveEvent<NewsRequestResult>()
    val newsItem: LiveData<ItemNewsFullInfo> = _newsItem
    val newsPic: LiveData<String> = _newsPic
    val inProgress: LiveData<Boolean> = _inProgress
    val newsContent: LiveData<String> = _newsContent
    val learnMoreEvent = SingleLiveEvent<String>()
    val shareEvent = SingleLiveEvent<String>()

    init {
        // Runs during construction, so the content request starts as soon as the model is created.
        getNewsInfo()
        getFullPicture()
    }

    fun onLearnMoreEvent() {
        learnMoreEvent.value = news.reference
    }

    fun onShareEvent() {
        // Share text is the header, a space, then the reference link.
        shareEvent.value = "${news.header} ${news.reference}"
    }

    fun onErrorDialogCloseEvent() {
        navigator.navigateUp()
    }

    // Only reads the resource; the picture URL itself is set up in _newsPic
    private fun getFullPicture() {
        if (newsPic.value != null) {
            newsItem.value?.resource
        }
    }

    private fun getNewsInfo() {
        // The LiveData setters below run on uiScheduler because of this observeOn.
        val observable = newsInteractor.getNewsContentById(news.id).observeOn(uiScheduler)
        val disposable = observable.doOnSubscribe {
            SLog.v(TAG, "[getNewsInfo] #doOnSubscribe; newsId: %s", news.id)
            _inProgress.setDistinctValue(true)
        }.doFinally {
            SLog.v(TAG, "[getNewsInfo] #doFinally; newsId: %s", news.id)
            _inProgress.setDistinctValue(false)
        }.subscribe({
            _newsContent.value = it.content
        }, {
            SLog.e(TAG, "[getNewsInfo] failed")
            error.value = LoadError
        })
        // Hands the subscription to BaseViewModel under the ID_NEWS_INFO key.
        add(ID_NEWS_INFO, disposable)
    }
}
