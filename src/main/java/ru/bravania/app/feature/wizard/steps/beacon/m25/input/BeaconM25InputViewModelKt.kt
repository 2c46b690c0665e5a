package ru.bravania.app.feature.wizard.steps.beacon.m25.input
