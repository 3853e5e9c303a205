package net.valmedex;

/** Begins a struct; the name is not written. */
public class StructDesc {
    public StructDesc(String name) {
    }
}
