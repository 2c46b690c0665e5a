// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry
// reached here does not serve. Only the members the app calls are here. There is no remote config
// server: fetchAndActivate activates nothing, and the values read are the defaults given.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
