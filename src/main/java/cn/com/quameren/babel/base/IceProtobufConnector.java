/*
 * Sends a request as raw bytes over a new TCP connection to one fixed host and port, and returns
 * the reply bytes. A single shared instance is built lazily, and it keeps the first caller's host
 * and port while ignoring later arguments. invoke uses NetOprUtil.readSocket to gather the reply.
 */
package cn.com.quameren.babel.base;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import lombok.SneakyThrows;

public class IceProtobufConnector {

	/**
	 * volatile lets threads that skip the lock see a fully built instance.
	 */
	private static volatile IceProtobufConnector connector = null;
	
	private String hostname;
	private int port;
	
	private IceProtobufConnector(String hostname, int port) {
		this.hostname = hostname;
		this.port = port;
	}
	
	/**
	 * double checked locking instance
	 */
	public static IceProtobufConnector getIceProtobufConnector(String hostname, int port) {
		if(null == connector) {
			synchronized(IceProtobufConnector.class) {
				if(null == connector) {
					connector = new IceProtobufConnector(hostname, port);
				}
			}
		}
		return connector;
	}

	@SneakyThrows
	public byte[] invoke(byte[] buf) {
		byte[] resut = null;
		Socket client = null;
		try{
			client = new Socket(hostname, port);
			client.setTcpNoDelay(true);
			client.setSoTimeout(2000);//单位为毫秒
			client.setSoLinger(true, 100); // linger up to 100 seconds on close
			OutputStream out = client.getOutputStream();
			out.write(buf);
			out.flush();
			// Half-closing the output tells the peer the request is complete, and reading then
			// runs until the peer closes or the 2-second read timeout ends it.
			client.shutdownOutput();
			resut = NetOprUtil.readSocket(client);
			client.close();
		} catch (UnknownHostException ue) {
			System.err.println("babel工具找不到ip为" + hostname + "的服务结点，请确认服务是否启动......");
			throw ue;
		} catch(Exception e12) {
			System.err.println("babel工具与ip为" + hostname + "的服务结点链接时发生错误,请检查客户端ip,port是否正确，服务端服务是否启动......");
			throw e12;
		} finally {
			if(null != client)
				try {
					client.close();
				} catch (IOException e) {
				}
		}
		return resut;
	}
}
