/*
 * Provides the news API for the current user. Every call goes through the invoke operator,
 * imported from the internal package, on UserIdStorage. Its lambda receives a user id and builds
 * the internal service request with it. Callers never pass a user id themselves, and the Single
 * they get is the one that operator returns.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetNewsService
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.internal.invoke
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.news.NewsData
import ru.bravania.lib.slnet.model.news.NewsObjectResponse
import ru.bravania.lib.slnet.model.news.NewsReadStatus
import ru.bravania.lib.slnet.model.news.NewsReadStatusData
import ru.bravania.lib.slnet.model.news.NewsRequest
import ru.bravania.lib.slnet.model.news.UnreadNewsResponse

internal class SlnetNewsServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetNewsService,
    private val userIdStorage: UserIdStorage
) : SlnetNewsService {

    override fun getNews(newsRequest: NewsRequest): Single<NewsData> {
        return userIdStorage { userId ->
            delegate.getNewsList(userId, newsRequest)
        }
    }

    override fun getNewsContentById(newsId: Int): Single<NewsObjectResponse> {
        return userIdStorage { userId ->
            delegate.getNewsById(userId, newsId)
        }
    }

    override fun readAllNews(): Single<None> {
        return userIdStorage { userId ->
            delegate.readAllNews(userId)
        }
    }

    override fun readNews(newsId: Int): Single<None> {
        // Marking one item read sends a single-element status list for that news id, with the read
        // flag set to true.
        return userIdStorage { userId ->
            delegate.readNews(userId, NewsReadStatusData(listOf(NewsReadStatus(newsId, true))))
        }
    }

    override fun getUnreadNewsCount(): Single<UnreadNewsResponse> {
        return userIdStorage { userId ->
            delegate.getUnreadNewsCount(userId)
        }
    }
}
