/*
 * Singleton stories result with no stories, printed as its own name.
 */
package ru.bravania.sdk.stories.domain.model

object StoriesItemEmpty : StoriesItem() {
    override fun toString() = "StoriesItemEmpty"
}
