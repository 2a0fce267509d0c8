package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for BatchSyncRequest that fills one result object in place; after build() or
 * buildPartial() result is null, and every accessor except build() then fails.
 */
public final class MsgpnCom$BatchSyncRequest$Builder extends GeneratedMessage.Builder<MsgpnCom$BatchSyncRequest$Builder> {
    private MsgpnCom$BatchSyncRequest result;

    private MsgpnCom$BatchSyncRequest$Builder() {
    }

    static MsgpnCom$BatchSyncRequest$Builder create() {
        MsgpnCom$BatchSyncRequest$Builder builder = new MsgpnCom$BatchSyncRequest$Builder();
        builder.result = new MsgpnCom$BatchSyncRequest();
        return builder;
    }

    @Override
    public MsgpnCom$BatchSyncRequest$Builder clone() {
        return create().mergeFrom(this.result);
    }

    @Override
    protected MsgpnCom$BatchSyncRequest internalGetResult() {
        return this.result;
    }

    public MsgpnCom$BatchSyncRequest$Builder clear() {
        if (this.result != null) {
            this.result = new MsgpnCom$BatchSyncRequest();
            return this;
        }
        throw new IllegalStateException("Cannot call clear() after build().");
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public MsgpnCom$BatchSyncRequest build() {
        // A null result is passed on to buildPartial() so that a second build() throws its
        // "already been called" error instead of a null dereference here.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    final MsgpnCom$BatchSyncRequest buildParsed() throws InvalidProtocolBufferException {
        if (isInitialized()) {
            return buildPartial();
        }
        // Used by parsing, so a missing required field surfaces as InvalidProtocolBufferException
        // rather than an unchecked exception.
        throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
    }

    public MsgpnCom$BatchSyncRequest buildPartial() {
        if (this.result != null) {
            // The repeated field shares the immutable empty list until its first add, so only a
            // list this builder allocated is wrapped read-only before handing it out.
            if (this.result.syncParams_ != Collections.EMPTY_LIST) {
                this.result.syncParams_ = Collections.unmodifiableList(this.result.syncParams_);
            }
            MsgpnCom$BatchSyncRequest returnMe = this.result;
            // Dropping the reference makes the builder single-use, so later edits cannot reach the
            // returned message.
            this.result = null;
            return returnMe;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    @Override
    public MsgpnCom$BatchSyncRequest$Builder mergeFrom(Message other) {
        if (other instanceof MsgpnCom$BatchSyncRequest) {
            return mergeFrom((MsgpnCom$BatchSyncRequest) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public MsgpnCom$BatchSyncRequest$Builder mergeFrom(MsgpnCom$BatchSyncRequest other) {
        // Merging the default instance would change nothing, so it returns early.
        if (other == MsgpnCom$BatchSyncRequest.getDefaultInstance()) {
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
    public MsgpnCom$BatchSyncRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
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
                    MsgpnCommon$SyncParam$Builder subBuilder = MsgpnCommon$SyncParam.newBuilder();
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

    public MsgpnCom$BatchSyncRequest$Builder setAppKey(int value) {
        this.result.hasAppKey = true;
        this.result.appKey_ = value;
        return this;
    }

    public MsgpnCom$BatchSyncRequest$Builder clearAppKey() {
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

    public MsgpnCom$BatchSyncRequest$Builder setDeviceToken(String value) {
        // String fields reject null with NullPointerException instead of storing it.
        if (value != null) {
            this.result.hasDeviceToken = true;
            this.result.deviceToken_ = value;
            return this;
        }
        throw new NullPointerException();
    }

    public MsgpnCom$BatchSyncRequest$Builder clearDeviceToken() {
        this.result.hasDeviceToken = false;
        // Clearing a string restores the default instance's value and resets the has-flag, so the
        // field counts as unset again.
        this.result.deviceToken_ = MsgpnCom$BatchSyncRequest.getDefaultInstance().getDeviceToken();
        return this;
    }

    public boolean hasUserId() {
        return this.result.hasUserId();
    }

    public long getUserId() {
        return this.result.getUserId();
    }

    public MsgpnCom$BatchSyncRequest$Builder setUserId(long value) {
        this.result.hasUserId = true;
        this.result.userId_ = value;
        return this;
    }

    public MsgpnCom$BatchSyncRequest$Builder clearUserId() {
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

    public MsgpnCom$BatchSyncRequest$Builder setBSecurityKey(String value) {
        if (value != null) {
            this.result.hasBSecurityKey = true;
            this.result.bSecurityKey_ = value;
            return this;
        }
        throw new NullPointerException();
    }

    public MsgpnCom$BatchSyncRequest$Builder clearBSecurityKey() {
        this.result.hasBSecurityKey = false;
        this.result.bSecurityKey_ = MsgpnCom$BatchSyncRequest.getDefaultInstance().getBSecurityKey();
        return this;
    }

    public boolean hasTime() {
        return this.result.hasTime();
    }

    public long getTime() {
        return this.result.getTime();
    }

    public MsgpnCom$BatchSyncRequest$Builder setTime(long value) {
        this.result.hasTime = true;
        this.result.time_ = value;
        return this;
    }

    public MsgpnCom$BatchSyncRequest$Builder clearTime() {
        this.result.hasTime = false;
        this.result.time_ = 0L;
        return this;
    }

    public List<MsgpnCommon$SyncParam> getSyncParamsList() {
        // Returns a read-only view, so callers must change the list through the builder methods.
        return Collections.unmodifiableList(this.result.syncParams_);
    }

    public int getSyncParamsCount() {
        return this.result.getSyncParamsCount();
    }

    public MsgpnCommon$SyncParam getSyncParams(int index) {
        return this.result.getSyncParams(index);
    }

    public MsgpnCom$BatchSyncRequest$Builder setSyncParams(int index, MsgpnCommon$SyncParam value) {
        if (value != null) {
            this.result.syncParams_.set(index, value);
            return this;
        }
        throw new NullPointerException();
    }

    public MsgpnCom$BatchSyncRequest$Builder setSyncParams(int index, MsgpnCommon$SyncParam$Builder builderForValue) {
        // The nested builder's build() runs here and throws if that SyncParam is missing required
        // fields.
        this.result.syncParams_.set(index, builderForValue.build());
        return this;
    }

    public MsgpnCom$BatchSyncRequest$Builder addSyncParams(MsgpnCommon$SyncParam value) {
        if (value != null) {
            if (this.result.syncParams_.isEmpty()) {
                this.result.syncParams_ = new ArrayList();
            }
            this.result.syncParams_.add(value);
            return this;
        }
        throw new NullPointerException();
    }

    public MsgpnCom$BatchSyncRequest$Builder addSyncParams(MsgpnCommon$SyncParam$Builder builderForValue) {
        if (this.result.syncParams_.isEmpty()) {
            this.result.syncParams_ = new ArrayList();
        }
        this.result.syncParams_.add(builderForValue.build());
        return this;
    }

    public MsgpnCom$BatchSyncRequest$Builder addAllSyncParams(Iterable<? extends MsgpnCommon$SyncParam> values) {
        if (this.result.syncParams_.isEmpty()) {
            this.result.syncParams_ = new ArrayList();
        }
        // Filling happens after the empty check has swapped in a mutable list.
        GeneratedMessage.Builder.addAll(values, this.result.syncParams_);
        return this;
    }

    public MsgpnCom$BatchSyncRequest$Builder clearSyncParams() {
        // Resets to the shared immutable empty list; the next add replaces it with a new
        // ArrayList.
        this.result.syncParams_ = Collections.emptyList();
        return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return MsgpnCom$BatchSyncRequest.getDescriptor();
    }

    public MsgpnCom$BatchSyncRequest getDefaultInstanceForType() {
        return MsgpnCom$BatchSyncRequest.getDefaultInstance();
    }

}
