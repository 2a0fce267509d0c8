/*
 * Client-side proxy for a remote DIceCommStation object with three operations that each send a
 * byte array: do and invoke return a byte array, and touch returns nothing. The cast helpers turn
 * a generic cr proxy into this type; checkedCast first asks the target whether it supports the
 * DIceCommStation type ID, while uncheckedCast wraps without asking. Each synchronous call loops,
 * fetching a delegate from __getDelegate on every attempt and passing failures to the inherited
 * handlers, which carry a retry count between attempts. The begin_ methods marshal the payload
 * into a be result object, and the matching end_ methods unmarshal the reply from it.
 */
package cn.com.quameren.babel.base.generated;

import a.bq;
import a.cr;
import a.cs;
import a.cv;
import a.ed;
import a.eh;
import a.er;
import a.es;
import a.ex;
import a.k;
import a.q;

import b.al;
import b.b_2;
import b.be;
import b.l;

import java.util.Map;

public final class DIceCommStationPrxHelper extends cs implements DIceCommStationPrx
{
	private static final String __do_name = "do";

	private static final String __invoke_name = "invoke";

	private static final String __touch_name = "touch";

	/**
	 * A proxy that already implements DIceCommStationPrx is returned as is, and a null argument
	 * returns null because casting null never throws. Any other proxy is wrapped in a new helper
	 * only when ice_isA confirms the type ID; otherwise the result is null.
	 */
	public static DIceCommStationPrx checkedCast(cr __obj)
	{
		DIceCommStationPrx __d = null;
		try
		{
			__d = (DIceCommStationPrx)__obj;
		}
		catch(ClassCastException ex)
		{
			if(__obj.ice_isA("::com::quameren::daf::framework::comm::generated::DIceCommStation"))
			{
				DIceCommStationPrxHelper __h = new DIceCommStationPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Works like the one-argument form, except that __ctx is sent along with the remote type
	 * check.
	 */
	public static DIceCommStationPrx checkedCast(cr __obj, Map<String, String> __ctx)
	{
		DIceCommStationPrx __d = null;
		try
		{
			__d = (DIceCommStationPrx)__obj;
		}
		catch(ClassCastException ex)
		{
			if(__obj.ice_isA("::com::quameren::daf::framework::comm::generated::DIceCommStation", __ctx))
			{
				DIceCommStationPrxHelper __h = new DIceCommStationPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Always builds a new proxy for the named facet instead of reusing __obj, because the facet
	 * proxy is a different target. An a.be exception from the type check is swallowed and leaves
	 * the result null. A null __obj returns null without any call.
	 */
	public static DIceCommStationPrx checkedCast(cr __obj, String __facet)
	{
		DIceCommStationPrx __d = null;
		if(__obj != null)
		{
			cr __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA("::com::quameren::daf::framework::comm::generated::DIceCommStation"))
				{
					DIceCommStationPrxHelper __h = new DIceCommStationPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			}
			catch(a.be ex)
			{
			}
		}
		return __d;
	}

	/**
	 * Same as the facet form above, with __ctx passed to the remote type check.
	 */
	public static DIceCommStationPrx checkedCast(cr __obj, String __facet, Map<String, String> __ctx)
	{
		DIceCommStationPrx __d = null;
		if(__obj != null)
		{
			cr __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA("::com::quameren::daf::framework::comm::generated::DIceCommStation", __ctx))
				{
					DIceCommStationPrxHelper __h = new DIceCommStationPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			}
			catch(a.be ex)
			{
			}
		}
		return __d;
	}

	/**
	 * Performs no remote check, so any non-matching proxy is wrapped and a later call fails only
	 * if the target lacks the operation. A null argument passes the cast and returns null.
	 */
	public static DIceCommStationPrx uncheckedCast(cr __obj)
	{
		DIceCommStationPrx __d = null;
		try
		{
			__d = (DIceCommStationPrx)__obj;
		}
		catch(ClassCastException ex)
		{
			DIceCommStationPrxHelper __h = new DIceCommStationPrxHelper();
			__h.__copyFrom(__obj);
			__d = __h;
		}
		return __d;
	}

	/**
	 * Wraps the facet proxy with no remote check and returns null for a null __obj.
	 */
	public static DIceCommStationPrx uncheckedCast(cr __obj, String __facet)
	{
		DIceCommStationPrx __d = null;
		if(__obj != null)
		{
			cr __bb = __obj.ice_facet(__facet);
			DIceCommStationPrxHelper __h = new DIceCommStationPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	public static void __write(b_2 __os, DIceCommStationPrx v)
	{
		__os.a(v);
	}

	/**
	 * A null proxy read from the stream yields null, and any other proxy is copied into a new
	 * helper so the caller gets the typed interface.
	 */
	public static DIceCommStationPrx __read(b_2 __is)
	{
		cr proxy = __is.A();
		if(proxy != null)
		{
			DIceCommStationPrxHelper result = new DIceCommStationPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	protected es __createDelegateD()
	{
		return new _DIceCommStationDelD();
	}

	protected ex __createDelegateM()
	{
		return new _DIceCommStationDelM();
	}

	/**
	 * When the caller used the explicit-context overload but passed null, _emptyContext is
	 * substituted, so only the implicit overload hands a null context to the delegate. The loop
	 * ends only by returning the reply or by an exception thrown from one of the handlers.
	 */
	private byte[] _do(byte[] data, Map<String, String> __ctx, boolean __explicitCtx)
	{
		if(__explicitCtx && __ctx == null)
		{
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while(true)
		{
			er __delBase = null;
			try
			{
				// This check appears in do and invoke, which return data, but not in touch, which
				// returns nothing.
				__checkTwowayOnly("_do");
				__delBase = __getDelegate(false);
				// The delegate is fetched again on each pass, so a retry can run on a different
				// delegate than the failed attempt.
				_DIceCommStationDel __del = (_DIceCommStationDel)__delBase;
				return __del._do(data, __ctx);
			}
			catch(al __ex)
			{
				// An al failure goes to __handleExceptionWrapper and leaves __cnt unchanged, while
				// a bq failure updates __cnt through __handleException, so only the bq path
				// advances the retry count.
				__handleExceptionWrapper(__delBase, __ex);
			}
			catch(bq __ex)
			{
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	public byte[] _do(byte[] data)
	{
		return _do(data, null, false);
	}

	public byte[] _do(byte[] data, Map<String, String> __ctx)
	{
		return _do(data, __ctx, true);
	}

	private byte[] invoke(byte[] data, Map<String, String> __ctx, boolean __explicitCtx)
	{
		if(__explicitCtx && __ctx == null)
		{
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while(true)
		{
			er __delBase = null;
			try
			{
				__checkTwowayOnly("invoke");
				__delBase = __getDelegate(false);
				_DIceCommStationDel __del = (_DIceCommStationDel)__delBase;
				return __del.invoke(data, __ctx);
			}
			catch(al __ex)
			{
				__handleExceptionWrapper(__delBase, __ex);
			}
			catch(bq __ex)
			{
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	public byte[] invoke(byte[] data)
	{
		return invoke(data, null, false);
	}

	public byte[] invoke(byte[] data, Map<String, String> __ctx)
	{
		return invoke(data, __ctx, true);
	}

	/**
	 * Follows the same retry loop as _do but has no two-way check and returns once the delegate
	 * call completes.
	 */
	private void touch(byte[] data, Map<String, String> __ctx, boolean __explicitCtx)
	{
		if(__explicitCtx && __ctx == null)
		{
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while(true)
		{
			er __delBase = null;
			try
			{
				__delBase = __getDelegate(false);
				_DIceCommStationDel __del = (_DIceCommStationDel)__delBase;
				__del.touch(data, __ctx);
				return;
			}
			catch(al __ex)
			{
				__handleExceptionWrapper(__delBase, __ex);
			}
			catch(bq __ex)
			{
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	public void touch(byte[] data)
	{
		touch(data, null, false);
	}

	public void touch(byte[] data, Map<String, String> __ctx)
	{
		touch(data, __ctx, true);
	}

	public k begin_do(byte[] data)
	{
		return begin_do(data, null, false, null);
	}

	public k begin_do(byte[] data, Map<String, String> __ctx)
	{
		return begin_do(data, __ctx, true, null);
	}

	/**
	 * Both q and Callback_DIceCommStation_do callbacks route to the same private method, which
	 * takes them as l.
	 */
	public k begin_do(byte[] data, q __cb)
	{
		return begin_do(data, null, false, __cb);
	}

	public k begin_do(byte[] data, Map<String, String> __ctx, q __cb)
	{
		return begin_do(data, __ctx, true, __cb);
	}

	public k begin_do(byte[] data, Callback_DIceCommStation_do __cb)
	{
		return begin_do(data, null, false, __cb);
	}

	public k begin_do(byte[] data, Map<String, String> __ctx, Callback_DIceCommStation_do __cb)
	{
		return begin_do(data, __ctx, true, __cb);
	}

	/**
	 * A bq thrown while marshalling is stored in the result through __result.a instead of
	 * propagating, so the caller still receives the result object.
	 */
	private k begin_do(byte[] data, Map<String, String> __ctx, boolean __explicitCtx, l __cb)
	{
		__checkAsyncTwowayOnly("do");
		be __result = new be(this, "do", __cb);
		try
		{
			__result.a("do", cv.Normal, __ctx, __explicitCtx);
			b_2 __os = __result.d();
			ByteSequenceHelper.write(__os, data);
			__os.g();
			__result.a(true);
		}
		catch(bq __ex)
		{
			__result.a(__ex);
		}
		return __result;
	}

	/**
	 * Checks that __iresult belongs to this proxy's do call. When f() reports failure, g() is
	 * invoked, and an eh thrown by it is rethrown as ed. Otherwise the returned byte sequence is
	 * read from the result's stream between h() and i(), the same calls the dispatcher places
	 * around its input.
	 */
	public byte[] end_do(k __iresult)
	{
		k.a(__iresult, this, "do");
		if(!__iresult.f())
		{
			try
			{
				__iresult.g();
			}
			catch(eh __ex)
			{
				throw new ed(__ex.a());
			}
		}
		b_2 __is = __iresult.e();
		__is.h();
		byte[] __ret;
		__ret = ByteSequenceHelper.read(__is);
		__is.i();
		return __ret;
	}

	public k begin_invoke(byte[] data)
	{
		return begin_invoke(data, null, false, null);
	}

	public k begin_invoke(byte[] data, Map<String, String> __ctx)
	{
		return begin_invoke(data, __ctx, true, null);
	}

	public k begin_invoke(byte[] data, q __cb)
	{
		return begin_invoke(data, null, false, __cb);
	}

	public k begin_invoke(byte[] data, Map<String, String> __ctx, q __cb)
	{
		return begin_invoke(data, __ctx, true, __cb);
	}

	public k begin_invoke(byte[] data, Callback_DIceCommStation_invoke __cb)
	{
		return begin_invoke(data, null, false, __cb);
	}

	public k begin_invoke(byte[] data, Map<String, String> __ctx, Callback_DIceCommStation_invoke __cb)
	{
		return begin_invoke(data, __ctx, true, __cb);
	}

	private k begin_invoke(byte[] data, Map<String, String> __ctx, boolean __explicitCtx, l __cb)
	{
		__checkAsyncTwowayOnly("invoke");
		be __result = new be(this, "invoke", __cb);
		try
		{
			__result.a("invoke", cv.Normal, __ctx, __explicitCtx);
			b_2 __os = __result.d();
			ByteSequenceHelper.write(__os, data);
			__os.g();
			__result.a(true);
		}
		catch(bq __ex)
		{
			__result.a(__ex);
		}
		return __result;
	}

	public byte[] end_invoke(k __iresult)
	{
		k.a(__iresult, this, "invoke");
		if(!__iresult.f())
		{
			try
			{
				__iresult.g();
			}
			catch(eh __ex)
			{
				throw new ed(__ex.a());
			}
		}
		b_2 __is = __iresult.e();
		__is.h();
		byte[] __ret;
		__ret = ByteSequenceHelper.read(__is);
		__is.i();
		return __ret;
	}

	public k begin_touch(byte[] data)
	{
		return begin_touch(data, null, false, null);
	}

	public k begin_touch(byte[] data, Map<String, String> __ctx)
	{
		return begin_touch(data, __ctx, true, null);
	}

	public k begin_touch(byte[] data, q __cb)
	{
		return begin_touch(data, null, false, __cb);
	}

	public k begin_touch(byte[] data, Map<String, String> __ctx, q __cb)
	{
		return begin_touch(data, __ctx, true, __cb);
	}

	public k begin_touch(byte[] data, Callback_DIceCommStation_touch __cb)
	{
		return begin_touch(data, null, false, __cb);
	}

	public k begin_touch(byte[] data, Map<String, String> __ctx, Callback_DIceCommStation_touch __cb)
	{
		return begin_touch(data, __ctx, true, __cb);
	}

	/**
	 * Identical to begin_do except that there is no async two-way check, since touch returns no
	 * value.
	 */
	private k begin_touch(byte[] data, Map<String, String> __ctx, boolean __explicitCtx, l __cb)
	{
		be __result = new be(this, "touch", __cb);
		try
		{
			__result.a("touch", cv.Normal, __ctx, __explicitCtx);
			b_2 __os = __result.d();
			ByteSequenceHelper.write(__os, data);
			__os.g();
			__result.a(true);
		}
		catch(bq __ex)
		{
			__result.a(__ex);
		}
		return __result;
	}

	/**
	 * touch has no return value, so completion and failures are left entirely to __end.
	 */
	public void end_touch(k __iresult)
	{
		__end(__iresult, "touch");
	}
}
