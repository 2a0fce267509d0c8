/*
 * Loads a properties resource from the classpath once per file name and caches each loader in a
 * static map keyed by that name. Only names that end in "properties" (case-insensitive) and not in
 * "xml" get a Properties object, so selectValue is usable only for those names.
 */
package cn.com.quameren.babel.base.conf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

/** 
 * 配置项读取类。
 */
public class ConfigManager {
	private static HashMap<String, ConfigManager> hashMap = new HashMap<String, ConfigManager>();
	private Properties pro;
	
	/** 
	 * 通过属性配置文件读取配置项。 
	 * @throws IOException 
	 */
	private ConfigManager(String configFileName) throws IOException {
		if(!configFileName.toLowerCase().endsWith("xml")){
			if(configFileName.toLowerCase().endsWith("properties")){
				pro = new Properties();
				pro.load(ConfigManager.class.getResourceAsStream(configFileName));
			}
		}
		
		// The constructor registers itself, so the put in getSingleton stores the same instance a
		// second time.
		hashMap.put(configFileName, this);
	}
	
	public static ConfigManager getSingleton(String fileName) throws IOException{
		if(hashMap.get(fileName) == null){
			hashMap.put(fileName, new ConfigManager(fileName));
		}
		return hashMap.get(fileName);
	}

	/**
	 * 查找配置项。 
	 * @param option 配置项名称。 
	 * @return String 配置项值。 
	 */
	public String selectValue(String option) {
		return pro.getProperty(option);
	}
}
