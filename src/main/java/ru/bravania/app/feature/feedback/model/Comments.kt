/*
 * Converts feedback SDK domain models into the app's view items. Comment lists become typed
 * ItemComment subclasses, each attachment carries its mapped author, and a draft becomes a
 * parcelable ItemDraft. Each comment's attachments pass through mapAttachmentsToView, which in
 * turn maps each author through User?.mapToView.
 */
package ru.bravania.app.feature.feedback.model

import ru.bravania.sdk.feedback.domain.model.Attachment
import ru.bravania.sdk.feedback.domain.model.BotComment
import ru.bravania.sdk.feedback.domain.model.Comment
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.SelfComment
import ru.bravania.sdk.feedback.domain.model.SupportComment
import ru.bravania.sdk.feedback.domain.model.User

/**
 * Comments of any subtype other than self, support or bot map to null, and mapNotNull drops them.
 * The result can therefore be shorter than the input, while the remaining comments keep their
 * original order.
 */
fun List<Comment>.mapCommentsToView(): List<ItemComment> = mapNotNull { comment ->
    when (comment) {
        is SelfComment -> ItemSelfComment(
            comment.body,
            comment.attachments.mapAttachmentsToView(),
            comment.created,
            comment.updated
        )
        is SupportComment -> ItemSupportComment(
            comment.body,
            comment.attachments.mapAttachmentsToView(),
            comment.created,
            comment.updated,
            comment.availableName
        )
        is BotComment -> ItemBotComment(
            comment.body,
            comment.attachments.mapAttachmentsToView(),
            comment.created,
            comment.updated,
            comment.availableName
        )
        else -> null
    }
}

fun List<Attachment>.mapAttachmentsToView() = map { attachment ->
    with(attachment) {
        ItemAttachment(author.mapToView(), content, thumbnail)
    }
}

/**
 * A null receiver falls to the else branch, so it also yields ItemUser.None.
 */
fun User?.mapToView(): ItemUser = when (this) {
    is User.Self -> ItemUser.Self(name, displayName)
    is User.Support -> ItemUser.Support(name, displayName)
    is User.Bot -> ItemUser.Bot(name, displayName)
    is User.None -> ItemUser.None
    else -> ItemUser.None
}

/**
 * The draft's text and attachment list are passed to ItemDraft as they are.
 */
fun Draft.mapToView() = ItemDraft(text, attachments)
