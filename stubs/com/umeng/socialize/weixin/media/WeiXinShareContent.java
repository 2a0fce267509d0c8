// Stand-in for com.umeng.socialize.weixin.media.WeiXinShareContent (Umeng social SDK): share content for WeChat.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

public class WeiXinShareContent extends BaseShareContent {

    public WeiXinShareContent(UMImage image) {
        super(image);
    }
}
