/*
 * Supplies the ChatwootComponent as a Single that emits it once or fails.
 */
package ru.bravania.sdk.chatwoot.domain

import io.reactivex.Single
import ru.bravania.lib.chatwoot.ChatwootComponent

interface ChatwootComponentProvider {
    val chatwootComponent: Single<ChatwootComponent>
}
