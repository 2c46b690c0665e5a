package ru.bravania.lib.wearengine;

public final class R {
    private R() {
    }
}
