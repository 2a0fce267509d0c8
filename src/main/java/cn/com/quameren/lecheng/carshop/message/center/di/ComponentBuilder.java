/*
 * Fluent builder for the message center component. Both setters reject null. build() supplies a
 * default module but requires the app component before passing itself to the component's
 * constructor.
 */
package cn.com.quameren.lecheng.carshop.message.center.di;

import cn.com.quameren.lecheng.di.AppComponent;

public final class ComponentBuilder {
    MessageCenterModule messageCenterModule;
    AppComponent appComponent;

    ComponentBuilder() {
    }

    public ComponentBuilder appComponent(AppComponent appComponent) {
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }
        this.appComponent = appComponent;
        return this;
    }

    public ComponentBuilder messageCenterModule(MessageCenterModule messageCenterModule) {
        if (messageCenterModule == null) {
            throw new NullPointerException("messageCenterMoudle");
        }
        this.messageCenterModule = messageCenterModule;
        return this;
    }

    public MessageCenterComponent build() {
        // The module is optional; a new default module is created when none was set.
        if (messageCenterModule == null) {
            this.messageCenterModule = new MessageCenterModule();
        }
        // appComponent has no default, so build fails without it.
        if (appComponent == null) {
            throw new IllegalStateException("appComponent must be set");
        }
        return new DaggerMessageCenterComponent(ComponentBuilder.this);
    }
}
