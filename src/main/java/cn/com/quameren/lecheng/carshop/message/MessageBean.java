/*
 * Holds two inner response types. MessageItem has the string fields vId, alert and f, the int
 * fields ck and t, and a nested ReportContent c that carries tId and url.
 */
package cn.com.quameren.lecheng.carshop.message;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class MessageBean{
    public class MessageItem extends BaseResponse{
       public String vId;
       public String alert;
       public String f;
       public int ck;
       public int t;
       public MessageBean.ReportContent c;
    }

    public class ReportContent extends BaseResponse{
        public String tId;
        public String url;
    }
}
