// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. There is no remote config server:
// each fetch fails as an unreachable service's does, so the app keeps its own defaults.
package ru.rustore.sdk.remoteconfig

data class AppId(val value: String)
