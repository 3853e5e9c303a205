package net.valmedex;

/** A map header: key and value type codes and entry count. */
public class MapInfo {
    public final byte keyType;
    public final byte valueType;
    /**
     * Entry count as the header declares it; the constructor stores it without any range check.
     */
    public final int size;

    public MapInfo(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
