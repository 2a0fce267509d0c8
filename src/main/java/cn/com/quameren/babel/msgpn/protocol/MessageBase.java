/*
 * Defines the wire format and runtime descriptor of a message with two optional fields, a string
 * in field 1 and raw bytes in field 2, plus the builder that produces it. The outer static block
 * assembles the file descriptor and the reflection accessor table first; the nested class reaches
 * them through static fields, and its own static block calls internalForceInit so that block has
 * run before the default instance exists. Instances are filled only through Builder, which writes
 * straight into a private result object and hands that object over on build, after which the
 * builder is spent. Parsing and merging go through the same setters, so presence flags stay in
 * step with the values.
 */
package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;

import java.io.IOException;

/**
 * One message as the box keeps it (protos/msgpn/message_base.proto): the notify text and the
 * extension bytes, which MessageService reads as a MessageExt.TextExtension.
 */
public final class MessageBase {
    /**
     * Set once by the static block below and read by Message.getDescriptor and
     * internalGetFieldAccessorTable; package visibility lets the nested class reach them directly.
     */
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_Message_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Message_fieldAccessorTable;

    static {
        // Field numbers 1 and 2 here must agree with the tag cases in
        // Builder.mergeFrom(CodedInputStream) and with writeTo, because reflection goes through
        // this descriptor while encoding and decoding use the hand-written code below.
        DescriptorProtos.FileDescriptorProto proto = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("protos/msgpn/message_base.proto")
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder()
                        .setName("Message")
                        .addField(field("notifyContent", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
                        .addField(field("messageExtension", 2, Label.LABEL_OPTIONAL, Type.TYPE_BYTES, null)))
                .build();
        try {
            // The empty array means the file depends on no other proto file; a validation failure,
            // such as a duplicate field number, escapes the static block as a RuntimeException and
            // class initialization fails with ExceptionInInitializerError.
            descriptor = Descriptors.FileDescriptor.buildFrom(proto, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new RuntimeException("Failed to build descriptor of protos/msgpn/message_base.proto", e);
        }
        internal_static_Message_descriptor = descriptor.getMessageTypes().get(0);
        // The names pair with the descriptor's fields in order, notifyContent then
        // messageExtension, and must match the accessor suffixes of Message and Builder, which the
        // table looks up by reflection.
        internal_static_Message_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_Message_descriptor,
                new String[]{"NotifyContent", "MessageExtension"}, Message.class, Message.Builder.class);
    }

    private MessageBase() {}

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Has no body; a call still forces the JVM to initialize this class, so Message's static block
     * calls it to make sure the descriptor fields above are set.
     */
    public static void internalForceInit() {
    }

    /**
     * Builds one field entry; typeName is copied only when non-null, and both calls in this file
     * pass null because neither field refers to another message type.
     */
    private static DescriptorProtos.FieldDescriptorProto field(String name, int number, Label label, Type type,
            String typeName) {
        DescriptorProtos.FieldDescriptorProto.Builder field = DescriptorProtos.FieldDescriptorProto.newBuilder()
                .setName(name).setNumber(number).setLabel(label).setType(type);
        if (typeName != null) {
            field.setTypeName(typeName);
        }
        return field.build();
    }

    /**
     * 一条消息: notifyContent is the text for the notification bar, messageExtension the encoded body.
     */
    public static final class Message extends GeneratedMessage {
        // Use Message.newBuilder() to construct.
        Message() {
            // The field initializers below already give the defaults, the empty string and
            // ByteString.EMPTY, so initFields has nothing left to do.
            initFields();
        }

        /**
         * Used only for the default instance built in the closing static block, whose fields all
         * stay unset.
         */
        private Message(boolean noInit) {
        }

        private static final Message defaultInstance;

        public static Message getDefaultInstance() {
            return defaultInstance;
        }

        public Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MessageBase.internal_static_Message_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageBase.internal_static_Message_fieldAccessorTable;
        }

        public static final int NOTIFYCONTENT_FIELD_NUMBER = 1;
        boolean hasNotifyContent;
        /**
         * Presence is tracked apart from the value: a field set to the empty string still has
         * hasNotifyContent true and is written to the wire, while an unset one is skipped.
         */
        String notifyContent_ = "";

        public boolean hasNotifyContent() {
            return hasNotifyContent;
        }

        public String getNotifyContent() {
            return notifyContent_;
        }

        public static final int MESSAGEEXTENSION_FIELD_NUMBER = 2;
        boolean hasMessageExtension;
        ByteString messageExtension_ = ByteString.EMPTY;

        public boolean hasMessageExtension() {
            return hasMessageExtension;
        }

        public ByteString getMessageExtension() {
            return messageExtension_;
        }

        private void initFields() {
        }

        /**
         * Neither field is required, so every message, even an empty one, counts as complete and
         * build never throws for missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size first; the returned value is not used here, only the
            // cache is filled.
            getSerializedSize();
            if (hasNotifyContent()) {
                output.writeString(1, getNotifyContent());
            }
            if (hasMessageExtension()) {
                output.writeBytes(2, getMessageExtension());
            }
            // Unknown fields kept during parsing are written after the known ones, so fields this
            // class does not recognize survive a parse followed by a write.
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 marks the cache as empty; 0 cannot serve as the marker because a message with no
            // field set really has size 0. The cache is never cleared.
            if (size != -1) return size;

            size = 0;
            if (hasNotifyContent()) {
                // Worked example: notifyContent "hi" costs 1 tag byte, 1 length byte and 2 data
                // bytes, 4 in total.
                size += CodedOutputStream.computeStringSize(1, getNotifyContent());
            }
            if (hasMessageExtension()) {
                size += CodedOutputStream.computeBytesSize(2, getMessageExtension());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // mergeFrom(byte[]) comes from the library base builder and ends in the
            // CodedInputStream overload below; buildParsed then reports incomplete data as
            // InvalidProtocolBufferException rather than an unchecked exception.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message.Builder newBuilder() {
            return Message.Builder.create();
        }

        public Message.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Message.Builder newBuilder(Message prototype) {
            // Copies every set field of prototype into a fresh builder; the prototype itself is
            // left unchanged.
            return newBuilder().mergeFrom(prototype);
        }

        public Message.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Message.Builder> {
            /**
             * The message under construction; null once build or buildPartial has handed it over,
             * which is how the builder knows it is spent.
             */
            private Message result;

            private Builder() {
            }

            static Message.Builder create() {
                Message.Builder builder = new Message.Builder();
                builder.result = new Message();
                return builder;
            }

            protected Message internalGetResult() {
                return result;
            }

            public Message.Builder clear() {
                // Replacing result with a fresh Message drops every field and presence flag,
                // including unknown fields held on the old object.
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new Message();
                return this;
            }

            public Message.Builder clone() {
                // create() makes a new result and mergeFrom copies the set fields into it, so the
                // clone and this builder no longer share state.
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Message.getDescriptor();
            }

            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public Message build() {
                // When result is null the check is skipped so that buildPartial throws its clearer
                // IllegalStateException.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            Message buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Message buildPartial() {
                // A builder yields exactly one message: handing over result and nulling it keeps
                // later setter calls from changing a message already returned.
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                Message returnMe = result;
                result = null;
                return returnMe;
            }

            public Message.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    return mergeFrom((Message) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Message.Builder mergeFrom(Message other) {
                // Merging the shared default instance changes nothing, since it has no field set.
                if (other == Message.getDefaultInstance()) return this;
                // Only fields present in other overwrite this builder's values; absent ones leave
                // the current values alone.
                if (other.hasNotifyContent()) {
                    setNotifyContent(other.getNotifyContent());
                }
                if (other.hasMessageExtension()) {
                    setMessageExtension(other.getMessageExtension());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Message.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Starts from the unknown fields already held, so repeated merges accumulate them.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    // Each tag is the field number times 8 plus the wire type: 10 is field 1
                    // length-delimited (1 * 8 + 2) and 18 is field 2 length-delimited (2 * 8 + 2).
                    // Tag 0 means the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // Any other tag is kept as an unknown field; parseUnknownField returns
                            // false on an end-group tag, which also ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setNotifyContent(input.readString());
                            break;
                        }
                        case 18: {
                            setMessageExtension(input.readBytes());
                            break;
                        }
                    }
                }
            }

            public boolean hasNotifyContent() {
                return result.hasNotifyContent();
            }

            public String getNotifyContent() {
                return result.getNotifyContent();
            }

            public Message.Builder setNotifyContent(String value) {
                // Null is rejected so that getNotifyContent never returns null; clearNotifyContent
                // is the way to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasNotifyContent = true;
                result.notifyContent_ = value;
                return this;
            }

            public Message.Builder clearNotifyContent() {
                result.hasNotifyContent = false;
                result.notifyContent_ = Message.getDefaultInstance().getNotifyContent();
                return this;
            }

            public boolean hasMessageExtension() {
                return result.hasMessageExtension();
            }

            public ByteString getMessageExtension() {
                return result.getMessageExtension();
            }

            public Message.Builder setMessageExtension(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMessageExtension = true;
                result.messageExtension_ = value;
                return this;
            }

            public Message.Builder clearMessageExtension() {
                result.hasMessageExtension = false;
                result.messageExtension_ = ByteString.EMPTY;
                return this;
            }
        }

        static {
            // The default instance must exist before merges and parsing compare against it;
            // internalForceInit readies the outer descriptor in the same step.
            defaultInstance = new Message(true);
            MessageBase.internalForceInit();
            defaultInstance.initFields();
        }
    }
}
