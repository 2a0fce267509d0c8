/*
 * Wraps JCA calls for DES encryption and decryption, MD5 and SHA-1 digests turned into strings,
 * DSA key pairs and signatures, and Java serialization of object arrays to files. doObjToFile
 * writes objects in array order, and getObjFromFile reads the Nth one back by reading from the
 * start, so callers depend on those positions. createPairKey must have written mykeys.bat before
 * signToInfo reads the private key at 1 and the public key at 2. signToInfo writes the signature,
 * public key and text, which validateSign reads at 1, 2 and 3.
 */
package cn.com.quameren.pushserver.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class CryptUtil {

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static CryptUtil instance = new CryptUtil();

	private CryptUtil() {

	}

	/**
	 * 获取唯一的实例
	 * 
	 * @return 唯一实例
	 */
	public static CryptUtil getInstance() {
		return instance;
	}

	/**
	 * 创建DSA密钥对
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	public void createPairKey() throws NoSuchAlgorithmException {
		KeyPairGenerator keyGen = KeyPairGenerator.getInstance("DSA");
		SecureRandom random = new SecureRandom();

		// Uses a 512-bit DSA key size with fresh randomness, then stores the private key before
		// the public key so each can be loaded by position.
		keyGen.initialize(512, random);
		// 产生密钥对
		KeyPair pair = keyGen.generateKeyPair();
		PrivateKey priv = pair.getPrivate();
		PublicKey pub = pair.getPublic();

		Object[] objs = new Object[2];
		objs[0] = priv;
		objs[1] = pub;
		doObjToFile("mykeys.bat", objs);
	}

	/**
	 * 创建密钥算法
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	public SecretKey createSecretKey(String algorithm)
			throws NoSuchAlgorithmException {
		// 实例化支持DES算法的密钥生成器(算法名称命名需按规定，否则抛出异常)
		KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm);
		// 生成密钥
		SecretKey secretKey = keyGenerator.generateKey();
		return secretKey;
	}

	/**
	 * 对称解密
	 * 
	 * @param key
	 * @param chiperText
	 *            十六进制密文
	 * @param charSetName
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 */
	public String decryptByDES(SecretKey key, String chiperText,
			String charSetName) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// The string overload of decryptByDES applies hex2byte to its input, so it expects the
		// output of encryptToDES(SecretKey, String, String); the recovered bytes are decoded with
		// charSetName, which should match the charset used to encrypt.
		byte[] chiperBT = decryptByDES(key,
				DataConvertUtil.hex2byte(chiperText), charSetName);

		return new String(chiperBT, charSetName);
	}

	/**
	 * 对称解密
	 * 
	 * @param key
	 * @param chiperBT
	 *            二进制密文
	 * @return 明文
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 */
	public byte[] decryptByDES(SecretKey key, byte[] chiperBT, String charSetName)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] c;
		// Cipher实现了所有对称式、非对称式、块密或流密的加密和解密操作
		Cipher cipher = Cipher.getInstance("DES");

		SecureRandom sr = new SecureRandom();
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, key, sr);
		// doFinal handles the whole input in one call; BadPaddingException or
		// IllegalBlockSizeException from it propagates to the caller.
		c = cipher.doFinal(chiperBT);
		return c;
	}

	/**
	 * 将objs序列化到fileName文件
	 */
	public void doObjToFile(String fileName, Object objs[]) {
		// Each stream is closed in finally even after a write failure; errors are only printed, so
		// the caller gets no signal that the file may be incomplete.
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;

		try {
			fos = new FileOutputStream(fileName);
			oos = new ObjectOutputStream(fos);

			// Objects are written in array order, which is the order getObjFromFile counts in.
			for (int i = 0; i < objs.length; i++) {
				Object obj = objs[i];
				oos.writeObject(obj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 对称加密
	 * 
	 * @param key
	 * @param text
	 * @return 密文
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws UnsupportedEncodingException
	 */
	public String encryptToDES(SecretKey key, String text, String charSetName)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		// Encodes the text with the given charset, encrypts it, and passes the cipher bytes
		// through DataConvertUtil.byte2hex to return a string.
		return DataConvertUtil.byte2hex(encryptToDES(key, text
				.getBytes(charSetName)));
	}

	/**
	 * 对称加密
	 * 
	 * @param key
	 * @param test
	 * @return 二进制密文
	 * @throws NoSuchAlgorithmException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 */
	public byte[] encryptToDES(SecretKey key, byte[] test)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] c;
		SecureRandom sr = new SecureRandom();
		// Cipher实现了所有对称式、非对称式、块密或流密的加密和解密操作
		Cipher cipher = Cipher.getInstance("DES");

		// 初始化Cipher对象，设置为加密模式
		cipher.init(Cipher.ENCRYPT_MODE, key, sr);

		// 生成密文
		c = cipher.doFinal(test);
		return c;
	}

	/**
	 * 生成文本的MD5摘要串
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	public String encryptToMD5(String str) throws NoSuchAlgorithmException {
		// A null string gives an empty string instead of a digest; getBytes uses the platform
		// default charset, so the digest of non-ASCII text depends on that charset.
		if (str != null) {
			return DataConvertUtil.byte2hex(encryptToMD5(str.getBytes()));
		} else {
			return "";
		}
	}

	/**
	 * MD5摘要
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	public byte[] encryptToMD5(byte[] bytes) throws NoSuchAlgorithmException {
		// 生成的MD5摘要
		byte[] md5Byte;
		// A new MessageDigest is made on each call, so no digest state is shared between calls or
		// threads.
		MessageDigest md5 = MessageDigest.getInstance("MD5");

		md5.update(bytes);
		// 摘要
		md5Byte = md5.digest();
		return md5Byte;
	}

	/**
	 * 摘要二进制
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	public byte[] encryptToMD5Byte(String str) throws NoSuchAlgorithmException {
		// Unlike the String overload of encryptToMD5, a null str is not checked here and causes a
		// NullPointerException.
		return encryptToMD5(str.getBytes());
	}

	/**
	 * 生成文本的SHA-1摘要串
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	public String encryptToSHA(String str) throws NoSuchAlgorithmException {
		// Digests the default-charset bytes of str with SHA-1 and returns them through byte2hex; a
		// null str causes a NullPointerException.
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

		// SHA-1摘要
		byte[] sha1Byte;

		sha1.update(str.getBytes());
		sha1Byte = sha1.digest();
		return DataConvertUtil.byte2hex(sha1Byte);
	}

	/**
	 * 生成密钥文件
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	public void genSecurityFile(String fileName)
			throws NoSuchAlgorithmException {

		// obj存放文件有先后顺序
		SecretKey key1 = createSecretKey("DES");
		// Writes two newly generated DES keys and then a fixed string, which getObjFromFile finds
		// at positions 1, 2 and 3.
		SecretKey key2 = createSecretKey("DES");
		String secretStr = new String("车网互联安全密钥!");
		Object objs[] = new Object[3];
		objs[0] = key1;
		objs[1] = key2;
		objs[2] = secretStr;

		doObjToFile(fileName, objs);

	}

	/**
	 * 从fileName文件读取第NO个obj, 读取或关闭失败时异常原样抛出
	 */
	public Object getObjFromFile(String fileName, int NO) {
		// NO counts from 1: the loop reads NO objects and keeps the last, so NO 1 is the first
		// object written. NO 0 or less returns null without reading, and asking past the last
		// object ends in an exception from readObject.
		Object obj = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;

		try {
			fis = new FileInputStream(fileName);
			ois = new ObjectInputStream(fis);

			for (int i = 0; i < NO; i++) {
				obj = ois.readObject();
			}

		} catch (Exception e) {
			// sneakyThrow rethrows checked exceptions such as IOException or
			// ClassNotFoundException unchanged without declaring them, so callers see the original
			// type.
			throw sneakyThrow(e);
		} finally {
			// An exception thrown while closing replaces any exception already leaving the try
			// block.
			try {
				if (ois != null) {
					ois.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				throw sneakyThrow(e);
			}
		}

		return obj;
	}

	/**
	 * 对str签名并保存到fileName文件
	 */
	public void signToInfo(String str, String fileName) {
		// 生成密钥
		PrivateKey priv = (PrivateKey) getObjFromFile("mykeys.bat", 1);
		// Each lookup reopens mykeys.bat and reads from the start; the positions match the order
		// in which createPairKey wrote the keys.
		PublicKey pub = (PublicKey) getObjFromFile("mykeys.bat", 2);

		try {
			Signature dsa = Signature.getInstance("DSA");
			dsa.initSign(priv);

			dsa.update(str.getBytes());

			// The signature covers the default-charset bytes of str and is stored with the public
			// key and the text, so validateSign needs only this file.
			byte[] realSig = dsa.sign();
			// 保存数字签名
			Object objs[] = new Object[3];
			objs[0] = realSig;
			objs[1] = pub;
			objs[2] = str;

			doObjToFile(fileName, objs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 验证数字签名
	 */
	public boolean validateSign(String fileName) {
		boolean verifies = false;

		// Opens the file once for each of the three objects. A read failure propagates from
		// getObjFromFile, while a failure during verification is printed and returns false.
		PublicKey pub = (PublicKey) getObjFromFile(fileName, 2);
		// 读取数字签名
		byte[] realSig = (byte[]) getObjFromFile(fileName, 1);
		String str = (String) getObjFromFile(fileName, 3);

		try {
			Signature sig = Signature.getInstance("DSA");
			sig.initVerify(pub);
			sig.update(str.getBytes());
			verifies = sig.verify(realSig);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return verifies;
	}

	/**
	 * 不声明受检异常而原样抛出
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable is thrown as it is; the
		// RuntimeException return type lets callers write throw sneakyThrow(e), which the compiler
		// treats as ending that branch.
		throw (T) thrown;
	}
}
