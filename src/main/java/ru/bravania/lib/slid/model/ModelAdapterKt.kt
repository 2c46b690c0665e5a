/*
 * Holds the JSON key names, role aliases, log tag and date format shared by the model adapters and
 * RoleMapper in this package.
 */
@file:JvmName("ModelAdapterKt")

package ru.bravania.lib.slid.model

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Default log tag for the adapters; CommentUserAdapter and RoleMapper declare their own TAG, which
 * wins inside them.
 */
internal const val TAG = "ModelAdapter"
/** Key consts */
internal const val KEY_ID = "id"
internal const val KEY_KEY = "key"
internal const val KEY_SELF = "self"
internal const val KEY_CREATED = "created"
internal const val KEY_UPDATED = "updated"
internal const val KEY_CONTENT = "content"
internal const val KEY_THUMBNAIL = "thumbnail"
internal const val KEY_MIME_TYPE = "mimeType"
internal const val KEY_SIZE = "size"
internal const val KEY_AUTHOR = "author"
internal const val KEY_SUMMARY = "summary"
internal const val KEY_DESCRIPTION = "description"
internal const val KEY_REPORTER = "reporter"
internal const val KEY_ATTACHMENT = "attachment"
internal const val KEY_COMMENT = "comment"
internal const val KEY_COMMENTS = "comments"
internal const val KEY_BODY = "body"
internal const val FIELDS = "fields"
private const val CREATED = "created"
private const val UPDATED = "updated"
internal const val NAME = "name"
internal const val DISPLAY_NAME = "displayName"
private const val START_AT = "startAt"
private const val MAX_RESULTS = "maxResults"
private const val TOTAL = "total"
/** Alias */
internal const val ALIAS_DEALER = "dealer"
internal const val ALIAS_INSTALLER = "installer"
internal const val ALIAS_USER = "user"

/**
 * One shared SimpleDateFormat; it keeps mutable state while parsing, so every caller locks on it.
 * Locale.ENGLISH keeps parsing independent of the device locale, and Z accepts offsets written
 * like +0300.
 */
internal val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
