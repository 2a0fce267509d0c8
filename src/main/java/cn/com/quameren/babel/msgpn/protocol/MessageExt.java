/*
 * Defines a message with a single optional string in field 1 together with its builder, and builds
 * the matching runtime descriptor from a FileDescriptorProto in the outer static block. The nested
 * class reads that descriptor and its reflection accessor table through static fields, and its own
 * static block calls internalForceInit so the outer block has run before the default instance is
 * set. Values enter only through Builder, which fills a private result object and gives it up on
 * build. Parsing, merging and direct setting all pass through setBody, which keeps the presence
 * flag and the value together.
 */
package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;

import java.io.IOException;

/**
 * Message bodies carried in MessageBase.Message.messageExtension (protos/msgpn/message_ext.proto).
 */
public final class MessageExt {
    /**
     * Filled by the static block below and read by TextExtension.getDescriptor and
     * internalGetFieldAccessorTable.
     */
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_TextExtension_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_TextExtension_fieldAccessorTable;

    static {
        DescriptorProtos.FileDescriptorProto proto = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("protos/msgpn/message_ext.proto")
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder()
                        .setName("TextExtension")
                        .addField(field("body", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null)))
                .build();
        try {
            // No dependencies are passed; if validation fails the RuntimeException escapes the
            // static block, class initialization fails with ExceptionInInitializerError, and later
            // uses of the class fail as well.
            descriptor = Descriptors.FileDescriptor.buildFrom(proto, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new RuntimeException("Failed to build descriptor of protos/msgpn/message_ext.proto", e);
        }
        internal_static_TextExtension_descriptor = descriptor.getMessageTypes().get(0);
        // "Body" must be the suffix of the accessor names on TextExtension and its Builder, which
        // the table finds by reflection.
        internal_static_TextExtension_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_TextExtension_descriptor,
                new String[]{"Body"}, TextExtension.class, TextExtension.Builder.class);
    }

    private MessageExt() {}

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Has no body; calling it is enough to make the JVM initialize this class, so the descriptor
     * fields are set before TextExtension needs them.
     */
    public static void internalForceInit() {
    }

    /**
     * Copies typeName only when it is non-null; the single call here passes null because body is a
     * plain string.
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
     * 文本消息体: body holds the JSON of one pushed message.
     */
    public static final class TextExtension extends GeneratedMessage {
        // Use TextExtension.newBuilder() to construct.
        TextExtension() {
            initFields();
        }

        /**
         * Reserved for the default instance created in the closing static block; body stays unset
         * there.
         */
        private TextExtension(boolean noInit) {
        }

        private static final TextExtension defaultInstance;

        public static TextExtension getDefaultInstance() {
            return defaultInstance;
        }

        public TextExtension getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MessageExt.internal_static_TextExtension_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageExt.internal_static_TextExtension_fieldAccessorTable;
        }

        public static final int BODY_FIELD_NUMBER = 1;
        boolean hasBody;
        /**
         * Starts as the empty string, so getBody returns "" rather than null when hasBody is
         * false.
         */
        String body_ = "";

        public boolean hasBody() {
            return hasBody;
        }

        public String getBody() {
            return body_;
        }

        private void initFields() {
        }

        /**
         * body is optional, so any instance, empty included, passes this check.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing; the returned value is discarded here.
            getSerializedSize();
            if (hasBody()) {
                output.writeString(1, getBody());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 is the not-yet-computed marker, since a message without body has a real size of
            // 0. Example: body "{}" gives 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            if (size != -1) return size;

            size = 0;
            if (hasBody()) {
                size += CodedOutputStream.computeStringSize(1, getBody());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static TextExtension parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parses through the CodedInputStream overload below and then buildParsed, which turns
            // missing required fields into InvalidProtocolBufferException; with no required field
            // that branch cannot fire.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TextExtension.Builder newBuilder() {
            return TextExtension.Builder.create();
        }

        public TextExtension.Builder newBuilderForType() {
            return newBuilder();
        }

        public static TextExtension.Builder newBuilder(TextExtension prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public TextExtension.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<TextExtension.Builder> {
            /**
             * Holds the message being filled; set to null when build hands it over, after which
             * clear and buildPartial throw IllegalStateException.
             */
            private TextExtension result;

            private Builder() {
            }

            static TextExtension.Builder create() {
                TextExtension.Builder builder = new TextExtension.Builder();
                builder.result = new TextExtension();
                return builder;
            }

            protected TextExtension internalGetResult() {
                return result;
            }

            public TextExtension.Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new TextExtension();
                return this;
            }

            public TextExtension.Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TextExtension.getDescriptor();
            }

            public TextExtension getDefaultInstanceForType() {
                return TextExtension.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public TextExtension build() {
                // Skips the check when result is null so that buildPartial reports the reuse of a
                // spent builder.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            TextExtension buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public TextExtension buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                TextExtension returnMe = result;
                // Nulling result detaches the returned message from this builder, so later setter
                // calls cannot alter it.
                result = null;
                return returnMe;
            }

            public TextExtension.Builder mergeFrom(Message other) {
                // A message of another type falls back to the library's field-by-field merge
                // driven by descriptors.
                if (other instanceof TextExtension) {
                    return mergeFrom((TextExtension) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public TextExtension.Builder mergeFrom(TextExtension other) {
                // The shared default instance carries nothing, so merging it changes nothing.
                if (other == TextExtension.getDefaultInstance()) return this;
                if (other.hasBody()) {
                    setBody(other.getBody());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public TextExtension.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    // Tag 10 is field 1 with wire type 2 (1 * 8 + 2); 0 signals the end of input,
                    // and anything else is stored as an unknown field unless parseUnknownField
                    // reports an end-group tag.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setBody(input.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasBody() {
                return result.hasBody();
            }

            public String getBody() {
                return result.getBody();
            }

            public TextExtension.Builder setBody(String value) {
                // Rejecting null keeps body_ non-null; clearBody is the way to unset it.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasBody = true;
                result.body_ = value;
                return this;
            }

            public TextExtension.Builder clearBody() {
                result.hasBody = false;
                // Resets the value to the default instance's body, the empty string, and drops the
                // presence flag so writeTo skips field 1.
                result.body_ = TextExtension.getDefaultInstance().getBody();
                return this;
            }
        }

        static {
            // internalForceInit runs the outer static block, so the descriptor is ready by the
            // time getDefaultInstance is first used.
            defaultInstance = new TextExtension(true);
            MessageExt.internalForceInit();
            defaultInstance.initFields();
        }
    }
}
