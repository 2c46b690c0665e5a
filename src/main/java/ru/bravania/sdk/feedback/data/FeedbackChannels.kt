/*
 * Marker interface with no members, implemented by objects that name a feedback channel setup.
 */
package ru.bravania.sdk.feedback.data

interface FeedbackChannels
