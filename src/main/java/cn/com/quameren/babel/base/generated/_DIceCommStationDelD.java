/*
 * Runs the three operations against a servant in the same process without marshalling the payload.
 * Each method fills an av with the operation name and context, wraps the servant call in an
 * anonymous x, and hands that x to __collocDispatch. The reply leaves the anonymous class through
 * a ByteSequenceHolder, because the class can capture only final locals. A ds exception is
 * rethrown unchanged, and any other Throwable is passed to al.a.
 */
package cn.com.quameren.babel.base.generated;

import a.av;
import a.ay;
import a.ce;
import a.cv;
import a.cw;
import a.ds;
import a.es;

import b.al;
import b.x;

import java.util.Map;

public final class _DIceCommStationDelD extends es implements _DIceCommStationDel
{
	public byte[] _do(final byte[] data, Map<String, String> __ctx)
			throws al
	{
		final av __current = new av();
		__initCurrent(__current, "do", cv.Normal, __ctx);
		final ByteSequenceHolder __result = new ByteSequenceHolder();
		try
		{
			x __direct = new x(__current)
			{
				public ay run(ce object)
				{
					DIceCommStation servant = null;

					try
					{
						// A target that is not a DIceCommStation raises cw, built from the same av
						// fields that the dispatcher uses when an operation is not found.
						servant = (DIceCommStation)object;
					}
					catch(ClassCastException ex)
					{
						throw new cw(__current.c, __current.d,
								__current.e);
					}
					__result.value = servant._do(data, __current);
					return ay.DispatchOK;
				}
			};
			try
			{
				ay __status = __direct.servant().__collocDispatch(__direct);
				if(__status == ay.DispatchUserException)
				{
					// A user exception is rethrown here, and the finally block still calls destroy
					// on every path.
					__direct.throwUserException();
				}

				assert(__status == ay.DispatchOK);
				return __result.value;
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch(ds ex)
		{
			throw ex;
		}
		catch(Throwable ex)
		{
			al.a(ex);
		}
		// Java requires a return here because it cannot tell that al.a throws. If it returns, the
		// holder's value is returned, which is null if the servant never ran.
		return __result.value;
	}

	public byte[] invoke(final byte[] data, Map<String, String> __ctx)
			throws al
	{
		final av __current = new av();
		__initCurrent(__current, "invoke", cv.Normal, __ctx);
		final ByteSequenceHolder __result = new ByteSequenceHolder();
		try
		{
			x __direct = new x(__current)
			{
				public ay run(ce object)
				{
					DIceCommStation servant = null;

					try
					{
						servant = (DIceCommStation)object;
					}
					catch(ClassCastException ex)
					{
						throw new cw(__current.c, __current.d,
								__current.e);
					}
					__result.value = servant.invoke(data, __current);
					return ay.DispatchOK;
				}
			};
			try
			{
				ay __status = __direct.servant().__collocDispatch(__direct);
				if(__status == ay.DispatchUserException)
				{
					__direct.throwUserException();
				}

				assert(__status == ay.DispatchOK);
				return __result.value;
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch(ds ex)
		{
			throw ex;
		}
		catch(Throwable ex)
		{
			al.a(ex);
		}
		return __result.value;
	}

	public void touch(final byte[] data, Map<String, String> __ctx)
			throws al
	{
		final av __current = new av();
		__initCurrent(__current, "touch", cv.Normal, __ctx);
		try
		{
			x __direct = new x(__current)
			{
				public ay run(ce object)
				{
					DIceCommStation servant = null;

					try
					{
						servant = (DIceCommStation)object;
					}
					catch(ClassCastException ex)
					{
						throw new cw(__current.c, __current.d,
								__current.e);
					}
					// touch has no result to carry out, so no holder is created.
					servant.touch(data, __current);
					return ay.DispatchOK;
				}
			};
			try
			{
				ay __status = __direct.servant().__collocDispatch(__direct);
				if(__status == ay.DispatchUserException)
				{
					__direct.throwUserException();
				}

				assert(__status == ay.DispatchOK);
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch(ds ex)
		{
			throw ex;
		}
		catch(Throwable ex)
		{
			al.a(ex);
		}
	}
}
