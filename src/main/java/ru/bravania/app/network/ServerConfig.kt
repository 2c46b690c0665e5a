package ru.bravania.app.network

/**
 * The addresses and application credentials the app talks to. A stored config replaces the
 * built-in addresses (see ServerConfigStorage).
 */
interface ServerConfig {

    companion object {
        /**
         * The production servers.
         */
        val PROD = ServerConfigImpl(
            slidUri = "https://id.vendor.example/",
            slnetUri = "https://mobapp.vendor.example/json/",
            appId = 4L,
            appSecret = "app-secret",
        )

        /**
         * The test branch x96.
         */
        val BRANCH_X96 = ServerConfigImpl(
            slidUri = "https://x96.id.vendor.example/",
            slnetUri = "https://x96.mobapp.vendor.example/json/",
            appId = 4L,
            appSecret = "app-secret",
        )
    }
}
