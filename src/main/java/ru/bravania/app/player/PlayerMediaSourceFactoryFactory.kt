/*
 * Hands out media source factories that share one OkHttp client. Each getter builds a new factory
 * on every access, and the file factory does not use the client at all.
 */
package ru.bravania.app.player

import okhttp3.OkHttpClient
import ru.bravania.lib.player.PlayerMediaSourceFactory

/**
 * Фабрика по созданию фабрик медиа-источников для плеера
 */
class PlayerMediaSourceFactoryFactory(private val client: OkHttpClient) {
    val progressiveMediaSourceFactory: PlayerMediaSourceFactory
        get() = ProgressiveMediaSourceFactory(client)

    val hlsMediaSourceFactory: PlayerMediaSourceFactory
        get() = HLSMediaSourceFactory(client)

    val fileMediaSourceFactory: PlayerMediaSourceFactory
        get() = FileMediaSourceFactory()
}
