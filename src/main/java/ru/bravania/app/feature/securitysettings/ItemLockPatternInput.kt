package ru.bravania.app.feature.securitysettings

import ru.bravania.sdk.security.domain.model.PatternPath

/**
 * A pattern lock carrying a PatternPath from the security SDK plus the biometrics flag.
 */
data class ItemLockPatternInput(
        val pattern: PatternPath,
        override val useBiometrics: Boolean
) : ItemLockPattern()
