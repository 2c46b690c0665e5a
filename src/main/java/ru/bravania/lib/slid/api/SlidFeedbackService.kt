/*
 * Retrofit interface for feedback issues under apiV3/jira: create an issue, then attach files,
 * comment on it, read it back, search by component, and download an attachment by its url. Text
 * goes as form fields and files as multipart parts. Every call after creation takes the issue id
 * in the URL path.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.feedback.AddCommentResponse
import ru.bravania.lib.slid.model.feedback.IssueResponse
import ru.bravania.lib.slid.model.feedback.IssuesResponse

interface SlidFeedbackService : SlidService {

    @FormUrlEncoded
    @POST("apiV3/jira/issue")
    fun createIssue(
        @Field("summary") summary: String,
        @Field("description") description: String,
        @Field("component") component: String
    ): Single<IssueResponse>

    @Multipart
    @POST("apiV3/jira/issue/{id}/attachments")
    fun addAttachment(
        @Path("id") id: String,
        @Part files: List<MultipartBody.Part>
    ): Single<None>

    @GET("apiV3/jira/issue/{id}")
    fun getIssue(@Path("id") id: String): Single<IssueResponse>

    /**
     * Search is a POST with a form body rather than a GET with a query.
     */
    @FormUrlEncoded
    @POST("apiV3/jira/issue/search")
    fun searchIssues(
        @Field("component") component: String
    ): Single<IssuesResponse>

    @FormUrlEncoded
    @POST("apiV3/jira/issue/{id}/comment")
    fun addComment(
        @Path("id") id: String,
        @Field("body") body: String
    ): Single<AddCommentResponse>

    @Streaming
    @Throws(SlidDemoException::class)
    @GET("apiV3/jira/issue/attachment")
    fun getAttachment(@Query("url") url: String): Observable<Response<ResponseBody>>
}
