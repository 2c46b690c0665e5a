// Stand-in for the VK push common library used by the RuStore push client, which no registry
// reached here serves. Only PushApi names this type; nothing calls its members.
package com.vk.push.common.clientid

/**
 * Identifies the app instance to the push server.
 */
data class ClientId(val id: String, val type: String)
