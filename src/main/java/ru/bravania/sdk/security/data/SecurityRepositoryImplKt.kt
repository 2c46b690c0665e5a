/*
 * Maps between the lock and lockout domain models and their database entities for
 * SecurityRepositoryImpl. A lockout's row id is built from its scope and input type, so each pair
 * keeps one row. Every enabled lock is stored under one fixed id. Reading the lock rows gives
 * LockDisabled, a single lock, or an error.
 */
package ru.bravania.sdk.security.data

import ru.bravania.sdk.security.domain.model.LockPassword
import ru.bravania.sdk.security.data.db.LockEntity
import ru.bravania.sdk.security.data.db.LockType
import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockDisabled
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.LockInputType
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockPin
import ru.bravania.sdk.security.domain.model.LockScope
import ru.bravania.sdk.security.domain.model.LockoutLast

/* ------------------------------------------------------------------------------------------------------------ Lockout */

internal fun LockoutLast.generateId(): Long {
    // The id is the scope offset plus the input-type offset. For example, FEATURE with FINGERPRINT
    // gives 100 + 4 = 104, and APP with PIN gives 0 + 1 = 1.
    val scopeOffset: Long = when (scope) {
        LockScope.APP -> ID_LOCKOUT_SCOPE_APP
        LockScope.FEATURE -> ID_LOCKOUT_SCOPE_FEATURE
    }
    val inputTypeOffset: Long = when (inputType) {
        LockInputType.PIN -> ID_LOCKOUT_INPUT_TYPE_PIN
        LockInputType.PATTERN -> ID_LOCKOUT_INPUT_TYPE_PATTERN
        LockInputType.FINGERPRINT -> ID_LOCKOUT_INPUT_TYPE_FINGERPRINT
    }
    // The six scope and input-type pairs get six distinct ids, so insertOrReplace keeps one
    // lockout row per pair.
    return scopeOffset + inputTypeOffset
}

private const val ID_LOCKOUT_SCOPE_APP = 0L
/**
 * The scope offsets are 100 apart, which exceeds every input-type offset, so sums from different
 * scopes cannot collide.
 */
private const val ID_LOCKOUT_SCOPE_FEATURE = 100L

private const val ID_LOCKOUT_INPUT_TYPE_PIN = 1L
private const val ID_LOCKOUT_INPUT_TYPE_PATTERN = 2L
private const val ID_LOCKOUT_INPUT_TYPE_FINGERPRINT = 4L

/* ------------------------------------------------------------------------------------------------------------ Lock */

internal fun List<LockEntity>.mapToSingleDomain(): Lock = if (isEmpty()) LockDisabled else {
    // A single row becomes its domain lock. Two or more rows make error() throw
    // IllegalStateException.
    singleOrNull()?.toDomain()
            ?: error("[SecurityRepository.mapToSingleDomain] more than one lock detected: $this")
}

/**
 * Copies the stored hash and fingerprint flag into the domain type that matches the stored
 * LockType.
 */
private fun LockEntity.toDomain(): Lock = when (type) {
    LockType.PIN -> LockPin(hash = hash, useFingerprint = useFingerprint)
    LockType.PATTERN -> LockPattern(hash = hash, useFingerprint = useFingerprint)
}

/**
 * Every enabled lock uses the same id, so saving one overwrites the previous lock of any type.
 */
internal fun LockEnabled.mapToDb() = LockEntity(
        id = ID_LOCK,
        type = getType(),
        hash = hash,
        useFingerprint = useFingerprint
)

private fun LockEnabled.getType(): LockType = when (this) {
    is LockPin -> LockType.PIN
    is LockPattern -> LockType.PATTERN
    // LockType has no password kind, so such a lock cannot be stored.
    is LockPassword -> error("[getType] unsupported lock: $this")
}

/**
 * The fixed row id shared by all locks, which keeps the lock table to the one row that
 * mapToSingleDomain accepts.
 */
private const val ID_LOCK = 1L

/* ------------------------------------------------------------------------------------------------------------ Const */

private const val TAG = "SecurityRepository"
