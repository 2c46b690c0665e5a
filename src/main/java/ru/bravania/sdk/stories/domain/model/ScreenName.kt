/*
 * Screens that can show stories, each paired with its string value.
 */
package ru.bravania.sdk.stories.domain.model

enum class ScreenName(val value: String) {
    PARKING_PAY("parking")
}
