package descriptors;

/** A field of an encoded record: its JSON name and its protobuf field number. */
public class Descriptor {
    public final String name;
    /**
     * Not validated here. Protobuf field numbers must run from 1 to 536870911.
     */
    public final int tag;

    public Descriptor(String name, int tag) {
        this.name = name;
        this.tag = tag;
    }
}
