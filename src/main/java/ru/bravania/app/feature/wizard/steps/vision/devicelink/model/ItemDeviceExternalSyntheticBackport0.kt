package ru.bravania.app.feature.wizard.steps.vision.devicelink.model
