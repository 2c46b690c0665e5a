/*
 * Drives the news list screen. It loads news in pages of 100 from the interactor, maps each one to
 * a display item with a formatted date, and publishes the list, progress flags and one-shot errors
 * as LiveData. The first page and the unread count are requested from init, and later pages come
 * from onScrolled through loadMore. Both paging paths end in onNewsGot or onLoadError, which strip
 * the loading placeholder before appending items or reporting. readAllNews and markNewsItemAsRead
 * rewrite the held list rather than fetching it again.
 */
package ru.bravania.app.feature.news.newslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.news.LoadError
import ru.bravania.app.feature.news.LoadMoreError
import ru.bravania.app.feature.news.NewsFeatureNavigator
import ru.bravania.app.feature.news.NewsRequestResult
import ru.bravania.app.feature.news.ReadNewsError
import ru.bravania.app.feature.news.model.ItemNews
import ru.bravania.app.feature.news.model.ItemNewsFullInfo
import ru.bravania.app.feature.news.model.ItemNewsLoading
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.news.domain.exception.DemoNewsException
import ru.bravania.sdk.news.domain.model.NewsItem

class NewsViewModel(
    private val newsInteractor: NewsInteractor,
    private val navigator: NewsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Shown while the first page or the read-all request runs. loadMore uses its own flag, so
     * paging shows a placeholder row instead.
     */
    private val inProgressInternal = MutableLiveData<Boolean>()
    private val newsListInternal = MutableLiveData<List<ItemNews>>()
    /**
     * Size of the most recently fetched page. It is zero until a page arrives and zero again after
     * an empty page, which stops further paging.
     */
    private val newNewsPageSizeInternal = MutableLiveData<Int>()
    /**
     * Keeps onScrolled from starting a second loadMore while one is still running.
     */
    private val newsLoadInProgressInternal = MutableLiveData<Boolean>()

    /**
     * One-shot error events. onLoadError posts LoadError or LoadMoreError, and a failed
     * readAllNews posts ReadNewsError.
     */
    val error = SingleLiveEvent<NewsRequestResult>()

    val newNewsPageSize: LiveData<Int> = newNewsPageSizeInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val newsList: MutableLiveData<List<ItemNews>> = newsListInternal

    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * The flags and the list get values before any request starts, so the offset computation and
     * onScrolled read non-null values from the first call.
     */
    init {
        inProgressInternal.value = false
        newsListInternal.value = listOf()
        newNewsPageSizeInternal.value = 0
        newsLoadInProgressInternal.value = false

        getNews()
        getUnreadNewsCount()
    }

    private fun getNews() {
        // The offset is the number of items already held. From init the list is empty, so the
        // first request asks for offset 0 with limit 100.
        val offset = newsListInternal.value?.count() ?: 0
        add(
            UID_GET_NEWS,
            newsInteractor
                .getNewsList(offset, NEWS_PAGE_SIZE)
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    SLog.v(TAG, "[getNews] offset: %s, limit: %s", offset, NEWS_PAGE_SIZE)
                }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .map(::mapToView)
                .doOnSuccess { SLog.v(TAG, "[getNews] value: %s", it) }
                .doOnError { SLog.e(TAG, "[getNews] failed: %s", it) }
                .subscribe({
                    onNewsGot(it)
                }, {
                    when (it) {
                        // Demo mode failures are not reported to the user
                        is DemoNewsException -> Unit
                        else -> onLoadError()
                    }
                })
        )
    }

    private fun getUnreadNewsCount() {
        add(
            UID_GET_NEWS_COUNT,
            newsInteractor
                .getUnreadNewsCount(true)
                .observeOn(uiScheduler)
                .subscribe({
                    SLog.v(TAG, "[getUnreadNewsCount] succeed: %s", it)
                }, {
                    SLog.e(TAG, "[getUnreadNewsCount] failed: %s", it)
                })
        )
    }

    private fun loadMore() {
        // The lambda parameter is the held list, not a number. Its count becomes the offset and is
        // taken before the placeholder is appended.
        newsListInternal.value?.let { offset ->
            add(
                UID_NEWS_LOAD_MORE,
                newsInteractor
                    .getNewsList(offset.count(), NEWS_PAGE_SIZE)
                    .doOnSubscribe {
                        SLog.v(TAG, "[loadMore] offset: %s, limit: %s", offset.count(), NEWS_PAGE_SIZE)
                        newsLoadInProgressInternal.setDistinctValue(true)
                        // Any existing placeholder is removed before one is added at the end, so
                        // repeated calls never stack two placeholders.
                        newsListInternal.value =
                            newsListInternal.value?.filter { it !is ItemNewsLoading }
                                ?.plus(ItemNewsLoading)
                    }
                    .map(::mapToView)
                    .doOnSuccess { SLog.v(TAG, "[loadMore] value: %s", it) }
                    .doOnError { SLog.e(TAG, "[loadMore] failed: %s", it) }
                    .observeOn(uiScheduler)
                    .doFinally { newsLoadInProgressInternal.setDistinctValue(false) }
                    .subscribe({
                        onNewsGot(it)
                    }, {
                        onLoadError()
                    })
            )
        }
    }

    /**
     * The fetched page goes after the items already held, and any loading placeholder is
     * dropped. Its size is kept because onScrolled stops paging once a page comes back empty.
     */
    private fun onNewsGot(news: List<ItemNews>) {
        newNewsPageSizeInternal.value = news.size
        newsListInternal.value =
            newsListInternal.value?.filter { it !is ItemNewsLoading }.orEmpty() + news
    }

    private fun onLoadError() {
        newsListInternal.value = newsListInternal.value?.filter { it !is ItemNewsLoading }.orEmpty()
        // With the placeholder removed, a non-empty list means earlier pages are still on screen,
        // so the error is LoadMoreError. An empty list gives LoadError, and closing that dialog
        // navigates up.
        error.value = if (newsListInternal.value.orEmpty().isNotEmpty()) {
            LoadMoreError
        } else {
            LoadError
        }
    }

    fun onScrolled(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPos: Int
    ) {
        val isLoading = newsLoadInProgressInternal.value == true
        // Fires when the last visible row reaches the end of the list. For example, 10 visible
        // rows from position 90 of 100 gives 100 >= 100.
        if (!isLoading && (visibleItemCount + firstVisibleItemPos) >= totalItemCount && firstVisibleItemPos >= 0) {
            newNewsPageSize.value?.let { size ->
                if (size > 0 && totalItemCount >= NEWS_PAGE_SIZE) {
                    loadMore()
                }
            }
        }
    }

    fun onErrorDialogCloseEvent(error: NewsRequestResult) {
        // Only a failed first load leaves the screen. Other errors just close the dialog.
        when (error) {
            is LoadError -> navigator.navigateUp()
            else -> Unit
        }
    }

    /**
     * Shares inProgress with getNews, so both requests drive the same progress indicator.
     */
    fun readAllNews() {
        add(
            UID_READ_ALL_NEWS,
            newsInteractor
                .readAllNews()
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doOnComplete { SLog.v(TAG, "[readAllNews] complete") }
                .doOnError { SLog.e(TAG, "[readAllNews] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    // On completion, every full item is marked read locally instead of the list
                    // being reloaded.
                    newsListInternal.value = newsListInternal.value?.map {
                        if (it is ItemNewsFullInfo) {
                            it.makeRead()
                        } else {
                            it
                        }
                    }
                }, {
                    error.value = ReadNewsError
                })
        )
    }

    fun onNewsItemClick(item: ItemNews) {
        if (item is ItemNewsFullInfo) {
            navigator.navigateToNewsFullInfo(item)
        }
    }

    fun markNewsItemAsRead(id: Int) {
        // Only the item with the given id changes. makeRead returns already-read items as the same
        // instance.
        newsListInternal.value = newsListInternal.value?.map {
            if ((it is ItemNewsFullInfo)) {
                when (it.id) {
                    id -> it.makeRead()
                    else -> it
                }
            } else {
                it
            }
        }
    }

    /**
     * The date is formatted in the device locale as day, short month name and four-digit year.
     */
    private fun mapToView(newsItem: NewsItem): ItemNewsFullInfo =
        ItemNewsFullInfo(
            newsItem.id,
            newsItem.header,
            newsItem.resource,
            newsItem.ref,
            dateFormat.format(newsItem.date),
            newsItem.isRead
        )

    private fun mapToView(newsItems: List<NewsItem>): List<ItemNewsFullInfo> =
        newsItems.map { mapToView(it) }

    companion object {
        private const val TAG = "NewsViewModel"
        /**
         * Serves both as the page limit and as the minimum total item count before onScrolled
         * loads more.
         */
        private const val NEWS_PAGE_SIZE = 100

        // Keys of the subscriptions kept by BaseViewModel
        private const val UID_GET_NEWS = 1
        private const val UID_NEWS_LOAD_MORE = 2
        private const val UID_READ_ALL_NEWS = 3
        private const val UID_GET_NEWS_COUNT = 4
    }
}

// Returns a copy of the item marked as read.
// Returns the same instance when already read, so equality-based diffing sees no change.
fun ItemNewsFullInfo.makeRead(): ItemNewsFullInfo =
    if (isRead) this else copy(isRead = true)

private const val TAG = "NewsViewModel"

private const val ID_GET_NEWS = 1
private const val ID_LOAD_MORE_NEWS = 2
private const val ID_READ_ALL_NEWS = 3
private const val ID_GET_UNREAD_NEWS_COUNT = 4

private const val NEWS_PAGE_LIMIT = 100
