// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry
// reached here does not serve. Only the members the app calls are here. fetchAndActivate activates
// the config published on the stand-in server (ru.bravania.stubremoteconfig); keys it lacks read the
// defaults given.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
