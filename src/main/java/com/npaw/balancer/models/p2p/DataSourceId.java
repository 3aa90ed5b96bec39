/*
 * Wraps a 16-bit identifier and converts it to and from a two-byte big-endian array, with value
 * equality so instances work as map keys.
 */
package com.npaw.balancer.models.p2p;

import java.util.Objects;

public class DataSourceId {
    private final short id;

    public DataSourceId(short id) {
        this.id = id;
    }

    public short getId() {
        return id;
    }

    public static DataSourceId fromBytes(byte[] bytes) {
        // Masking each byte with 0xFF stops sign extension, so {0x01, 0x02} gives 258; arrays
        // shorter than two bytes throw.
        short id = (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
        return new DataSourceId(id);
    }

    public byte[] toByteArray() {
        return new byte[] {
                (byte) ((this.id >> 8) & 0xFF),
                (byte) (this.id & 0xFF)
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataSourceId that = (DataSourceId) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return Short.toString(this.id);
    }
}
