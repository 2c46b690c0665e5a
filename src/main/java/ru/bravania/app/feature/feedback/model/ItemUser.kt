/*
 * Models a ticket reporter as a closed set of cases, so a when over ItemUser needs no else branch.
 */
package ru.bravania.app.feature.feedback.model

sealed class ItemUser {
    data class Self(
        val name: String,
        val displayName: String
    ) : ItemUser()

    data class Support(
        val name: String,
        val displayName: String
    ) : ItemUser()

    data class Bot(
        val name: String,
        val displayName: String
    ) : ItemUser()

    /**
     * A single shared instance with no name fields; since a plain object doesn't print like a data
     * class, toString returns a fixed label.
     */
    object None : ItemUser() {
        override fun toString(): String {
            return "ItemUser.None"
        }
    }
}
