package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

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
                        "BSecurityKey", "Time"}, MsgpnCom$SingleSyncRequest.class, MsgpnCom$SingleSyncRequest$Builder.class);
                internal_static_SingleSyncResponse_descriptor = getDescriptor().getMessageTypes().get(1);
                internal_static_SingleSyncResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SingleSyncResponse_descriptor,
                        new String[]{"AckCode", "MsgPacket"}, MsgpnCom$SingleSyncResponse.class,
                        MsgpnCom$SingleSyncResponse$Builder.class);
                internal_static_BatchSyncRequest_descriptor = getDescriptor().getMessageTypes().get(2);
                internal_static_BatchSyncRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_BatchSyncRequest_descriptor,
                        new String[]{"AppKey", "DeviceToken", "UserId", "BSecurityKey", "Time", "SyncParams"},
                        MsgpnCom$BatchSyncRequest.class, MsgpnCom$BatchSyncRequest$Builder.class);
                internal_static_BatchSyncResponse_descriptor = getDescriptor().getMessageTypes().get(3);
                internal_static_BatchSyncResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_BatchSyncResponse_descriptor,
                        new String[]{"AckCode", "MsgPacket"}, MsgpnCom$BatchSyncResponse.class,
                        MsgpnCom$BatchSyncResponse$Builder.class);
                internal_static_SyncMsgRequest_descriptor = getDescriptor().getMessageTypes().get(4);
                internal_static_SyncMsgRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SyncMsgRequest_descriptor,
                        new String[]{"AppKey", "DeviceToken", "UserId", "CategoryKey", "SyncKey", "NextNum", "NextByte",
                        "BSecurityKey", "Time"}, MsgpnCom$SyncMsgRequest.class, MsgpnCom$SyncMsgRequest$Builder.class);
                internal_static_SyncMsgResponse_descriptor = getDescriptor().getMessageTypes().get(5);
                internal_static_SyncMsgResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SyncMsgResponse_descriptor,
                        new String[]{"AckCode", "MsgPacket"}, MsgpnCom$SyncMsgResponse.class,
                        MsgpnCom$SyncMsgResponse$Builder.class);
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
}
