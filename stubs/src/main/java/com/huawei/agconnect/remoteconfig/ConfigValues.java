// Stand-in for Huawei AppGallery Connect Remote Config (com.huawei.agconnect), which no public
// registry serves. Only the members the app calls are here. There is no remote config server: a
// fetch returns no remote values, so the values read are the defaults applied.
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
