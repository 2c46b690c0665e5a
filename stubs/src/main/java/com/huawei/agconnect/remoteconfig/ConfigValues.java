// Stand-in for Huawei AppGallery Connect Remote Config (com.huawei.agconnect), which no public
// registry serves. Only the members the app calls are here. A fetch returns the config published on
// the stand-in server (ru.bravania.stubremoteconfig); keys it lacks read the defaults applied.
package com.huawei.agconnect.remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A set of config values, as fetched.
 */
public final class ConfigValues {
    private final Map<String, String> values;

    ConfigValues(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    Map<String, String> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "ConfigValues" + values;
    }
}
