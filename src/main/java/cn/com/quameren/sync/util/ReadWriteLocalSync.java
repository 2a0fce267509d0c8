/*
 * Persists a list of LocalSyncParam objects as a Java serialised object stream in a private app
 * file, tagged with a user id kept in shared preferences. writeLocalSyncParamsToFile stores the
 * user id and then writes every param in order. readLocalSyncParamsFromFile reads the params back
 * only when the caller's user id matches the stored one. Read errors are printed, and whatever was
 * read up to that point is returned.
 */
package cn.com.quameren.sync.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.quameren.sync.LocalSyncParam;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * reader and write object to the LocalSyncParam
 */
public class ReadWriteLocalSync {

	private static final String FILE_NAME = "objs.obj";
	private static final String SHARE_USERID_FILE_NAME = "userid_file_name";
	private static final String SHARE_USERID_KEY = "userid_key";

	/**
	 * 从本地文件读LocalSyncParam集合
	 * 
	 * @return 本地LocalSyncParam集合
	 */
	public static ArrayList<LocalSyncParam> readLocalSyncParamsFromFile(
			Context context, long userId) {
		// 比较userId与本地userId，如果一样时读出本地文件数据，否则不读
		SharedPreferences share = context.getSharedPreferences(
				SHARE_USERID_FILE_NAME, Context.MODE_PRIVATE);
		// -1 means no user id has been stored. A mismatch leaves params null, and AccessSyncKey
		// then builds default params instead.
		long localUserId = share.getLong(SHARE_USERID_KEY, -1);

		ArrayList<LocalSyncParam> params = null;

		if (userId == localUserId) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;
			try {
				fis = context.openFileInput(FILE_NAME);
				ois = new ObjectInputStream(fis);

				LocalSyncParam param;
				boolean flag = true;// 是否第一次读
				try {
					// The stream stores no count, so reading continues until a null object appears
					// or the file ends. At the end, readObject throws an EOFException that the
					// outer IOException handler catches, and the entries already added are kept;
					// an empty or missing file leaves params null.
					while (true) {
						param = (LocalSyncParam) ois.readObject();
						if (param == null) {
							break;
						}
						if (params == null && flag) {
							params = new ArrayList<LocalSyncParam>();
							flag = false;
						}
						params.add(param);
					}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fis != null)
						fis.close();
					if (ois != null)
						ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return params;
	}

	/***
	 * 将LocalSyncParam集合写入本地缓存
	 */
	public static void writeLocalSyncParamsToFile(Context context,
			ArrayList<LocalSyncParam> params, long userId) {

		// 写入本地存储时，同时写入登录用的userId
		SharedPreferences share = context.getSharedPreferences(
				SHARE_USERID_FILE_NAME, Context.MODE_PRIVATE);
		share.edit().putLong(SHARE_USERID_KEY, userId).commit();

		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE replaces any earlier file, so the stored list becomes exactly this
			// call's params.
			fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			int paramLen = params.size();
			for (int i = 0; i < paramLen; i++) {
				oos.writeObject(params.get(i));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null)
					fos.close();
				if (oos != null)
					oos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
