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
 * Immutable protobuf message for a sync request; instances are filled only through
 * MsgpnCom$SyncMsgRequest$Builder, which writes the package-private fields directly.
 */
public final class MsgpnCom$SyncMsgRequest extends GeneratedMessage {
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
    private static final MsgpnCom$SyncMsgRequest defaultInstance = new MsgpnCom$SyncMsgRequest(true);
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

    MsgpnCom$SyncMsgRequest() {
        initFields();
    }

    private MsgpnCom$SyncMsgRequest(boolean no_init) {
    }

    public static MsgpnCom$SyncMsgRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors$Descriptor getDescriptor() {
        return MsgpnCom.internal_static_SyncMsgRequest_descriptor;
    }

    private void initFields() {
    }

    public static MsgpnCom$SyncMsgRequest$Builder newBuilder() {
        return MsgpnCom$SyncMsgRequest$Builder.create();
    }

    public static MsgpnCom$SyncMsgRequest$Builder newBuilder(MsgpnCom$SyncMsgRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static MsgpnCom$SyncMsgRequest parseDelimitedFrom(InputStream input) throws IOException {
        MsgpnCom$SyncMsgRequest$Builder builder = newBuilder();
        // A false return means the stream was at end before any length prefix, so null is returned
        // instead of an empty message.
        if (builder.mergeDelimitedFrom(input)) return builder.buildParsed();
        else return null;
    }

    public static MsgpnCom$SyncMsgRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        MsgpnCom$SyncMsgRequest$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) return builder.buildParsed();
        else return null;
    }

    /**
     * Every parseFrom variant goes through buildParsed, so input missing a required field throws
     * InvalidProtocolBufferException rather than returning a partial message.
     */
    public static MsgpnCom$SyncMsgRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static MsgpnCom$SyncMsgRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SyncMsgRequest parseFrom(CodedInputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static MsgpnCom$SyncMsgRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SyncMsgRequest parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static MsgpnCom$SyncMsgRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MsgpnCom$SyncMsgRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static MsgpnCom$SyncMsgRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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

    public MsgpnCom$SyncMsgRequest getDefaultInstanceForType() {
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

    protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
        return MsgpnCom.internal_static_SyncMsgRequest_fieldAccessorTable;
    }

    /**
     * Every field except categoryKey must be set; categoryKey is optional and may be absent from a
     * valid message.
     */
    public final boolean isInitialized() {
        return this.hasAppKey && this.hasDeviceToken && this.hasUserId && this.hasSyncKey && this.hasNextNum && this.hasNextByte && this.hasBSecurityKey && this.hasTime;
    }

    public MsgpnCom$SyncMsgRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    public MsgpnCom$SyncMsgRequest$Builder toBuilder() {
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
}
