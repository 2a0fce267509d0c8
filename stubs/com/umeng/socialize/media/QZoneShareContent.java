// Stand-in for com.umeng.socialize.media.QZoneShareContent (Umeng social SDK): share content for QZone.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {

    private String appWebSite;

    public QZoneShareContent() {
    }

    public void setAppWebSite(String url) {
        appWebSite = url;
    }
}
