/*
 * Private constants for the two view types and four attachment slot indexes, visible only in this
 * file.
 */
@file:JvmName("FeedbackChatAdapterKt")

package ru.bravania.app.feature.feedback.chat.adapter

private const val OUT_MESSAGE = 0
private const val IM_MESSAGE = 1
private const val ATTACHMENT_FIRST_INDEX = 0
private const val ATTACHMENT_SECOND_INDEX = 1
private const val ATTACHMENT_THIRD_INDEX = 2
private const val ATTACHMENT_FOURTH_INDEX = 3
