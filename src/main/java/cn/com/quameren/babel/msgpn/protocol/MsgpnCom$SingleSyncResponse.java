package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code SingleSyncResponse}
 */
public final class MsgpnCom$SingleSyncResponse extends GeneratedMessage {
    // Use SingleSyncResponse.newBuilder() to construct.
    MsgpnCom$SingleSyncResponse() {
        initFields();
    }

    /**
     * Used only for the default instance, whose fields are set in the static block after the
     * descriptor is ready.
     */
    private MsgpnCom$SingleSyncResponse(boolean noInit) {
    }

    private static final MsgpnCom$SingleSyncResponse defaultInstance;

    public static MsgpnCom$SingleSyncResponse getDefaultInstance() {
        return defaultInstance;
    }

    public MsgpnCom$SingleSyncResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors$Descriptor getDescriptor() {
        return MsgpnCom.internal_static_SingleSyncResponse_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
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
    MsgpnCommon$MsgPacket msgPacket_;

    public boolean hasMsgPacket() {
        return hasMsgPacket;
    }

    public MsgpnCommon$MsgPacket getMsgPacket() {
        return msgPacket_;
    }

    private void initFields() {
        msgPacket_ = MsgpnCommon$MsgPacket.getDefaultInstance();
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

    public static MsgpnCom$SingleSyncResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse parseDelimitedFrom(
            InputStream input) throws IOException {
        MsgpnCom$SingleSyncResponse$Builder builder = newBuilder();
        // Returns null rather than throwing when the stream is already at its end before a length
        // prefix.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static MsgpnCom$SingleSyncResponse parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        MsgpnCom$SingleSyncResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static MsgpnCom$SingleSyncResponse parseFrom(CodedInputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SingleSyncResponse$Builder newBuilder() {
        return MsgpnCom$SingleSyncResponse$Builder.create();
    }

    public MsgpnCom$SingleSyncResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public static MsgpnCom$SingleSyncResponse$Builder newBuilder(MsgpnCom$SingleSyncResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public MsgpnCom$SingleSyncResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        // The default instance is built without initFields until MsgpnCom has loaded, because
        // initFields needs the packet default, which may depend on that descriptor setup.
        defaultInstance = new MsgpnCom$SingleSyncResponse(true);
        MsgpnCom.internalForceInit();
        defaultInstance.initFields();
    }
}
