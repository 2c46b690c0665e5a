package ru.bravania.lib.std.lifecycle.android

import android.content.Context
import android.content.Intent
import android.net.Uri

// Intents of this type are reported to the lifecycle manager when an activity is started
class BaseIntent : Intent {

    @Suppress("unused")
    constructor() : super()

    /**
     * Copies an ordinary Intent into a BaseIntent, so starting it through BaseFragmentActivity
     * reports it to the lifecycle manager.
     */
    @Suppress("unused")
    constructor(intent: Intent) : super(intent)

    constructor(action: String) : super(action)

    @Suppress("unused")
    constructor(action: String, uri: Uri) : super(action, uri)

    @Suppress("unused")
    constructor(packageContext: Context, cls: Class<*>) : super(packageContext, cls)

    @Suppress("unused")
    constructor(action: String, uri: Uri, packageContext: Context, cls: Class<*>) :
            super(action, uri, packageContext, cls)
}
