// Stand-in for com.umeng.socialize.media.SinaShareContent (Umeng social SDK): share content for Sina Weibo.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {

    public SinaShareContent(UMImage image) {
        super(image);
    }
}
