/*
 * Abstract struct codec: a subclass supplies paired begin and end calls for structs, fields, lists
 * and maps, plus one read and one write for each primitive type, and the final methods at the end
 * only forward to those. The read side returns the descriptors that the write side takes as
 * arguments, so a reader learns struct, field, list and map headers from the data instead of
 * supplying them. Any call may throw ProtocolException.
 */
package net.valmedex;

/**
 * Reads and writes the fields of a {@link Codable} struct. The short names some structs call
 * ({@code write}, {@code writeField}, {@code readInt} ...) are aliases of the full ones.
 */
public abstract class Protocol {
    /**
     * Each begin has an end that takes no argument; nothing in this class checks the pairing, so
     * callers must keep it.
     */
    public abstract void writeStructBegin(StructDesc struct) throws ProtocolException;

    public abstract void writeStructEnd() throws ProtocolException;

    public abstract void writeFieldBegin(FieldDesc field) throws ProtocolException;

    public abstract void writeFieldEnd() throws ProtocolException;

    public abstract void writeFieldStop() throws ProtocolException;

    public abstract void writeListBegin(ContainerHeader list) throws ProtocolException;

    public abstract void writeListEnd() throws ProtocolException;

    public abstract void writeMapBegin(MapInfo map) throws ProtocolException;

    public abstract void writeMapEnd() throws ProtocolException;

    public abstract void writeBool(boolean b) throws ProtocolException;

    public abstract void writeByte(byte b) throws ProtocolException;

    public abstract void writeI16(short i) throws ProtocolException;

    public abstract void writeI32(int i) throws ProtocolException;

    public abstract void writeI64(long l) throws ProtocolException;

    public abstract void writeDouble(double d) throws ProtocolException;

    public abstract void writeString(String s) throws ProtocolException;

    /**
     * Returns the StructDesc that writeStructBegin was given on the write side, rather than taking
     * one.
     */
    public abstract StructDesc readStructBegin() throws ProtocolException;

    public abstract void readStructEnd() throws ProtocolException;

    public abstract FieldDesc readFieldBegin() throws ProtocolException;

    public abstract void readFieldEnd() throws ProtocolException;

    public abstract ContainerHeader readListBegin() throws ProtocolException;

    public abstract void readListEnd() throws ProtocolException;

    public abstract MapInfo readMapBegin() throws ProtocolException;

    public abstract void readMapEnd() throws ProtocolException;

    public abstract boolean readBool() throws ProtocolException;

    public abstract byte readByte() throws ProtocolException;

    public abstract short readI16() throws ProtocolException;

    public abstract int readI32() throws ProtocolException;

    public abstract long readI64() throws ProtocolException;

    public abstract double readDouble() throws ProtocolException;

    public abstract String readString() throws ProtocolException;

    /**
     * Forwards to writeStructBegin only; the matching writeStructEnd still has to be called
     * separately.
     */
    public final void writeStruct(StructDesc struct) throws ProtocolException {
        writeStructBegin(struct);
    }

    /**
     * Likewise only begins the field; writeFieldEnd is not implied.
     */
    public final void writeField(FieldDesc field) throws ProtocolException {
        writeFieldBegin(field);
    }

    public final void write(StructDesc struct) throws ProtocolException {
        writeStructBegin(struct);
    }

    public final void write(FieldDesc field) throws ProtocolException {
        writeFieldBegin(field);
    }

    /**
     * The write overloads pick the begin call by argument type: a ContainerHeader starts a list,
     * and maps have no alias, so writeMapBegin is called by its full name.
     */
    public final void write(ContainerHeader list) throws ProtocolException {
        writeListBegin(list);
    }

    public final void write(boolean b) throws ProtocolException {
        writeBool(b);
    }

    /**
     * Under Java overload resolution a byte or short argument widens to int and lands here, so it
     * is written as an I32, not through writeByte or writeI16.
     */
    public final void write(int i) throws ProtocolException {
        writeI32(i);
    }

    public final void write(long l) throws ProtocolException {
        writeI64(l);
    }

    public final void write(String s) throws ProtocolException {
        writeString(s);
    }

    public final void writeLong(long l) throws ProtocolException {
        writeI64(l);
    }

    /**
     * readInt and readLong are the only read aliases; every other read uses its full name.
     */
    public final int readInt() throws ProtocolException {
        return readI32();
    }

    public final long readLong() throws ProtocolException {
        return readI64();
    }
}
