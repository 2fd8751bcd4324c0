// Stand-in for Minecraft's FriendlyByteBuf: a growing byte buffer written in order and read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private ByteBuffer bytes = ByteBuffer.allocate(64);
    private int readerIndex;

    public FriendlyByteBuf() {}

    public FriendlyByteBuf(byte[] data) {
        bytes = ByteBuffer.allocate(data.length).put(data);
    }

    public byte[] array() { return Arrays.copyOf(bytes.array(), bytes.position()); }

    private ByteBuffer room(int n) {
        if (bytes.remaining() < n) bytes = ByteBuffer.allocate((bytes.capacity() + n) * 2).put(bytes.flip());
        return bytes;
    }

    private int read(int n) {
        int at = readerIndex;
        if ((readerIndex += n) > bytes.position()) throw new IndexOutOfBoundsException("Read past the written bytes");
        return at;
    }

    public void writeByte(int b) { room(1).put((byte) b); }

    public byte readByte() { return bytes.get(read(1)); }

    public void writeBoolean(boolean b) { writeByte(b ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public void writeInt(int i) { room(4).putInt(i); }

    public int readInt() { return bytes.getInt(read(4)); }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        // Written as a four-byte int, where Minecraft writes a VarInt, so the bytes differ from
        // the real format.
        writeInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }

    public FriendlyByteBuf m_130070_(String s) {
        byte[] utf = s.getBytes(StandardCharsets.UTF_8);
        // A fixed four-byte length with no limit, unlike Minecraft's VarInt prefix and its length
        // cap.
        writeInt(utf.length);
        room(utf.length).put(utf);
        return this;
    }

    public String m_130277_() {
        int n = readInt();
        return new String(bytes.array(), read(n), n, StandardCharsets.UTF_8);
    }
}
