/*
 * Writes structs, fields, lists, maps and primitives to a BinaryStream and reads them back in the
 * same big-endian layout. The end markers write and read nothing; only writeFieldStop's zero byte
 * ends a struct's fields. A reader must make its calls in the same order the writer did, because
 * no names or lengths of structs are stored. Read descriptors carry empty names for the same
 * reason. Every primitive passes through the shared buf, so one instance serves one thread at a
 * time.
 */
package net.valmedex;

import java.io.UnsupportedEncodingException;

/**
 * Big-endian binary format: a field is a type byte and an i16 id, a stop is one 0 byte, a string
 * is an i32 length and UTF-8 bytes, a list is an element type byte and an i32 size, a map a key
 * type byte, a value type byte and an i32 size.
 */
public class BinaryProtocol extends Protocol {
    private final BinaryStream stream;
    /**
     * Scratch space for every primitive; eight bytes fits the widest one, an i64.
     */
    private final byte[] buf = new byte[8];

    public BinaryProtocol(BinaryStream stream) {
        this.stream = stream;
    }

    public void writeStructBegin(StructDesc struct) {
    }

    public void writeStructEnd() {
    }

    /**
     * Example: type 11 with id 3 is written as the bytes 0B 00 03.
     */
    public void writeFieldBegin(FieldDesc field) throws ProtocolException {
        writeByte(field.type);
        writeI16(field.id);
    }

    public void writeFieldEnd() {
    }

    public void writeFieldStop() throws ProtocolException {
        writeByte((byte) 0);
    }

    public void writeListBegin(ContainerHeader list) throws ProtocolException {
        writeByte(list.elemType);
        writeI32(list.size);
    }

    public void writeListEnd() {
    }

    public void writeMapBegin(MapInfo map) throws ProtocolException {
        writeByte(map.keyType);
        writeByte(map.valueType);
        writeI32(map.size);
    }

    public void writeMapEnd() {
    }

    /**
     * readBool treats only the byte 1 as true, so any other value reads back false.
     */
    public void writeBool(boolean b) throws ProtocolException {
        writeByte(b ? (byte) 1 : (byte) 0);
    }

    public void writeByte(byte b) throws ProtocolException {
        buf[0] = b;
        stream.write(buf, 0, 1);
    }

    public void writeI16(short i) throws ProtocolException {
        writeBits(i, 2);
    }

    public void writeI32(int i) throws ProtocolException {
        writeBits(i, 4);
    }

    public void writeI64(long l) throws ProtocolException {
        writeBits(l, 8);
    }

    /**
     * The raw IEEE bits go out as an i64, so NaN payloads and -0.0 round-trip exactly.
     */
    public void writeDouble(double d) throws ProtocolException {
        writeI64(Double.doubleToLongBits(d));
    }

    /**
     * The length prefix counts UTF-8 bytes, not chars. For example, "é" becomes 00 00 00 02 C3 A9.
     */
    public void writeString(String s) throws ProtocolException {
        byte[] bytes = utf8(s);
        writeI32(bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * Fills buf from its last index backwards, taking the low byte and then shifting, so the most
     * significant byte goes first. Example: writeI32(258) gives 00 00 01 02. Only the low n bytes
     * are written, so writeI16(-2) gives FF FE.
     */
    private void writeBits(long v, int n) throws ProtocolException {
        for (int i = n - 1; i >= 0; i--) {
            buf[i] = (byte) v;
            v >>= 8;
        }
        stream.write(buf, 0, n);
    }

    public StructDesc readStructBegin() {
        return new StructDesc("");
    }

    public void readStructEnd() {
    }

    public FieldDesc readFieldBegin() throws ProtocolException {
        byte type = readByte();
        // A type byte of 0 is the stop marker, and no id follows it. The returned id is then 0,
        // and the caller should stop reading fields.
        return new FieldDesc("", type, type == 0 ? 0 : readI16());
    }

    public void readFieldEnd() {
    }

    public ContainerHeader readListBegin() throws ProtocolException {
        byte elemType = readByte();
        return new ContainerHeader(elemType, readI32());
    }

    public void readListEnd() {
    }

    public MapInfo readMapBegin() throws ProtocolException {
        byte keyType = readByte();
        byte valueType = readByte();
        return new MapInfo(keyType, valueType, readI32());
    }

    public void readMapEnd() {
    }

    public boolean readBool() throws ProtocolException {
        return readByte() == 1;
    }

    public byte readByte() throws ProtocolException {
        stream.readAll(buf, 0, 1);
        return buf[0];
    }

    public short readI16() throws ProtocolException {
        return (short) readBits(2);
    }

    public int readI32() throws ProtocolException {
        return (int) readBits(4);
    }

    public long readI64() throws ProtocolException {
        return readBits(8);
    }

    public double readDouble() throws ProtocolException {
        return Double.longBitsToDouble(readI64());
    }

    public String readString() throws ProtocolException {
        // readAll blocks until all length bytes have arrived, or throws ProtocolException if the
        // stream ends first.
        byte[] bytes = new byte[readI32()];
        stream.readAll(bytes, 0, bytes.length);
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * The first byte keeps its sign and each later byte is masked to 0..255, so negative values
     * come back correctly. Example: FF FE with n=2 gives -1, then (-1 << 8) | 0xFE = -2.
     */
    private long readBits(int n) throws ProtocolException {
        stream.readAll(buf, 0, n);
        long v = buf[0];
        for (int i = 1; i < n; i++) {
            v = (v << 8) | (buf[i] & 0xff);
        }
        return v;
    }

    private static byte[] utf8(String s) throws ProtocolException {
        try {
            // Java requires every platform to support UTF-8, so the catch only meets the
            // checked-exception rule.
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ProtocolException(e);
        }
    }
}
