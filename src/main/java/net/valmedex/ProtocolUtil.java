package net.valmedex;

public class ProtocolUtil {
    /** Reads and drops one value of the given type code, with everything it contains. */
    public static void skip(Protocol prot, byte type) throws ProtocolException {
        switch (type) {
            case 2:
                prot.readBool();
                break;
            case 3:
                prot.readByte();
                break;
            case 4:
                prot.readDouble();
                break;
            case 6:
                prot.readI16();
                break;
            case 8:
                prot.readI32();
                break;
            case 10:
                prot.readI64();
                break;
            case 11:
                prot.readString();
                break;
            case 12:
                prot.readStructBegin();
                while (true) {
                    FieldDesc field = prot.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(prot, field.type);
                    prot.readFieldEnd();
                }
                prot.readStructEnd();
                break;
            case 13:
                MapInfo map = prot.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(prot, map.keyType);
                    skip(prot, map.valueType);
                }
                prot.readMapEnd();
                break;
            case 14: // a set has the header of a list
            case 15:
                ContainerHeader list = prot.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(prot, list.elemType);
                }
                prot.readListEnd();
                break;
            default:
                throw new ProtocolException("unknown type " + type);
        }
    }
}
