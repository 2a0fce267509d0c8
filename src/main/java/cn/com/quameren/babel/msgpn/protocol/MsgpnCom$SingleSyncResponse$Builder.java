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
 * Builder for SingleSyncResponse; all state lives in one result message that is handed out by
 * buildPartial, after which the builder cannot be reused.
 */
public final class MsgpnCom$SingleSyncResponse$Builder extends
        GeneratedMessage$Builder<MsgpnCom$SingleSyncResponse$Builder> {
    private MsgpnCom$SingleSyncResponse result;

    private MsgpnCom$SingleSyncResponse$Builder() {
    }

    /**
     * Used by the parseFrom helpers, so a missing required ackCode surfaces as
     * InvalidProtocolBufferException rather than an unchecked exception.
     */
    final MsgpnCom$SingleSyncResponse buildParsed()
            throws InvalidProtocolBufferException {
        if (!isInitialized()) {
            throw newUninitializedMessageException(result)
                    .asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    static MsgpnCom$SingleSyncResponse$Builder create() {
        MsgpnCom$SingleSyncResponse$Builder builder = new MsgpnCom$SingleSyncResponse$Builder();
        builder.result = new MsgpnCom$SingleSyncResponse();
        return builder;
    }

    public MsgpnCom$SingleSyncResponse build() {
        // The null check lets a second build() fall through to buildPartial, which reports the
        // already-built state instead of failing inside isInitialized.
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public MsgpnCom$SingleSyncResponse buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Ownership of the message passes to the caller; nulling the field stops later setters
        // from mutating a message that is already out.
        MsgpnCom$SingleSyncResponse returnMe = result;
        result = null;
        return returnMe;
    }

    public MsgpnCom$SingleSyncResponse$Builder clear() {
        if (result == null) {
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        }
        // A fresh instance is needed because the old one may still be reachable through
        // internalGetResult or a merge in progress.
        result = new MsgpnCom$SingleSyncResponse();
        return this;
    }

    public MsgpnCom$SingleSyncResponse$Builder clearAckCode() {
        result.hasAckCode = false;
        result.ackCode_ = 0;
        return this;
    }

    public MsgpnCom$SingleSyncResponse$Builder clearMsgPacket() {
        result.hasMsgPacket = false;
        // Cleared to the shared default instance rather than null, so getMsgPacket never returns
        // null.
        result.msgPacket_ = cn.com.quameren.babel.msgpn.protocol.MsgpnCommon$MsgPacket
                .getDefaultInstance();
        return this;
    }

    public MsgpnCom$SingleSyncResponse$Builder clone() {
        return create().mergeFrom(result);
    }

    public int getAckCode() {
        return result.getAckCode();
    }

    public MsgpnCom$SingleSyncResponse getDefaultInstanceForType() {
        return MsgpnCom$SingleSyncResponse.getDefaultInstance();
    }

    public Descriptors$Descriptor getDescriptorForType() {
        return MsgpnCom$SingleSyncResponse.getDescriptor();
    }

    public cn.com.quameren.babel.msgpn.protocol.MsgpnCommon$MsgPacket getMsgPacket() {
        return result.getMsgPacket();
    }

    public boolean hasAckCode() {
        return result.hasAckCode();
    }

    public boolean hasMsgPacket() {
        return result.hasMsgPacket();
    }

    protected MsgpnCom$SingleSyncResponse internalGetResult() {
        return result;
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public MsgpnCom$SingleSyncResponse$Builder mergeFrom(
            MsgpnCom$SingleSyncResponse other) {
        // Merging the default instance is a no-op, so it is skipped by identity.
        if (other != MsgpnCom$SingleSyncResponse.getDefaultInstance()) {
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

    public MsgpnCom$SingleSyncResponse$Builder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        UnknownFieldSet$Builder unknownFields = UnknownFieldSet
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
                    MsgpnCommon$MsgPacket$Builder subBuilder = MsgpnCommon$MsgPacket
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

    public MsgpnCom$SingleSyncResponse$Builder mergeFrom(Message other) {
        if (other instanceof MsgpnCom$SingleSyncResponse) {
            return mergeFrom((MsgpnCom$SingleSyncResponse) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public MsgpnCom$SingleSyncResponse$Builder mergeMsgPacket(
            cn.com.quameren.babel.msgpn.protocol.MsgpnCommon$MsgPacket value) {
        // Only a real, non-default packet is merged; otherwise the incoming value is stored
        // directly, which avoids copying into the shared default instance.
        if (result.hasMsgPacket()
                && result.msgPacket_ != cn.com.quameren.babel.msgpn.protocol.MsgpnCommon$MsgPacket
                        .getDefaultInstance()) {
            result.msgPacket_ = cn.com.quameren.babel.msgpn.protocol.MsgpnCommon$MsgPacket
                    .newBuilder(result.msgPacket_).mergeFrom(value)
                    .buildPartial();
        } else {
            result.msgPacket_ = value;
        }
        result.hasMsgPacket = true;
        return this;
    }

    public MsgpnCom$SingleSyncResponse$Builder setAckCode(int value) {
        result.hasAckCode = true;
        result.ackCode_ = value;
        return this;
    }

    public MsgpnCom$SingleSyncResponse$Builder setMsgPacket(
            cn.com.quameren.babel.msgpn.protocol.MsgpnCommon$MsgPacket$Builder builderForValue) {
        result.hasMsgPacket = true;
        // build() on the sub-builder throws if the packet is not fully initialized.
        result.msgPacket_ = builderForValue.build();
        return this;
    }

    public MsgpnCom$SingleSyncResponse$Builder setMsgPacket(
            cn.com.quameren.babel.msgpn.protocol.MsgpnCommon$MsgPacket value) {
        // A null packet is rejected here so hasMsgPacket can never be true with a null value.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasMsgPacket = true;
        result.msgPacket_ = value;
        return this;
    }
}
