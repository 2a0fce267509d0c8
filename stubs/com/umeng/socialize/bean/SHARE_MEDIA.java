// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social SDK): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * A subset: the Umeng SDK's SHARE_MEDIA lists more platforms than these.
     */
    QQ, TENCENT, EMAIL, SMS, RENREN, DOUBAN, SINA, WEIXIN, WEIXIN_CIRCLE, QZONE
}
