// Stand-in for the Huawei Wear Engine SDK (com.huawei.wearengine / com.huawei.hmf.tasks): no public
// registry serves it, and the watch it talks to is a device. Written from the app's calls in
// ru.bravania.lib.wearengine; the watch side is simulated in-process by Watch.
package com.huawei.wearengine;

import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.p2p.Message;
import com.huawei.wearengine.p2p.Receiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The simulated watch side: watches bonded to the phone, the peer apps installed and running on
 * them, what they received from the phone, and what they send to the phone's registered
 * receivers. Nothing is bonded until a test pairs a watch.
 */
public final class Watch {
    private static final List<Device> bonded = new ArrayList<>();
    private static final Map<Device, Set<String>> installed = new HashMap<>();
    private static final Map<Device, Set<String>> running = new HashMap<>();
    private static final Map<Device, List<String>> inbox = new HashMap<>();
    private static final Map<Receiver, Device> receivers = new HashMap<>();

    private Watch() {
    }

    public static synchronized Device pair(String name, int deviceType) {
        Device device = new Device("watch-" + (bonded.size() + 1), name, deviceType);
        bonded.add(device);
        installed.put(device, new HashSet<>());
        running.put(device, new HashSet<>());
        inbox.put(device, new ArrayList<>());
        return device;
    }

    public static synchronized void unpairAll() {
        bonded.clear();
        installed.clear();
        running.clear();
        inbox.clear();
        receivers.clear();
    }

    public static synchronized void installApp(Device device, String packageName) {
        installed.get(device).add(packageName);
    }

    public static synchronized void startApp(Device device, String packageName) {
        installApp(device, packageName);
        running.get(device).add(packageName);
    }

    public static synchronized void stopApp(Device device, String packageName) {
        running.get(device).remove(packageName);
    }

    /** Payloads the phone sent to the watch, as UTF-8 text, oldest first. */
    public static synchronized List<String> received(Device device) {
        return new ArrayList<>(inbox.get(device));
    }

    /**
     * The watch app sends text to the phone: every receiver registered for this watch gets it as
     * a data message. Returns how many receivers got it.
     */
    public static int sendToPhone(Device device, String text) {
        List<Receiver> targets = new ArrayList<>();
        synchronized (Watch.class) {
            for (Map.Entry<Receiver, Device> entry : receivers.entrySet()) {
                if (entry.getValue() == device) {
                    targets.add(entry.getKey());
                }
            }
        }
        Message message = new Message.Builder()
                .setPayload(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                .build();
        for (Receiver receiver : targets) {
            receiver.onReceiveMessage(message);
        }
        return targets.size();
    }

    public static synchronized List<Device> bondedDevices() {
        return new ArrayList<>(bonded);
    }

    public static synchronized boolean isBonded(Device device) {
        return bonded.contains(device);
    }

    public static synchronized boolean isAppInstalled(Device device, String packageName) {
        return installed.get(device).contains(packageName);
    }

    public static synchronized boolean isAppRunning(Device device, String packageName) {
        return running.get(device).contains(packageName);
    }

    public static synchronized void register(Device device, Receiver receiver) {
        receivers.put(receiver, device);
    }

    public static synchronized void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public static synchronized boolean deliverToWatch(Device device, String packageName, byte[] data) {
        if (!isAppRunning(device, packageName)) {
            return false;
        }
        inbox.get(device).add(new String(data, java.nio.charset.StandardCharsets.UTF_8));
        return true;
    }
}
