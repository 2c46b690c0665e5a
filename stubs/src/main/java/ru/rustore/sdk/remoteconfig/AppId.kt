// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. There is no remote config server:
// the client hands back a config holding no remote values, so the app reads its own defaults.
package ru.rustore.sdk.remoteconfig

data class AppId(val value: String)
