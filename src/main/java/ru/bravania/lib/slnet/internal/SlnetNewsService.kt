/*
 * Retrofit declarations for a user's news: fetching one item, a page by offset and the unread
 * count, and marking one item or all items read. Every call is keyed by the numeric user id in the
 * path.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.news.AllNews
import ru.bravania.lib.slnet.model.news.AllNewsRequest
import ru.bravania.lib.slnet.model.news.NewsData
import ru.bravania.lib.slnet.model.news.NewsObjectResponse
import ru.bravania.lib.slnet.model.news.NewsReadStatusData
import ru.bravania.lib.slnet.model.news.NewsRequest
import ru.bravania.lib.slnet.model.news.UnreadNewsResponse

interface SlnetNewsService : SlnetService {

    @GET("v1/user/{id}/news/{news_id}")
    fun getNewsById(
        @Path("id") userId: Long,
        @Path("news_id") newsId: Int
    ): Single<NewsObjectResponse>

    @POST("v1/user/{id}/get_news_by_offset")
    fun getNewsList(
        @Path("id") userId: Long,
        @Body news: NewsRequest
    ): Single<NewsData>

    @POST("v1/user/{id}/update_news")
    fun readNews(
        @Path("id") userId: Long,
        @Body news: NewsReadStatusData
    ): Single<None>

    /**
     * The default body is AllNewsRequest(AllNews(true)). A Kotlin default on an interface method
     * is filled in by the caller's side, so Retrofit still receives a concrete body when the
     * argument is omitted.
     */
    @POST("v1/user/{id}/update_all_news")
    fun readAllNews(
        @Path("id") userId: Long,
        @Body allNews: AllNewsRequest = AllNewsRequest(AllNews(true))
    ): Single<None>

    @GET("v1/user/{id}/unread_news_count")
    fun getUnreadNewsCount(
        @Path("id") userId: Long
    ): Single<UnreadNewsResponse>
}
