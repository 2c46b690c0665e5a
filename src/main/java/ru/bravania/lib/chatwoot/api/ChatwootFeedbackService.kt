/*
 * Retrofit declaration of the Chatwoot client API calls for contacts, conversations and messages,
 * with paths resolved against the configured endpoint. With the module's call adapter, each call
 * returns a Single that runs on the component's scheduler and emits either the Gson-decoded
 * response or an error, such as an HttpException for a non-2xx status. A contact is created first,
 * and its identifier is then passed as contact_identifier; conversation identifiers are Ints. No
 * method supplies inbox_identifier; the client these calls run on carries an interceptor built
 * from the configured inbox id.
 */
package ru.bravania.lib.chatwoot.api

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.bravania.lib.chatwoot.model.contact.ContactRequest
import ru.bravania.lib.chatwoot.model.contact.ContactResponse
import ru.bravania.lib.chatwoot.model.conversation.ConversationRequest
import ru.bravania.lib.chatwoot.model.conversation.ConversationResponse
import ru.bravania.lib.chatwoot.model.conversation.MessageResponse

/**
 * Every path is relative and has no leading slash, so it is appended after the full endpoint path
 * instead of replacing it.
 */
interface ChatwootFeedbackService {

    /** Create contact **/
    @POST("inboxes/{inbox_identifier}/contacts")
    fun createContact(@Body body: ContactRequest): Single<ContactResponse>

    /** Get contact info */
    @GET("inboxes/{inbox_identifier}/contacts/{contact_identifier}")
    fun getContact(
        @Path("contact_identifier")
        contactId: String
    ): Single<ContactResponse>

    /** Get all contact conversation */
    @GET("inboxes/{inbox_identifier}/contacts/{contact_identifier}/conversations")
    fun getAllConversation(
        @Path("contact_identifier")
        contactId: String
    ): Single<List<ConversationResponse>>

    /** Get info about contact conversation */
    @GET("inboxes/{inbox_identifier}/contacts/{contact_identifier}/conversations/{conversation_identifier}")
    fun getConversation(
        @Path("contact_identifier")
        contactId: String,
        @Path("conversation_identifier")
        conversationId: Int
    ): Single<ConversationResponse>

    /** Create a conversation */
    @POST("inboxes/{inbox_identifier}/contacts/{contact_identifier}/conversations")
    fun createConversation(
        @Path("contact_identifier")
        contactId: String,
        @Body body: ConversationRequest
    ): Single<ConversationResponse>

    /**
     * Get all messages
     * Contact-ID, conversation
     */
    @GET("inboxes/{inbox_identifier}/contacts/{contact_identifier}/conversations/{conversation_identifier}/messages")
    fun getAllMessages(
        @Path("contact_identifier")
        contactId: String,
        @Path("conversation_identifier")
        conversationId: Int
    ): Single<List<MessageResponse>>

    /**
     * Create a new message
     * Contact-ID, conversation, body with content
     */
    @Multipart
    @POST("inboxes/{inbox_identifier}/contacts/{contact_identifier}/conversations/{conversation_identifier}/messages")
    fun createMessage(
        @Path("contact_identifier")
        contactId: String,
        @Path("conversation_identifier")
        conversationId: Int,
        @Part("content")
        content: RequestBody,
        @Part
        attachments: List<MultipartBody.Part?>?
    ): Single<MessageResponse>

    /**
     * Kotlin callers that omit the body send EMPTY_STRING through the Gson converter. The
     * Single<Unit> carries no data, so callers learn only whether the call succeeded or failed.
     */
    @POST("inboxes/{inbox_identifier}/contacts/{contact_identifier}/conversations/{conversation_identifier}/update_last_seen")
    fun updateLastSeen(
        @Path("contact_identifier") contactId: String,
        @Path("conversation_identifier") conversationId: Int,
        @Body body: String = EMPTY_STRING
    ): Single<Unit>
}
