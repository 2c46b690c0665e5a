/*
 * Exposes one push manager to its holder without revealing how it is built.
 */
package ru.bravania.pushkit

import ru.bravania.pushkit.domain.PushKitManager

interface PushKitManagerProvider {

    val pushKitManager: PushKitManager
}
