/*
 * Injection contract for the message center: one call fills a given activity's injected fields.
 */
package cn.com.quameren.lecheng.carshop.message.center.di;

import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;

public interface MessageCenterComponent {
    void inject(MessageCenterActivity messageCenterActivity);
}
