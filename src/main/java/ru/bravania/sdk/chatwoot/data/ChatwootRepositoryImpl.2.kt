/*
 * Converts Chatwoot conversation responses into the SDK's ticket, comment, attachment and user
 * models, builds the conversation request from a feedback description, and reads and writes
 * conversation state in CacheStorage under string keys. Ticket mapping reads the draft, the read
 * status and the cached conversation list through the same keys the put functions here write, so a
 * ticket only shows that state after it has been stored. Per-conversation keys join a fixed
 * prefix, the id and sometimes a suffix with underscores.
 */
package ru.bravania.sdk.chatwoot.data

import java.util.Date
import ru.bravania.lib.chatwoot.model.conversation.AttachmentsResponse
import ru.bravania.lib.chatwoot.model.conversation.ConversationRequest
import ru.bravania.lib.chatwoot.model.conversation.ConversationResponse
import ru.bravania.lib.chatwoot.model.conversation.CustomAttributesRequest
import ru.bravania.lib.chatwoot.model.conversation.MessageResponse
import ru.bravania.lib.chatwoot.model.conversation.SenderResponse
import ru.bravania.sdk.chatwoot.domain.model.SelectedConversation
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.feedback.domain.EmptyTicketKeyException
import ru.bravania.sdk.feedback.domain.model.Attachment
import ru.bravania.sdk.feedback.domain.model.BotComment
import ru.bravania.sdk.feedback.domain.model.Comment
import ru.bravania.sdk.feedback.domain.model.CommentImpl
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.FeedbackDescription
import ru.bravania.sdk.feedback.domain.model.SelfComment
import ru.bravania.sdk.feedback.domain.model.SupportComment
import ru.bravania.sdk.feedback.domain.model.Ticket
import ru.bravania.sdk.feedback.domain.model.TicketReadStatus
import ru.bravania.sdk.feedback.domain.model.User

private const val KEY_CONVERSATIONS = "conversations"
private const val KEY_CONVERSATION_UNREAD = "unread"
/**
 * Comment id used when a message has no id.
 */
private const val INVALID_COMMENT_ID = 0
private const val TAG = "ChatwootRepository"
/**
 * Prefix for per-conversation keys: conversation 42 is stored under "conversation_42" and its read
 * status under "conversation_42_unread".
 */
private const val KEY_CONVERSATION = "conversation"
private const val KEY_LAST_CHECK_TIME = "feedback_last_check_time"
private const val KEY_SELECTED_CONVERSATION = "selected_conversation"
private const val KEY_TICKET_DRAFT = "ticket_draft"
private const val DATA_NAME = "attachments[]"

private const val MULTIPART_FORM_DATA = "multipart/form-data"
private const val TEXT_PLAIN = "text/plain"
private const val IMAGE_JPEG_DATA = "image/jpeg"
private const val EMPTY_STRING = ""
private const val LOG_FILE_EXTENSION = ".log"
private const val FILE_EMPTY_SIZE = 0
private const val SINGLE_ITEM_COUNT = 1

/**
 * A single response without an id throws, so the whole list fails rather than skipping it.
 */
private fun List<ConversationResponse>.mapToDomain(cacheStorage: CacheStorage): List<Ticket> =
    map { it.mapToDomain(cacheStorage) }

private fun ConversationResponse.mapToDomain(cacheStorage: CacheStorage): Ticket {
    // A ticket cannot exist without a key, so a missing conversation id throws
    // EmptyTicketKeyException.
    val conversationId = this.conversationId?.toString() ?: throw EmptyTicketKeyException()
    val lastMessages = this.messages
    // The summary is the trimmed text of the first message, or empty when there are no messages or
    // no content.
    val title = lastMessages?.firstOrNull()?.contentData?.content?.trim() ?: EMPTY_STRING
    val user = User.Self(name = contact?.name ?: EMPTY_STRING, alias = contact?.name ?: EMPTY_STRING)
    // Created comes from the first message and updated from the last; when either is missing, the
    // current time at mapping is used instead.
    val createdAt = lastMessages?.firstOrNull()?.createdAt ?: Date()
    val updatedAt = lastMessages?.lastOrNull()?.createdAt ?: Date()
    // Log files attached to messages are not shown as ticket attachments
    val attachments = lastMessages?.flatMap { message ->
        message.attachments?.filter { !it.dataUrl.orEmpty().contains(LOG_FILE_EXTENSION) }
            ?.map { attachment ->
                attachment.mapToDomain(
                    sender = message.sender,
                    messageCreatedAt = message.createdAt
                )
            } ?: emptyList()
    } ?: emptyList()
    // A draft saved with putTicketDraft under this conversation id is restored; otherwise the
    // ticket gets Draft.empty.
    val draft: Draft = cacheStorage.getTicketDraft(conversationId) ?: Draft.empty
    // The first message is the ticket description, the rest are comments
    val comments = lastMessages
        ?.drop(1)
        ?.filter { it.contentAttributes?.deleted != true }
        ?.map { it.mapToDomain() }
        ?: emptyList()
    // Unread only when a status was cached and its flag is true; no cached status means read.
    val hasUnread = cacheStorage.getIssueReadStatus(conversationId)?.unread == true
    // Finds the cached copy of this conversation in the list stored by putConversations.
    val uploadedConversation = cacheStorage.getConversations()
        ?.conversations
        ?.firstOrNull { it.conversationId == this.conversationId }
    // Compares message counts only: 10 cached against 12 received gives false. It is also true
    // when both counts are null, for example when nothing is cached and the response has no
    // messages.
    val areAllMessagesUploaded = uploadedConversation?.messages?.size == messages?.size
    // The conversation id is reused as the status, while title and priority are left empty.
    return Ticket(
        key = conversationId,
        summary = title,
        title = "",
        author = user,
        created = createdAt,
        updated = updatedAt,
        attachments = attachments,
        draft = draft,
        comments = comments,
        status = conversationId,
        priority = "",
        unread = hasUnread,
        allMessagesUploaded = areAllMessagesUploaded
    )
}

/**
 * The sender type selects the comment class: a contact becomes SelfComment, an agent bot becomes
 * BotComment, and any other type, or no sender at all, becomes SupportComment. Created and updated
 * both come from the message's createdAt.
 */
private fun MessageResponse.mapToDomain(): Comment {
    val senderType = this.sender?.type
    val id: Int = messageId ?: INVALID_COMMENT_ID
    val author: String = sender?.availableName ?: EMPTY_STRING
    val content: String = contentData?.content?.trim() ?: EMPTY_STRING
    val files = attachments
        ?.filter { !it.dataUrl.orEmpty().contains(LOG_FILE_EXTENSION) }
        ?.map { it.mapToDomain(sender = sender, messageCreatedAt = createdAt) }
        ?: emptyList()
    val created: Date = createdAt ?: Date()
    val updated: Date = createdAt ?: Date()
    return when (senderType) {
        SenderResponse.SenderType.CONTACT -> SelfComment(id, content, files, created, updated)
        SenderResponse.SenderType.AGENT_BOT -> BotComment(id, content, files, created, updated, author)
        else -> SupportComment(id, content, files, created, updated, author)
    }
}

/**
 * An attachment takes its sender and creation time from the message that carries it; missing
 * strings become empty and a missing size becomes 0.
 */
private fun AttachmentsResponse.mapToDomain(sender: SenderResponse?, messageCreatedAt: Date?): Attachment = Attachment(
    sender = sender.mapToDomain(),
    dataUrl = dataUrl ?: EMPTY_STRING,
    thumbUrl = thumbUrl ?: EMPTY_STRING,
    fileType = fileType ?: EMPTY_STRING,
    created = messageCreatedAt ?: Date(),
    fileSize = fileSize ?: FILE_EMPTY_SIZE
)

/**
 * Works on a null receiver too, which yields a Support user with empty name and alias.
 */
private fun SenderResponse?.mapToDomain(): User {
    val senderType = this?.type
    val name = this?.name ?: ""
    val alias = this?.availableName ?: ""
    return when (senderType) {
        SenderResponse.SenderType.CONTACT -> User.Self(name = name, alias = alias)
        SenderResponse.SenderType.AGENT_BOT -> User.Bot(name = name, alias = alias)
        else -> User.Support(name = name, alias = alias)
    }
}

/**
 * Copies the description fields into the conversation's custom attributes, converting the numeric
 * ids and the version code to strings.
 */
internal fun FeedbackDescription.mapToChatwootDescription() = ConversationRequest(
    customAttributes = CustomAttributesRequest(
        packageName = packageName,
        appVersion = flavor,
        userId = userId.toString(),
        phoneNumber = devicePhone,
        deviceId = deviceId.toString(),
        deviceName = deviceName,
        deviceType = deviceType,
        firmwareVersion = firmwareVersion,
        mobileVersionCode = versionCode.toString(),
        mobileVersionName = versionName,
        uniqueBuildNumber = serial,
        uniqueDeviceIdentifier = androidId,
        versionAndroid = osVersion,
        phoneModel = phoneModel,
        networkType = networkType,
        wearableNumber = phoneNumber,
    )
)

/**
 * Only CommentImpl entries are kept, and any other comment is dropped. They are sorted
 * newest-updated first, and ties go to the higher id, so ids 3 and 5 with the same time come out
 * as 5, 3. The ticket's updated date becomes that of the first comment, or the current time when
 * none are left.
 */
internal fun Ticket.update(): Ticket {
    val sortedCommentByCreated = comments
        .filterIsInstance<CommentImpl>()
        .sortedWith(compareByDescending<CommentImpl> { it.updated }
            .thenByDescending { it.id })
    val newUpdatedDate = sortedCommentByCreated
        .firstOrNull()?.updated
        ?: Date()

    return copy(
        updated = newUpdatedDate,
        comments = sortedCommentByCreated
    )
}

/**
 * The whole list sits under one key, so each call replaces the previous list.
 */
internal fun CacheStorage.putConversations(conversations: Conversations) {
    putTyped(KEY_CONVERSATIONS, conversations)
}

internal fun CacheStorage.getConversations(): Conversations? = getTyped(KEY_CONVERSATIONS, Conversations::class.java)

internal fun CacheStorage.putConversation(conversation: ConversationResponse) {
    putTyped("${KEY_CONVERSATION}_${conversation.conversationId}", conversation)
}

/**
 * Reads the entry written by putConversation for the same id.
 */
internal fun CacheStorage.getConversation(conversationId: Int): ConversationResponse? =
    getTyped("${KEY_CONVERSATION}_${conversationId}", ConversationResponse::class.java)

internal fun CacheStorage.putIssueReadStatus(issueId: String, ticketReadStatus: TicketReadStatus) {
    putTyped("${KEY_CONVERSATION}_${issueId}_$KEY_CONVERSATION_UNREAD", ticketReadStatus)
}

/**
 * Uses the same key pattern as the unread lookup in ticket mapping, so a status written here
 * changes the ticket's unread flag.
 */
internal fun CacheStorage.getIssueReadStatus(issueId: String): TicketReadStatus? =
    getTyped("${KEY_CONVERSATION}_${issueId}_$KEY_CONVERSATION_UNREAD", TicketReadStatus::class.java)

/**
 * Only one last-check time is kept, shared by all conversations.
 */
internal fun CacheStorage.putLastUpdatedMessageDate(date: Date) {
    putTyped(KEY_LAST_CHECK_TIME, date)
}

internal fun CacheStorage.getLastUpdatedMessageDate(): Date? = getTyped(KEY_LAST_CHECK_TIME, Date::class.java)

/**
 * Only one selection is stored at a time, and each call overwrites the previous one.
 */
internal fun CacheStorage.putSelectedConversation(conversation: SelectedConversation) {
    putTyped(KEY_SELECTED_CONVERSATION, conversation)
}

internal fun CacheStorage.getSelectedConversation(): SelectedConversation? =
    getTyped(KEY_SELECTED_CONVERSATION, SelectedConversation::class.java)

internal fun CacheStorage.putTicketDraft(issueId: String, draft: Draft) {
    putTyped("${KEY_TICKET_DRAFT}_$issueId", draft)
}

/**
 * Read only by the ticket mapping, which falls back to an empty draft when this returns null.
 */
private fun CacheStorage.getTicketDraft(issueId: String): Draft? = getTyped("${KEY_TICKET_DRAFT}_$issueId", Draft::class.java)
