/*
 * Server-side base class for DIceCommStation servants: __dispatch finds the requested operation
 * name in the sorted __all table and routes to a static ___ helper. Each helper unmarshals the
 * byte array, calls the servant's abstract method with the av, and for do and invoke marshals the
 * returned array. Type queries are answered from __ids. The bn/cx stream methods always throw bz,
 * while the b_2 variants read and write the type ID around the inherited state.
 */
package cn.com.quameren.babel.base.generated;

import a.av;
import a.ay;
import a.bn;
import a.bz;
import a.ce;
import a.cl;
import a.cv;
import a.cw;
import a.cx;

import b.ag;
import b.b_2;

import java.util.Arrays;

public abstract class _DIceCommStationDisp extends cl implements DIceCommStation
{
	public void __read(bn __is, boolean __rid)
	{
		// Always thrown, so this type cannot be read or written through the bn/cx stream
		// interface.
		bz ex = new bz();
		ex.b = "type com::quameren::daf::framework::comm::generated::DIceCommStation was not generated with stream support";
		throw ex;
	}

	public void __write(cx __os)
	{
		bz ex = new bz();
		ex.b = "type com::quameren::daf::framework::comm::generated::DIceCommStation was not generated with stream support";
		throw ex;
	}

	public void __read(b_2 __is, boolean __rid)
	{
		// The type ID is consumed only when __rid is true, but the parent is always called with
		// true.
		if(__rid)
		{
			__is.s();
		}
		__is.o();
		__is.p();
		super.__read(__is, true);
	}

	public void __write(b_2 __os)
	{
		__os.a(ice_staticId());
		__os.m();
		__os.n();
		super.__write(__os);
	}

	/**
	 * Must stay sorted for binarySearch, and "::Ice::Object" sorts first because 'I' (0x49) is
	 * below 'c' (0x63). Index 1 is therefore this type's own ID.
	 */
	public static final String[] __ids = { "::Ice::Object",
			"::com::quameren::daf::framework::comm::generated::DIceCommStation" };

	public boolean ice_isA(String s)
	{
		return Arrays.binarySearch(__ids, s) >= 0;
	}

	public boolean ice_isA(String s, av __current)
	{
		return Arrays.binarySearch(__ids, s) >= 0;
	}

	public String[] ice_ids()
	{
		return __ids;
	}

	public String[] ice_ids(av __current)
	{
		return __ids;
	}

	public String ice_id()
	{
		return __ids[1];
	}

	public String ice_id(av __current)
	{
		return __ids[1];
	}

	public static String ice_staticId()
	{
		return __ids[1];
	}

	/**
	 * These convenience forms pass a null av to the servant's two-argument method.
	 */
	public final byte[] _do(byte[] data)
	{
		return _do(data, null);
	}

	public final byte[] invoke(byte[] data)
	{
		return invoke(data, null);
	}

	public final void touch(byte[] data)
	{
		touch(data, null);
	}

	public ay __dispatch(ag in, av __current)
	{
		// Correct only while __all stays sorted and the case numbers match its indices; for
		// example, "invoke" is found at index 5 and goes to ___invoke. Adding an operation means
		// re-sorting the table and renumbering the cases.
		int pos = Arrays.binarySearch(__all, __current.e);
		if(pos < 0)
		{
			throw new cw(__current.c, __current.d,
					__current.e);
		}

		switch(pos)
		{
			case 0:
			{
				return ___do(this, in, __current);
			}
			case 1:
			{
				return ___ice_id(this, in, __current);
			}
			case 2:
			{
				return ___ice_ids(this, in, __current);
			}
			case 3:
			{
				return ___ice_isA(this, in, __current);
			}
			case 4:
			{
				return ___ice_ping(this, in, __current);
			}
			case 5:
			{
				return ___invoke(this, in, __current);
			}
			case 6:
			{
				return ___touch(this, in, __current);
			}
		}

		assert (false);
		throw new cw(__current.c, __current.d,
				__current.e);
	}

	/**
	 * Always refuses, so servants of this type cannot copy state from another object.
	 */
	protected void ice_copyStateFrom(ce __b)
			throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

	/**
	 * Sorted order: "ice_id" precedes "ice_ids" as a prefix, "ice_ids" precedes "ice_isA" because
	 * 'd' < 's', and "ice_ping" precedes "invoke" because 'c' < 'n'.
	 */
	private static final String[] __all = { "do", "ice_id", "ice_ids", "ice_isA", "ice_ping", "invoke", "touch" };

	public static ay ___do(DIceCommStation __obj, ag in, av __current)
	{
		// Compares the operation's Normal mode with the mode value stored in __current.f before
		// any input is read.
		__checkMode(cv.Normal, __current.f);
		b_2 __is = in.c();
		__is.h();
		byte[] data;
		data = ByteSequenceHelper.read(__is);
		__is.i();
		// The output stream is obtained before the servant runs, and the servant's returned array
		// is then written to it.
		b_2 __os = in.d();
		byte[] __ret = __obj._do(data, __current);
		ByteSequenceHelper.write(__os, __ret);
		return ay.DispatchOK;
	}

	public static ay ___invoke(DIceCommStation __obj, ag in, av __current)
	{
		__checkMode(cv.Normal, __current.f);
		b_2 __is = in.c();
		__is.h();
		byte[] data;
		data = ByteSequenceHelper.read(__is);
		__is.i();
		b_2 __os = in.d();
		byte[] __ret = __obj.invoke(data, __current);
		ByteSequenceHelper.write(__os, __ret);
		return ay.DispatchOK;
	}

	public static ay ___touch(DIceCommStation __obj, ag in, av __current)
	{
		// touch reads its input the same way but writes nothing back.
		__checkMode(cv.Normal, __current.f);
		b_2 __is = in.c();
		__is.h();
		byte[] data;
		data = ByteSequenceHelper.read(__is);
		__is.i();
		__obj.touch(data, __current);
		return ay.DispatchOK;
	}
}
