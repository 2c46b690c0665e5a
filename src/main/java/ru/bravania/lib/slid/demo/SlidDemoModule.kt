/*
 * Dagger module for the demo graph: it supplies one Gson built by SlidGsonBuilder and binds the
 * data holder and service provider interfaces to their implementations, each scoped to SlidScope
 * so that one component reuses a single instance.
 */
package ru.bravania.lib.slid.demo

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import ru.bravania.lib.slid.SlidScope
import ru.bravania.lib.slid.demo.data.SlidDataHolder
import ru.bravania.lib.slid.demo.data.SlidDataHolderImpl
import ru.bravania.lib.slid.demo.provider.SlidServiceProviderImpl
import ru.bravania.lib.slid.internal.SlidServiceProvider
import ru.bravania.lib.slid.model.SlidGsonBuilder

/**
 * DI-модуль для демо-версий
 * */
@Module
class SlidDemoModule {

    //region general
    @Provides
    @SlidScope
    @JvmName("provideGson\$android_lib_sliddemo_release")
    internal fun provideGson(): Gson {
        return SlidGsonBuilder().build()
    }

    /**
     * As on provideGson, JvmName sets the JVM name that Kotlin would otherwise derive for an
     * internal function by appending a module suffix.
     */
    @Provides
    @SlidScope
    @JvmName("provideDataHolder\$android_lib_sliddemo_release")
    internal fun provideDataHolder(impl: SlidDataHolderImpl): SlidDataHolder {
        return impl
    }
    //endregion

    //region provider
    @Provides
    @SlidScope
    fun provideServiceProvider(impl: SlidServiceProviderImpl): SlidServiceProvider {
        return impl
    }
    //endregion
}
