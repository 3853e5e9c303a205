/*
 * Checks that reading a PlacementConfig from bytes skips fields it does not know. The test writes
 * a struct by hand with BinaryProtocol. The struct holds four unknown fields, ids 900 to 903,
 * nested in different container kinds, and is followed by the known NAME_FIELD. The name must come
 * back intact.
 */
package net.valmedex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolUtilTest {
    // Unknown fields of each container kind, nested, come before the one field PlacementConfig knows.
    @Test
    public void readSkipsUnknownFieldsOfEveryContainerKind() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Protocol p = new BinaryProtocol(new BinaryStream(out));
        p.writeStructBegin(new StructDesc(""));
        // Field 900 holds two strings.
        p.writeFieldBegin(new FieldDesc("", (byte) 15, (short) 900));
        p.writeListBegin(new ContainerHeader((byte) 11, 2));
        p.writeString("a");
        p.writeString("b");
        // Field 901 holds one double.
        p.writeFieldBegin(new FieldDesc("", (byte) 14, (short) 901));
        p.writeListBegin(new ContainerHeader((byte) 4, 1));
        p.writeDouble(1.5);
        // Field 902 is a map of one string key to a container of one i64.
        p.writeFieldBegin(new FieldDesc("", (byte) 13, (short) 902));
        p.writeMapBegin(new MapInfo((byte) 11, (byte) 15, 1));
        p.writeString("k");
        p.writeListBegin(new ContainerHeader((byte) 10, 1));
        p.writeI64(5);
        // Field 903 is a struct holding a bool field 1, and a field 2 that is itself a struct with
        // an i32 field 1.
        p.writeFieldBegin(new FieldDesc("", (byte) 12, (short) 903));
        p.writeFieldBegin(new FieldDesc("", (byte) 2, (short) 1));
        p.writeBool(true);
        p.writeFieldBegin(new FieldDesc("", (byte) 12, (short) 2));
        p.writeFieldBegin(new FieldDesc("", (byte) 8, (short) 1));
        p.writeI32(9);
        // The first stop closes the innermost struct, and the second closes field 903's struct.
        p.writeFieldStop();
        p.writeFieldStop();
        p.writeFieldBegin(PlacementConfig.NAME_FIELD);
        p.writeString("kept");
        // This stop closes the outer struct, after the one field the reader knows.
        p.writeFieldStop();

        PlacementConfig record = JsonMapper.fromBytes(out.toByteArray(), PlacementConfig.class);
        // "kept" is only read if the reader consumed exactly the bytes of each unknown field
        // before it.
        assertEquals("kept", record.getName());
    }
}
