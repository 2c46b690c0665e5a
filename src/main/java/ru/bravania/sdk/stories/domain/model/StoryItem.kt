/*
 * One story, made of an integer id and a string path.
 */
package ru.bravania.sdk.stories.domain.model

data class StoryItem(
    val id: Int,
    val path: String
)
