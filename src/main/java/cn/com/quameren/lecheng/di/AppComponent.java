package cn.com.quameren.lecheng.di;

import android.content.Context;

/**
 * Implemented by DaggerAppComponent, which supplies the context from AppModule.provideContext.
 */
public interface AppComponent {

  Context getContext(); // 暴露 Context 的引用
}
