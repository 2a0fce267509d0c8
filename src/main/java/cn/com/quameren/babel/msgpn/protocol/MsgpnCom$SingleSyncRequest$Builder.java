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
 * Builder for SingleSyncRequest. It writes straight into one message instance, so it can be used
 * for only one build: after build() or buildPartial() the builder holds null and every setter,
 * getter and clear call fails.
 */
public final class MsgpnCom$SingleSyncRequest$Builder extends
        GeneratedMessage$Builder<MsgpnCom$SingleSyncRequest$Builder> {
    private MsgpnCom$SingleSyncRequest result;

    private MsgpnCom$SingleSyncRequest$Builder() {
    }

    /**
     * Used by the static parse methods. A message missing any of its nine fields is reported as
     * InvalidProtocolBufferException instead of the unchecked exception that build() throws.
     */
    final MsgpnCom$SingleSyncRequest buildParsed() throws InvalidProtocolBufferException {
        if (!isInitialized()) {
            throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    static MsgpnCom$SingleSyncRequest$Builder create() {
        MsgpnCom$SingleSyncRequest$Builder builder = new MsgpnCom$SingleSyncRequest$Builder();
        builder.result = new MsgpnCom$SingleSyncRequest();
        return builder;
    }

    public MsgpnCom$SingleSyncRequest build() {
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
    public MsgpnCom$SingleSyncRequest buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        MsgpnCom$SingleSyncRequest built = this.result;
        this.result = null;
        return built;
    }

    /**
     * Replaces the message with a fresh one instead of resetting each field, which also drops any
     * unknown fields that were kept.
     */
    public MsgpnCom$SingleSyncRequest$Builder clear() {
        if (this.result == null) {
            throw new IllegalStateException("Cannot call clear() after build().");
        }
        this.result = new MsgpnCom$SingleSyncRequest();
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearAppKey() {
        this.result.hasAppKey = false;
        this.result.appKey_ = 0;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearBSecurityKey() {
        this.result.hasBSecurityKey = false;
        // String fields fall back to the default instance's value, which is empty, so a cleared
        // message matches a new one.
        this.result.bSecurityKey_ = MsgpnCom$SingleSyncRequest.getDefaultInstance().getBSecurityKey();
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearCategoryKey() {
        this.result.hasCategoryKey = false;
        this.result.categoryKey_ = 0;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearDeviceToken() {
        this.result.hasDeviceToken = false;
        this.result.deviceToken_ = MsgpnCom$SingleSyncRequest.getDefaultInstance().getDeviceToken();
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearNextByte() {
        this.result.hasNextByte = false;
        this.result.nextByte_ = 0;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearNextNum() {
        this.result.hasNextNum = false;
        this.result.nextNum_ = 0;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearSyncKey() {
        this.result.hasSyncKey = false;
        this.result.syncKey_ = 0L;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearTime() {
        this.result.hasTime = false;
        this.result.time_ = 0L;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder clearUserId() {
        this.result.hasUserId = false;
        this.result.userId_ = 0L;
        return this;
    }

    /**
     * Copies only the fields that have been set, plus unknown fields. Calling it after build()
     * fails because result is null.
     */
    public MsgpnCom$SingleSyncRequest$Builder clone() {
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

    public MsgpnCom$SingleSyncRequest getDefaultInstanceForType() {
        return MsgpnCom$SingleSyncRequest.getDefaultInstance();
    }

    public Descriptors$Descriptor getDescriptorForType() {
        return MsgpnCom$SingleSyncRequest.getDescriptor();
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

    protected MsgpnCom$SingleSyncRequest internalGetResult() {
        return this.result;
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public MsgpnCom$SingleSyncRequest$Builder mergeFrom(MsgpnCom$SingleSyncRequest request) {
        // Merging the default instance changes nothing, so its field checks are skipped. Only
        // fields set in the source overwrite this builder, and unset ones are kept.
        if (request == MsgpnCom$SingleSyncRequest.getDefaultInstance())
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
    public MsgpnCom$SingleSyncRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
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

    public MsgpnCom$SingleSyncRequest$Builder mergeFrom(Message other) {
        // A message of the same type takes the typed field-by-field path. Any other message goes
        // through the reflective merge in the base class.
        if ((other instanceof MsgpnCom$SingleSyncRequest))
            return mergeFrom((MsgpnCom$SingleSyncRequest) other);
        super.mergeFrom(other);
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setAppKey(int value) {
        this.result.hasAppKey = true;
        this.result.appKey_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setBSecurityKey(String value) {
        // Null is rejected so that a set flag always comes with a non-null string.
        if (value == null)
            throw new NullPointerException();
        this.result.hasBSecurityKey = true;
        this.result.bSecurityKey_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setCategoryKey(int value) {
        this.result.hasCategoryKey = true;
        this.result.categoryKey_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setDeviceToken(String value) {
        if (value == null)
            throw new NullPointerException();
        this.result.hasDeviceToken = true;
        this.result.deviceToken_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setNextByte(int value) {
        this.result.hasNextByte = true;
        this.result.nextByte_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setNextNum(int value) {
        this.result.hasNextNum = true;
        this.result.nextNum_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setSyncKey(long value) {
        this.result.hasSyncKey = true;
        this.result.syncKey_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setTime(long value) {
        this.result.hasTime = true;
        this.result.time_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncRequest$Builder setUserId(long value) {
        this.result.hasUserId = true;
        this.result.userId_ = value;
        return this;
    }
}
