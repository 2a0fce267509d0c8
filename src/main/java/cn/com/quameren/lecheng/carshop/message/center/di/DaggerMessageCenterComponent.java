package cn.com.quameren.lecheng.carshop.message.center.di;

import android.content.Context;

import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;
import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivityMembersInjector;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;

public final class DaggerMessageCenterComponent implements MessageCenterComponent {
  private e.a.a_2<Context> contextProvider;
  private e.a.a_2<GetCategoryMessageRequest> requestProvider;
  private d.b_2<MessageCenterActivity> activityInjector;

  DaggerMessageCenterComponent(ComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static ComponentBuilder builder() {  
    return new ComponentBuilder();
  }

  private void initialize(final ComponentBuilder builder) {  
    this.contextProvider = new ContextProvider(this, builder);
    this.requestProvider = d.a.e_2.a(GetCategoryMessageRequestFactory.create(builder.messageCenterModule));
    this.activityInjector = MessageCenterActivityMembersInjector.create(d.a.c_2.a(), requestProvider);
  }

  @Override
  public void inject(MessageCenterActivity messageCenterActivity) {
    activityInjector.a(messageCenterActivity);
  }
}
