/*
 * Lock input holding a drawn pattern path and a fingerprint-use flag.
 */
package ru.bravania.app.feature.locksettings.model

import ru.bravania.sdk.security.domain.model.PatternPath

data class ItemLockPatternInput(
    val pattern: PatternPath,
    val useFingerprint: Boolean
) : ItemLockInput()
