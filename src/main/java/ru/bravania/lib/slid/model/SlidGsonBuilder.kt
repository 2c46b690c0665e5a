/*
 * Creates the Gson instance that wires the custom adapters for roles, feedback models and SLID
 * exceptions together.
 */
package ru.bravania.lib.slid.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import ru.bravania.lib.slid.exception.SlidException
import ru.bravania.lib.slid.exception.SlidExceptionAdapter
import ru.bravania.lib.slid.model.feedback.Attachment
import ru.bravania.lib.slid.model.feedback.Comment
import ru.bravania.lib.slid.model.feedback.CommentUser
import ru.bravania.lib.slid.model.feedback.Issue
import ru.bravania.lib.slid.model.user.Role

class SlidGsonBuilder {

    /**
     * Each call returns a new Gson. The date pattern applies only to Date fields Gson parses
     * itself; the custom adapters use DATE_FORMAT instead, so changing one does not affect the
     * other.
     */
    fun build(): Gson = GsonBuilder()
            .registerTypeAdapter(Role::class.java, SlidUserRoleAdapter())
            .registerTypeAdapter(Attachment::class.java, AttachmentAdapter())
            .registerTypeAdapter(Comment::class.java, CommentAdapter())
            .registerTypeAdapter(Issue::class.java, IssueAdapter())
            .registerTypeAdapter(CommentUser::class.java, CommentUserAdapter())
            .registerTypeAdapter(SlidException::class.java, SlidExceptionAdapter())
            .setDateFormat(DATE_PATTERN)
            .create()
}
