package ru.bravania.app.feature.device.settings.ble
