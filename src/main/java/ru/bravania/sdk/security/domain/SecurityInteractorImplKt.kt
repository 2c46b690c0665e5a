/*
 * Helpers behind the security interactor that turn PIN, pattern and password input into SHA-256
 * hashes, build domain locks from that input, check an unlocker against a saved lock, combine
 * repository reads and publish state changes. mapToDomain and getHash use one hashing scheme, so a
 * lock saved from input is opened by the same input later.
 */
package ru.bravania.sdk.security.domain

import ru.bravania.sdk.security.domain.model.LockInputPassword
import ru.bravania.sdk.security.domain.model.LockPassword
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.nio.ByteBuffer

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.strings.sha256
import ru.bravania.sdk.common.util.encodeBase64ToString
import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.LockInputFingerprint
import ru.bravania.sdk.security.domain.model.LockInputHasContent
import ru.bravania.sdk.security.domain.model.LockInputPattern
import ru.bravania.sdk.security.domain.model.LockInputPin
import ru.bravania.sdk.security.domain.model.LockInputType
import ru.bravania.sdk.security.domain.model.LockInputUnlocker
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockPin
import ru.bravania.sdk.security.domain.model.LockScope
import ru.bravania.sdk.security.domain.model.PatternPath
import ru.bravania.sdk.security.domain.model.SecurityState

private const val TAG = "SecurityInteractor"

private const val ID_SCHEDULE_LOCK = 1

/**
 * Each cell becomes two 4-byte ints, row then column, so a 3-cell path fills 24 bytes. getHash and
 * mapToDomain hash the Base64 of this array.
 */
private fun getBase64(path: PatternPath): String {
    val buffer = ByteBuffer.allocate(path.path.size * Int.SIZE_BYTES * 2)
    path.path.forEach { cell ->
        buffer.putInt(cell.row).putInt(cell.column)
    }
    return buffer.array().encodeBase64ToString()
}

/**
 * Rebuilds the lock with a new fingerprint flag through each subtype's own copy. The when has no
 * else branch, so it covers every LockEnabled subtype.
 */
internal fun LockEnabled.copy(useFingerprint: Boolean): LockEnabled {
    return when (this) {
        is LockPin -> copy(useFingerprint = useFingerprint)
        is LockPattern -> copy(useFingerprint = useFingerprint)
        is LockPassword -> copy(useFingerprint = useFingerprint)
    }
}

/**
 * Both scopes read the same stored lock. defer postpones the repository call until subscription.
 */
private fun SecurityRepository.readLock(scope: LockScope) = Single.defer {
    when (scope) {
        LockScope.APP -> readLock()
        LockScope.FEATURE -> readLock()
    }
}

/**
 * Emits one LifecycleLock after both reads succeed; an error from either read fails the result.
 */
internal fun SecurityRepository.readLifecycleLock(
    scope: LockScope
) = readLifecycle().zipWith(readLock(scope)) { lifecycle, lock ->
    LifecycleLock(lifecycle, lock)
}

@Deprecated("delete with openCompat function")
private val PatternPath.deprecatedBase64: String
    get() {
        // One int per cell holding row plus column, so cells (0,1) and (1,0) produce identical
        // bytes.
        val buffer = ByteBuffer.allocate(path.size * Int.SIZE_BYTES)
        path.forEach { cell ->
            buffer.putInt(cell.row + cell.column)
        }
        return buffer.array().encodeBase64ToString()
    }

@Deprecated("delete with openCompat function")
internal val LockInputPattern.deprecatedHash: String
    get() = pattern.deprecatedBase64.sha256

/**
 * Content inputs match when their hash equals the lock's stored hash. Fingerprint input depends
 * only on its accessGranted flag, and any other type throws IllegalStateException.
 */
internal fun LockInputUnlocker.open(lock: LockEnabled): Boolean {
    return when (this) {
        is LockInputHasContent -> getHash() == lock.hash
        is LockInputFingerprint -> accessGranted
        else -> error("unexpected lockInput: $this")
    }
}

internal fun LockInputUnlocker.mapToLockInputType(): LockInputType {
    return when (this) {
        is LockInputPin -> LockInputType.PIN
        is LockInputPattern -> LockInputType.PATTERN
        is LockInputFingerprint -> LockInputType.FINGERPRINT
        else -> error("unexpected input: $this")
    }
}

internal fun LockInputHasContent.getHash(): String {
    return when (this) {
        is LockInputPin -> pin.sha256
        is LockInputPattern -> getBase64(pattern).sha256
        is LockInputPassword -> password.sha256
    }
}

internal fun mapToDomain(lock: LockInputHasContent, useFingerprint: Boolean): Lock {
    return when (lock) {
        is LockInputPin -> LockPin(lock.pin.sha256, useFingerprint)
        is LockInputPattern -> LockPattern(getBase64(lock.pattern).sha256, useFingerprint)
        is LockInputPassword -> LockPassword(lock.password.sha256, useFingerprint)
    }
}

/**
 * Drops a state equal to the current one. With no value yet, lastState is null, so the first
 * non-null state passes.
 */
internal fun BehaviorSubject<SecurityState>.publish(state: SecurityState) {
    val lastState = value
    if (lastState == state) {
        SLog.w(TAG, "[publish] skip; same state: %s", state)
        return
    }
    SLog.i(TAG, "[publish] %s <= %s", state, lastState)
    onNext(state)
}
