/*
 * Static getters for client settings read from /node_client.properties on the classpath. Each
 * getter first fetches the shared ConfigManager if needed, then overwrites its static field with
 * the file's value. The initial literal is therefore replaced on the first call rather than acting
 * as a fallback, and a missing key yields null. main prints the four values in order.
 */
package cn.com.quameren.babel.base.conf;

import java.io.IOException;

public class NodeClientConfig {

	public static String CONFIG_FILE_NAME = "/node_client.properties";
	
	private static ConfigManager configManager = null;

	private static String CLIENTSIZE = "1";
	
	private static String TIMEOUT = "30000";
	
	private static String CONNECTTIMEOUT = "50000";
	
	private static String MESSAGESIZEMAX = "102400";

	public static String getCLIENTSIZE() throws IOException {
		if(configManager == null){
			// ConfigManager caches by file name, so the four getters share one loaded file.
			configManager = ConfigManager.getSingleton(CONFIG_FILE_NAME);
		}
		
		CLIENTSIZE = configManager.selectValue("CLIENTSIZE");
		
		return CLIENTSIZE;
	}

	public static String getCONNECTTIMEOUT() throws IOException {
		if(configManager == null){
			configManager = ConfigManager.getSingleton(CONFIG_FILE_NAME);
		}
		
		CONNECTTIMEOUT = configManager.selectValue("CONNECTTIMEOUT");
		
		return CONNECTTIMEOUT;
	}

	public static String getMESSAGESIZEMAX() throws IOException {
		if(configManager == null){
			configManager = ConfigManager.getSingleton(CONFIG_FILE_NAME);
		}
		
		MESSAGESIZEMAX = configManager.selectValue("MESSAGESIZEMAX");
		
		return MESSAGESIZEMAX;
	}

	public static String getTIMEOUT() throws IOException {
		if(configManager == null){
			configManager = ConfigManager.getSingleton(CONFIG_FILE_NAME);
		}
		
		TIMEOUT = configManager.selectValue("TIMEOUT");
		return TIMEOUT;
	}

	public static void main(String[] args) throws IOException{
		System.out.println(getCLIENTSIZE());
		System.out.println(getTIMEOUT());
		System.out.println(getCONNECTTIMEOUT());
		System.out.println(getMESSAGESIZEMAX());
	}
}
