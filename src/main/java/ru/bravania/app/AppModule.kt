package ru.bravania.app

private const val MARKET_GOOGLE = "google"
private const val MARKET_HUAWEI = "huawei"

/**
 * Class names are plain strings, so the compiler will not catch a rename.
 */
private const val PUSH_KIT_GOOGLE = "ru.bravania.pushkit.firebase.data.FirebasePushKit"
private const val PUSH_KIT_HUAWEI = "ru.bravania.pushkit.huawei.data.HuaweiPushKit"
private const val PUSH_KIT_RUSTORE = "ru.bravania.pushkit.rustore.data.RuStorePushKit"

private const val WEAR_ENGINE_WORKER = "ru.bravania.app.wearengine.WearEngineWorker"
