package ru.bravania.lib.remoteconfig.rustore;

public final class R {
    private R() {}
}
