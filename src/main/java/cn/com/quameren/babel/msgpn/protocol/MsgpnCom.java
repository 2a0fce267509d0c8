package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MsgpnCom {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_BatchSyncRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_BatchSyncRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_BatchSyncResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_BatchSyncResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_SingleSyncRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_SingleSyncRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_SingleSyncResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_SingleSyncResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_SyncMsgRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_SyncMsgRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_SyncMsgResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_SyncMsgResponse_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u001cprotos/msgpn/msgpn_com.proto\u001a\u001fprotos/msgpn/msgpn_common.proto\"\u00b5\u0001\n\u0011SingleSyncRequest\u0012\u000e\n\u0006appKey\u0018\u0001 \u0002(\u0005\u0012\u0013\n\u000bdeviceToken\u0018\u0002 \u0002(\t\u0012\u000e\n\u0006userId\u0018\u0003 \u0002(\u0003\u0012\u0013\n\u000bcategoryKey\u0018\u0004 \u0002(\u0005\u0012\u000f\n\u0007syncKey\u0018\u0005 \u0002(\u0003\u0012\u000f\n\u0007nextNum\u0018\u0006 \u0002(\u0005\u0012\u0010\n\bnextByte\u0018\u0007 \u0002(\u0005\u0012\u0014\n\fbSecurityKey\u0018\b \u0002(\t\u0012\f\n\u0004time\u0018\t \u0002(\u0003\"D\n\u0012SingleSyncResponse\u0012\u000f\n\u0007ackCode\u0018\u0001 \u0002(\u0005\u0012\u001d\n\tmsgPacket\u0018\u0002 \u0001(\u000b2\n.MsgPacket\"\u008b\u0001\n\u0010BatchSyncRequest\u0012\u000e\n\u0006appKey\u0018\u0001 \u0002(\u0005\u0012\u0013\n\u000bdeviceToken\u0018\u0002 \u0002(\t\u0012\u000e\n\u0006userId\u0018\u0003 \u0002(\u0003\u0012\u0014\n\fbSecu",
                "rityKey\u0018\u0004 \u0002(\t\u0012\f\n\u0004time\u0018\u0005 \u0002(\u0003\u0012\u001e\n\nsyncParams\u0018\u0006 \u0003(\u000b2\n.SyncParam\"C\n\u0011BatchSyncResponse\u0012\u000f\n\u0007ackCode\u0018\u0001 \u0002(\u0005\u0012\u001d\n\tmsgPacket\u0018\u0002 \u0003(\u000b2\n.MsgPacket\"\u00b9\u0001\n\u000eSyncMsgRequest\u0012\u000e\n\u0006appKey\u0018\u0001 \u0002(\u0005\u0012\u0013\n\u000bdeviceToken\u0018\u0002 \u0002(\t\u0012\u000e\n\u0006userId\u0018\u0003 \u0002(\u0003\u0012\u001a\n\u000bcategoryKey\u0018\u0004 \u0001(\u0005:\u000510000\u0012\u000f\n\u0007syncKey\u0018\u0005 \u0002(\u0003\u0012\u000f\n\u0007nextNum\u0018\u0006 \u0002(\u0005\u0012\u0010\n\bnextByte\u0018\u0007 \u0002(\u0005\u0012\u0014\n\fbSecurityKey\u0018\b \u0002(\t\u0012\f\n\u0004time\u0018\t \u0002(\u0003\"A\n\u000fSyncMsgResponse\u0012\u000f\n\u0007ackCode\u0018\u0001 \u0002(\u0005\u0012\u001d\n\tmsgPacket\u0018\u0002 \u0001(\u000b2\n.MsgPacketB&\n$cn.com.carsma",
                "rt.babel.msgpn.protocol"};
        // Fills the message descriptors and accessor tables once the file descriptor is built.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                internal_static_SingleSyncRequest_descriptor = getDescriptor().getMessageTypes().get(0);
                internal_static_SingleSyncRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SingleSyncRequest_descriptor,
                        new String[]{"AppKey", "DeviceToken", "UserId", "CategoryKey", "SyncKey", "NextNum", "NextByte",
                        "BSecurityKey", "Time"}, SingleSyncRequest.class, SingleSyncRequest.Builder.class);
                internal_static_SingleSyncResponse_descriptor = getDescriptor().getMessageTypes().get(1);
                internal_static_SingleSyncResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SingleSyncResponse_descriptor,
                        new String[]{"AckCode", "MsgPacket"}, SingleSyncResponse.class,
                        SingleSyncResponse.Builder.class);
                internal_static_BatchSyncRequest_descriptor = getDescriptor().getMessageTypes().get(2);
                internal_static_BatchSyncRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_BatchSyncRequest_descriptor,
                        new String[]{"AppKey", "DeviceToken", "UserId", "BSecurityKey", "Time", "SyncParams"},
                        BatchSyncRequest.class, BatchSyncRequest.Builder.class);
                internal_static_BatchSyncResponse_descriptor = getDescriptor().getMessageTypes().get(3);
                internal_static_BatchSyncResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_BatchSyncResponse_descriptor,
                        new String[]{"AckCode", "MsgPacket"}, BatchSyncResponse.class,
                        BatchSyncResponse.Builder.class);
                internal_static_SyncMsgRequest_descriptor = getDescriptor().getMessageTypes().get(4);
                internal_static_SyncMsgRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SyncMsgRequest_descriptor,
                        new String[]{"AppKey", "DeviceToken", "UserId", "CategoryKey", "SyncKey", "NextNum", "NextByte",
                        "BSecurityKey", "Time"}, SyncMsgRequest.class, SyncMsgRequest.Builder.class);
                internal_static_SyncMsgResponse_descriptor = getDescriptor().getMessageTypes().get(5);
                internal_static_SyncMsgResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SyncMsgResponse_descriptor,
                        new String[]{"AckCode", "MsgPacket"}, SyncMsgResponse.class,
                        SyncMsgResponse.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{MsgpnCommon.getDescriptor()}, assigner);
    }

    private MsgpnCom() {}

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }

    public static void registerAllExtensions( ExtensionRegistry registry) {
    }

    /**
     * Message with nine fields, all of them required: isInitialized() is true only when every has-flag
     * is set. The flags and values are package-private, so the builder in this package fills them
     * directly.
     */
    public static final class SingleSyncRequest extends GeneratedMessage
    {
      /**
       * This is built with the no-init constructor and the static block below fills it in, after the
       * outer descriptors have been set up.
       */
      private static final SingleSyncRequest defaultInstance = new SingleSyncRequest(true);
      public static final int APPKEY_FIELD_NUMBER = 1;
      public static final int BSECURITYKEY_FIELD_NUMBER = 8;
      public static final int CATEGORYKEY_FIELD_NUMBER = 4;
      public static final int DEVICETOKEN_FIELD_NUMBER = 2;
      public static final int NEXTBYTE_FIELD_NUMBER = 7;
      public static final int NEXTNUM_FIELD_NUMBER = 6;
      public static final int SYNCKEY_FIELD_NUMBER = 5;
      public static final int TIME_FIELD_NUMBER = 9;
      public static final int USERID_FIELD_NUMBER = 3;
      int appKey_ = 0;
      String bSecurityKey_ = "";
      int categoryKey_ = 0;
      String deviceToken_ = "";
      boolean hasAppKey;
      boolean hasBSecurityKey;
      boolean hasCategoryKey;
      boolean hasDeviceToken;
      boolean hasNextByte;
      boolean hasNextNum;
      boolean hasSyncKey;
      boolean hasTime;
      boolean hasUserId;
      private int memoizedSerializedSize = -1;
      int nextByte_ = 0;
      int nextNum_ = 0;
      long syncKey_ = 0L;
      long time_ = 0L;
      long userId_ = 0L;

      static
      {
        // This makes sure MsgpnCom's descriptor and accessor table exist before the default instance
        // or getDescriptor() is used.
        MsgpnCom.internalForceInit();
        defaultInstance.initFields();
      }

      SingleSyncRequest()
      {
        initFields();
      }

      private SingleSyncRequest(boolean noInit)
      {
      }

      public static SingleSyncRequest getDefaultInstance()
      {
        return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
        return MsgpnCom.internal_static_SingleSyncRequest_descriptor;
      }

      private void initFields()
      {
      }

      public static SingleSyncRequest.Builder newBuilder()
      {
        return SingleSyncRequest.Builder.create();
      }

      public static SingleSyncRequest.Builder newBuilder(SingleSyncRequest prototype)
      {
        return newBuilder().mergeFrom(prototype);
      }

      public static SingleSyncRequest parseDelimitedFrom(InputStream input)
        throws IOException
      {
        SingleSyncRequest.Builder builder = newBuilder();
        // Returns null instead of throwing when the stream ends before a length prefix, so callers
        // must treat null as no more messages.
        if (builder.mergeDelimitedFrom(input))
          return builder.buildParsed();
        return null;
      }

      public static SingleSyncRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        SingleSyncRequest.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry))
          return builder.buildParsed();
        return null;
      }

      public static SingleSyncRequest parseFrom(ByteString data)
        throws InvalidProtocolBufferException
      {
        return ((SingleSyncRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SingleSyncRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return ((SingleSyncRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SingleSyncRequest parseFrom(CodedInputStream input)
        throws IOException
      {
        return ((SingleSyncRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SingleSyncRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static SingleSyncRequest parseFrom(InputStream input)
        throws IOException
      {
        return ((SingleSyncRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SingleSyncRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        return ((SingleSyncRequest.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static SingleSyncRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException
      {
        return ((SingleSyncRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SingleSyncRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return ((SingleSyncRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public int getAppKey()
      {
        return this.appKey_;
      }

      public String getBSecurityKey()
      {
        return this.bSecurityKey_;
      }

      public int getCategoryKey()
      {
        return this.categoryKey_;
      }

      public SingleSyncRequest getDefaultInstanceForType()
      {
        return defaultInstance;
      }

      public String getDeviceToken()
      {
        return this.deviceToken_;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return MsgpnCom.internal_static_SingleSyncRequest_fieldAccessorTable;
      }

      public int getNextByte()
      {
        return this.nextByte_;
      }

      public int getNextNum()
      {
        return this.nextNum_;
      }

      /**
       * The size is cached on the first call, with -1 meaning not yet computed. This is sound only
       * because the builder gives up the message on build, so a returned message never changes
       * afterwards.
       */
      public int getSerializedSize()
      {
        int size = this.memoizedSerializedSize;
        if (size != -1)
          return size;
        size = 0;
        if (hasAppKey())
          size = 0 + CodedOutputStream.computeInt32Size(1, getAppKey());
        if (hasDeviceToken())
          size += CodedOutputStream.computeStringSize(2, getDeviceToken());
        if (hasUserId())
          size += CodedOutputStream.computeInt64Size(3, getUserId());
        if (hasCategoryKey())
          size += CodedOutputStream.computeInt32Size(4, getCategoryKey());
        if (hasSyncKey())
          size += CodedOutputStream.computeInt64Size(5, getSyncKey());
        if (hasNextNum())
          size += CodedOutputStream.computeInt32Size(6, getNextNum());
        if (hasNextByte())
          size += CodedOutputStream.computeInt32Size(7, getNextByte());
        if (hasBSecurityKey())
          size += CodedOutputStream.computeStringSize(8, getBSecurityKey());
        if (hasTime())
          size += CodedOutputStream.computeInt64Size(9, getTime());
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
      }

      public long getSyncKey()
      {
        return this.syncKey_;
      }

      public long getTime()
      {
        return this.time_;
      }

      public long getUserId()
      {
        return this.userId_;
      }

      public boolean hasAppKey()
      {
        return this.hasAppKey;
      }

      public boolean hasBSecurityKey()
      {
        return this.hasBSecurityKey;
      }

      public boolean hasCategoryKey()
      {
        return this.hasCategoryKey;
      }

      public boolean hasDeviceToken()
      {
        return this.hasDeviceToken;
      }

      public boolean hasNextByte()
      {
        return this.hasNextByte;
      }

      public boolean hasNextNum()
      {
        return this.hasNextNum;
      }

      public boolean hasSyncKey()
      {
        return this.hasSyncKey;
      }

      public boolean hasTime()
      {
        return this.hasTime;
      }

      public boolean hasUserId()
      {
        return this.hasUserId;
      }

      public final boolean isInitialized()
      {
        return this.hasAppKey && this.hasDeviceToken && this.hasUserId && this.hasCategoryKey && this.hasSyncKey
          && this.hasNextNum && this.hasNextByte && this.hasBSecurityKey && this.hasTime;
      }

      public SingleSyncRequest.Builder newBuilderForType()
      {
        return newBuilder();
      }

      public SingleSyncRequest.Builder toBuilder()
      {
        return newBuilder(this);
      }

      public void writeTo(CodedOutputStream output)
        throws IOException
      {
        // This fills the size cache before writing. It is the same check order as the size method, so
        // the written bytes match getSerializedSize().
        getSerializedSize();
        // Fields are written in field-number order, 1 through 9, then unknown fields, matching the
        // order the size is summed in.
        if (hasAppKey())
          output.writeInt32(1, getAppKey());
        if (hasDeviceToken())
          output.writeString(2, getDeviceToken());
        if (hasUserId())
          output.writeInt64(3, getUserId());
        if (hasCategoryKey())
          output.writeInt32(4, getCategoryKey());
        if (hasSyncKey())
          output.writeInt64(5, getSyncKey());
        if (hasNextNum())
          output.writeInt32(6, getNextNum());
        if (hasNextByte())
          output.writeInt32(7, getNextByte());
        if (hasBSecurityKey())
          output.writeString(8, getBSecurityKey());
        if (hasTime())
          output.writeInt64(9, getTime());
        getUnknownFields().writeTo(output);
      }

        /**
         * Builder for SingleSyncRequest. It writes straight into one message instance, so it can be used
         * for only one build: after build() or buildPartial() the builder holds null and every setter,
         * getter and clear call fails.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<SingleSyncRequest.Builder> {
            private SingleSyncRequest result;

            private Builder() {
            }

            /**
             * Used by the static parse methods. A message missing any of its nine fields is reported as
             * InvalidProtocolBufferException instead of the unchecked exception that build() throws.
             */
            final SingleSyncRequest buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            static SingleSyncRequest.Builder create() {
                SingleSyncRequest.Builder builder = new SingleSyncRequest.Builder();
                builder.result = new SingleSyncRequest();
                return builder;
            }

            public SingleSyncRequest build() {
                // The null check lets a second build() reach buildPartial() and fail with its
                // IllegalStateException, rather than fail first inside isInitialized().
                if ((this.result != null) && (!isInitialized())) {
                    throw newUninitializedMessageException(this.result);
                }
                return buildPartial();
            }

            /**
             * Hands over the message without checking required fields and clears the builder, so later
             * changes can never reach a message already returned.
             */
            public SingleSyncRequest buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                SingleSyncRequest built = this.result;
                this.result = null;
                return built;
            }

            /**
             * Replaces the message with a fresh one instead of resetting each field, which also drops any
             * unknown fields that were kept.
             */
            public SingleSyncRequest.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new SingleSyncRequest();
                return this;
            }

            public SingleSyncRequest.Builder clearAppKey() {
                this.result.hasAppKey = false;
                this.result.appKey_ = 0;
                return this;
            }

            public SingleSyncRequest.Builder clearBSecurityKey() {
                this.result.hasBSecurityKey = false;
                // String fields fall back to the default instance's value, which is empty, so a cleared
                // message matches a new one.
                this.result.bSecurityKey_ = SingleSyncRequest.getDefaultInstance().getBSecurityKey();
                return this;
            }

            public SingleSyncRequest.Builder clearCategoryKey() {
                this.result.hasCategoryKey = false;
                this.result.categoryKey_ = 0;
                return this;
            }

            public SingleSyncRequest.Builder clearDeviceToken() {
                this.result.hasDeviceToken = false;
                this.result.deviceToken_ = SingleSyncRequest.getDefaultInstance().getDeviceToken();
                return this;
            }

            public SingleSyncRequest.Builder clearNextByte() {
                this.result.hasNextByte = false;
                this.result.nextByte_ = 0;
                return this;
            }

            public SingleSyncRequest.Builder clearNextNum() {
                this.result.hasNextNum = false;
                this.result.nextNum_ = 0;
                return this;
            }

            public SingleSyncRequest.Builder clearSyncKey() {
                this.result.hasSyncKey = false;
                this.result.syncKey_ = 0L;
                return this;
            }

            public SingleSyncRequest.Builder clearTime() {
                this.result.hasTime = false;
                this.result.time_ = 0L;
                return this;
            }

            public SingleSyncRequest.Builder clearUserId() {
                this.result.hasUserId = false;
                this.result.userId_ = 0L;
                return this;
            }

            /**
             * Copies only the fields that have been set, plus unknown fields. Calling it after build()
             * fails because result is null.
             */
            public SingleSyncRequest.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public int getAppKey() {
                return this.result.getAppKey();
            }

            public String getBSecurityKey() {
                return this.result.getBSecurityKey();
            }

            public int getCategoryKey() {
                return this.result.getCategoryKey();
            }

            public SingleSyncRequest getDefaultInstanceForType() {
                return SingleSyncRequest.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SingleSyncRequest.getDescriptor();
            }

            public String getDeviceToken() {
                return this.result.getDeviceToken();
            }

            public int getNextByte() {
                return this.result.getNextByte();
            }

            public int getNextNum() {
                return this.result.getNextNum();
            }

            public long getSyncKey() {
                return this.result.getSyncKey();
            }

            public long getTime() {
                return this.result.getTime();
            }

            public long getUserId() {
                return this.result.getUserId();
            }

            public boolean hasAppKey() {
                return this.result.hasAppKey();
            }

            public boolean hasBSecurityKey() {
                return this.result.hasBSecurityKey();
            }

            public boolean hasCategoryKey() {
                return this.result.hasCategoryKey();
            }

            public boolean hasDeviceToken() {
                return this.result.hasDeviceToken();
            }

            public boolean hasNextByte() {
                return this.result.hasNextByte();
            }

            public boolean hasNextNum() {
                return this.result.hasNextNum();
            }

            public boolean hasSyncKey() {
                return this.result.hasSyncKey();
            }

            public boolean hasTime() {
                return this.result.hasTime();
            }

            public boolean hasUserId() {
                return this.result.hasUserId();
            }

            protected SingleSyncRequest internalGetResult() {
                return this.result;
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public SingleSyncRequest.Builder mergeFrom(SingleSyncRequest request) {
                // Merging the default instance changes nothing, so its field checks are skipped. Only
                // fields set in the source overwrite this builder, and unset ones are kept.
                if (request == SingleSyncRequest.getDefaultInstance())
                    return this;
                if (request.hasAppKey())
                    setAppKey(request.getAppKey());
                if (request.hasDeviceToken())
                    setDeviceToken(request.getDeviceToken());
                if (request.hasUserId())
                    setUserId(request.getUserId());
                if (request.hasCategoryKey())
                    setCategoryKey(request.getCategoryKey());
                if (request.hasSyncKey())
                    setSyncKey(request.getSyncKey());
                if (request.hasNextNum())
                    setNextNum(request.getNextNum());
                if (request.hasNextByte())
                    setNextByte(request.getNextByte());
                if (request.hasBSecurityKey())
                    setBSecurityKey(request.getBSecurityKey());
                if (request.hasTime())
                    setTime(request.getTime());
                mergeUnknownFields(request.getUnknownFields());
                return this;
            }

            /**
             * Reads fields until the end of input, keeping any value already in the builder unless the
             * stream holds the same field. If a field appears more than once, the last value wins.
             */
            public SingleSyncRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    // Each tag is the field number shifted left by three, plus the wire type. For example,
                    // 8 is field 1 as a varint (1<<3|0), and 18 is field 2 length-delimited (2<<3|2).
                    int tag = input.readTag();
                    switch (tag) {
                        default:
                            // Unknown or mismatched tags are kept in unknownFields so they are written
                            // back out on serialization. A false return means an end-group tag was read.
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                continue;
                            // an end-group tag ends the message like tag 0
                        case 0:
                            // Unknown fields are stored only here, so an IOException thrown partway
                            // through leaves the fields already set but drops the unknown fields collected
                            // so far.
                            setUnknownFields(unknownFields.build());
                            return this;
                        case 8:
                            setAppKey(input.readInt32());
                            continue;
                        case 18:
                            setDeviceToken(input.readString());
                            continue;
                        case 24:
                            setUserId(input.readInt64());
                            continue;
                        case 32:
                            setCategoryKey(input.readInt32());
                            continue;
                        case 40:
                            setSyncKey(input.readInt64());
                            continue;
                        case 48:
                            setNextNum(input.readInt32());
                            continue;
                        case 56:
                            setNextByte(input.readInt32());
                            continue;
                        case 66:
                            setBSecurityKey(input.readString());
                            continue;
                        case 72:
                            setTime(input.readInt64());
                            continue;
                    }
                }
            }

            public SingleSyncRequest.Builder mergeFrom(Message other) {
                // A message of the same type takes the typed field-by-field path. Any other message goes
                // through the reflective merge in the base class.
                if ((other instanceof SingleSyncRequest))
                    return mergeFrom((SingleSyncRequest) other);
                super.mergeFrom(other);
                return this;
            }

            public SingleSyncRequest.Builder setAppKey(int value) {
                this.result.hasAppKey = true;
                this.result.appKey_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setBSecurityKey(String value) {
                // Null is rejected so that a set flag always comes with a non-null string.
                if (value == null)
                    throw new NullPointerException();
                this.result.hasBSecurityKey = true;
                this.result.bSecurityKey_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setCategoryKey(int value) {
                this.result.hasCategoryKey = true;
                this.result.categoryKey_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setDeviceToken(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasDeviceToken = true;
                this.result.deviceToken_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setNextByte(int value) {
                this.result.hasNextByte = true;
                this.result.nextByte_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setNextNum(int value) {
                this.result.hasNextNum = true;
                this.result.nextNum_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setSyncKey(long value) {
                this.result.hasSyncKey = true;
                this.result.syncKey_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setTime(long value) {
                this.result.hasTime = true;
                this.result.time_ = value;
                return this;
            }

            public SingleSyncRequest.Builder setUserId(long value) {
                this.result.hasUserId = true;
                this.result.userId_ = value;
                return this;
            }
        }
    }

    /**
     * Protobuf type {@code SingleSyncResponse}
     */
    public static final class SingleSyncResponse extends GeneratedMessage {
        // Use SingleSyncResponse.newBuilder() to construct.
        SingleSyncResponse() {
            initFields();
        }

        /**
         * Used only for the default instance, whose fields are set in the static block after the
         * descriptor is ready.
         */
        private SingleSyncResponse(boolean noInit) {
        }

        private static final SingleSyncResponse defaultInstance;

        public static SingleSyncResponse getDefaultInstance() {
            return defaultInstance;
        }

        public SingleSyncResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MsgpnCom.internal_static_SingleSyncResponse_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MsgpnCom.internal_static_SingleSyncResponse_fieldAccessorTable;
        }

        public static final int ACKCODE_FIELD_NUMBER = 1;
        boolean hasAckCode;
        int ackCode_;

        public boolean hasAckCode() {
            return hasAckCode;
        }

        public int getAckCode() {
            return ackCode_;
        }

        public static final int MSGPACKET_FIELD_NUMBER = 2;
        boolean hasMsgPacket;
        MsgpnCommon.MsgPacket msgPacket_;

        public boolean hasMsgPacket() {
            return hasMsgPacket;
        }

        public MsgpnCommon.MsgPacket getMsgPacket() {
            return msgPacket_;
        }

        private void initFields() {
            msgPacket_ = MsgpnCommon.MsgPacket.getDefaultInstance();
        }

        /**
         * ackCode is required: a message without it never counts as initialized, and a present packet
         * must itself be initialized.
         */
        public final boolean isInitialized() {
            if (!hasAckCode)
                return false;
            if (hasMsgPacket()) {
                if (!getMsgPacket().isInitialized())
                    return false;
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size first, since writeMessage for nested packets relies on
            // memoized sizes.
            getSerializedSize();
            if (hasAckCode()) {
                output.writeInt32(1, getAckCode());
            }
            if (hasMsgPacket()) {
                output.writeMessage(2, getMsgPacket());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks "not computed"; a real size is never negative, and an empty message caches 0.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            // The cache is never reset, which holds because fields are only changed through the
            // builder before build hands the message out.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            // Only fields marked present are counted, e.g. ackCode 5 adds 2 bytes: one tag byte and
            // one varint byte.
            if (hasAckCode()) {
                size += CodedOutputStream.computeInt32Size(1, getAckCode());
            }
            if (hasMsgPacket()) {
                size += CodedOutputStream
                        .computeMessageSize(2, getMsgPacket());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static SingleSyncResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SingleSyncResponse parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SingleSyncResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SingleSyncResponse parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SingleSyncResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SingleSyncResponse parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SingleSyncResponse parseDelimitedFrom(
                InputStream input) throws IOException {
            SingleSyncResponse.Builder builder = newBuilder();
            // Returns null rather than throwing when the stream is already at its end before a length
            // prefix.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SingleSyncResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SingleSyncResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SingleSyncResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SingleSyncResponse parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SingleSyncResponse.Builder newBuilder() {
            return SingleSyncResponse.Builder.create();
        }

        public SingleSyncResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SingleSyncResponse.Builder newBuilder(SingleSyncResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public SingleSyncResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            // The default instance is built without initFields until MsgpnCom has loaded, because
            // initFields needs the packet default, which may depend on that descriptor setup.
            defaultInstance = new SingleSyncResponse(true);
            MsgpnCom.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Builder for SingleSyncResponse; all state lives in one result message that is handed out by
         * buildPartial, after which the builder cannot be reused.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<SingleSyncResponse.Builder> {
            private SingleSyncResponse result;

            private Builder() {
            }

            /**
             * Used by the parseFrom helpers, so a missing required ackCode surfaces as
             * InvalidProtocolBufferException rather than an unchecked exception.
             */
            final SingleSyncResponse buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            static SingleSyncResponse.Builder create() {
                SingleSyncResponse.Builder builder = new SingleSyncResponse.Builder();
                builder.result = new SingleSyncResponse();
                return builder;
            }

            public SingleSyncResponse build() {
                // The null check lets a second build() fall through to buildPartial, which reports the
                // already-built state instead of failing inside isInitialized.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            public SingleSyncResponse buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Ownership of the message passes to the caller; nulling the field stops later setters
                // from mutating a message that is already out.
                SingleSyncResponse returnMe = result;
                result = null;
                return returnMe;
            }

            public SingleSyncResponse.Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // A fresh instance is needed because the old one may still be reachable through
                // internalGetResult or a merge in progress.
                result = new SingleSyncResponse();
                return this;
            }

            public SingleSyncResponse.Builder clearAckCode() {
                result.hasAckCode = false;
                result.ackCode_ = 0;
                return this;
            }

            public SingleSyncResponse.Builder clearMsgPacket() {
                result.hasMsgPacket = false;
                // Cleared to the shared default instance rather than null, so getMsgPacket never returns
                // null.
                result.msgPacket_ = cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket
                        .getDefaultInstance();
                return this;
            }

            public SingleSyncResponse.Builder clone() {
                return create().mergeFrom(result);
            }

            public int getAckCode() {
                return result.getAckCode();
            }

            public SingleSyncResponse getDefaultInstanceForType() {
                return SingleSyncResponse.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SingleSyncResponse.getDescriptor();
            }

            public cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket getMsgPacket() {
                return result.getMsgPacket();
            }

            public boolean hasAckCode() {
                return result.hasAckCode();
            }

            public boolean hasMsgPacket() {
                return result.hasMsgPacket();
            }

            protected SingleSyncResponse internalGetResult() {
                return result;
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public SingleSyncResponse.Builder mergeFrom(
                    SingleSyncResponse other) {
                // Merging the default instance is a no-op, so it is skipped by identity.
                if (other != SingleSyncResponse.getDefaultInstance()) {
                    if (other.hasAckCode()) {
                        setAckCode(other.getAckCode());
                    }
                    if (other.hasMsgPacket()) {
                        // The packet is merged field by field, not replaced, matching protobuf rules for
                        // embedded messages.
                        mergeMsgPacket(other.getMsgPacket());
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public SingleSyncResponse.Builder mergeFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                        .newBuilder(this.getUnknownFields());
                while (true) {
                    // Tag is field number shifted left by three plus wire type: 8 is field 1 varint
                    // (1<<3|0), 18 is field 2 length-delimited (2<<3|2).
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means end of input; unknown fields collected so far are stored before
                        // returning.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // parseUnknownField returns false on an end-group tag, which also ends this
                            // message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            setAckCode(input.readInt32());
                            break;
                        }
                        case 18: {
                            MsgpnCommon.MsgPacket.Builder subBuilder = MsgpnCommon.MsgPacket
                                    .newBuilder();
                            // A repeated field 2 on the wire is merged into the packet already read, so
                            // the last occurrence does not discard earlier fields.
                            if (hasMsgPacket()) {
                                subBuilder.mergeFrom(getMsgPacket());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial is used so a packet missing its required fields is still kept;
                            // the check happens later in buildParsed.
                            setMsgPacket(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            public SingleSyncResponse.Builder mergeFrom(Message other) {
                if (other instanceof SingleSyncResponse) {
                    return mergeFrom((SingleSyncResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public SingleSyncResponse.Builder mergeMsgPacket(
                    cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket value) {
                // Only a real, non-default packet is merged; otherwise the incoming value is stored
                // directly, which avoids copying into the shared default instance.
                if (result.hasMsgPacket()
                        && result.msgPacket_ != cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket
                                .getDefaultInstance()) {
                    result.msgPacket_ = cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket
                            .newBuilder(result.msgPacket_).mergeFrom(value)
                            .buildPartial();
                } else {
                    result.msgPacket_ = value;
                }
                result.hasMsgPacket = true;
                return this;
            }

            public SingleSyncResponse.Builder setAckCode(int value) {
                result.hasAckCode = true;
                result.ackCode_ = value;
                return this;
            }

            public SingleSyncResponse.Builder setMsgPacket(
                    cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket.Builder builderForValue) {
                result.hasMsgPacket = true;
                // build() on the sub-builder throws if the packet is not fully initialized.
                result.msgPacket_ = builderForValue.build();
                return this;
            }

            public SingleSyncResponse.Builder setMsgPacket(
                    cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket value) {
                // A null packet is rejected here so hasMsgPacket can never be true with a null value.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMsgPacket = true;
                result.msgPacket_ = value;
                return this;
            }
        }
    }

    /**
     * Request for several message categories at once: the signed user fields of SingleSyncRequest
     * plus one SyncParam cursor per category.
     */
    public static final class BatchSyncRequest extends GeneratedMessage {
        // Use BatchSyncRequest.newBuilder() to construct.
        BatchSyncRequest() {
            initFields();
        }

        private BatchSyncRequest(boolean noInit) {
        }

        private static final BatchSyncRequest defaultInstance;

        public static BatchSyncRequest getDefaultInstance() {
            return defaultInstance;
        }

        public BatchSyncRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MsgpnCom.internal_static_BatchSyncRequest_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MsgpnCom.internal_static_BatchSyncRequest_fieldAccessorTable;
        }

        public static final int APPKEY_FIELD_NUMBER = 1;
        boolean hasAppKey;
        int appKey_ = 0;

        public boolean hasAppKey() {
            return hasAppKey;
        }

        public int getAppKey() {
            return appKey_;
        }

        public static final int DEVICETOKEN_FIELD_NUMBER = 2;
        boolean hasDeviceToken;
        String deviceToken_ = "";

        public boolean hasDeviceToken() {
            return hasDeviceToken;
        }

        public String getDeviceToken() {
            return deviceToken_;
        }

        public static final int USERID_FIELD_NUMBER = 3;
        boolean hasUserId;
        long userId_ = 0L;

        public boolean hasUserId() {
            return hasUserId;
        }

        public long getUserId() {
            return userId_;
        }

        public static final int BSECURITYKEY_FIELD_NUMBER = 4;
        boolean hasBSecurityKey;
        String bSecurityKey_ = "";

        public boolean hasBSecurityKey() {
            return hasBSecurityKey;
        }

        public String getBSecurityKey() {
            return bSecurityKey_;
        }

        public static final int TIME_FIELD_NUMBER = 5;
        boolean hasTime;
        long time_ = 0L;

        public boolean hasTime() {
            return hasTime;
        }

        public long getTime() {
            return time_;
        }

        public static final int SYNCPARAMS_FIELD_NUMBER = 6;
        List<MsgpnCommon.SyncParam> syncParams_ = Collections.emptyList();

        public List<MsgpnCommon.SyncParam> getSyncParamsList() {
            return syncParams_;
        }

        public int getSyncParamsCount() {
            return syncParams_.size();
        }

        public MsgpnCommon.SyncParam getSyncParams(int index) {
            return syncParams_.get(index);
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            if (!hasAppKey) return false;
            if (!hasDeviceToken) return false;
            if (!hasUserId) return false;
            if (!hasBSecurityKey) return false;
            if (!hasTime) return false;
            for (MsgpnCommon.SyncParam element : getSyncParamsList()) {
                if (!element.isInitialized()) return false;
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasAppKey()) {
                output.writeInt32(1, getAppKey());
            }
            if (hasDeviceToken()) {
                output.writeString(2, getDeviceToken());
            }
            if (hasUserId()) {
                output.writeInt64(3, getUserId());
            }
            if (hasBSecurityKey()) {
                output.writeString(4, getBSecurityKey());
            }
            if (hasTime()) {
                output.writeInt64(5, getTime());
            }
            for (MsgpnCommon.SyncParam element : getSyncParamsList()) {
                output.writeMessage(6, element);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasAppKey()) {
                size += CodedOutputStream.computeInt32Size(1, getAppKey());
            }
            if (hasDeviceToken()) {
                size += CodedOutputStream.computeStringSize(2, getDeviceToken());
            }
            if (hasUserId()) {
                size += CodedOutputStream.computeInt64Size(3, getUserId());
            }
            if (hasBSecurityKey()) {
                size += CodedOutputStream.computeStringSize(4, getBSecurityKey());
            }
            if (hasTime()) {
                size += CodedOutputStream.computeInt64Size(5, getTime());
            }
            for (MsgpnCommon.SyncParam element : getSyncParamsList()) {
                size += CodedOutputStream.computeMessageSize(6, element);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static BatchSyncRequest.Builder newBuilder() {
            return BatchSyncRequest.Builder.create();
        }

        public BatchSyncRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static BatchSyncRequest.Builder newBuilder(BatchSyncRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public BatchSyncRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for BatchSyncRequest that fills one result object in place; after build() or
         * buildPartial() result is null, and every accessor except build() then fails.
         */
        public static final class Builder extends GeneratedMessage.Builder<BatchSyncRequest.Builder> {
            private BatchSyncRequest result;

            private Builder() {
            }

            static BatchSyncRequest.Builder create() {
                BatchSyncRequest.Builder builder = new BatchSyncRequest.Builder();
                builder.result = new BatchSyncRequest();
                return builder;
            }

            @Override
            public BatchSyncRequest.Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            protected BatchSyncRequest internalGetResult() {
                return this.result;
            }

            public BatchSyncRequest.Builder clear() {
                if (this.result != null) {
                    this.result = new BatchSyncRequest();
                    return this;
                }
                throw new IllegalStateException("Cannot call clear() after build().");
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public BatchSyncRequest build() {
                // A null result is passed on to buildPartial() so that a second build() throws its
                // "already been called" error instead of a null dereference here.
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            final BatchSyncRequest buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                // Used by parsing, so a missing required field surfaces as InvalidProtocolBufferException
                // rather than an unchecked exception.
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public BatchSyncRequest buildPartial() {
                if (this.result != null) {
                    // The repeated field shares the immutable empty list until its first add, so only a
                    // list this builder allocated is wrapped read-only before handing it out.
                    if (this.result.syncParams_ != Collections.EMPTY_LIST) {
                        this.result.syncParams_ = Collections.unmodifiableList(this.result.syncParams_);
                    }
                    BatchSyncRequest returnMe = this.result;
                    // Dropping the reference makes the builder single-use, so later edits cannot reach the
                    // returned message.
                    this.result = null;
                    return returnMe;
                }
                throw new IllegalStateException("build() has already been called on this Builder.");
            }

            @Override
            public BatchSyncRequest.Builder mergeFrom(Message other) {
                if (other instanceof BatchSyncRequest) {
                    return mergeFrom((BatchSyncRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public BatchSyncRequest.Builder mergeFrom(BatchSyncRequest other) {
                // Merging the default instance would change nothing, so it returns early.
                if (other == BatchSyncRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppKey()) {
                    setAppKey(other.getAppKey());
                }
                if (other.hasDeviceToken()) {
                    setDeviceToken(other.getDeviceToken());
                }
                if (other.hasUserId()) {
                    setUserId(other.getUserId());
                }
                // Scalar and string fields are copied only when set in other, and they replace this
                // builder's values; repeated sync params are appended, not replaced.
                if (other.hasBSecurityKey()) {
                    setBSecurityKey(other.getBSecurityKey());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (!other.syncParams_.isEmpty()) {
                    // An empty list may be the shared immutable one, so a fresh ArrayList is swapped in
                    // before appending; addAll on it would throw.
                    if (this.result.syncParams_.isEmpty()) {
                        this.result.syncParams_ = new ArrayList();
                    }
                    this.result.syncParams_.addAll(other.syncParams_);
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public BatchSyncRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    // Each tag is the field number shifted left 3 with the wire type in the low bits, e.g.
                    // field 6 length-delimited gives 6*8+2 = 50, and field 1 varint gives 8.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks end of input; collected unknown fields are stored before returning.
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        case 8:
                            setAppKey(input.readInt32());
                            break;
                        case 18:
                            setDeviceToken(input.readString());
                            break;
                        case 24:
                            setUserId(input.readInt64());
                            break;
                        case 34:
                            setBSecurityKey(input.readString());
                            break;
                        case 40:
                            setTime(input.readInt64());
                            break;
                        case 50:
                            // Each occurrence of field 6 is parsed into its own SyncParam and appended, so
                            // repeated entries accumulate in wire order.
                            MsgpnCommon.SyncParam.Builder subBuilder = MsgpnCommon.SyncParam.newBuilder();
                            input.readMessage(subBuilder, extensionRegistryLite);
                            // buildPartial() keeps a sub-message that lacks required fields, and the outer
                            // isInitialized check in buildParsed decides whether that is accepted.
                            addSyncParams(subBuilder.buildPartial());
                            break;
                        default:
                            // A false result means an end-group tag, which also ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistryLite, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasAppKey() {
                return this.result.hasAppKey();
            }

            public int getAppKey() {
                return this.result.getAppKey();
            }

            public BatchSyncRequest.Builder setAppKey(int value) {
                this.result.hasAppKey = true;
                this.result.appKey_ = value;
                return this;
            }

            public BatchSyncRequest.Builder clearAppKey() {
                this.result.hasAppKey = false;
                this.result.appKey_ = 0;
                return this;
            }

            public boolean hasDeviceToken() {
                return this.result.hasDeviceToken();
            }

            public String getDeviceToken() {
                return this.result.getDeviceToken();
            }

            public BatchSyncRequest.Builder setDeviceToken(String value) {
                // String fields reject null with NullPointerException instead of storing it.
                if (value != null) {
                    this.result.hasDeviceToken = true;
                    this.result.deviceToken_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public BatchSyncRequest.Builder clearDeviceToken() {
                this.result.hasDeviceToken = false;
                // Clearing a string restores the default instance's value and resets the has-flag, so the
                // field counts as unset again.
                this.result.deviceToken_ = BatchSyncRequest.getDefaultInstance().getDeviceToken();
                return this;
            }

            public boolean hasUserId() {
                return this.result.hasUserId();
            }

            public long getUserId() {
                return this.result.getUserId();
            }

            public BatchSyncRequest.Builder setUserId(long value) {
                this.result.hasUserId = true;
                this.result.userId_ = value;
                return this;
            }

            public BatchSyncRequest.Builder clearUserId() {
                this.result.hasUserId = false;
                this.result.userId_ = 0L;
                return this;
            }

            public boolean hasBSecurityKey() {
                return this.result.hasBSecurityKey();
            }

            public String getBSecurityKey() {
                return this.result.getBSecurityKey();
            }

            public BatchSyncRequest.Builder setBSecurityKey(String value) {
                if (value != null) {
                    this.result.hasBSecurityKey = true;
                    this.result.bSecurityKey_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public BatchSyncRequest.Builder clearBSecurityKey() {
                this.result.hasBSecurityKey = false;
                this.result.bSecurityKey_ = BatchSyncRequest.getDefaultInstance().getBSecurityKey();
                return this;
            }

            public boolean hasTime() {
                return this.result.hasTime();
            }

            public long getTime() {
                return this.result.getTime();
            }

            public BatchSyncRequest.Builder setTime(long value) {
                this.result.hasTime = true;
                this.result.time_ = value;
                return this;
            }

            public BatchSyncRequest.Builder clearTime() {
                this.result.hasTime = false;
                this.result.time_ = 0L;
                return this;
            }

            public List<MsgpnCommon.SyncParam> getSyncParamsList() {
                // Returns a read-only view, so callers must change the list through the builder methods.
                return Collections.unmodifiableList(this.result.syncParams_);
            }

            public int getSyncParamsCount() {
                return this.result.getSyncParamsCount();
            }

            public MsgpnCommon.SyncParam getSyncParams(int index) {
                return this.result.getSyncParams(index);
            }

            public BatchSyncRequest.Builder setSyncParams(int index, MsgpnCommon.SyncParam value) {
                if (value != null) {
                    this.result.syncParams_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public BatchSyncRequest.Builder setSyncParams(int index, MsgpnCommon.SyncParam.Builder builderForValue) {
                // The nested builder's build() runs here and throws if that SyncParam is missing required
                // fields.
                this.result.syncParams_.set(index, builderForValue.build());
                return this;
            }

            public BatchSyncRequest.Builder addSyncParams(MsgpnCommon.SyncParam value) {
                if (value != null) {
                    if (this.result.syncParams_.isEmpty()) {
                        this.result.syncParams_ = new ArrayList();
                    }
                    this.result.syncParams_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            public BatchSyncRequest.Builder addSyncParams(MsgpnCommon.SyncParam.Builder builderForValue) {
                if (this.result.syncParams_.isEmpty()) {
                    this.result.syncParams_ = new ArrayList();
                }
                this.result.syncParams_.add(builderForValue.build());
                return this;
            }

            public BatchSyncRequest.Builder addAllSyncParams(Iterable<? extends MsgpnCommon.SyncParam> values) {
                if (this.result.syncParams_.isEmpty()) {
                    this.result.syncParams_ = new ArrayList();
                }
                // Filling happens after the empty check has swapped in a mutable list.
                GeneratedMessage.Builder.addAll(values, this.result.syncParams_);
                return this;
            }

            public BatchSyncRequest.Builder clearSyncParams() {
                // Resets to the shared immutable empty list; the next add replaces it with a new
                // ArrayList.
                this.result.syncParams_ = Collections.emptyList();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return BatchSyncRequest.getDescriptor();
            }

            public BatchSyncRequest getDefaultInstanceForType() {
                return BatchSyncRequest.getDefaultInstance();
            }

        }

        static {
            defaultInstance = new BatchSyncRequest(true);
            MsgpnCom.internalForceInit();
            defaultInstance.initFields();
        }
    }

    /**
     * Answer to BatchSyncRequest: the ack code and one MsgPacket for each category that was asked.
     */
    public static final class BatchSyncResponse extends GeneratedMessage {
        // Use BatchSyncResponse.newBuilder() to construct.
        BatchSyncResponse() {
            initFields();
        }

        private BatchSyncResponse(boolean noInit) {
        }

        private static final BatchSyncResponse defaultInstance;

        public static BatchSyncResponse getDefaultInstance() {
            return defaultInstance;
        }

        public BatchSyncResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MsgpnCom.internal_static_BatchSyncResponse_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MsgpnCom.internal_static_BatchSyncResponse_fieldAccessorTable;
        }

        public static final int ACKCODE_FIELD_NUMBER = 1;
        boolean hasAckCode;
        int ackCode_ = 0;

        public boolean hasAckCode() {
            return hasAckCode;
        }

        public int getAckCode() {
            return ackCode_;
        }

        public static final int MSGPACKET_FIELD_NUMBER = 2;
        List<MsgpnCommon.MsgPacket> msgPacket_ = Collections.emptyList();

        public List<MsgpnCommon.MsgPacket> getMsgPacketList() {
            return msgPacket_;
        }

        public int getMsgPacketCount() {
            return msgPacket_.size();
        }

        public MsgpnCommon.MsgPacket getMsgPacket(int index) {
            return msgPacket_.get(index);
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            if (!hasAckCode) return false;
            for (MsgpnCommon.MsgPacket element : getMsgPacketList()) {
                if (!element.isInitialized()) return false;
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasAckCode()) {
                output.writeInt32(1, getAckCode());
            }
            for (MsgpnCommon.MsgPacket element : getMsgPacketList()) {
                output.writeMessage(2, element);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasAckCode()) {
                size += CodedOutputStream.computeInt32Size(1, getAckCode());
            }
            for (MsgpnCommon.MsgPacket element : getMsgPacketList()) {
                size += CodedOutputStream.computeMessageSize(2, element);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static BatchSyncResponse.Builder newBuilder() {
            return BatchSyncResponse.Builder.create();
        }

        public BatchSyncResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static BatchSyncResponse.Builder newBuilder(BatchSyncResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public BatchSyncResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<BatchSyncResponse.Builder> {
            private BatchSyncResponse result;

            private Builder() {
            }

            static BatchSyncResponse.Builder create() {
                BatchSyncResponse.Builder builder = new BatchSyncResponse.Builder();
                builder.result = new BatchSyncResponse();
                return builder;
            }

            protected BatchSyncResponse internalGetResult() {
                return result;
            }

            public BatchSyncResponse.Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new BatchSyncResponse();
                return this;
            }

            public BatchSyncResponse.Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return BatchSyncResponse.getDescriptor();
            }

            public BatchSyncResponse getDefaultInstanceForType() {
                return BatchSyncResponse.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public BatchSyncResponse build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            public BatchSyncResponse buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                if (result.msgPacket_ != Collections.EMPTY_LIST) {
                    result.msgPacket_ = Collections.unmodifiableList(result.msgPacket_);
                }
                BatchSyncResponse returnMe = result;
                result = null;
                return returnMe;
            }

            public BatchSyncResponse.Builder mergeFrom(Message other) {
                if (other instanceof BatchSyncResponse) {
                    return mergeFrom((BatchSyncResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public BatchSyncResponse.Builder mergeFrom(BatchSyncResponse other) {
                if (other == BatchSyncResponse.getDefaultInstance()) return this;
                if (other.hasAckCode()) {
                    setAckCode(other.getAckCode());
                }
                if (!other.msgPacket_.isEmpty()) {
                    if (result.msgPacket_.isEmpty()) {
                        result.msgPacket_ = new ArrayList<MsgpnCommon.MsgPacket>();
                    }
                    result.msgPacket_.addAll(other.msgPacket_);
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public BatchSyncResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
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
                        case 8: {
                            setAckCode(input.readInt32());
                            break;
                        }
                        case 18: {
                            MsgpnCommon.MsgPacket.Builder subBuilder = MsgpnCommon.MsgPacket.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addMsgPacket(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            public boolean hasAckCode() {
                return result.hasAckCode();
            }

            public int getAckCode() {
                return result.getAckCode();
            }

            public BatchSyncResponse.Builder setAckCode(int value) {
                result.hasAckCode = true;
                result.ackCode_ = value;
                return this;
            }

            public BatchSyncResponse.Builder clearAckCode() {
                result.hasAckCode = false;
                result.ackCode_ = 0;
                return this;
            }

            public List<MsgpnCommon.MsgPacket> getMsgPacketList() {
                return Collections.unmodifiableList(result.msgPacket_);
            }

            public int getMsgPacketCount() {
                return result.getMsgPacketCount();
            }

            public MsgpnCommon.MsgPacket getMsgPacket(int index) {
                return result.getMsgPacket(index);
            }

            public BatchSyncResponse.Builder setMsgPacket(int index, MsgpnCommon.MsgPacket value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.msgPacket_.set(index, value);
                return this;
            }

            public BatchSyncResponse.Builder addMsgPacket(MsgpnCommon.MsgPacket value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.msgPacket_.isEmpty()) {
                    result.msgPacket_ = new ArrayList<MsgpnCommon.MsgPacket>();
                }
                result.msgPacket_.add(value);
                return this;
            }

            public BatchSyncResponse.Builder clearMsgPacket() {
                result.msgPacket_ = Collections.emptyList();
                return this;
            }
        }

        static {
            defaultInstance = new BatchSyncResponse(true);
            MsgpnCom.internalForceInit();
            defaultInstance.initFields();
        }
    }

    /**
     * Immutable protobuf message for a sync request; instances are filled only through
     * SyncMsgRequest.Builder, which writes the package-private fields directly.
     */
    public static final class SyncMsgRequest extends GeneratedMessage {
        public static final int APPKEY_FIELD_NUMBER = 1;
        public static final int BSECURITYKEY_FIELD_NUMBER = 8;
        public static final int CATEGORYKEY_FIELD_NUMBER = 4;
        public static final int DEVICETOKEN_FIELD_NUMBER = 2;
        public static final int NEXTBYTE_FIELD_NUMBER = 7;
        public static final int NEXTNUM_FIELD_NUMBER = 6;
        public static final int SYNCKEY_FIELD_NUMBER = 5;
        public static final int TIME_FIELD_NUMBER = 9;
        public static final int USERID_FIELD_NUMBER = 3;
        /**
         * Built with the no-init constructor so class loading does not recurse; initFields runs in the
         * static block once MsgpnCom has been forced to load.
         */
        private static final SyncMsgRequest defaultInstance = new SyncMsgRequest(true);
        boolean hasAppKey;
        boolean hasBSecurityKey;
        boolean hasCategoryKey;
        boolean hasDeviceToken;
        boolean hasNextByte;
        boolean hasNextNum;
        boolean hasSyncKey;
        boolean hasTime;
        boolean hasUserId;
        int appKey_ = 0;
        String deviceToken_ = "";
        long userId_ = 0L;
        /**
         * Unlike the other fields, categoryKey defaults to 10000, so getCategoryKey returns 10000 when
         * the field is absent.
         */
        int categoryKey_ = 10000;
        long syncKey_ = 0L;
        int nextNum_ = 0;
        int nextByte_ = 0;
        String bSecurityKey_ = "";
        long time_ = 0L;
        /**
         * -1 means the size has not been computed yet; the message is immutable once built, so the
         * cached value stays valid.
         */
        private int memoizedSerializedSize = -1;

        static {
            // MsgpnCom must initialise first so the descriptor and accessor table this class reads are
            // not null.
            MsgpnCom.internalForceInit();
            defaultInstance.initFields();
        }

        SyncMsgRequest() {
            initFields();
        }

        private SyncMsgRequest(boolean no_init) {
        }

        public static SyncMsgRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MsgpnCom.internal_static_SyncMsgRequest_descriptor;
        }

        private void initFields() {
        }

        public static SyncMsgRequest.Builder newBuilder() {
            return SyncMsgRequest.Builder.create();
        }

        public static SyncMsgRequest.Builder newBuilder(SyncMsgRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static SyncMsgRequest parseDelimitedFrom(InputStream input) throws IOException {
            SyncMsgRequest.Builder builder = newBuilder();
            // A false return means the stream was at end before any length prefix, so null is returned
            // instead of an empty message.
            if (builder.mergeDelimitedFrom(input)) return builder.buildParsed();
            else return null;
        }

        public static SyncMsgRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SyncMsgRequest.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) return builder.buildParsed();
            else return null;
        }

        /**
         * Every parseFrom variant goes through buildParsed, so input missing a required field throws
         * InvalidProtocolBufferException rather than returning a partial message.
         */
        public static SyncMsgRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SyncMsgRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SyncMsgRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SyncMsgRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SyncMsgRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SyncMsgRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SyncMsgRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SyncMsgRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public int getAppKey() {
            return this.appKey_;
        }

        public String getBSecurityKey() {
            return this.bSecurityKey_;
        }

        public int getCategoryKey() {
            return this.categoryKey_;
        }

        public SyncMsgRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getDeviceToken() {
            return this.deviceToken_;
        }

        public int getNextByte() {
            return this.nextByte_;
        }

        public int getNextNum() {
            return this.nextNum_;
        }

        /**
         * Only fields whose has-flag is set count toward the size, matching writeTo exactly; unknown
         * fields kept from parsing are included so they survive reserialisation.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;

            int size2 = 0;
            if (hasAppKey()) {
                // Int32 size uses varint encoding, so a negative appKey costs ten bytes rather than
                // five.
                size2 += CodedOutputStream.computeInt32Size(1, getAppKey());
            }
            if (hasDeviceToken()) {
                size2 += CodedOutputStream.computeStringSize(2, getDeviceToken());
            }
            if (hasUserId()) {
                size2 += CodedOutputStream.computeInt64Size(3, getUserId());
            }
            if (hasCategoryKey()) {
                size2 += CodedOutputStream.computeInt32Size(4, getCategoryKey());
            }
            if (hasSyncKey()) {
                size2 += CodedOutputStream.computeInt64Size(5, getSyncKey());
            }
            if (hasNextNum()) {
                size2 += CodedOutputStream.computeInt32Size(6, getNextNum());
            }
            if (hasNextByte()) {
                size2 += CodedOutputStream.computeInt32Size(7, getNextByte());
            }
            if (hasBSecurityKey()) {
                size2 += CodedOutputStream.computeStringSize(8, getBSecurityKey());
            }
            if (hasTime()) {
                size2 += CodedOutputStream.computeInt64Size(9, getTime());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public long getSyncKey() {
            return this.syncKey_;
        }

        public long getTime() {
            return this.time_;
        }

        public long getUserId() {
            return this.userId_;
        }

        public boolean hasAppKey() {
            return this.hasAppKey;
        }

        public boolean hasBSecurityKey() {
            return this.hasBSecurityKey;
        }

        public boolean hasCategoryKey() {
            return this.hasCategoryKey;
        }

        public boolean hasDeviceToken() {
            return this.hasDeviceToken;
        }

        public boolean hasNextByte() {
            return this.hasNextByte;
        }

        public boolean hasNextNum() {
            return this.hasNextNum;
        }

        public boolean hasSyncKey() {
            return this.hasSyncKey;
        }

        public boolean hasTime() {
            return this.hasTime;
        }

        public boolean hasUserId() {
            return this.hasUserId;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MsgpnCom.internal_static_SyncMsgRequest_fieldAccessorTable;
        }

        /**
         * Every field except categoryKey must be set; categoryKey is optional and may be absent from a
         * valid message.
         */
        public final boolean isInitialized() {
            return this.hasAppKey && this.hasDeviceToken && this.hasUserId && this.hasSyncKey && this.hasNextNum && this.hasNextByte && this.hasBSecurityKey && this.hasTime;
        }

        public SyncMsgRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public SyncMsgRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before writing, which nested writers rely on when they emit
            // length prefixes.
            getSerializedSize();
            // Fields are written in ascending field-number order, and each only when its has-flag is
            // set.
            if (hasAppKey()) {
                output.writeInt32(1, getAppKey());
            }
            if (hasDeviceToken()) {
                output.writeString(2, getDeviceToken());
            }
            if (hasUserId()) {
                output.writeInt64(3, getUserId());
            }
            if (hasCategoryKey()) {
                output.writeInt32(4, getCategoryKey());
            }
            if (hasSyncKey()) {
                output.writeInt64(5, getSyncKey());
            }
            if (hasNextNum()) {
                output.writeInt32(6, getNextNum());
            }
            if (hasNextByte()) {
                output.writeInt32(7, getNextByte());
            }
            if (hasBSecurityKey()) {
                output.writeString(8, getBSecurityKey());
            }
            if (hasTime()) {
                output.writeInt64(9, getTime());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Builder for SyncMsgRequest; like the other builders it owns one result and gives it up on
         * buildPartial.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<SyncMsgRequest.Builder> {
            private SyncMsgRequest result;

            private Builder() {
            }

            /**
             * Turns a missing required field into InvalidProtocolBufferException for the parse helpers.
             */
            final SyncMsgRequest buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            static SyncMsgRequest.Builder create() {
                SyncMsgRequest.Builder builder = new SyncMsgRequest.Builder();
                builder.result = new SyncMsgRequest();
                return builder;
            }

            public SyncMsgRequest build() {
                // The null check lets a repeated build() reach buildPartial's already-built error.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            public SyncMsgRequest buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // The caller takes ownership; further setters on this builder would hit a null result.
                SyncMsgRequest returnMe = result;
                result = null;
                return returnMe;
            }

            public SyncMsgRequest.Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new SyncMsgRequest();
                return this;
            }

            public SyncMsgRequest.Builder clearAppKey() {
                result.hasAppKey = false;
                result.appKey_ = 0;
                return this;
            }

            public SyncMsgRequest.Builder clearBSecurityKey() {
                result.hasBSecurityKey = false;
                // String fields reset to the value from the default instance so the getter never returns
                // null.
                result.bSecurityKey_ = SyncMsgRequest.getDefaultInstance()
                        .getBSecurityKey();
                return this;
            }

            public SyncMsgRequest.Builder clearCategoryKey() {
                result.hasCategoryKey = false;
                // categoryKey has a non-zero default of 10000, so clearing restores 10000, not 0.
                result.categoryKey_ = 10000;
                return this;
            }

            public SyncMsgRequest.Builder clearDeviceToken() {
                result.hasDeviceToken = false;
                result.deviceToken_ = SyncMsgRequest.getDefaultInstance()
                        .getDeviceToken();
                return this;
            }

            public SyncMsgRequest.Builder clearNextByte() {
                result.hasNextByte = false;
                result.nextByte_ = 0;
                return this;
            }

            public SyncMsgRequest.Builder clearNextNum() {
                result.hasNextNum = false;
                result.nextNum_ = 0;
                return this;
            }

            public SyncMsgRequest.Builder clearSyncKey() {
                result.hasSyncKey = false;
                result.syncKey_ = 0L;
                return this;
            }

            public SyncMsgRequest.Builder clearTime() {
                result.hasTime = false;
                result.time_ = 0L;
                return this;
            }

            public SyncMsgRequest.Builder clearUserId() {
                result.hasUserId = false;
                result.userId_ = 0L;
                return this;
            }

            public SyncMsgRequest.Builder clone() {
                return create().mergeFrom(result);
            }

            public int getAppKey() {
                return result.getAppKey();
            }

            public String getBSecurityKey() {
                return result.getBSecurityKey();
            }

            public int getCategoryKey() {
                return result.getCategoryKey();
            }

            public SyncMsgRequest getDefaultInstanceForType() {
                return SyncMsgRequest.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SyncMsgRequest.getDescriptor();
            }

            public String getDeviceToken() {
                return result.getDeviceToken();
            }

            public int getNextByte() {
                return result.getNextByte();
            }

            public int getNextNum() {
                return result.getNextNum();
            }

            public long getSyncKey() {
                return result.getSyncKey();
            }

            public long getTime() {
                return result.getTime();
            }

            public long getUserId() {
                return result.getUserId();
            }

            public boolean hasAppKey() {
                return result.hasAppKey();
            }

            public boolean hasBSecurityKey() {
                return result.hasBSecurityKey();
            }

            public boolean hasCategoryKey() {
                return result.hasCategoryKey();
            }

            public boolean hasDeviceToken() {
                return result.hasDeviceToken();
            }

            public boolean hasNextByte() {
                return result.hasNextByte();
            }

            public boolean hasNextNum() {
                return result.hasNextNum();
            }

            public boolean hasSyncKey() {
                return result.hasSyncKey();
            }

            public boolean hasTime() {
                return result.hasTime();
            }

            public boolean hasUserId() {
                return result.hasUserId();
            }

            protected SyncMsgRequest internalGetResult() {
                return result;
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public SyncMsgRequest.Builder mergeFrom(
                    SyncMsgRequest other) {
                // Skipping the default instance by identity avoids a pointless copy.
                if (other != SyncMsgRequest.getDefaultInstance()) {
                    if (other.hasAppKey()) {
                        setAppKey(other.getAppKey());
                    }
                    if (other.hasDeviceToken()) {
                        setDeviceToken(other.getDeviceToken());
                    }
                    if (other.hasUserId()) {
                        setUserId(other.getUserId());
                    }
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
                    // Only fields marked present in other overwrite this builder; absent fields keep their
                    // current value.
                    if (other.hasBSecurityKey()) {
                        setBSecurityKey(other.getBSecurityKey());
                    }
                    if (other.hasTime()) {
                        setTime(other.getTime());
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public SyncMsgRequest.Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                        .newBuilder(this.getUnknownFields());
                while (true) {
                    // Each case is field number times 8 plus wire type, e.g. 66 = 8<<3|2 for bSecurityKey
                    // and 72 = 9<<3|0 for time.
                    int tag = input.readTag();
                    switch (tag) {
                        // Zero means end of input; collected unknown fields are saved before returning.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // False here means an end-group tag ended this message; unknown fields are
                            // still kept.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            setAppKey(input.readInt32());
                            break;
                        }
                        case 18: {
                            // A repeated occurrence of a scalar or string field replaces the earlier
                            // value, so the last one on the wire wins.
                            setDeviceToken(input.readString());
                            break;
                        }
                        case 24: {
                            setUserId(input.readInt64());
                            break;
                        }
                        case 32: {
                            setCategoryKey(input.readInt32());
                            break;
                        }
                        case 40: {
                            setSyncKey(input.readInt64());
                            break;
                        }
                        case 48: {
                            setNextNum(input.readInt32());
                            break;
                        }
                        case 56: {
                            setNextByte(input.readInt32());
                            break;
                        }
                        case 66: {
                            setBSecurityKey(input.readString());
                            break;
                        }
                        case 72: {
                            setTime(input.readInt64());
                            break;
                        }
                    }
                }
            }

            public SyncMsgRequest.Builder mergeFrom(Message other) {
                if (other instanceof SyncMsgRequest) {
                    return mergeFrom((SyncMsgRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public SyncMsgRequest.Builder setAppKey(int value) {
                result.hasAppKey = true;
                result.appKey_ = value;
                return this;
            }

            public SyncMsgRequest.Builder setBSecurityKey(String value) {
                // Null is rejected so hasBSecurityKey true always pairs with a non-null string.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasBSecurityKey = true;
                result.bSecurityKey_ = value;
                return this;
            }

            public SyncMsgRequest.Builder setCategoryKey(int value) {
                result.hasCategoryKey = true;
                result.categoryKey_ = value;
                return this;
            }

            public SyncMsgRequest.Builder setDeviceToken(String value) {
                // Null is rejected so hasDeviceToken true always pairs with a non-null string.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasDeviceToken = true;
                result.deviceToken_ = value;
                return this;
            }

            /**
             * Any int is stored as is; no range is checked here.
             */
            public SyncMsgRequest.Builder setNextByte(int value) {
                result.hasNextByte = true;
                result.nextByte_ = value;
                return this;
            }

            public SyncMsgRequest.Builder setNextNum(int value) {
                result.hasNextNum = true;
                result.nextNum_ = value;
                return this;
            }

            public SyncMsgRequest.Builder setSyncKey(long value) {
                result.hasSyncKey = true;
                result.syncKey_ = value;
                return this;
            }

            public SyncMsgRequest.Builder setTime(long value) {
                result.hasTime = true;
                result.time_ = value;
                return this;
            }

            public SyncMsgRequest.Builder setUserId(long value) {
                result.hasUserId = true;
                result.userId_ = value;
                return this;
            }
        }
    }

    /**
     * Immutable response message holding a required ack code and an optional nested message packet.
     */
    public static final class SyncMsgResponse extends GeneratedMessage {
        public static final int ACKCODE_FIELD_NUMBER = 1;
        public static final int MSGPACKET_FIELD_NUMBER = 2;
        /**
         * Created without initFields so msgPacket_ stays null until the static block below runs after
         * MsgpnCom is loaded.
         */
        private static final SyncMsgResponse defaultInstance = new SyncMsgResponse(true);
        boolean hasAckCode;
        boolean hasMsgPacket;
        int ackCode_ = 0;
        /**
         * Never null after initialisation: initFields and clearMsgPacket store the default packet, so
         * getMsgPacket can be called without checking hasMsgPacket.
         */
        MsgpnCommon.MsgPacket msgPacket_;
        private int memoizedSerializedSize = -1;

        static {
            MsgpnCom.internalForceInit();
            defaultInstance.initFields();
        }

        SyncMsgResponse() {
            initFields();
        }

        private SyncMsgResponse(boolean no_init) {
        }

        public static SyncMsgResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MsgpnCom.internal_static_SyncMsgResponse_descriptor;
        }

        private void initFields() {
            // The default packet stands in for an absent field instead of null.
            this.msgPacket_ = MsgpnCommon.MsgPacket.getDefaultInstance();
        }

        public static SyncMsgResponse.Builder newBuilder() {
            return SyncMsgResponse.Builder.create();
        }

        public static SyncMsgResponse.Builder newBuilder(SyncMsgResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static SyncMsgResponse parseDelimitedFrom(InputStream input) throws IOException {
            SyncMsgResponse.Builder builder = newBuilder();
            // Returns null only when the stream is already at its end before a length prefix.
            if (builder.mergeDelimitedFrom(input)) return builder.buildParsed();
            else return null;
        }

        public static SyncMsgResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SyncMsgResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) return builder.buildParsed();
            else return null;
        }

        public static SyncMsgResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SyncMsgResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SyncMsgResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SyncMsgResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SyncMsgResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SyncMsgResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SyncMsgResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SyncMsgResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public int getAckCode() {
            return this.ackCode_;
        }

        public SyncMsgResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public MsgpnCommon.MsgPacket getMsgPacket() {
            return this.msgPacket_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;

            int size2 = 0;
            if (hasAckCode()) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, getAckCode());
            }
            if (hasMsgPacket()) {
                size2 += CodedOutputStream.computeMessageSize(2, getMsgPacket());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public boolean hasAckCode() {
            return this.hasAckCode;
        }

        public boolean hasMsgPacket() {
            return this.hasMsgPacket;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MsgpnCom.internal_static_SyncMsgResponse_fieldAccessorTable;
        }

        public final boolean isInitialized() {
            // ackCode is required; the packet is optional but, when present, must itself have all its
            // required fields.
            if (this.hasAckCode && (!hasMsgPacket() || getMsgPacket().isInitialized())) {
                return true;
            }
            return false;
        }

        public SyncMsgResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public SyncMsgResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Caching sizes first lets writeMessage emit the packet's length prefix without
            // recomputing it.
            getSerializedSize();
            if (hasAckCode()) {
                output.writeInt32(1, getAckCode());
            }
            if (hasMsgPacket()) {
                // Field order here must match getSerializedSize so the computed size equals the bytes
                // written.
                output.writeMessage(2, getMsgPacket());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Builder that mutates one result instance in place and hands it over on build; after that the
         * builder cannot be used again.
         */
        public static final class Builder extends GeneratedMessage.Builder<SyncMsgResponse.Builder> {
            private SyncMsgResponse result;

            private Builder() {
            }

            /**
             * Used by the parse paths: an uninitialised result is reported as
             * InvalidProtocolBufferException so callers see a parse error.
             */
            final SyncMsgResponse buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            static SyncMsgResponse.Builder create() {
                SyncMsgResponse.Builder builder = new SyncMsgResponse.Builder();
                builder.result = new SyncMsgResponse();
                return builder;
            }

            public SyncMsgResponse build() {
                // A null result is let through to buildPartial so a second build reports the already-built
                // IllegalStateException instead of a null dereference in isInitialized.
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            public SyncMsgResponse buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                SyncMsgResponse returnMe = this.result;
                // Dropping the reference stops later setters from changing a message that has already been
                // returned.
                this.result = null;
                return returnMe;
            }

            public SyncMsgResponse.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new SyncMsgResponse();
                return this;
            }

            public SyncMsgResponse.Builder clearAckCode() {
                // Resets to the proto default 0 as well as clearing the flag, so getAckCode reads 0 after
                // clearing.
                this.result.hasAckCode = false;
                this.result.ackCode_ = 0;
                return this;
            }

            public SyncMsgResponse.Builder clearMsgPacket() {
                this.result.hasMsgPacket = false;
                this.result.msgPacket_ = MsgpnCommon.MsgPacket.getDefaultInstance();
                return this;
            }

            public SyncMsgResponse.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public int getAckCode() {
                return this.result.getAckCode();
            }

            public SyncMsgResponse getDefaultInstanceForType() {
                return SyncMsgResponse.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SyncMsgResponse.getDescriptor();
            }

            public MsgpnCommon.MsgPacket getMsgPacket() {
                return this.result.getMsgPacket();
            }

            public boolean hasAckCode() {
                return this.result.hasAckCode();
            }

            public boolean hasMsgPacket() {
                return this.result.hasMsgPacket();
            }

            protected SyncMsgResponse internalGetResult() {
                return this.result;
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public SyncMsgResponse.Builder mergeFrom(SyncMsgResponse other) {
                // Merging the shared default instance would add nothing, so it is skipped.
                if (other != SyncMsgResponse.getDefaultInstance()) {
                    if (other.hasAckCode()) {
                        setAckCode(other.getAckCode());
                    }
                    if (other.hasMsgPacket()) {
                        mergeMsgPacket(other.getMsgPacket());
                    }
                    mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public SyncMsgResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Starts from the fields already held so repeated merges keep earlier unknown data.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks end of input.
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2 length-delimited (2
                        // << 3 | 2).
                        case 8:
                            setAckCode(input.readInt32());
                            continue;
                        case 18:
                            // A repeated field 2 is merged into the existing packet rather than replacing
                            // it, as protobuf requires for embedded messages.
                            MsgpnCommon.MsgPacket.Builder subBuilder = MsgpnCommon.MsgPacket.newBuilder();
                            if (hasMsgPacket()) {
                                subBuilder.mergeFrom(getMsgPacket());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial is used so a nested packet missing required fields is still
                            // kept; the outer isInitialized check reports it.
                            setMsgPacket(subBuilder.buildPartial());
                            continue;
                        default:
                            // A false return signals an end-group tag, which ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                    }
                }
            }

            public SyncMsgResponse.Builder mergeFrom(Message other) {
                if (other instanceof SyncMsgResponse) {
                    return mergeFrom((SyncMsgResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public SyncMsgResponse.Builder mergeMsgPacket(MsgpnCommon.MsgPacket value) {
                // Plain assignment when nothing is set, or when only the shared default is held, avoids
                // copying an empty message.
                if (!this.result.hasMsgPacket() || this.result.msgPacket_ == MsgpnCommon.MsgPacket.getDefaultInstance()) {
                    this.result.msgPacket_ = value;
                } else {
                    this.result.msgPacket_ = MsgpnCommon.MsgPacket.newBuilder(this.result.msgPacket_).mergeFrom(value).buildPartial();
                }
                this.result.hasMsgPacket = true;
                return this;
            }

            public SyncMsgResponse.Builder setAckCode(int value) {
                this.result.hasAckCode = true;
                this.result.ackCode_ = value;
                return this;
            }

            public SyncMsgResponse.Builder setMsgPacket(MsgpnCommon.MsgPacket.Builder builderForValue) {
                this.result.hasMsgPacket = true;
                // build here throws if the nested builder's packet is uninitialised, unlike the parse
                // path.
                this.result.msgPacket_ = builderForValue.build();
                return this;
            }

            public SyncMsgResponse.Builder setMsgPacket(MsgpnCommon.MsgPacket value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasMsgPacket = true;
                this.result.msgPacket_ = value;
                return this;
            }
        }
    }
}
