// Stand-in for com.umeng.socialize.bean.CallbackConfig (Umeng social SDK): holds the callback listener type.
package com.umeng.socialize.bean;

public class CallbackConfig {

    /** Base of every share callback listener. */
    public interface ICallbackListener {
    }
}
