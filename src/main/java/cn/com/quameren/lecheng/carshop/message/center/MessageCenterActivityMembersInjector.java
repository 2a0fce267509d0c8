/*
 * Fills a message center activity's dependencies. The base class injector runs first, then three
 * request fields are each set from one shared provider. Instances come from the static create
 * factory.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;
import cn.com.quameren.lecheng.carshop.util.base.MainDrawerActivity;

public final class MessageCenterActivityMembersInjector implements dagger.MembersInjector<MessageCenterActivity> {
  private final dagger.MembersInjector<MainDrawerActivity> baseInjector;
  private final javax.inject.Provider<GetCategoryMessageRequest> requestProvider;
  public MessageCenterActivityMembersInjector(
      dagger.MembersInjector<MainDrawerActivity> baseInjector,
      javax.inject.Provider<GetCategoryMessageRequest> requestProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    // Rejects null before the base injector or any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each field gets its own get() call; with the DoubleCheck-wrapped provider the component
    // passes in, all three receive the same object.
    instance.alertRequest = requestProvider.get();
    instance.maintenanceRequest = requestProvider.get();
    instance.serviceRequest = requestProvider.get();
  }

  public static dagger.MembersInjector<MessageCenterActivity> create(
      dagger.MembersInjector<MainDrawerActivity> baseInjector,
      javax.inject.Provider<GetCategoryMessageRequest> requestProvider) {  
    return new MessageCenterActivityMembersInjector(baseInjector, requestProvider);
  }
}
