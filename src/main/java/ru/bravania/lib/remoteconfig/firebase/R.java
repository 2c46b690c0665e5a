package ru.bravania.lib.remoteconfig.firebase;

public final class R {
    private R() {}
}
