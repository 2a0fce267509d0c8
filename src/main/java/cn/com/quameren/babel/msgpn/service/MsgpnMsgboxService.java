/*
 * Builds a protobuf file descriptor for a single RPC service, MsgboxService, with one method whose
 * message types come from MsgpnCom's descriptor, and exposes it through getDescriptor. The nested
 * abstract MsgboxService turns protobuf's generic Service calls into typed ones: callMethod and
 * the prototype getters check that a method descriptor belongs to this service, then pick the
 * behaviour by method index. On the client side, newBlockingStub wraps a BlockingRpcChannel and
 * sends syncMsg through it as method 0. The descriptor must be built before anything else is used,
 * which the static initializer guarantees when the class loads.
 */
package cn.com.quameren.babel.msgpn.service;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCom;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.google.protobuf.RpcUtil;
import com.google.protobuf.ServiceException;

/**
 * The message box RPC service (protos/msgpn/msgpn_msgbox_service.proto): one method, syncMsg, that
 * takes a MsgpnCom.SyncMsgRequest and answers a MsgpnCom.SyncMsgResponse. The descriptor is put
 * together here from its parts.
 */
public final class MsgpnMsgboxService {
    /**
     * Assigned once in the static initializer below; every getDescriptor call on this class and on
     * MsgboxService returns this same object.
     */
    static Descriptors.FileDescriptor descriptor;

    static {
        DescriptorProtos.FileDescriptorProto proto = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("protos/msgpn/msgpn_msgbox_service.proto")
                .addDependency(MsgpnCom.getDescriptor().getName())
                .addService(DescriptorProtos.ServiceDescriptorProto.newBuilder()
                        .setName("MsgboxService")
                        .addMethod(DescriptorProtos.MethodDescriptorProto.newBuilder()
                                .setName("syncMsg")
                                .setInputType(".SyncMsgRequest")
                                .setOutputType(".SyncMsgResponse")))
                .build();
        // buildFrom checks that the leading-dot type names resolve to messages in the dependency
        // passed here, so MsgpnCom must declare SyncMsgRequest and SyncMsgResponse in the root
        // package.
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(proto,
                    new Descriptors.FileDescriptor[]{MsgpnCom.getDescriptor()});
        } catch (Descriptors.DescriptorValidationException e) {
            // Because this is thrown from a static initializer, the class fails to load
            // (ExceptionInInitializerError) rather than leaving the descriptor null.
            throw new RuntimeException("Failed to build descriptor of protos/msgpn/msgpn_msgbox_service.proto", e);
        }
    }

    private MsgpnMsgboxService() {}

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * 消息盒子服务: a server implements syncMsg; a client calls it through newBlockingStub.
     */
    public static abstract class MsgboxService implements com.google.protobuf.Service {
        protected MsgboxService() {}

        public abstract void syncMsg(RpcController controller, MsgpnCom.SyncMsgRequest request,
                RpcCallback<MsgpnCom.SyncMsgResponse> done);

        /**
         * Index 0 is the only service added to the file descriptor above.
         */
        public static final Descriptors.ServiceDescriptor getDescriptor() {
            return MsgpnMsgboxService.getDescriptor().getServices().get(0);
        }

        public final Descriptors.ServiceDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public final void callMethod(Descriptors.MethodDescriptor method, RpcController controller,
                Message request, RpcCallback<Message> done) {
            // This is an identity comparison, so a descriptor with the same name from another
            // build is also rejected.
            if (method.getService() != getDescriptor()) {
                throw new IllegalArgumentException("Service.callMethod() given method descriptor for wrong service type.");
            }
            // Index 0 is syncMsg, the only method; the identity check above means no other index
            // can reach this switch.
            switch (method.getIndex()) {
                case 0:
                    // A request of a different message type fails the cast with
                    // ClassCastException; specializeCallback adapts the untyped callback to the
                    // typed one.
                    this.syncMsg(controller, (MsgpnCom.SyncMsgRequest) request,
                            RpcUtil.<MsgpnCom.SyncMsgResponse>specializeCallback(done));
                    return;
                default:
                    throw new AssertionError("Can't get here.");
            }
        }

        /**
         * RPC layers use these default instances as prototypes to parse incoming bytes for the
         * given method.
         */
        public final Message getRequestPrototype(Descriptors.MethodDescriptor method) {
            if (method.getService() != getDescriptor()) {
                throw new IllegalArgumentException("Service.getRequestPrototype() given method descriptor for wrong service type.");
            }
            switch (method.getIndex()) {
                case 0:
                    return MsgpnCom.SyncMsgRequest.getDefaultInstance();
                default:
                    throw new AssertionError("Can't get here.");
            }
        }

        public final Message getResponsePrototype(Descriptors.MethodDescriptor method) {
            if (method.getService() != getDescriptor()) {
                throw new IllegalArgumentException("Service.getResponsePrototype() given method descriptor for wrong service type.");
            }
            switch (method.getIndex()) {
                case 0:
                    return MsgpnCom.SyncMsgResponse.getDefaultInstance();
                default:
                    throw new AssertionError("Can't get here.");
            }
        }

        /**
         * Each call creates a new stub bound to the given channel; the stub holds no other state.
         */
        public static BlockingInterface newBlockingStub(BlockingRpcChannel channel) {
            return new BlockingStub(channel);
        }

        public interface BlockingInterface {
            public MsgpnCom.SyncMsgResponse syncMsg(RpcController controller, MsgpnCom.SyncMsgRequest request)
                    throws ServiceException;
        }

        private static final class BlockingStub implements BlockingInterface {
            private final BlockingRpcChannel channel;

            private BlockingStub(BlockingRpcChannel channel) {
                this.channel = channel;
            }

            public MsgpnCom.SyncMsgResponse syncMsg(RpcController controller, MsgpnCom.SyncMsgRequest request)
                    throws ServiceException {
                // The channel fills in a response shaped like the default instance passed as
                // prototype, and the result is then cast back to the concrete type.
                return (MsgpnCom.SyncMsgResponse) channel.callBlockingMethod(getDescriptor().getMethods().get(0),
                        controller, request, MsgpnCom.SyncMsgResponse.getDefaultInstance());
            }
        }
    }
}
