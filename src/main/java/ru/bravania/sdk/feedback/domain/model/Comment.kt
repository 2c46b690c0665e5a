/*
 * Roots a sealed comment hierarchy, so a when over Comment can be exhaustive.
 */
package ru.bravania.sdk.feedback.domain.model

sealed class Comment
