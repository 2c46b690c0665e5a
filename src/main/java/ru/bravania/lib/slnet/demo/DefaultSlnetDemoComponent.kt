/*
 * Builds the Dagger demo component once, at construction, and delegates every SlnetDemoComponent
 * member to it. It binds the given collaborators plus an Android-backed data reader created from
 * the context.
 */
package ru.bravania.lib.slnet.demo

import android.content.Context

import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.demo.data.SlnetDataReaderAndroid
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.TimeProvider

class DefaultSlnetDemoComponent(
    context: Context,
    userIdStorage: UserIdStorage,
    timeProvider: TimeProvider,
    localeManager: LocaleManager,
    provider: DemoProvider
) : SlnetDemoComponent by DaggerSlnetDemoComponent
    .builder()
    .timeProvider(timeProvider)
    .localeManager(localeManager)
    .userIdStorage(userIdStorage)
    .reader(SlnetDataReaderAndroid(context))
    .provider(provider)
    .build()
