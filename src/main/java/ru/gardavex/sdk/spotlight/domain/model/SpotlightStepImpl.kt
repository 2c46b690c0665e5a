/*
 * Step with a type, a position and a total, the last two defaulting to zero.
 */
@file:JvmName("SpotlightStepKt")

package ru.gardavex.sdk.spotlight.domain.model

private const val DEFAULT = 0

data class SpotlightStepImpl(
    override val type: SpotlightStepType,
    val index: Int = DEFAULT,
    val count: Int = DEFAULT
) : SpotlightStep()
