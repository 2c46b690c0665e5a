/*
 * Sealed root for stories results, such as StoriesItemEmpty and StoriesItemImpl.
 */
package ru.bravania.sdk.stories.domain.model

sealed class StoriesItem
