/*
 * On completion, end_invoke on the DIceCommStationPrx cast from the result yields the reply bytes,
 * which go to response. If a bq is thrown there, it goes to exception and response is skipped.
 */
package cn.com.quameren.babel.base.generated;

import a.bq;
import a.dv;
import a.k;

public abstract class Callback_DIceCommStation_invoke extends dv
{
    public abstract void response(byte[] __ret);
    
    public final void __completed(k __result)
    {
        DIceCommStationPrx __prx = (DIceCommStationPrx) __result.a();
        byte[] __ret;
        try
        {
            __ret = __prx.end_invoke(__result);
        }
        catch(bq __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
