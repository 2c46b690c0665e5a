/*
 * Holds a mutable, nullable alternative provider name; how it is persisted is left to
 * implementations.
 */
package ru.bravania.pushkit.domain.storage

interface PushKitProviderStorage {
    var altProvider: String?
}
