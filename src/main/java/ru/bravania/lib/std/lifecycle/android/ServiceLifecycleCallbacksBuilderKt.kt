package ru.bravania.lib.std.lifecycle.android
