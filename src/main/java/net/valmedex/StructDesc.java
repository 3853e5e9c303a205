package net.valmedex;

/** Begins a struct; the name is not written. */
public class StructDesc {
    public final String name;

    public StructDesc(String name) {
        this.name = name;
    }
}
