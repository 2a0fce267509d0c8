/*
 * Component that wires the message center. initialize builds the providers once from the builder,
 * and inject hands the activity to a members injector that fills its request fields.
 */
package cn.com.quameren.lecheng.carshop.message.center.di;

import android.content.Context;

import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;
import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivityMembersInjector;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;

public final class DaggerMessageCenterComponent implements MessageCenterComponent {
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<GetCategoryMessageRequest> requestProvider;
  private dagger.MembersInjector<MessageCenterActivity> activityInjector;

  DaggerMessageCenterComponent(ComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static ComponentBuilder builder() {  
    return new ComponentBuilder();
  }

  private void initialize(final ComponentBuilder builder) {  
    this.contextProvider = new ContextProvider(this, builder);
    // DoubleCheck caches the first request the module factory builds, so every later get() on this
    // component returns that same object.
    this.requestProvider = dagger.internal.DoubleCheck.provider(GetCategoryMessageRequestFactory.create(builder.messageCenterModule));
    // A no-op base injector means nothing is injected for the drawer superclass; only the request
    // fields are set.
    this.activityInjector = MessageCenterActivityMembersInjector.create(dagger.internal.MembersInjectors.noOp(), requestProvider);
  }

  @Override
  public void inject(MessageCenterActivity messageCenterActivity) {
    activityInjector.injectMembers(messageCenterActivity);
  }
}
