/*
 * Sends each operation through __handler: it obtains a bd for the operation, writes the payload,
 * calls b() for a success flag, and reads the reply only after any failure has been turned into an
 * exception. A bq raised while writing is handed to __og.a instead of being thrown, so b() is
 * still called. A bq raised while reading becomes al(ex, false). The finally block passes __og
 * back to __handler.b on every path.
 */
package cn.com.quameren.babel.base.generated;

import a.bq;
import a.cv;
import a.ed;
import a.eh;
import a.ex;

import b.al;
import b.b_2;
import b.bd;

import java.util.Map;

public final class _DIceCommStationDelM extends ex implements _DIceCommStationDel
{
	public byte[] _do(byte[] data, Map<String, String> __ctx)
			throws al
	{
		bd __og = __handler.a("do", cv.Normal, __ctx);
		try
		{
			try
			{
				b_2 __os = __og.d();
				ByteSequenceHelper.write(__os, data);
			}
			catch(bq __ex)
			{
				__og.a(__ex);
			}

			boolean __ok = __og.b();
			try
			{
				// On a false flag, e() is called, and any eh it throws is converted to ed with the
				// value from a().
				if(!__ok)
				{
					try
					{
						__og.e();
					}
					catch(eh __ueEx)
					{
						throw new ed(__ueEx.a());
					}
				}

				b_2 __is = __og.c();
				__is.h();
				byte[] __ret;
				__ret = ByteSequenceHelper.read(__is);
				__is.i();
				return __ret;
			}
			catch(bq __ex)
			{
				// Wraps reply-side bq failures in al with false as the second argument.
				throw new al(__ex, false);
			}
		}
		finally
		{
			__handler.b(__og);
		}
	}

	public byte[] invoke(byte[] data, Map<String, String> __ctx)
			throws al
	{
		bd __og = __handler.a("invoke", cv.Normal, __ctx);
		try
		{
			try
			{
				b_2 __os = __og.d();
				ByteSequenceHelper.write(__os, data);
			}
			catch(bq __ex)
			{
				__og.a(__ex);
			}

			boolean __ok = __og.b();
			try
			{
				if(!__ok)
				{
					try
					{
						__og.e();
					}
					catch(eh __ueEx)
					{
						throw new ed(__ueEx.a());
					}
				}

				b_2 __is = __og.c();
				__is.h();
				byte[] __ret;
				__ret = ByteSequenceHelper.read(__is);
				__is.i();
				return __ret;
			}
			catch(bq __ex)
			{
				throw new al(__ex, false);
			}
		}
		finally
		{
			__handler.b(__og);
		}
	}

	public void touch(byte[] data, Map<String, String> __ctx)
			throws al
	{
		bd __og = __handler.a("touch", cv.Normal, __ctx);
		try
		{
			try
			{
				b_2 __os = __og.d();
				ByteSequenceHelper.write(__os, data);
			}
			catch(bq __ex)
			{
				__og.a(__ex);
			}

			boolean __ok = __og.b();
			// touch returns no value, so the reply stream is consulted only when G() reports
			// false, and then j() is called on it instead of reading a result.
			if(!__og.c().G())
			{
				try
				{
					if(!__ok)
					{
						try
						{
							__og.e();
						}
						catch(eh __ueEx)
						{
							throw new ed(__ueEx.a());
						}
					}

					__og.c().j();
				}
				catch(bq __ex)
				{
					throw new al(__ex, false);
				}
			}
		}
		finally
		{
			__handler.b(__og);
		}
	}
}
