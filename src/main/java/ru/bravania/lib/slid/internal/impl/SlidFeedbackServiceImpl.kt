/*
 * Wraps another SlidFeedbackService and forwards each call to it, passing user-written text
 * through encodeEmojis on the way. The summary and description of a new issue and the body of a
 * comment are encoded. The component, ids, attachment parts and attachment URLs go through
 * unchanged. Each method returns the delegate's Single or Observable as is, so subscription,
 * threading and errors all come from the delegate.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import ru.bravania.lib.slid.api.SlidFeedbackService
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.feedback.AddCommentResponse
import ru.bravania.lib.slid.model.feedback.IssueResponse
import ru.bravania.lib.slid.model.feedback.IssuesResponse
import ru.bravania.lib.std.strings.encodeEmojis

/**
 * The delegate is typed as the public SlidFeedbackService interface, so any implementation of it
 * can be wrapped, including another wrapper. In that case encodeEmojis would run on text it has
 * already encoded.
 */
internal class SlidFeedbackServiceImpl(
        private val delegate: SlidFeedbackService
) : SlidFeedbackService {

    /** Поиск по заявкам */
    override fun searchIssues(component: String): Single<IssuesResponse> =
            delegate.searchIssues(component)

    /** Получение информации по обратной связи */
    override fun getIssue(id: String): Single<IssueResponse> =
            delegate.getIssue(id)

    /** Создание заявки */
    override fun createIssue(summary: String, description: String, component: String): Single<IssueResponse> =
            delegate.createIssue(summary.encodeEmojis(), description.encodeEmojis(), component)

    /** Добавление комментария */
    override fun addComment(id: String, body: String): Single<AddCommentResponse> =
            delegate.addComment(id, body.encodeEmojis())

    /** Добавление вложений */
    @Multipart
    @POST("apiV3/jira/issue/{id}/attachments")
    override fun addAttachment(@Path("id") id: String, @Part files: List<MultipartBody.Part>): Single<None> =
            delegate.addAttachment(id, files)

    /** Получение вложения */
    @Streaming
    @GET("apiV3/jira/issue/attachment")
    @Throws(SlidDemoException::class)
    override fun getAttachment(@Query("url") url: String): Observable<Response<ResponseBody>> =
            delegate.getAttachment(url)

}
