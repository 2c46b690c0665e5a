/*
 * Pattern lock known only by its hash, the form that mapToView builds from SecurityState.
 */
package ru.bravania.app.feature.securitysettings.model

data class ItemLockPatternHashed(

        val hash: String,

        override val useBiometrics: Boolean
) : ItemLockPattern()
