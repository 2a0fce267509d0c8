/*
 * Supplies a new category message request each time its provider method is called; the component
 * wraps it so one instance is cached.
 */
package cn.com.quameren.lecheng.carshop.message.center.di;

import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;

public class MessageCenterModule {
    GetCategoryMessageRequest provideGetCategoryMessageRequest() {
        return new GetCategoryMessageRequest();
    }

}
