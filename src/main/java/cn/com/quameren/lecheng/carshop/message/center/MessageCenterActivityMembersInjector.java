package cn.com.quameren.lecheng.carshop.message.center;

import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;
import cn.com.quameren.lecheng.carshop.util.base.MainDrawerActivity;

public final class MessageCenterActivityMembersInjector implements d.b_2<MessageCenterActivity> {
  private final d.b_2<MainDrawerActivity> baseInjector;
  private final e.a.a_2<GetCategoryMessageRequest> requestProvider;
  public MessageCenterActivityMembersInjector(
      d.b_2<MainDrawerActivity> baseInjector,
      e.a.a_2<GetCategoryMessageRequest> requestProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void a(MessageCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.alertRequest = requestProvider.b();
    instance.maintenanceRequest = requestProvider.b();
    instance.serviceRequest = requestProvider.b();
  }

  public static d.b_2<MessageCenterActivity> create(
      d.b_2<MainDrawerActivity> baseInjector,
      e.a.a_2<GetCategoryMessageRequest> requestProvider) {  
    return new MessageCenterActivityMembersInjector(baseInjector, requestProvider);
  }
}
