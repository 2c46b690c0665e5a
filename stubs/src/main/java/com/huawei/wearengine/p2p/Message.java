// Stand-in for the Huawei Wear Engine SDK (com.huawei.wearengine / com.huawei.hmf.tasks): no public
// registry serves it, and the watch it talks to is a device. Written from the app's calls in
// ru.bravania.lib.wearengine; the watch side is simulated in-process by Watch.
package com.huawei.wearengine.p2p;

/**
 * A p2p message. Type 1 carries a byte payload.
 */
public final class Message {
    public static final int MESSAGE_TYPE_DATA = 1;

    private final int type;
    private final byte[] data;

    private Message(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public static final class Builder {
        private byte[] payload = new byte[0];

        public Builder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Message build() {
            return new Message(MESSAGE_TYPE_DATA, payload);
        }
    }
}
