/*
 * Holds a failed attempt count and the last attempt time for one scope and input type.
 */
package ru.bravania.sdk.security.domain.model

data class LockoutLast(val failedAttemptCount: Int, val lastAttemptTime: Int, val scope: LockScope, val inputType: LockInputType) : Lockout() {
    /**
     * Only scope and inputType count here, so PIN/APP records with counts 1 and 3 are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LockoutLast

        if (scope != other.scope) return false
        return inputType == other.inputType
    }

    override fun hashCode(): Int {
        var result = scope.hashCode()
        result = 31 * result + inputType.hashCode()
        return result
    }
}
