/*
 * Stand-in for the app's support chat backend, which can't be had: answers the calls of
 * ru.bravania.lib.chatwoot (ChatwootFeedbackService: contacts, conversations, messages with their
 * multipart attachments, last-seen) from StubState, in the wire form its models read (ids as numbers,
 * times in seconds, sender types as text). The app finds this server and its inbox through the identity
 * stand-in's app properties (chatwootApiUrl, chatwootInboxIdentifier), set by StubServer.addChatInbox.
 * Paths: inboxes/{inbox}/contacts[/{source_id}[/conversations[/{id}[/messages|/update_last_seen]]]],
 * and files/{id} for the attachments' data_url.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class ChatStub(private val state: StubState, private val baseUrl: String) {

    fun handle(call: Call, path: List<String>): Reply = synchronized(state) { route(call, path) }

    private fun route(call: Call, path: List<String>): Reply {
        if (path.size == 2 && path[0] == "files" && call.method == "GET") return file(path[1])
        if (path.size < 2 || path[0] != "inboxes") return notFound()
        val inbox = state.chatInboxes[path[1]] ?: return notFound()
        val rest = path.drop(2)
        if (rest.isEmpty() || rest[0] != "contacts") return notFound()
        if (rest.size == 1) {
            return if (call.method == "POST") Reply.json(200, contactJson(createContact(inbox, call))) else notFound()
        }
        val contact = inbox.contacts[rest[1]] ?: return notFound()
        val conversationPath = rest.drop(2)
        return when {
            conversationPath.isEmpty() && call.method == "GET" -> Reply.json(200, contactJson(contact))
            conversationPath == listOf("conversations") && call.method == "GET" ->
                Reply.json(200, JsonArray().apply { conversations(contact).forEach { add(conversationJson(it)) } })
            conversationPath == listOf("conversations") && call.method == "POST" ->
                Reply.json(200, conversationJson(createConversation(inbox, contact, call)))
            conversationPath.size >= 2 && conversationPath[0] == "conversations" -> {
                val conversation = conversationPath[1].toIntOrNull()
                    ?.let { state.chatConversations[it] }
                    ?.takeIf { it.contact === contact }
                    ?: return notFound()
                when (conversationPath.drop(2).joinToString("/") + " " + call.method) {
                    " GET" -> Reply.json(200, conversationJson(conversation))
                    "messages GET" -> Reply.json(200, JsonArray().apply { conversation.messages.forEach { add(messageJson(it)) } })
                    "messages POST" -> createMessage(conversation, call)
                    "update_last_seen POST" -> {
                        conversation.contactLastSeenAt = seconds(now())
                        Reply.json(200, JsonObject())
                    }
                    else -> notFound()
                }
            }
            else -> notFound()
        }
    }

    /** Adds a message from support (an agent) to the conversation. */
    fun agentReply(conversationId: Int, text: String, agentName: String) {
        val conversation = state.chatConversations[conversationId] ?: error("no conversation $conversationId")
        conversation.messages += ChatMessage(state.nextChatId++, conversation, text, "agent", agentName, now())
    }

    private fun createContact(inbox: ChatInbox, call: Call): ChatContact {
        val name = call.json?.str("name")
        val contact = ChatContact(state.nextChatId++, randomHex(12), name, randomHex(8))
        inbox.contacts[contact.sourceId] = contact
        return contact
    }

    private fun createConversation(inbox: ChatInbox, contact: ChatContact, call: Call): ChatConversation {
        val attributes = call.json?.get("custom_attributes")?.takeIf { it.isJsonObject }?.asJsonObject
        val conversation = ChatConversation(state.nextChatId++, inbox, contact, attributes)
        state.chatConversations[conversation.id] = conversation
        return conversation
    }

    private fun createMessage(conversation: ChatConversation, call: Call): Reply {
        val parts = multipart(call) ?: return Reply.json(400, JsonObject().apply { addProperty("error", "multipart expected") })
        val content = parts.firstOrNull { it.name == "content" }?.let { String(it.bytes, Charsets.UTF_8) }
        val files = parts.filter { it.name == "attachments[]" && it.fileName != null }
        if (content.isNullOrEmpty() && files.isEmpty()) {
            return Reply.json(422, JsonObject().apply { addProperty("error", "content or attachments required") })
        }
        val message = ChatMessage(
            state.nextChatId++, conversation, content.orEmpty(), "contact", conversation.contact.name.orEmpty(), now(),
        )
        files.forEach { message.attachments += ChatFile(state.nextChatId++, it.fileName!!, it.type, it.bytes) }
        conversation.messages += message
        return Reply.json(200, messageJson(message))
    }

    private fun file(id: String): Reply {
        val file = state.chatConversations.values.asSequence()
            .flatMap { it.messages.asSequence() }
            .flatMap { it.attachments.asSequence() }
            .firstOrNull { it.id.toString() == id }
            ?: return notFound()
        return Reply(200, file.bytes, file.type)
    }

    fun conversations(contact: ChatContact): List<ChatConversation> =
        state.chatConversations.values.filter { it.contact === contact }

    private fun contactJson(contact: ChatContact) = JsonObject().apply {
        addProperty("id", contact.id)
        addProperty("source_id", contact.sourceId)
        addProperty("pubsub_token", contact.pubsubToken)
        addProperty("name", contact.name)
        add("email", null)
    }

    private fun conversationJson(conversation: ChatConversation) = JsonObject().apply {
        addProperty("id", conversation.id)
        addProperty("inbox_id", conversation.inbox.id)
        addProperty("status", conversation.status)
        add("contact", JsonObject().apply {
            addProperty("id", conversation.contact.id)
            addProperty("name", conversation.contact.name)
        })
        add("messages", JsonArray().apply { conversation.messages.forEach { add(messageJson(it)) } })
        addProperty("agent_last_seen_at", conversation.agentLastSeenAt)
        addProperty("contact_last_seen_at", conversation.contactLastSeenAt)
    }

    private fun messageJson(message: ChatMessage) = JsonObject().apply {
        addProperty("id", message.id)
        addProperty("content", message.content)
        addProperty("content_type", "text")
        // Chat servers number an incoming (contact's) message 0 and an outgoing (agent's) one 1.
        addProperty("message_type", if (message.senderType == "contact") 0 else 1)
        add("content_attributes", JsonObject())
        addProperty("created_at", seconds(message.createdAt))
        add("sender", JsonObject().apply {
            addProperty("id", if (message.senderType == "contact") message.conversation.contact.id else 1)
            addProperty("name", message.senderName)
            addProperty("available_name", message.senderName)
            addProperty("avatar_url", "")
            addProperty("type", message.senderType)
        })
        addProperty("conversation_id", message.conversation.id)
        add("attachments", JsonArray().apply {
            message.attachments.forEach { file ->
                add(JsonObject().apply {
                    addProperty("id", file.id)
                    addProperty("message_id", message.id)
                    addProperty("file_type", if (file.type.startsWith("image/")) "image" else "file")
                    addProperty("data_url", "${baseUrl}files/${file.id}")
                    addProperty("thumb_url", "${baseUrl}files/${file.id}")
                    addProperty("file_size", file.bytes.size)
                })
            }
        })
    }

    private class Part(val name: String?, val fileName: String?, val type: String, val bytes: ByteArray)

    /** The parts of a multipart/form-data body, or null when the body is none. */
    private fun multipart(call: Call): List<Part>? {
        if (!call.contentType.startsWith("multipart/")) return null
        val boundary = call.header("Content-Type").orEmpty().split(';').map { it.trim() }
            .firstOrNull { it.startsWith("boundary=") }?.substringAfter('=')?.trim('"') ?: return null
        val body = String(call.body, Charsets.ISO_8859_1)
        return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val part = chunk.removePrefix("\r\n").removeSuffix("\r\n")
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = part.substring(0, headerEnd).split("\r\n")
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }.orEmpty()
            val type = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }
                ?.substringAfter(':')?.trim() ?: "text/plain"
            Part(
                name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                type = type,
                bytes = part.substring(headerEnd + 4).toByteArray(Charsets.ISO_8859_1),
            )
        }
    }

    private fun notFound() = Reply.json(404, JsonObject().apply { addProperty("error", "Resource could not be found") })
}
