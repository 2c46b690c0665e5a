package ru.bravania.app.feature.device.banner.availabilitymanager
