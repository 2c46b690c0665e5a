/*
 * Public entry to the demo-mode graph: it builds the Dagger-generated component from an Android
 * data reader over the given context plus the demo provider, and it forwards the component's
 * service provider.
 */
package ru.bravania.lib.slid.demo

import android.content.Context
import ru.bravania.lib.slid.demo.data.SlidDataReaderAndroid
import ru.bravania.lib.slid.internal.SlidServiceProvider

/**
 * Компонент демо-режима
 * */
public class DefaultSlidDemoComponent(context: Context, provider: DemoProvider) : SlidDemoComponent {

    private val delegate = DaggerSlidDemoComponent.builder()
        .reader(SlidDataReaderAndroid(context))
        .provider(provider)
        .build()

    override val slidServiceProvider: SlidServiceProvider get() = delegate.slidServiceProvider
}
