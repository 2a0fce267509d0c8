/*
 * Reads length-prefixed frames from a socket input stream on a background thread, decodes each
 * with TCPDecoder and passes the command to the MessageReceiver registered for its type. Each
 * frame starts with a 2-byte length that counts the header itself. readDataPacket alternates
 * between reading that header and reading the rest of the body, tracked by mCurrentCommandLength
 * and mCurrentCommandReadLength. End of stream resets the counters and throws, which ends the
 * thread and reports the error to ConnectionToServer unless a newer startRead cancelled the read.
 */
package cn.com.quameren.pushserver.netlayer;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.decode.TCPDecoder;
import cn.com.quameren.pushserver.netlayer.imp.MessageReceiver;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

// 通过传入的InputSream,读取服务器返回的命令。
public class DataPacketRead {
	private static final String TAG = "DataPacketRead";
	/**
	 * Each constructor call overwrites this, so getInstance returns the most recently created
	 * reader.
	 */
	private static DataPacketRead mDataPacketRead = new DataPacketRead();
	private byte[] mBuffer = new byte[1024];
    private byte[] mHead = new byte[2];
	/**
	 * Collects header plus body of the current frame; cleared before each new header is read.
	 */
	private ByteArrayOutputStream mOutBuffer = new ByteArrayOutputStream(1024);
	private int mCurrentCommandReadLength;
	private int mCurrentCommandLength;
	private ReadThread mReadThread;
    /**
     * Maps a type mask to one receiver; a later put for the same mask replaces the earlier
     * receiver.
     */
    private HashMap<Byte,MessageReceiver>mAllMessageDispatcher = new HashMap<Byte,MessageReceiver>(2);
    InputStream mReadStream;
    ConnectionToServer mConnectToServer;

	DataPacketRead(){
		mDataPacketRead = this;
	}
	
	private BaseCommond bytesToCommand(byte[] bytes, int length) {
		BaseCommond baseCommond = null;
		if(bytes.length != 0) {
			byte[] currentBytes = new byte[length];
		    // If length exceeds the array, only the available bytes are copied and the rest stays
		    // zero.
		    System.arraycopy(bytes, 0, currentBytes, 0, length > bytes.length ? bytes.length : length);
		   	try {
				baseCommond = TCPDecoder.decode(currentBytes);
			} catch (CodecException e) {
				e.printStackTrace();
			}
		}
		return baseCommond;
	}
	
	private void dispatcheMessage(byte[] readBytes, int length) {
		BaseCommond baseCommond = bytesToCommand(readBytes,length);
		if (baseCommond != null) {
			Byte messageTyp = baseCommond.getCmdType();
			MessageLogger.d(TAG, "接收到服务器传过来的信息内容="+new String(readBytes)+"数据类型为="+messageTyp);
			sendCommandToMessageReceiverWith(messageTyp, baseCommond);
		}
	}

	/**
	 * Returns -1 at end of stream, 0 when the read returned no bytes, otherwise the
	 * big-or-little-endian short from DataConvertUtil. The header bytes are kept in
	 * mOutBuffer so the decoder sees the full frame.
	 */
	private int getCommandLength(InputStream inputStream) throws IOException {
		short commandLength = -1;
		              MessageLogger.d(TAG,"getCommandLength");
		// A read may return a single byte, so the second header byte is read separately; a read
		// that returned no bytes is reported as 0.
		int count = inputStream.read(mHead, 0, 2);
		if (count == 1) {
			count = inputStream.read(mHead, 1, 1) == -1 ? -1 : 2;
		}
		MessageLogger.d(TAG,"-从服务器读取命令的长度  为      count ="+count);
		if (count == -1) {
			commandLength = -1;
		} else if (count != 2) {
			commandLength = 0;
		} else {
			mOutBuffer.write(mHead, 0, 2);
			commandLength = DataConvertUtil.bytesToShort(mHead);
			                                                   MessageLogger.d(TAG,"-从服务器读取命令      命令长度为 ="+commandLength);
		}
		return commandLength;
	}
	
	public static DataPacketRead getInstance()
	{
		if(mDataPacketRead == null) {
			throw new NullPointerException("socket is not connection to server");
		}
		return mDataPacketRead;
	}
	
	private void readBadData(InputStream inputStream) throws IOException {
		reset();
		MessageLogger.d(TAG,"-从服务器读取数据长度为-1的数据");
		throw new IOException("已经断开连接了");
	}
	
	private int readCommandBody(InputStream inputStream) throws IOException {
		int readCount = -1;
		while (this.mCurrentCommandReadLength < this.mCurrentCommandLength) {
			// 只读取当前命令剩余的字节，避免读入下一条命令的数据
			readCount = inputStream.read(mBuffer, 0, Math.min(mBuffer.length, this.mCurrentCommandLength - this.mCurrentCommandReadLength));
			if (readCount == -1) {
				return -1;
			}
			this.mCurrentCommandReadLength += readCount;
			mOutBuffer.write(mBuffer, 0, readCount);
			                                              MessageLogger.d(TAG,"正在从服务器读取数据.................");
		}
		    MessageLogger.d(TAG,"-从服务器读取数据长度为---sumCount="+mCurrentCommandReadLength+" com="+mCurrentCommandLength);
		// A frame of 2 or fewer bytes has no body, so nothing is decoded or dispatched.
		if (mCurrentCommandReadLength > 2) {
			dispatcheMessage(mOutBuffer.toByteArray(), mCurrentCommandReadLength);
		}
		readCount = mCurrentCommandReadLength;
		return readCount;
	}
	
	private void reset() {
		mCurrentCommandReadLength = 0;
		mCurrentCommandLength = 0;
	}
	
	private void sendCommandToMessageReceiverWith(byte messageTyp,BaseCommond baseCommond) {
		MessageLogger.d(TAG, "sendCommandToMessageReceiverWith");
		for (Byte key : mAllMessageDispatcher.keySet()) {
			// A receiver matches when its key contains every bit of the type; with HeartBeat's key
			// 0x22, types 0x22, 0x20 and 0x02 all match. Only the first match in HashMap iteration
			// order is called.
			if ((key & messageTyp) == messageTyp) {
				mAllMessageDispatcher.get(key).onReceiveMessage(baseCommond);
				break;
			}
		}
	}

	/**
	 * Called in a loop by ReadThread; a pending body is continued first, otherwise a new header is
	 * read. Example: header length 10 sets the read count to 2 and reads up to 8 body bytes; once
	 * the count equals the length, the next call starts a new frame.
	 */
	void readDataPacket(InputStream inputStream) throws IOException {
		MessageLogger.d(TAG, "readDataPacket,mCurrentCommandReadLength:" + mCurrentCommandReadLength);
		if (mCurrentCommandReadLength < mCurrentCommandLength) {
			if(readCommandBody(inputStream) == -1) {
				readBadData(inputStream);
			}
		} else {
			mOutBuffer.reset();
			MessageLogger.d(TAG, "read command length");
			mCurrentCommandLength = getCommandLength(inputStream);
			if (mCurrentCommandLength > 0) {
				mCurrentCommandReadLength = 2;
				readCommandBody(inputStream);
			} else if(mCurrentCommandLength == -1) {
				readBadData(inputStream);
			}else if(mCurrentCommandLength == 0) {
				reset();
			}
		}
	}
	
	public void addMessageDispatcher(byte messageTyp,MessageReceiver messageReceiver) {
		MessageLogger.d(TAG, "addMessageDispatcher"+messageReceiver);
		mAllMessageDispatcher.put(messageTyp, messageReceiver);
	}
	
	/**
	 * Removes by type alone; the receiver argument is only logged.
	 */
	public void removeMessageDispatcher(byte messageTyp,MessageReceiver messageReceiver) {
		MessageLogger.d(TAG, "removeMessageDispatcher"+messageReceiver);
		mAllMessageDispatcher.remove(messageTyp);
	}
	public void setmConnectToServer(ConnectionToServer connectToServer) {
		this.mConnectToServer = connectToServer;
	}

	public void startRead(InputStream inputStream)
	{
		MessageLogger.d(TAG, "startRead");
		// Closing the old stream makes the running thread's blocked read fail; isCancelled stops
		// it from reporting that failure as a connection error.
		if(mReadThread!=null&& mReadThread.isThreadRunning)
		{
			mReadThread.isCancelled = true;
			try {
				mReadStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.mReadStream = inputStream;
		reset();
		mOutBuffer.reset();
		mReadThread = new ReadThread();
		mReadThread.start();
	}

	private class ReadThread extends Thread {

	    boolean isThreadRunning = false;
	    volatile boolean isCancelled = false;

	    @Override
	    public void run() {
			isThreadRunning = true;
			if (mReadStream != null) {
		    	try {
		    		while (true) {
					    readDataPacket(mReadStream);
					}
				} catch (IOException e) {
					MessageLogger.e(TAG, e);
					// Only an uncancelled thread reports, so replacing the stream through
					// startRead does not trigger onErrorConnectServer.
					if (!isCancelled) {
						mConnectToServer.tellListenersErrorConnectionMessage();
					}
				}
			}
			isThreadRunning = false;
		}
	}
}
