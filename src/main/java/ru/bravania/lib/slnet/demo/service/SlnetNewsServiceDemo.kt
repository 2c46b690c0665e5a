/*
 * Refuses every news operation in demo mode. Each method throws SlnetDemoException directly when
 * called, before a Single is built, so callers receive the exception synchronously and must catch
 * it around the call rather than in onError. The user id and request objects play no part in the
 * outcome.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetNewsService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.news.AllNewsRequest
import ru.bravania.lib.slnet.model.news.NewsData
import ru.bravania.lib.slnet.model.news.NewsObjectResponse
import ru.bravania.lib.slnet.model.news.NewsReadStatusData
import ru.bravania.lib.slnet.model.news.NewsRequest
import ru.bravania.lib.slnet.model.news.UnreadNewsResponse

class SlnetNewsServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetNewsService {

    /**
     * Fails regardless of paging or filters carried by the NewsRequest.
     */
    override fun getNewsList(userId: Long, news: NewsRequest): Single<NewsData> {
        throw SlnetDemoException("SlnetNewsService.getNewsList not supported")
    }

    override fun getNewsById(userId: Long, newsId: Int): Single<NewsObjectResponse> {
        throw SlnetDemoException("SlnetNewsService.getNewsById not supported")
    }

    /**
     * The read-all and single-read calls fail the same way, so no read status is ever changed.
     */
    override fun readAllNews(userId: Long, allNews: AllNewsRequest): Single<None> {
        throw SlnetDemoException("SlnetNewsService.readAllNews not supported")
    }

    override fun readNews(userId: Long, news: NewsReadStatusData): Single<None> {
        throw SlnetDemoException("SlnetNewsService.readNews not supported")
    }

    /**
     * There is no demo unread count; callers expecting zero get an exception instead.
     */
    override fun getUnreadNewsCount(userId: Long): Single<UnreadNewsResponse> {
        throw SlnetDemoException("SlnetNewsService.getUnreadNewsCount not supported")
    }

}
