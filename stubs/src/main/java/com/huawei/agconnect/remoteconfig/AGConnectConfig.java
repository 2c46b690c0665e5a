// Stand-in for Huawei AppGallery Connect Remote Config (com.huawei.agconnect), which no public
// registry serves. Only the members the app calls are here. A fetch returns the config published on
// the stand-in server (ru.bravania.stubremoteconfig); keys it lacks read the defaults applied.
package com.huawei.agconnect.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hmf.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import ru.bravania.stubremoteconfig.RemoteConfigServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values applied from a fetch win over the defaults.
 */
public final class AGConnectConfig {
    private static final AGConnectConfig INSTANCE = new AGConnectConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> applied = new ConcurrentHashMap<>();
    private volatile ConfigValues lastFetched = new ConfigValues(Collections.<String, String>emptyMap());

    private AGConnectConfig() {
    }

    public static AGConnectConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Reads a defaults XML resource: entry elements, each with a key and a value.
     */
    public void applyDefault(int resourceId) {
        Context context = AGConnectInstance.getContext();
        if (context == null) {
            throw new IllegalStateException("AGConnectInstance is not initialized");
        }
        defaults.putAll(parseDefaults(context, resourceId));
    }

    /**
     * @param intervalSeconds how old the last fetch may be before it is fetched again
     */
    public Task<ConfigValues> fetch(long intervalSeconds) {
        // This stub ignores intervalSeconds: every call reads the published config again and
        // replaces lastFetched, unlike the AppGallery Connect SDK, which fetches from the cloud
        // only once the interval has passed since the last fetch.
        Map<String, String> published = RemoteConfigServer.INSTANCE.config();
        lastFetched = new ConfigValues(published != null ? published : Collections.<String, String>emptyMap());
        return Task.forResult(lastFetched);
    }

    public ConfigValues loadLastFetched() {
        return lastFetched;
    }

    public void apply(ConfigValues values) {
        applied.clear();
        applied.putAll(values.getValues());
    }

    public String getValueAsString(String key) {
        String value = applied.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    public Boolean getValueAsBoolean(String key) {
        String value = getValueAsString(key).trim().toLowerCase();
        return value.equals("true") || value.equals("1");
    }

    public Long getValueAsLong(String key) {
        try {
            return Long.parseLong(getValueAsString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Map<String, String> parseDefaults(Context context, int resourceId) {
        Map<String, String> result = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        break;
                    case XmlPullParser.TEXT:
                        if ("key".equals(tag)) {
                            key = parser.getText().trim();
                        } else if ("value".equals(tag)) {
                            value = parser.getText().trim();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("entry".equals(parser.getName()) && key != null) {
                            result.put(key, value != null ? value : "");
                            key = null;
                            value = null;
                        }
                        tag = null;
                        break;
                    default:
                        break;
                }
                parser.next();
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read defaults " + resourceId, e);
        } finally {
            parser.close();
        }
        return result;
    }
}
