/*
 * Dagger bindings for demo mode: a Gson built by SlnetGsonBuilder, and the interface types bound
 * to their implementations, each scoped to one instance per component.
 */
package ru.bravania.lib.slnet.demo

import com.google.gson.Gson

import dagger.Provides

import ru.bravania.lib.slnet.SlnetScope
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.demo.data.SlnetDataHolderImpl
import ru.bravania.lib.slnet.demo.provider.SlnetServiceProviderImpl
import ru.bravania.lib.slnet.internal.SlnetServiceProvider
import ru.bravania.lib.slnet.model.SlnetGsonBuilder

@dagger.Module
class SlnetDemoModule {
    @Provides
    @SlnetScope
    @JvmName("provideGson\$android_lib_slnetdemo_release")
    internal fun provideGson(): Gson {
        return SlnetGsonBuilder().build()
    }

    /**
     * Dagger constructs the impl, and returning it exposes the same scoped object through the
     * interface.
     */
    @Provides
    @SlnetScope
    @JvmName("provideDataHolder\$android_lib_slnetdemo_release")
    internal fun provideDataHolder(impl: SlnetDataHolderImpl): SlnetDataHolder {
        return impl
    }

    @Provides
    @SlnetScope
    fun provideServiceProvider(impl: SlnetServiceProviderImpl): SlnetServiceProvider {
        return impl
    }
}
