/*
 * Names the JSON keys of feedback payloads as private top-level constants, so only code in this
 * file can refer to them. Most repeat the @SerializedName strings on Issue; KEY_ISSUES and
 * KEY_DESC match the keys that Issues and the two response wrappers read.
 */
package ru.bravania.lib.slid.model.feedback

private const val KEY_SELF = "self"
private const val KEY_ID = "id"
private const val KEY_KEY = "key"
private const val KEY_BODY = "body"
private const val KEY_AUTHOR = "author"
private const val KEY_REPORTER = "reporter"
private const val KEY_SUMMARY = "summary"
private const val KEY_DESCRIPTION = "description"
private const val KEY_CREATED = "created"
private const val KEY_UPDATED = "updated"
private const val KEY_ATTACHMENTS = "attachments"
private const val KEY_THUMB = "thumbnail"
private const val KEY_CONTENT = "content"
private const val KEY_NAME = "name"
private const val KEY_MIME_TYPE = "mimeType"
private const val KEY_SIZE = "size"
private const val KEY_COMMENTS = "comments"
private const val KEY_BOT_COMMENT = "botComment"
private const val KEY_DISPLAY_NAME = "displayName"

private const val KEY_ISSUES = "issues"
private const val KEY_DESC = "desc"
