/*
 * Builds push-token TokenData either with a last-push timestamp or with a check flag and provider.
 */
package ru.bravania.sdk.user.data

import ru.bravania.lib.slnet.model.user.TokenData

interface TokenDataBuilder {

    fun buildTokenData(token: String, lastPushTs: Long?): TokenData

    fun buildTokenData(token: String, check: Boolean, provider: String): TokenData

}
