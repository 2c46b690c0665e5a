package ru.bravania.sdk

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import ru.bravania.lib.std.CustomThreadFactory

/**
 * Default schedulers of SdkContext. Network and core work share the io pool; security and command
 * work each run serially on their own thread.
 */
val TRANSPORT_SCHEDULER: Scheduler = Schedulers.io()
val CORE_SCHEDULER: Scheduler = Schedulers.io()
val SINGLE_SCHEDULER: Scheduler = Schedulers.single()
val SECURITY_SCHEDULER: Scheduler =
    Schedulers.from(Executors.newSingleThreadExecutor(CustomThreadFactory("sdk-security")))
val CMD_SCHEDULER: Scheduler =
    Schedulers.from(Executors.newSingleThreadExecutor(CustomThreadFactory("sdk-cmd")))
