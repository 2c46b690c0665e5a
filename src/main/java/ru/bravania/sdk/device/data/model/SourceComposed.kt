/*
 * Composed source naming its influencer; since the influencer is a SourceDistinct, composed
 * sources cannot nest.
 */
package ru.bravania.sdk.device.data.model

data class SourceComposed(
        val influencer: SourceDistinct
) : Source()
