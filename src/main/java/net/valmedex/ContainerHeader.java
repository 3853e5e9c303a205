package net.valmedex;

/** A list header: element type code and element count. */
public class ContainerHeader {
    /**
     * Type code shared by every element. size counts elements, not bytes.
     */
    public final byte elemType;
    public final int size;

    public ContainerHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
