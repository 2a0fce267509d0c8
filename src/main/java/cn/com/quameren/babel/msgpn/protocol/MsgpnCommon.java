/*
 * Defines two messages, a four-field sync cursor and a reply packet that repeats the cursor fields
 * plus a list of byte blobs, and builds their shared runtime descriptor in the outer static block.
 * All cursor fields are marked required, so each class's isInitialized is false until every one of
 * them is set, and Builder.build then throws. SyncParam and MsgPacket read their descriptor and
 * reflection table from the outer static fields, and each nested static block calls
 * internalForceInit first so those fields are set. Builders fill a private result object and give
 * it up on build; MsgPacket's builder also grows its list lazily and makes it read-only on build.
 */
package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages shared by the message-box protocol (protos/msgpn/msgpn_common.proto, which MsgpnCom
 * depends on): the sync cursor of one category and the packet of messages the box returns for it.
 * The descriptor is put together here from its parts.
 */
public final class MsgpnCommon {
    /**
     * Set once by the static block; descriptor index 0 is SyncParam and index 1 is MsgPacket,
     * following the order of the addMessageType calls.
     */
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_SyncParam_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_SyncParam_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_MsgPacket_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_MsgPacket_fieldAccessorTable;

    static {
        // Field numbers and varint types here must agree with the switch cases in both
        // Builder.mergeFrom(CodedInputStream) methods and with writeTo; the REQUIRED label is what
        // each isInitialized mirrors by hand.
        DescriptorProtos.FileDescriptorProto proto = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("protos/msgpn/msgpn_common.proto")
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder()
                        .setName("SyncParam")
                        .addField(field("categoryKey", 1, Label.LABEL_REQUIRED, Type.TYPE_INT32, null))
                        .addField(field("syncKey", 2, Label.LABEL_REQUIRED, Type.TYPE_INT64, null))
                        .addField(field("nextNum", 3, Label.LABEL_REQUIRED, Type.TYPE_INT32, null))
                        .addField(field("nextByte", 4, Label.LABEL_REQUIRED, Type.TYPE_INT32, null)))
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder()
                        .setName("MsgPacket")
                        .addField(field("categoryKey", 1, Label.LABEL_REQUIRED, Type.TYPE_INT32, null))
                        .addField(field("newSyncKey", 2, Label.LABEL_REQUIRED, Type.TYPE_INT64, null))
                        .addField(field("nextNum", 3, Label.LABEL_REQUIRED, Type.TYPE_INT32, null))
                        .addField(field("nextByte", 4, Label.LABEL_REQUIRED, Type.TYPE_INT32, null))
                        .addField(field("msgContent", 5, Label.LABEL_REPEATED, Type.TYPE_BYTES, null)))
                .build();
        try {
            // No dependencies are listed; a validation failure, such as a repeated field number,
            // escapes as RuntimeException and class initialization fails with
            // ExceptionInInitializerError.
            descriptor = Descriptors.FileDescriptor.buildFrom(proto, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new RuntimeException("Failed to build descriptor of protos/msgpn/msgpn_common.proto", e);
        }
        internal_static_SyncParam_descriptor = descriptor.getMessageTypes().get(0);
        // Names are matched in order to the descriptor's fields and used as accessor suffixes by
        // reflection, so renaming a getter or setter without changing this array breaks reflective
        // access.
        internal_static_SyncParam_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SyncParam_descriptor,
                new String[]{"CategoryKey", "SyncKey", "NextNum", "NextByte"}, SyncParam.class, SyncParam.Builder.class);
        internal_static_MsgPacket_descriptor = descriptor.getMessageTypes().get(1);
        // MsgContent names a repeated field, so for it the table looks for list-style accessors
        // such as getMsgContentList, getMsgContentCount and addMsgContent instead of has and set.
        internal_static_MsgPacket_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MsgPacket_descriptor,
                new String[]{"CategoryKey", "NewSyncKey", "NextNum", "NextByte", "MsgContent"}, MsgPacket.class, MsgPacket.Builder.class);
    }

    private MsgpnCommon() {}

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Has no body; calling it forces this class to initialize, which is all the nested classes
     * need from it.
     */
    public static void internalForceInit() {
    }

    /**
     * typeName is copied only when non-null; every call above passes null since all fields are
     * integers or bytes.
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
     * 同步参数: the cursor of one message category, the same four values LocalSyncParam keeps.
     */
    public static final class SyncParam extends GeneratedMessage {
        // Use SyncParam.newBuilder() to construct.
        SyncParam() {
            // The field initializers already hold the zero defaults, so initFields adds nothing.
            initFields();
        }

        /**
         * Only the default instance comes from here, with every field left unset.
         */
        private SyncParam(boolean noInit) {
        }

        private static final SyncParam defaultInstance;

        public static SyncParam getDefaultInstance() {
            return defaultInstance;
        }

        public SyncParam getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MsgpnCommon.internal_static_SyncParam_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MsgpnCommon.internal_static_SyncParam_fieldAccessorTable;
        }

        public static final int CATEGORYKEY_FIELD_NUMBER = 1;
        boolean hasCategoryKey;
        /**
         * Zero is both the default and a legal value, so hasCategoryKey, not the value, tells
         * whether the field was set.
         */
        int categoryKey_ = 0;

        public boolean hasCategoryKey() {
            return hasCategoryKey;
        }

        public int getCategoryKey() {
            return categoryKey_;
        }

        public static final int SYNCKEY_FIELD_NUMBER = 2;
        boolean hasSyncKey;
        /**
         * Encoded as an int64 varint; a negative key takes 10 bytes on the wire.
         */
        long syncKey_ = 0L;

        public boolean hasSyncKey() {
            return hasSyncKey;
        }

        public long getSyncKey() {
            return syncKey_;
        }

        public static final int NEXTNUM_FIELD_NUMBER = 3;
        boolean hasNextNum;
        int nextNum_ = 0;

        public boolean hasNextNum() {
            return hasNextNum;
        }

        public int getNextNum() {
            return nextNum_;
        }

        public static final int NEXTBYTE_FIELD_NUMBER = 4;
        boolean hasNextByte;
        int nextByte_ = 0;

        public boolean hasNextByte() {
            return hasNextByte;
        }

        public int getNextByte() {
            return nextByte_;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            // All four fields are required: a builder missing any of them fails build with an
            // UninitializedMessageException. Example: setting only categoryKey and syncKey leaves
            // hasNextNum false, so this returns false at the third check.
            if (!hasCategoryKey) return false;
            if (!hasSyncKey) return false;
            if (!hasNextNum) return false;
            if (!hasNextByte) return false;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache; the returned value is not needed here.
            getSerializedSize();
            if (hasCategoryKey()) {
                // Fields go out in number order, each only when its flag is set; writeInt32 writes
                // a negative value as a 10-byte sign-extended varint.
                output.writeInt32(1, getCategoryKey());
            }
            if (hasSyncKey()) {
                output.writeInt64(2, getSyncKey());
            }
            if (hasNextNum()) {
                output.writeInt32(3, getNextNum());
            }
            if (hasNextByte()) {
                output.writeInt32(4, getNextByte());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 means not yet computed; the size is cached on the first call and never
            // recomputed.
            if (size != -1) return size;

            size = 0;
            if (hasCategoryKey()) {
                // Example: categoryKey 3, syncKey 300, nextNum 20 and nextByte 1024 give 2 + 3 + 2
                // + 3 bytes, 10 in total, each a one-byte tag followed by the varint.
                size += CodedOutputStream.computeInt32Size(1, getCategoryKey());
            }
            if (hasSyncKey()) {
                size += CodedOutputStream.computeInt64Size(2, getSyncKey());
            }
            if (hasNextNum()) {
                size += CodedOutputStream.computeInt32Size(3, getNextNum());
            }
            if (hasNextByte()) {
                size += CodedOutputStream.computeInt32Size(4, getNextByte());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static SyncParam.Builder newBuilder() {
            return SyncParam.Builder.create();
        }

        public SyncParam.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SyncParam.Builder newBuilder(SyncParam prototype) {
            // Copies each set field of prototype into a new builder; toBuilder uses this to edit a
            // copy while the original stays as it was.
            return newBuilder().mergeFrom(prototype);
        }

        public SyncParam.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<SyncParam.Builder> {
            /**
             * The message being filled; null after build, which blocks further use of this
             * builder.
             */
            private SyncParam result;

            private Builder() {
            }

            static SyncParam.Builder create() {
                SyncParam.Builder builder = new SyncParam.Builder();
                builder.result = new SyncParam();
                return builder;
            }

            protected SyncParam internalGetResult() {
                return result;
            }

            public SyncParam.Builder clear() {
                // clear is refused after build because result has already been handed over.
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new SyncParam();
                return this;
            }

            public SyncParam.Builder clone() {
                // Copies the set fields into a new builder whose result is independent of this
                // one.
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SyncParam.getDescriptor();
            }

            public SyncParam getDefaultInstanceForType() {
                return SyncParam.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public SyncParam build() {
                // A missing required field throws here; when result is null the check is skipped
                // so buildPartial raises IllegalStateException instead.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Unlike build, skips the required-field check, so a partial cursor can be obtained;
             * the builder is spent afterwards.
             */
            public SyncParam buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                SyncParam returnMe = result;
                result = null;
                return returnMe;
            }

            public SyncParam.Builder mergeFrom(Message other) {
                // Any other message type goes through the library's descriptor-driven merge.
                if (other instanceof SyncParam) {
                    return mergeFrom((SyncParam) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public SyncParam.Builder mergeFrom(SyncParam other) {
                // Merging the shared default instance changes nothing, so it returns at once.
                if (other == SyncParam.getDefaultInstance()) return this;
                // Only fields set in other overwrite values here, so a partial update changes one
                // cursor value and keeps the rest.
                if (other.hasCategoryKey()) {
                    setCategoryKey(other.getCategoryKey());
                }
                if (other.hasSyncKey()) {
                    setSyncKey(other.getSyncKey());
                }
                if (other.hasNextNum()) {
                    setNextNum(other.getNextNum());
                }
                if (other.hasNextByte()) {
                    setNextByte(other.getNextByte());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public SyncParam.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Begins with the unknown fields already present, so they accumulate across
                // merges.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    // Tags are the field number times 8 plus the wire type; all four fields are
                    // varints (type 0), giving 8, 16, 24 and 32. Tag 0 ends the input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // Unrecognized tags, including a known field number sent with another
                            // wire type, are kept as unknown fields; a false return means an
                            // end-group tag closed this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            setCategoryKey(input.readInt32());
                            break;
                        }
                        case 16: {
                            // readInt64 accepts the full 64-bit range of the sync key.
                            setSyncKey(input.readInt64());
                            break;
                        }
                        case 24: {
                            setNextNum(input.readInt32());
                            break;
                        }
                        case 32: {
                            setNextByte(input.readInt32());
                            break;
                        }
                    }
                }
            }

            public boolean hasCategoryKey() {
                return result.hasCategoryKey();
            }

            public int getCategoryKey() {
                return result.getCategoryKey();
            }

            public SyncParam.Builder setCategoryKey(int value) {
                // Setting marks presence even for 0, so an explicit zero still satisfies
                // isInitialized and is written.
                result.hasCategoryKey = true;
                result.categoryKey_ = value;
                return this;
            }

            public SyncParam.Builder clearCategoryKey() {
                // Clearing resets both flag and value, which makes isInitialized false again until
                // the field is set.
                result.hasCategoryKey = false;
                result.categoryKey_ = 0;
                return this;
            }

            public boolean hasSyncKey() {
                return result.hasSyncKey();
            }

            public long getSyncKey() {
                return result.getSyncKey();
            }

            public SyncParam.Builder setSyncKey(long value) {
                result.hasSyncKey = true;
                result.syncKey_ = value;
                return this;
            }

            public SyncParam.Builder clearSyncKey() {
                result.hasSyncKey = false;
                result.syncKey_ = 0L;
                return this;
            }

            public boolean hasNextNum() {
                return result.hasNextNum();
            }

            public int getNextNum() {
                return result.getNextNum();
            }

            public SyncParam.Builder setNextNum(int value) {
                result.hasNextNum = true;
                result.nextNum_ = value;
                return this;
            }

            public SyncParam.Builder clearNextNum() {
                result.hasNextNum = false;
                result.nextNum_ = 0;
                return this;
            }

            public boolean hasNextByte() {
                return result.hasNextByte();
            }

            public int getNextByte() {
                return result.getNextByte();
            }

            public SyncParam.Builder setNextByte(int value) {
                result.hasNextByte = true;
                result.nextByte_ = value;
                return this;
            }

            public SyncParam.Builder clearNextByte() {
                result.hasNextByte = false;
                result.nextByte_ = 0;
                return this;
            }
        }

        static {
            // internalForceInit runs before the default instance's fields are touched, so
            // MsgpnCommon's descriptors are in place.
            defaultInstance = new SyncParam(true);
            MsgpnCommon.internalForceInit();
            defaultInstance.initFields();
        }
    }

    /**
     * 消息包: the messages of one category and the cursor for the next request; nextNum -1 means
     * everything has been fetched. Each msgContent entry is one encoded MessageBase.Message.
     */
    public static final class MsgPacket extends GeneratedMessage {
        // Use MsgPacket.newBuilder() to construct.
        MsgPacket() {
            // initFields is empty; msgContent_ starts as the shared immutable empty list and is
            // swapped for an ArrayList on the first add.
            initFields();
        }

        /**
         * Used only for the default instance in the closing static block.
         */
        private MsgPacket(boolean noInit) {
        }

        private static final MsgPacket defaultInstance;

        public static MsgPacket getDefaultInstance() {
            return defaultInstance;
        }

        public MsgPacket getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MsgpnCommon.internal_static_MsgPacket_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MsgpnCommon.internal_static_MsgPacket_fieldAccessorTable;
        }

        public static final int CATEGORYKEY_FIELD_NUMBER = 1;
        boolean hasCategoryKey;
        int categoryKey_ = 0;

        public boolean hasCategoryKey() {
            return hasCategoryKey;
        }

        public int getCategoryKey() {
            return categoryKey_;
        }

        public static final int NEWSYNCKEY_FIELD_NUMBER = 2;
        boolean hasNewSyncKey;
        long newSyncKey_ = 0L;

        public boolean hasNewSyncKey() {
            return hasNewSyncKey;
        }

        public long getNewSyncKey() {
            return newSyncKey_;
        }

        public static final int NEXTNUM_FIELD_NUMBER = 3;
        boolean hasNextNum;
        /**
         * Negative values are legal here; written as int32, -1 takes a 1-byte tag plus a 10-byte
         * varint, 11 bytes in all.
         */
        int nextNum_ = 0;

        public boolean hasNextNum() {
            return hasNextNum;
        }

        public int getNextNum() {
            return nextNum_;
        }

        public static final int NEXTBYTE_FIELD_NUMBER = 4;
        boolean hasNextByte;
        int nextByte_ = 0;

        public boolean hasNextByte() {
            return hasNextByte;
        }

        public int getNextByte() {
            return nextByte_;
        }

        public static final int MSGCONTENT_FIELD_NUMBER = 5;
        /**
         * Starts as Collections.emptyList(), which cannot be added to; builders replace it with an
         * ArrayList before adding and wrap it read-only on build.
         */
        List<ByteString> msgContent_ = Collections.emptyList();

        public List<ByteString> getMsgContentList() {
            // On a built packet this is the read-only list set by buildPartial, so callers cannot
            // add to it.
            return msgContent_;
        }

        public int getMsgContentCount() {
            return msgContent_.size();
        }

        public ByteString getMsgContent(int index) {
            // Throws IndexOutOfBoundsException when index is outside 0 to getMsgContentCount() -
            // 1.
            return msgContent_.get(index);
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            // The four cursor fields are required; msgContent is repeated and may be empty, so a
            // packet with no messages is still complete.
            if (!hasCategoryKey) return false;
            if (!hasNewSyncKey) return false;
            if (!hasNextNum) return false;
            if (!hasNextByte) return false;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasCategoryKey()) {
                output.writeInt32(1, getCategoryKey());
            }
            if (hasNewSyncKey()) {
                output.writeInt64(2, getNewSyncKey());
            }
            if (hasNextNum()) {
                output.writeInt32(3, getNextNum());
            }
            if (hasNextByte()) {
                output.writeInt32(4, getNextByte());
            }
            // Each element is written with its own tag 42 in list order, and parsing appends them
            // back in that same order.
            for (ByteString element : getMsgContentList()) {
                output.writeBytes(5, element);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasCategoryKey()) {
                size += CodedOutputStream.computeInt32Size(1, getCategoryKey());
            }
            if (hasNewSyncKey()) {
                size += CodedOutputStream.computeInt64Size(2, getNewSyncKey());
            }
            if (hasNextNum()) {
                size += CodedOutputStream.computeInt32Size(3, getNextNum());
            }
            if (hasNextByte()) {
                size += CodedOutputStream.computeInt32Size(4, getNextByte());
            }
            {
                // Each element costs its length varint plus its bytes, and one tag byte each is
                // added below. Example: two elements of 3 bytes give dataSize 2 * (1 + 3) = 8,
                // then 2 tag bytes, 10 in total.
                int dataSize = 0;
                for (ByteString element : getMsgContentList()) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(element);
                }
                size += dataSize;
                // Field 5 with wire type 2 gives tag 42, which fits in one varint byte, so each
                // element adds exactly one byte.
                size += 1 * getMsgContentList().size();
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static MsgPacket.Builder newBuilder() {
            return MsgPacket.Builder.create();
        }

        public MsgPacket.Builder newBuilderForType() {
            return newBuilder();
        }

        public static MsgPacket.Builder newBuilder(MsgPacket prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MsgPacket.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<MsgPacket.Builder> {
            /**
             * The packet being filled; its list belongs to this builder until buildPartial wraps
             * it read-only and sets result to null.
             */
            private MsgPacket result;

            private Builder() {
            }

            static MsgPacket.Builder create() {
                MsgPacket.Builder builder = new MsgPacket.Builder();
                builder.result = new MsgPacket();
                return builder;
            }

            protected MsgPacket internalGetResult() {
                return result;
            }

            public MsgPacket.Builder clear() {
                // After build the builder is spent, so clear refuses instead of starting over.
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                // A fresh MsgPacket resets the list to the shared empty list and drops every flag.
                result = new MsgPacket();
                return this;
            }

            public MsgPacket.Builder clone() {
                // mergeFrom copies the entries into a new ArrayList, so the clone's list is
                // independent of this builder's.
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MsgPacket.getDescriptor();
            }

            public MsgPacket getDefaultInstanceForType() {
                return MsgPacket.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public MsgPacket build() {
                // Throws when any of the four cursor fields is unset; a null result skips the
                // check so buildPartial reports the reuse.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            public MsgPacket buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                // Identity check: the untouched shared empty list is immutable already, while an
                // ArrayList filled by add or merge is wrapped so the built packet cannot be
                // changed through it.
                if (result.msgContent_ != Collections.EMPTY_LIST) {
                    result.msgContent_ = Collections.unmodifiableList(result.msgContent_);
                }
                MsgPacket returnMe = result;
                // Nulling result stops later builder calls from reaching the list or fields of the
                // returned packet.
                result = null;
                return returnMe;
            }

            public MsgPacket.Builder mergeFrom(Message other) {
                if (other instanceof MsgPacket) {
                    return mergeFrom((MsgPacket) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public MsgPacket.Builder mergeFrom(MsgPacket other) {
                // The default instance carries nothing, so merging it is skipped.
                if (other == MsgPacket.getDefaultInstance()) return this;
                // Scalar fields set in other overwrite these; unset ones leave the current values.
                if (other.hasCategoryKey()) {
                    setCategoryKey(other.getCategoryKey());
                }
                if (other.hasNewSyncKey()) {
                    setNewSyncKey(other.getNewSyncKey());
                }
                if (other.hasNextNum()) {
                    setNextNum(other.getNextNum());
                }
                if (other.hasNextByte()) {
                    setNextByte(other.getNextByte());
                }
                // Lists append rather than replace. Example: a builder holding 2 entries merged
                // with a packet of 3 ends with 5, its own first.
                if (!other.msgContent_.isEmpty()) {
                    // An empty list may be the immutable shared one, so a new ArrayList is made
                    // before adding; a non-empty list is always an ArrayList owned by this
                    // builder.
                    if (result.msgContent_.isEmpty()) {
                        result.msgContent_ = new ArrayList<ByteString>();
                    }
                    result.msgContent_.addAll(other.msgContent_);
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public MsgPacket.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    // Tags 8 to 32 are the four varint fields; 42 is field 5 length-delimited (5 *
                    // 8 + 2), and each occurrence adds one element. Tag 0 ends the input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // Unknown or mistyped tags are kept in unknownFields; false from
                            // parseUnknownField means an end-group tag ended the message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            setCategoryKey(input.readInt32());
                            break;
                        }
                        case 16: {
                            setNewSyncKey(input.readInt64());
                            break;
                        }
                        case 24: {
                            setNextNum(input.readInt32());
                            break;
                        }
                        case 32: {
                            setNextByte(input.readInt32());
                            break;
                        }
                        case 42: {
                            // Repeated entries arrive one per tag and are appended, so order on
                            // the wire becomes list order.
                            addMsgContent(input.readBytes());
                            break;
                        }
                    }
                }
            }

            public boolean hasCategoryKey() {
                return result.hasCategoryKey();
            }

            public int getCategoryKey() {
                return result.getCategoryKey();
            }

            public MsgPacket.Builder setCategoryKey(int value) {
                result.hasCategoryKey = true;
                result.categoryKey_ = value;
                return this;
            }

            public MsgPacket.Builder clearCategoryKey() {
                result.hasCategoryKey = false;
                result.categoryKey_ = 0;
                return this;
            }

            public boolean hasNewSyncKey() {
                return result.hasNewSyncKey();
            }

            public long getNewSyncKey() {
                return result.getNewSyncKey();
            }

            public MsgPacket.Builder setNewSyncKey(long value) {
                result.hasNewSyncKey = true;
                result.newSyncKey_ = value;
                return this;
            }

            public MsgPacket.Builder clearNewSyncKey() {
                result.hasNewSyncKey = false;
                result.newSyncKey_ = 0L;
                return this;
            }

            public boolean hasNextNum() {
                return result.hasNextNum();
            }

            public int getNextNum() {
                return result.getNextNum();
            }

            public MsgPacket.Builder setNextNum(int value) {
                result.hasNextNum = true;
                result.nextNum_ = value;
                return this;
            }

            public MsgPacket.Builder clearNextNum() {
                result.hasNextNum = false;
                result.nextNum_ = 0;
                return this;
            }

            public boolean hasNextByte() {
                return result.hasNextByte();
            }

            public int getNextByte() {
                return result.getNextByte();
            }

            public MsgPacket.Builder setNextByte(int value) {
                result.hasNextByte = true;
                result.nextByte_ = value;
                return this;
            }

            public MsgPacket.Builder clearNextByte() {
                result.hasNextByte = false;
                result.nextByte_ = 0;
                return this;
            }

            public List<ByteString> getMsgContentList() {
                // Returns a read-only view, so entries change only through setMsgContent,
                // addMsgContent and clearMsgContent.
                return Collections.unmodifiableList(result.msgContent_);
            }

            public int getMsgContentCount() {
                return result.getMsgContentCount();
            }

            public ByteString getMsgContent(int index) {
                return result.getMsgContent(index);
            }

            public MsgPacket.Builder setMsgContent(int index, ByteString value) {
                // Null entries are refused so every element can be encoded.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Replaces an existing entry and never grows the list; the index must be below
                // getMsgContentCount, or the call throws.
                result.msgContent_.set(index, value);
                return this;
            }

            public MsgPacket.Builder addMsgContent(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The first add swaps the shared immutable empty list for an ArrayList; later adds
                // reuse it.
                if (result.msgContent_.isEmpty()) {
                    result.msgContent_ = new ArrayList<ByteString>();
                }
                result.msgContent_.add(value);
                return this;
            }

            public MsgPacket.Builder clearMsgContent() {
                // Goes back to the shared empty list instead of clearing in place, so the next add
                // creates a new ArrayList.
                result.msgContent_ = Collections.emptyList();
                return this;
            }
        }

        static {
            // Calling internalForceInit first makes sure MsgpnCommon's static block has set the
            // descriptors before the default instance is used.
            defaultInstance = new MsgPacket(true);
            MsgpnCommon.internalForceInit();
            defaultInstance.initFields();
        }
    }
}
