// Stand-in for com.umeng.socialize.weixin.media.CircleShareContent (Umeng social SDK): share content for WeChat
// Moments.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

public class CircleShareContent extends BaseShareContent {

    public CircleShareContent(UMImage image) {
        super(image);
    }
}
