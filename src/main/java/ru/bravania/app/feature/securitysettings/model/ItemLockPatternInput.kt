/*
 * Pattern lock that carries the PatternPath itself instead of a stored hash.
 */
package ru.bravania.app.feature.securitysettings.model

import ru.bravania.sdk.security.domain.model.PatternPath

data class ItemLockPatternInput(

        val pattern: PatternPath,

        override val useBiometrics: Boolean
) : ItemLockPattern()
