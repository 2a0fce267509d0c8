// Stand-in for com.umeng.socialize.media.UMediaObject (Umeng social SDK): anything that can be shared.
package com.umeng.socialize.media;

public interface UMediaObject {
}
