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
 * Builder that mutates one result instance in place and hands it over on build; after that the
 * builder cannot be used again.
 */
public final class MsgpnCom$SyncMsgResponse$Builder extends GeneratedMessage$Builder<MsgpnCom$SyncMsgResponse$Builder> {
    private MsgpnCom$SyncMsgResponse result;

    private MsgpnCom$SyncMsgResponse$Builder() {
    }

    /**
     * Used by the parse paths: an uninitialised result is reported as
     * InvalidProtocolBufferException so callers see a parse error.
     */
    final MsgpnCom$SyncMsgResponse buildParsed() throws InvalidProtocolBufferException {
        if (isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
    }

    static MsgpnCom$SyncMsgResponse$Builder create() {
        MsgpnCom$SyncMsgResponse$Builder builder = new MsgpnCom$SyncMsgResponse$Builder();
        builder.result = new MsgpnCom$SyncMsgResponse();
        return builder;
    }

    public MsgpnCom$SyncMsgResponse build() {
        // A null result is let through to buildPartial so a second build reports the already-built
        // IllegalStateException instead of a null dereference in isInitialized.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    public MsgpnCom$SyncMsgResponse buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        MsgpnCom$SyncMsgResponse returnMe = this.result;
        // Dropping the reference stops later setters from changing a message that has already been
        // returned.
        this.result = null;
        return returnMe;
    }

    public MsgpnCom$SyncMsgResponse$Builder clear() {
        if (this.result == null) {
            throw new IllegalStateException("Cannot call clear() after build().");
        }
        this.result = new MsgpnCom$SyncMsgResponse();
        return this;
    }

    public MsgpnCom$SyncMsgResponse$Builder clearAckCode() {
        // Resets to the proto default 0 as well as clearing the flag, so getAckCode reads 0 after
        // clearing.
        this.result.hasAckCode = false;
        this.result.ackCode_ = 0;
        return this;
    }

    public MsgpnCom$SyncMsgResponse$Builder clearMsgPacket() {
        this.result.hasMsgPacket = false;
        this.result.msgPacket_ = MsgpnCommon$MsgPacket.getDefaultInstance();
        return this;
    }

    public MsgpnCom$SyncMsgResponse$Builder clone() {
        return create().mergeFrom(this.result);
    }

    public int getAckCode() {
        return this.result.getAckCode();
    }

    public MsgpnCom$SyncMsgResponse getDefaultInstanceForType() {
        return MsgpnCom$SyncMsgResponse.getDefaultInstance();
    }

    public Descriptors$Descriptor getDescriptorForType() {
        return MsgpnCom$SyncMsgResponse.getDescriptor();
    }

    public MsgpnCommon$MsgPacket getMsgPacket() {
        return this.result.getMsgPacket();
    }

    public boolean hasAckCode() {
        return this.result.hasAckCode();
    }

    public boolean hasMsgPacket() {
        return this.result.hasMsgPacket();
    }

    protected MsgpnCom$SyncMsgResponse internalGetResult() {
        return this.result;
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public MsgpnCom$SyncMsgResponse$Builder mergeFrom(MsgpnCom$SyncMsgResponse other) {
        // Merging the shared default instance would add nothing, so it is skipped.
        if (other != MsgpnCom$SyncMsgResponse.getDefaultInstance()) {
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

    public MsgpnCom$SyncMsgResponse$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the fields already held so repeated merges keep earlier unknown data.
        UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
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
                    MsgpnCommon$MsgPacket$Builder subBuilder = MsgpnCommon$MsgPacket.newBuilder();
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

    public MsgpnCom$SyncMsgResponse$Builder mergeFrom(Message other) {
        if (other instanceof MsgpnCom$SyncMsgResponse) {
            return mergeFrom((MsgpnCom$SyncMsgResponse) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public MsgpnCom$SyncMsgResponse$Builder mergeMsgPacket(MsgpnCommon$MsgPacket value) {
        // Plain assignment when nothing is set, or when only the shared default is held, avoids
        // copying an empty message.
        if (!this.result.hasMsgPacket() || this.result.msgPacket_ == MsgpnCommon$MsgPacket.getDefaultInstance()) {
            this.result.msgPacket_ = value;
        } else {
            this.result.msgPacket_ = MsgpnCommon$MsgPacket.newBuilder(this.result.msgPacket_).mergeFrom(value).buildPartial();
        }
        this.result.hasMsgPacket = true;
        return this;
    }

    public MsgpnCom$SyncMsgResponse$Builder setAckCode(int value) {
        this.result.hasAckCode = true;
        this.result.ackCode_ = value;
        return this;
    }

    public MsgpnCom$SyncMsgResponse$Builder setMsgPacket(MsgpnCommon$MsgPacket$Builder builderForValue) {
        this.result.hasMsgPacket = true;
        // build here throws if the nested builder's packet is uninitialised, unlike the parse
        // path.
        this.result.msgPacket_ = builderForValue.build();
        return this;
    }

    public MsgpnCom$SyncMsgResponse$Builder setMsgPacket(MsgpnCommon$MsgPacket value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasMsgPacket = true;
        this.result.msgPacket_ = value;
        return this;
    }
}
