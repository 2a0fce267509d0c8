/*
 * Carries out one-shot request and response exchanges over plain TCP sockets with the push server
 * and the message box server, whose hosts and ports come from Configure. Each send method opens a
 * socket with the shared static options, writes the encoded request and shuts down output. It then
 * reads until the server closes the stream, and decodes and casts the reply to the expected
 * response type. Push server traffic uses PsmEncoder and PsmDecoder, and message box traffic uses
 * MbsmEncoder and MbsmDecoder. The methods keep no state beyond the public tuning fields, so
 * several Executer threads may call them at once.
 */
package cn.com.quameren.pushserver.fakehttp;

import android.content.Context;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.fakehttp.codedc.MbsmDecoder;
import cn.com.quameren.pushserver.fakehttp.codedc.MbsmEncoder;
import cn.com.quameren.pushserver.fakehttp.codedc.PsmDecoder;
import cn.com.quameren.pushserver.fakehttp.codedc.PsmEncoder;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterResponse;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserUnRegisterResponse;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterResponse;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.Configure;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class GetRemoteServerRouterTask {

    /**
     * The linger time in seconds passed to setSoLinger: close may block up to this long while
     * unsent data drains.
     */
    public static int soLinger = 100;
    /**
     * Disables Nagle's algorithm so the small request goes out without waiting to be coalesced.
     */
    public static boolean tcpNoDelay = true;
    /**
     * Read timeout in milliseconds; a read that times out makes readSocket throw, which fails the
     * request.
     */
    public static int soTimeout = 2000;

    public static void init(Context mContext) {
    }

    private static Socket createSocket(String host, int port)
            throws IOException {
        MessageLogger.d("create socket:" + host + " port:" + port);
        // This constructor resolves the host and connects at once, throwing UnknownHostException
        // if the host cannot be resolved. The timeout set below applies only to reads, not to this
        // connect.
        Socket socket = new Socket(host, port);
        socket.setTcpNoDelay(tcpNoDelay);
        socket.setSoTimeout(soTimeout);
        socket.setSoLinger(true, soLinger);
        return socket;
    }

    /**
     * 获取pushServer服务路由
     *
     * @param request
     * @return
     * @throws CodecException
     * @throws IOException
     */
    static BaseCommond sendPSRouterRequest(BaseCommond request) throws CodecException, IOException {
        Socket socket = null;
        try {

            socket = createSocket(Configure.PUSH_SERVER_HOST, Configure.PUSH_SERVER_PORT);
            OutputStream out = socket.getOutputStream();
            byte[] in = PsmEncoder.encode(request);
            out.write(in);
            out.flush();
            // Half-closing the output tells a server that reads to end of stream that the request
            // is complete, while the input stays open for the reply.
            socket.shutdownOutput();
            byte[] socketout = NetOprUtil.readSocket(socket);

            // The socket is closed again in finally. A second close on a closed socket has no
            // effect.
            socket.close();

            // The cast requires the decoder to return a PsAddressRouterResponse. Otherwise a
            // ClassCastException leaves this method.
            PsAddressRouterResponse remoteResponse = (PsAddressRouterResponse) PsmDecoder
                    .decode(socketout);
            return remoteResponse;
        } finally {
            if (socket != null) {
                try {
                    // Errors from close are ignored so they do not replace the result or the
                    // exception from the try block.
                    socket.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 获取messagebox路由
     *
     * @param request
     * @return 从服务器获取的路由
     * @throws CodecException
     * @throws IOException
     */
    static BaseCommond sendMessageBoxRouterRequest(BaseCommond request)
            throws CodecException, IOException {
        Socket socket = null;
        try {

            socket = createSocket(Configure.MESSAGE_BOX_SERVER_HOST, Configure.MESSAGE_BOX_SERVER_PORT);
            OutputStream out = socket.getOutputStream();
            byte[] in = MbsmEncoder.encode(request);
            out.write(in);
            out.flush();
            socket.shutdownOutput();
            byte[] socketout = NetOprUtil.readSocket(socket);
            socket.close();

            MsbUserRegisterResponse remoteResponse = (MsbUserRegisterResponse) MbsmDecoder
                    .decode(socketout);
            return remoteResponse;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 注销消息盒子
     *
     * @param request
     * @return
     * @throws CodecException
     * @throws IOException
     */
    static BaseCommond sendClosePSRequest(BaseCommond request) throws CodecException,
            IOException {
        Socket socket = null;
        try {

            // Unregistration uses the same message box host, port and codec as registration. Only
            // the expected response type differs.
            socket = createSocket(Configure.MESSAGE_BOX_SERVER_HOST, Configure.MESSAGE_BOX_SERVER_PORT);
            OutputStream out = socket.getOutputStream();
            byte[] in = MbsmEncoder.encode(request);
            out.write(in);
            out.flush();
            socket.shutdownOutput();
            byte[] socketout = NetOprUtil.readSocket(socket);
            socket.close();
            MsbUserUnRegisterResponse remoteResponse = (MsbUserUnRegisterResponse) MbsmDecoder
                    .decode(socketout);
            return remoteResponse;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
