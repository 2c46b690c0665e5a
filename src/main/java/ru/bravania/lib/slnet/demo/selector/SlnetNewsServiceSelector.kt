/*
 * Routes each news operation for a user to the demo or the real SlnetNewsService, checking
 * DemoProvider.isDemoEnabled on every call. A read and a later read-status update reach the same
 * delegate only if the flag stays unchanged between the two calls. Marking news as read in demo
 * mode therefore never reaches origin.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetNewsService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.news.AllNewsRequest
import ru.bravania.lib.slnet.model.news.NewsData
import ru.bravania.lib.slnet.model.news.NewsObjectResponse
import ru.bravania.lib.slnet.model.news.NewsReadStatusData
import ru.bravania.lib.slnet.model.news.NewsRequest
import ru.bravania.lib.slnet.model.news.UnreadNewsResponse

internal class SlnetNewsServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetNewsService,
    private val demo: SlnetNewsService
) : SlnetNewsService {

    override fun getNewsList(userId: Long, news: NewsRequest): Single<NewsData> =
        if (provider.isDemoEnabled) demo.getNewsList(userId, news) else origin.getNewsList(userId, news)


    override fun getNewsById(userId: Long, newsId: Int): Single<NewsObjectResponse> =
        if (provider.isDemoEnabled) demo.getNewsById(userId, newsId) else origin.getNewsById(userId, newsId)


    /**
     * The result is None rather than data, and the selector adds nothing to the delegate's result.
     */
    override fun readAllNews(userId: Long, allNews: AllNewsRequest): Single<None> =
        if (provider.isDemoEnabled) demo.readAllNews(userId, allNews) else origin.readAllNews(userId, allNews)


    override fun readNews(userId: Long, news: NewsReadStatusData): Single<None> =
        if (provider.isDemoEnabled) demo.readNews(userId, news) else origin.readNews(userId, news)


    /**
     * An unread count taken after a flag change comes from the other delegate, so it may not
     * reflect earlier readNews calls.
     */
    override fun getUnreadNewsCount(userId: Long): Single<UnreadNewsResponse> =
        if (provider.isDemoEnabled) demo.getUnreadNewsCount(userId) else origin.getUnreadNewsCount(userId)

}
