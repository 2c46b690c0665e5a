/*
 * Builds a camera proxy link by adding fixed path segments, the camera id and the token to the
 * configured endpoint.
 */
package ru.bravania.sdk.vision.data

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import ru.bravania.sdk.SlnetConfig

internal class VisionProxyFactoryImpl(private val slnetConfig: SlnetConfig) : VisionProxyFactory {

    override fun createProxyUrl(visionId: Long, token: String): String {
        // Throws if the endpoint is not a valid http or https URL. For example, id 42 and token
        // abc give the endpoint path followed by v1/device/42/proxy?token=abc.
        return slnetConfig.endpoint.toHttpUrlOrNull()!!.newBuilder()
            .addPathSegment(PATH_VERSION_KEY)
            .addPathSegment(PATH_DEVICE_KEY)
            .addPathSegment(visionId.toString())
            .addPathSegment(PATH_PROXY_KEY)
            .addQueryParameter(QUERY_TOKEN_KEY, token)
            .build()
            .toString()
    }
}
