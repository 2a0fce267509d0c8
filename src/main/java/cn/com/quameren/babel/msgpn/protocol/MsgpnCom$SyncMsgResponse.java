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
 * Immutable response message holding a required ack code and an optional nested message packet.
 */
public final class MsgpnCom$SyncMsgResponse extends GeneratedMessage {
    public static final int ACKCODE_FIELD_NUMBER = 1;
    public static final int MSGPACKET_FIELD_NUMBER = 2;
    /**
     * Created without initFields so msgPacket_ stays null until the static block below runs after
     * MsgpnCom is loaded.
     */
    private static final MsgpnCom$SyncMsgResponse defaultInstance = new MsgpnCom$SyncMsgResponse(true);
    boolean hasAckCode;
    boolean hasMsgPacket;
    int ackCode_ = 0;
    /**
     * Never null after initialisation: initFields and clearMsgPacket store the default packet, so
     * getMsgPacket can be called without checking hasMsgPacket.
     */
    MsgpnCommon$MsgPacket msgPacket_;
    private int memoizedSerializedSize = -1;

    static {
        MsgpnCom.internalForceInit();
        defaultInstance.initFields();
    }

    MsgpnCom$SyncMsgResponse() {
        initFields();
    }

    private MsgpnCom$SyncMsgResponse(boolean no_init) {
    }

    public static MsgpnCom$SyncMsgResponse getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors$Descriptor getDescriptor() {
        return MsgpnCom.internal_static_SyncMsgResponse_descriptor;
    }

    private void initFields() {
        // The default packet stands in for an absent field instead of null.
        this.msgPacket_ = MsgpnCommon$MsgPacket.getDefaultInstance();
    }

    public static MsgpnCom$SyncMsgResponse$Builder newBuilder() {
        return MsgpnCom$SyncMsgResponse$Builder.create();
    }

    public static MsgpnCom$SyncMsgResponse$Builder newBuilder(MsgpnCom$SyncMsgResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static MsgpnCom$SyncMsgResponse parseDelimitedFrom(InputStream input) throws IOException {
        MsgpnCom$SyncMsgResponse$Builder builder = newBuilder();
        // Returns null only when the stream is already at its end before a length prefix.
        if (builder.mergeDelimitedFrom(input)) return builder.buildParsed();
        else return null;
    }

    public static MsgpnCom$SyncMsgResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        MsgpnCom$SyncMsgResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) return builder.buildParsed();
        else return null;
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(CodedInputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static MsgpnCom$SyncMsgResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public int getAckCode() {
        return this.ackCode_;
    }

    public MsgpnCom$SyncMsgResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public MsgpnCommon$MsgPacket getMsgPacket() {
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

    protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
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

    public MsgpnCom$SyncMsgResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public MsgpnCom$SyncMsgResponse$Builder toBuilder() {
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
}
