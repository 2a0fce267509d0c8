package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet$Builder;

import java.io.IOException;

/**
 * Builder for SyncMsgRequest; like the other builders it owns one result and gives it up on
 * buildPartial.
 */
public final class MsgpnCom$SyncMsgRequest$Builder extends
        GeneratedMessage$Builder<MsgpnCom$SyncMsgRequest$Builder> {
    private MsgpnCom$SyncMsgRequest result;

    private MsgpnCom$SyncMsgRequest$Builder() {
    }

    /**
     * Turns a missing required field into InvalidProtocolBufferException for the parse helpers.
     */
    final MsgpnCom$SyncMsgRequest buildParsed()
            throws InvalidProtocolBufferException {
        if (!isInitialized()) {
            throw newUninitializedMessageException(result)
                    .asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    static MsgpnCom$SyncMsgRequest$Builder create() {
        MsgpnCom$SyncMsgRequest$Builder builder = new MsgpnCom$SyncMsgRequest$Builder();
        builder.result = new MsgpnCom$SyncMsgRequest();
        return builder;
    }

    public MsgpnCom$SyncMsgRequest build() {
        // The null check lets a repeated build() reach buildPartial's already-built error.
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public MsgpnCom$SyncMsgRequest buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // The caller takes ownership; further setters on this builder would hit a null result.
        MsgpnCom$SyncMsgRequest returnMe = result;
        result = null;
        return returnMe;
    }

    public MsgpnCom$SyncMsgRequest$Builder clear() {
        if (result == null) {
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        }
        result = new MsgpnCom$SyncMsgRequest();
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearAppKey() {
        result.hasAppKey = false;
        result.appKey_ = 0;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearBSecurityKey() {
        result.hasBSecurityKey = false;
        // String fields reset to the value from the default instance so the getter never returns
        // null.
        result.bSecurityKey_ = MsgpnCom$SyncMsgRequest.getDefaultInstance()
                .getBSecurityKey();
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearCategoryKey() {
        result.hasCategoryKey = false;
        // categoryKey has a non-zero default of 10000, so clearing restores 10000, not 0.
        result.categoryKey_ = 10000;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearDeviceToken() {
        result.hasDeviceToken = false;
        result.deviceToken_ = MsgpnCom$SyncMsgRequest.getDefaultInstance()
                .getDeviceToken();
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearNextByte() {
        result.hasNextByte = false;
        result.nextByte_ = 0;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearNextNum() {
        result.hasNextNum = false;
        result.nextNum_ = 0;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearSyncKey() {
        result.hasSyncKey = false;
        result.syncKey_ = 0L;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearTime() {
        result.hasTime = false;
        result.time_ = 0L;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clearUserId() {
        result.hasUserId = false;
        result.userId_ = 0L;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder clone() {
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

    public MsgpnCom$SyncMsgRequest getDefaultInstanceForType() {
        return MsgpnCom$SyncMsgRequest.getDefaultInstance();
    }

    public Descriptors$Descriptor getDescriptorForType() {
        return MsgpnCom$SyncMsgRequest.getDescriptor();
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

    protected MsgpnCom$SyncMsgRequest internalGetResult() {
        return result;
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public MsgpnCom$SyncMsgRequest$Builder mergeFrom(
            MsgpnCom$SyncMsgRequest other) {
        // Skipping the default instance by identity avoids a pointless copy.
        if (other != MsgpnCom$SyncMsgRequest.getDefaultInstance()) {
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

    public MsgpnCom$SyncMsgRequest$Builder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet$Builder unknownFields = UnknownFieldSet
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

    public MsgpnCom$SyncMsgRequest$Builder mergeFrom(Message other) {
        if (other instanceof MsgpnCom$SyncMsgRequest) {
            return mergeFrom((MsgpnCom$SyncMsgRequest) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public MsgpnCom$SyncMsgRequest$Builder setAppKey(int value) {
        result.hasAppKey = true;
        result.appKey_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder setBSecurityKey(String value) {
        // Null is rejected so hasBSecurityKey true always pairs with a non-null string.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasBSecurityKey = true;
        result.bSecurityKey_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder setCategoryKey(int value) {
        result.hasCategoryKey = true;
        result.categoryKey_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder setDeviceToken(String value) {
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
    public MsgpnCom$SyncMsgRequest$Builder setNextByte(int value) {
        result.hasNextByte = true;
        result.nextByte_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder setNextNum(int value) {
        result.hasNextNum = true;
        result.nextNum_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder setSyncKey(long value) {
        result.hasSyncKey = true;
        result.syncKey_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder setTime(long value) {
        result.hasTime = true;
        result.time_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgRequest$Builder setUserId(long value) {
        result.hasUserId = true;
        result.userId_ = value;
        return this;
    }
}
