// Stand-in for com.umeng.socialize.media.BaseShareContent (Umeng social SDK): the text, title, link and image of a
// platform's share content. Kept only.
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

    private String shareContent;
    private String title;
    private String targetUrl;
    private UMImage shareImage;

    public BaseShareContent() {
    }

    public BaseShareContent(UMImage image) {
        shareImage = image;
    }

    public void setShareContent(String text) {
        shareContent = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }

    public void setShareImage(UMImage image) {
        shareImage = image;
    }
}
