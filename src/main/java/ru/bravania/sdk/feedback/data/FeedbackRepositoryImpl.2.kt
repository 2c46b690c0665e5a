/*
 * Converts feedback API models into domain tickets, comments, users and attachments, and stores or
 * reads those models in CacheStorage under keys built from fixed prefixes and the ticket key. The
 * list mapper first derives each ticket's unread flag from the cached read time and the ticket's
 * update time, and writes that flag back to the cache. Only then does it map the issue, which
 * reads the flag, the cached draft and the cached issue list. A ticket counts as open when the
 * cached list holds an issue with the same key and the same comment count, or when neither side
 * has a comment list.
 */
package ru.bravania.sdk.feedback.data

import com.google.gson.Gson
import java.util.Date
import ru.bravania.lib.slid.model.feedback.AddComment
import ru.bravania.lib.slid.model.feedback.Attachment
import ru.bravania.lib.slid.model.feedback.Comment
import ru.bravania.lib.slid.model.feedback.CommentUser
import ru.bravania.lib.slid.model.feedback.Issue
import ru.bravania.lib.slid.model.feedback.IssueResponse
import ru.bravania.lib.slid.model.feedback.IssuesResponse
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.feedback.Jira
import ru.bravania.sdk.feedback.domain.EmptyTicketIdException
import ru.bravania.sdk.feedback.domain.EmptyTicketKeyException
import ru.bravania.sdk.feedback.domain.EmptyTicketSelfException
import ru.bravania.sdk.feedback.domain.model.BotComment
import ru.bravania.sdk.feedback.domain.model.CommentImpl
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.FeedbackDescription
import ru.bravania.sdk.feedback.domain.model.SelfComment
import ru.bravania.sdk.feedback.domain.model.SupportComment
import ru.bravania.sdk.feedback.domain.model.Ticket
import ru.bravania.sdk.feedback.domain.model.TicketReadStatus
import ru.bravania.sdk.feedback.domain.model.User

private const val TAG = "FeedbackRepository"
private const val FILE_NAME = "file"
private const val URL_PATH = "apiV3/jira/issue/attachment?url="
private const val MULTIPART_FORM_DATA = "multipart/form-data"
private const val KEY_ISSUES = "issues"
private const val KEY_ISSUE = "issue"
private const val KEY_ISSUE_UNREAD = "unread"
private const val KEY_LAST_CHECK_TIME = "feedback_last_check_time"
private const val KEY_TICKET_DRAFT = "ticket_draft"
private const val INVALID_COMMENT_ID = 0
private const val EMPTY_STRING = ""
private const val LOG_FILE_EXTENSION = ".log"

/**
 * Serialises the whole description object to a JSON string with the given Gson instance.
 */
internal fun FeedbackDescription.mapToJiraDescription(gson: Gson): String {
    return gson.toJson(this)
}

/**
 * Returns an empty list when the response or its inner list is null, and throws
 * EmptyTicketKeyException at the first issue without a key. Every mapped issue also has its read
 * status rewritten in the cache.
 */
internal fun IssuesResponse.mapToDomain(
    cacheStorage: CacheStorage,
    timeProvider: TimeProvider,
    slidEndpoint: String
): List<Ticket> {
    return issues?.issues?.map {
        val key = it.key ?: throw EmptyTicketKeyException()

        //Если нет промежуточной записи, то шаблонизируем появление как сейчас
        val now = timeProvider.now
        // now is read once, so with no cached status and no update time both values are equal, the
        // >= below holds, and the ticket is unread unless its last comment is the user's own.
        val lastReadTime = cacheStorage.getIssueReadStatus(key)?.timestamp ?: now
        val ticketUpdateTime = it.updated?.time ?: now
        // Inclusive comparison: with a read time of 10:00 and an update at 10:00, the ticket still
        // counts as newer.
        val isTicketMoreRecent = ticketUpdateTime >= lastReadTime

        // The stored timestamp stays the old read time, or becomes now on first sight; only the
        // unread flag is recomputed.
        val ticketReadStatus = TicketReadStatus(isTicketMoreRecent && !it.comments.isLastCommentSentBySelf(), lastReadTime)
        cacheStorage.putIssueReadStatus(key, ticketReadStatus)

        // Mapping must come after the put, because Issue.mapToDomain reads the unread flag just
        // written.
        it.mapToDomain(cacheStorage, slidEndpoint)
    } ?: emptyList()
}

/**
 * Compares only the display name of the last author, so a null list, an empty list or a missing
 * author gives false.
 */
private fun List<Comment>?.isLastCommentSentBySelf():Boolean = this?.lastOrNull()?.author?.displayName == Jira.Info.USERNAME

/**
 * Throws for a missing key, id or self, checking the key first; missing dates become the current
 * time and missing text becomes an empty string.
 */
internal fun Issue.mapToDomain(cacheStorage: CacheStorage, slidEndpoint: String): Ticket {

    val key = key ?: throw EmptyTicketKeyException()
    val summary = summary ?: EMPTY_STRING
    val description = description ?: EMPTY_STRING
    val user = reporter.mapToDomain()
    val created = created ?: Date()
    val updated = updated ?: Date()
    // Drops any attachment whose content contains ".log" anywhere; attachments with null content
    // are kept.
    val attachments = attachments?.filterNot {
            it.content?.contains(LOG_FILE_EXTENSION) ?: false
        }?.map { it.mapToDomain(slidEndpoint) } ?: emptyList()
    val ticketDraft = cacheStorage.getTicketDraft(key) ?: Draft.empty

    val comments = comments?.map { it.mapToDomain() } ?: emptyList()

    // Defaults to read when no status is cached, for example when this is called without the list
    // mapper.
    val readStatus = cacheStorage.getIssueReadStatus(key)?.unread ?: false
    val id = id ?: throw EmptyTicketIdException()
    val self = self ?: throw EmptyTicketSelfException()
    // If the cached issue is not found but this issue has comments, null is compared with a number
    // and the ticket is not open.
    val isOpen = cacheStorage.getIssues()?.issues?.issues?.find {
        it.key == key
    }?.comments?.size == this.comments?.size

    return Ticket(
        key,
        summary,
        description,
        user,
        created,
        updated,
        attachments,
        ticketDraft,
        comments,
        id,
        self,
        readStatus,
        isOpen
    )
}

/**
 * The display-name check runs before the bot-key check, so an author matching both becomes a
 * SelfComment. Every comment gets id 0 and no attachments.
 */
private fun Comment.mapToDomain(): CommentImpl {

    val user = author

    return if (user?.displayName == Jira.Info.USERNAME) {
        SelfComment(
            id = INVALID_COMMENT_ID,
            message = body ?: EMPTY_STRING,
            attachments = emptyList(),
            created = created ?: Date(),
            updated = updated ?: Date()
        )
    } else if (user?.key == Jira.Info.BOT_KEY) {
        BotComment(
            id = INVALID_COMMENT_ID,
            message = body ?: EMPTY_STRING,
            attachments = emptyList(),
            created = created ?: Date(),
            updated = updated ?: Date(),
            userName = user?.displayName ?: EMPTY_STRING
        )
    } else {
        SupportComment(
            id = INVALID_COMMENT_ID,
            message = body ?: EMPTY_STRING,
            attachments = emptyList(),
            created = created ?: Date(),
            updated = updated ?: Date(),
            userName = user?.displayName ?: EMPTY_STRING
        )
    }
}

/**
 * Uses the same order of checks as the comment mapper; a null user yields an empty name and an
 * empty display name.
 */
private fun CommentUser?.mapToDomain(): User {

    return if (this?.displayName == Jira.Info.USERNAME) {
        User.Self(
            this?.name ?: EMPTY_STRING,
            this?.displayName ?: EMPTY_STRING
        )
    } else if (this?.key == Jira.Info.BOT_KEY) {
        User.Bot(
            this?.name ?: EMPTY_STRING,
            this?.displayName ?: EMPTY_STRING
        )
    } else {
        User.Support(
            this?.name ?: EMPTY_STRING,
            this?.displayName ?: EMPTY_STRING
        )
    }
}

/**
 * content is appended to the endpoint and path as-is, without URL encoding, so any separator
 * between them must already be in slidEndpoint.
 */
private fun Attachment.mapToDomain(slidEndpoint: String): ru.bravania.sdk.feedback.domain.model.Attachment {
    val user = author.mapToDomain()
    val content = content?.let {
        "$slidEndpoint$URL_PATH$it"
    } ?: EMPTY_STRING
    val thumbnail = thumbnail ?: EMPTY_STRING
    val mimeType = mimeType ?: EMPTY_STRING
    val created = created ?: Date()
    val size = size ?: 0
    return ru.bravania.sdk.feedback.domain.model.Attachment(
        user,
        content,
        thumbnail,
        mimeType,
        created,
        size
    )
}

/**
 * Copies the author, body and both dates into a Comment.
 */
internal fun AddComment.mapToComment(): Comment {

    return Comment(
        author,
        body,
        created,
        updated
    )
}

/**
 * Keeps only CommentImpl items, sorts them newest update first, and sets the ticket's update time
 * to the newest comment's, or to now when there are none.
 */
internal fun Ticket.update(): Ticket {
    val sortedComments: List<CommentImpl> = comments.filterIsInstance<CommentImpl>().sortedByDescending { it.updated }
    val lastMessageTimestamp = sortedComments.firstOrNull()?.updated ?: Date()
    return copy(
        updated = lastMessageTimestamp,
        comments = sortedComments
    )
}

/**
 * Keys used below: "issues", "issue_<key>", "issue_<key>_unread", "feedback_last_check_time" and
 * "ticket_draft_<key>".
 */
internal fun CacheStorage.putIssues(issues: IssuesResponse) {
    putTyped(KEY_ISSUES, issues)
}

internal fun CacheStorage.getIssues(): IssuesResponse? {
    return getTyped(KEY_ISSUES, IssuesResponse::class.java)
}

internal fun CacheStorage.putIssue(key: String, issue: IssueResponse) {
    putTyped("${KEY_ISSUE}_$key", issue)
}

internal fun CacheStorage.getIssue(key: String): IssueResponse? {
    return getTyped("${KEY_ISSUE}_$key", IssueResponse::class.java)
}

/**
 * Must build the same key as getIssueReadStatus, or stored read states will never be found.
 */
internal fun CacheStorage.putIssueReadStatus(key: String, ticketReadStatus: TicketReadStatus) {
    putTyped("${KEY_ISSUE}_${key}_$KEY_ISSUE_UNREAD", ticketReadStatus)
}

private fun CacheStorage.getIssueReadStatus(key: String): TicketReadStatus? {
    return getTyped("${KEY_ISSUE}_${key}_$KEY_ISSUE_UNREAD", TicketReadStatus::class.java)
}

internal fun CacheStorage.putLastUpdatedMessageDate(date: Date) {
    putTyped(KEY_LAST_CHECK_TIME, date)
}

internal fun CacheStorage.getLastUpdatedMessageDate(): Date? {
    return getTyped(KEY_LAST_CHECK_TIME, Date::class.java)
}

internal fun CacheStorage.putTicketDraft(key: String, draft: Draft) {
    putTyped("${KEY_TICKET_DRAFT}_$key", draft)
}

private fun CacheStorage.getTicketDraft(key: String): Draft? {
    return getTyped("${KEY_TICKET_DRAFT}_$key", Draft::class.java)
}
