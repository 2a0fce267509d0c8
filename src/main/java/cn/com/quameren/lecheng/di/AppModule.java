/*
 * Holds the MainApplication passed in by MainApplication.initComponent. getApplication backs
 * ApplicationProvider, and provideContext backs ContextProvider.
 */
package cn.com.quameren.lecheng.di;

import android.content.Context;

import cn.com.quameren.lecheng.MainApplication;

public class AppModule {
    MainApplication application;

    public AppModule(MainApplication application) {
        this.application = application;
    }

    public MainApplication getApplication() {
        return application;
    }

    /**
     * Returns the static MainApplication.appContext, not the stored application, so it yields null
     * before onCreate sets that field.
     */
    Context provideContext() {
        return MainApplication.appContext;
    }

}
