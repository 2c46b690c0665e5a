package ru.bravania.widgetsync.domain

import io.reactivex.Single
import ru.bravania.sdk.widget.domain.model.ItemResources
import ru.bravania.sdk.widget.domain.model.ItemVehicleState
import ru.bravania.widgetsync.domain.model.ResourceUri

/**
 * getUri resolves asynchronously. getDefaultUriString is read synchronously and may be null, so
 * callers must handle the case with no default icon.
 */
interface VehicleManager {
    /**
     * Возвращает путь к иконке автомобиля.
     *
     * @param vehicleState состояние автомобиля
     * @param resources ресурсы автомобиля
     *
     * @return путь к иконке
     */
    fun getUri(
            vehicleState: ItemVehicleState,
            resources: ItemResources,
    ): Single<ResourceUri>

    /**
     * Путь к иконке автомобиля по умолчанию.
     */
    val getDefaultUriString: String?
}
