/*
 * A runtime exception that keeps its reason text in a public field instead of the inherited
 * message, supports cloning, and builds its string form by printing its class name and then
 * passing itself and the output to b.dk.a.
 */
package app.error;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppException extends RuntimeException implements Cloneable
{
    public AppException()
    {
    }

    public AppException(String reason)
    {
        // The reason goes only into the field, so getMessage() does not return it.
        message = reason;
    }

    public AppException(String reason, Throwable ex)
    {
        super(ex);
        message = reason;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
        	// This class declares Cloneable, which lets Object.clone succeed, so the catch cannot
        	// run.
        	o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public String toString()
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        IceUtilInternal.OutputBase out = new IceUtilInternal.OutputBase(pw);
        out.setUseTab(false);
        out.print(this.getClass().getName());
        out.inc();
        b.dk.a(this, out);
        // Flush so any text the writer still holds reaches the StringWriter before it is read.
        pw.flush();
        return sw.toString();
    }

    public String message;
}
