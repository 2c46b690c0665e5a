/*
 * Stories result holding a list of stories, compared by that list.
 */
package ru.bravania.sdk.stories.domain.model

data class StoriesItemImpl (
    val stories: List<StoryItem>
) : StoriesItem()
