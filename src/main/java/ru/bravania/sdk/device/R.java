package ru.bravania.sdk.device;

public final class R {
    private R() {}
}
