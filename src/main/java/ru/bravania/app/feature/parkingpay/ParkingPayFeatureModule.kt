/*
 * Provides the feature's own bindings; each scoped provider runs at most once per
 * ParkingPayFeatureComponent instance.
 */
package ru.bravania.app.feature.parkingpay

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigatorImpl

@Module
class ParkingPayFeatureModule {

    @ParkingPayFeatureScope
    @Provides
    fun provideDateFormatProvider(): ParkingPayDateFormatProvider {
        return ParkingPayDateFormatProviderImpl()
    }

    @ParkingPayFeatureScope
    @Provides
    fun provideParkingPayFeatureNavigator(
        application: Application
    ): ParkingPayFeatureNavigator {
        // Because it gets the Application context rather than an activity, the scoped navigator
        // does not keep a destroyed activity alive.
        return ParkingPayFeatureNavigatorImpl(context = application)
    }
}
