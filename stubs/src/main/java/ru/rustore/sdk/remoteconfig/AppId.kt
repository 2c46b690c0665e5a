// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. A fetch serves the config published
// on the stand-in server (ru.bravania.stubremoteconfig); while none is, it fails as an unreachable
// service's does, so the app keeps its own defaults.
package ru.rustore.sdk.remoteconfig

data class AppId(val value: String)
