/*
 * Contract shared by the in-process and marshalling delegates; each operation takes the payload
 * plus a context map and may throw al.
 */
package cn.com.quameren.babel.base.generated;

import a.er;

import b.al;

import java.util.Map;

public interface _DIceCommStationDel extends er
{
	byte[] _do(byte[] data, Map<String, String> __ctx)
			throws al;

	byte[] invoke(byte[] data, Map<String, String> __ctx) throws al;

	void touch(byte[] data, Map<String, String> __ctx) throws al;
}
