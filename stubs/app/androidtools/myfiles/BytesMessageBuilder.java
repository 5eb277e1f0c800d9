package app.androidtools.myfiles;

/** Stand-in for BytesMessage's generated builder: sets its four byte fields. */
public final class BytesMessageBuilder extends LiteMessageBuilder {
    public BytesMessageBuilder(Object access) {
        super(BytesMessage.getDefaultInstance());
    }

    public BytesMessageBuilder setFirst(ByteSequence value) {
        copyOnWrite();
        BytesMessage.setFirst((BytesMessage) instance, value);
        return this;
    }

    public BytesMessageBuilder setSecond(ByteSequence value) {
        copyOnWrite();
        BytesMessage.setSecond((BytesMessage) instance, value);
        return this;
    }

    public BytesMessageBuilder setThird(ByteSequence value) {
        copyOnWrite();
        BytesMessage.setThird((BytesMessage) instance, value);
        return this;
    }

    public BytesMessageBuilder setFourth(ByteSequence value) {
        copyOnWrite();
        BytesMessage.setFourth((BytesMessage) instance, value);
        return this;
    }
}
