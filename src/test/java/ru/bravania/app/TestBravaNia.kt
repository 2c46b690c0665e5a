package ru.bravania.app

import ru.bravania.stubhost.AndroidHost

/**
 * The application that the start (AppStart) and the tests run (robolectric.properties): the host's
 * part (AndroidHost: the manifest's content providers, the key store) before the app's own onCreate,
 * as Android creates the providers before Application.onCreate.
 */
class TestBravaNia : BravaNia() {

    override fun onCreate() {
        AndroidHost.start(this)
        super.onCreate()
    }
}
