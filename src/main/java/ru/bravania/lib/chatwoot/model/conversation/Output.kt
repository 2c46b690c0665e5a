/*
 * Collects JSON key strings as private constants that only code in Output.kt can see. The keys are
 * snake_case, and several match the @SerializedName values in MessageResponse, ContentData and
 * ReporterResponse. Some constants share the same string, such as "id" and "name". Each copy
 * stands for that key at a different level of the JSON, such as the message, its sender or a
 * reporter.
 */
package ru.bravania.lib.chatwoot.model.conversation

private const val KEY_ID = "id"
private const val KEY_STATUS = "status"
private const val KEY_INBOX_ID = "inbox_id"
private const val KEY_AGENT_LAST_SEEN_AT = "agent_last_seen_at"
private const val KEY_CONTACT_LAST_SEEN_AT = "contact_last_seen_at"
private const val KEY_AVAILABLE_NAME = "available_name"
private const val KEY_AVATAR_URL = "avatar_url"
private const val KEY_TYPE = "type"
private const val KEY_CREATED_AT = "created_at"
private const val KEY_SENDER = "sender"
private const val KEY_CONTACT = "contact"
private const val KEY_MESSAGES = "messages"
private const val KEY_CONTENT = "content"
private const val KEY_CONTENT_TYPE = "content_type"
private const val KEY_CONTENT_ATTRIBUTES = "content_attributes"
private const val KEY_DELETED = "deleted"
/**
 * KEY_SENDER_ID, KEY_MESSAGE_ID, KEY_REPORTER_ID and KEY_ID all equal "id", so changing one does
 * not change the others.
 */
private const val KEY_SENDER_ID = "id"
private const val KEY_SENDER_NAME = "name"
private const val KEY_MESSAGE_TYPE = "message_type"
private const val KEY_MESSAGE_ID = "id"
private const val KEY_CONVERSATION_ID = "conversation_id"
private const val KEY_ATTACHMENTS = "attachments"
/**
 * "message_id" is a different key from KEY_MESSAGE_ID, whose value is "id".
 */
private const val KEY_ATTACHMENT_MESSAGE_ID = "message_id"
private const val KEY_FILE_TYPE = "file_type"
private const val KEY_DATA_URL = "data_url"
private const val KEY_THUMB_URL = "thumb_url"
private const val KEY_FILE_SIZE = "file_size"
private const val KEY_REPORTER_ID = "id"
private const val KEY_REPORTER_NAME = "name"
