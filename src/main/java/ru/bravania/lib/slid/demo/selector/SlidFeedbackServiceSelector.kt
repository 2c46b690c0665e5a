/*
 * Routes each feedback call (issue search, lookup, creation, comments and attachments) to demo or
 * origin by reading provider.isDemoEnabled() at call time, passing arguments unchanged and
 * returning the chosen service's stream as is. Nothing is cached, so consecutive calls may go to
 * different services if the flag changes between them.
 */
package ru.bravania.lib.slid.demo.selector

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import ru.bravania.lib.slid.api.SlidFeedbackService
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.feedback.AddCommentResponse
import ru.bravania.lib.slid.model.feedback.IssueResponse
import ru.bravania.lib.slid.model.feedback.IssuesResponse

/**
 * Similar to base [SlidFeedbackService], but allows changing implementation at runtime.
 *
 * @constructor
 * @param provider demo provider.
 * @param origin origin  service.
 * @param demo demo service.
 */
class SlidFeedbackServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidFeedbackService,
    private val demo: SlidFeedbackService
) : SlidFeedbackService {

    override fun searchIssues(component: String): Single<IssuesResponse> =
        if (provider.isDemoEnabled()) demo.searchIssues(component) else origin.searchIssues(component)

    override fun getIssue(id: String): Single<IssueResponse> =
        if (provider.isDemoEnabled()) demo.getIssue(id) else origin.getIssue(id)

    override fun createIssue(summary: String, description: String, component: String): Single<IssueResponse> =
        if (provider.isDemoEnabled()) demo.createIssue(summary, description, component)
        else origin.createIssue(summary, description, component)

    override fun addComment(id: String, body: String): Single<AddCommentResponse> =
        if (provider.isDemoEnabled()) demo.addComment(id, body) else origin.addComment(id, body)

    /**
     * The list of multipart parts goes through untouched; an empty list is forwarded rather than
     * short-circuited.
     */
    override fun addAttachment(id: String, files: List<MultipartBody.Part>): Single<None> =
        if (provider.isDemoEnabled()) demo.addAttachment(id, files) else origin.addAttachment(id, files)

    /**
     * The annotation only declares SlidDemoException for Java callers; the selector itself throws
     * nothing and adds no handling, so whatever the chosen service does surfaces unchanged. Unlike
     * the other methods here, this one returns an Observable.
     */
    @Throws(SlidDemoException::class)
    override fun getAttachment(url: String): Observable<Response<ResponseBody>> =
        if (provider.isDemoEnabled()) demo.getAttachment(url) else origin.getAttachment(url)
}
