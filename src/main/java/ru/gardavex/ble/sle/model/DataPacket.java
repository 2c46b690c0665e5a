/*
 * Wraps a byte array as a packet with indexed and little-endian readers, plus a Builder that
 * appends bytes and multi-byte numbers to assemble one. The packet keeps the array it is given,
 * and getData() returns that same array, so a change through either reference alters the contents,
 * equality and hash. The Builder goes through toByteArray, so each built packet gets its own copy
 * and the builder can keep appending afterwards.
 */
package ru.gardavex.ble.sle.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import ru.bravania.lib.log.SLog;
import ru.bravania.lib.std.kotlin.ByteArrayKt;

public class DataPacket {

    /**
     * The command byte sits at this index; getCmd needs at least four bytes or throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int CMD_OFFSET = 3;

    private final byte[] data;

    public DataPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public byte getByte(int index){
        return data[index];
    }

    public byte getCmd(){
        return data[CMD_OFFSET];
    }

    /**
     * ByteBuffer.wrap sets the position to offset, so getInt reads four bytes from there: 01 00 00
     * 00 gives 1. If offset plus 4 exceeds size(), the call throws IndexOutOfBoundsException.
     */
    public int getIntLE(int offset){
        return ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public short getShortLE(int offset){
        return ByteBuffer.wrap(data, offset, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    public long getLongLE(int offset){
        return ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    /**
     * Returns a fresh copy of the range; System.arraycopy throws if offset or length reach outside
     * the array.
     */
    public byte[] getData(int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }

    /**
     * The copy is routed through the Builder, which copies it again, so the sub-packet shares no
     * array with this one.
     */
    public DataPacket subDataPacket(int offset, int length){
        return new DataPacket.Builder().putArray(getData(offset, length)).build();
    }

    public int size(){
        return data.length;
    }

    /**
     * Compares contents rather than identity, matching hashCode below.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DataPacket))
            return false;
        DataPacket other = (DataPacket) obj;
        return Arrays.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "DataPacket[" + ByteArrayKt.toHexString(data, " ") + "]";
    }

    public static final class Builder {

        private static final String TAG = DataPacket.Builder.class.getName();

        private static final int SIZE_OF_SHORT = 2;
        private static final int SIZE_OF_INT = 4;
        private static final int SIZE_OF_LONG = 8;

        private final ByteArrayOutputStream data = new ByteArrayOutputStream();

        /**
         * write(int) keeps only the low eight bits of the value.
         */
        public DataPacket.Builder putByte(byte b) {
            data.write(b);
            return this;
        }

        public DataPacket.Builder putShortLE(short s) {
            try {
                // Appends the low byte first, so 0x1234 becomes 34 12.
                byte[] arr = ByteBuffer.allocate(SIZE_OF_SHORT).order(ByteOrder.LITTLE_ENDIAN).putShort(s).array();
                data.write(arr);
            } catch (IOException e) {
                SLog.e(TAG, e, e.getMessage());
            }
            return this;
        }

        public DataPacket.Builder putIntLE(int i) {
            try {
                byte[] arr = ByteBuffer.allocate(SIZE_OF_INT).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array();
                data.write(arr);
            } catch (IOException e) {
                SLog.e(TAG, e, e.getMessage());
            }
            return this;
        }

        /**
         * This is the only big-endian writer: 0x01020304 appends 01 02 03 04, the reverse of
         * putIntLE.
         */
        public DataPacket.Builder putIntBE(int i) {
            try {
                byte[] arr = ByteBuffer.allocate(SIZE_OF_INT).order(ByteOrder.BIG_ENDIAN).putInt(i).array();
                data.write(arr);
            } catch (IOException e) {
                SLog.e(TAG, e, e.getMessage());
            }
            return this;
        }

        public DataPacket.Builder putLongLE(long l) {
            try {
                byte[] arr = ByteBuffer.allocate(SIZE_OF_LONG).order(ByteOrder.LITTLE_ENDIAN).putLong(l).array();
                data.write(arr);
            } catch (IOException e) {
                SLog.e(TAG, e, e.getMessage());
            }
            return this;
        }

        /**
         * A null array is not caught here, so its NullPointerException reaches the caller.
         */
        public DataPacket.Builder putArray(byte[] arr) {
            try {
                data.write(arr);
            } catch (IOException e) {
                SLog.e(TAG, e, e.getMessage());
            }
            return this;
        }

        public int size() {
            return data.size();
        }

        public DataPacket build() {
            return new DataPacket(data.toByteArray());
        }

    }
}
