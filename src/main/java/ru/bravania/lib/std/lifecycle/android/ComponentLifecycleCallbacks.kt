/*
 * Combines activity, service, receiver and worker lifecycle callbacks into one listener type.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Application

interface ComponentLifecycleCallbacks :
    Application.ActivityLifecycleCallbacks,
    ServiceLifecycleCallbacks,
    ReceiverLifecycleCallbacks,
    WorkerLifecycleCallbacks
