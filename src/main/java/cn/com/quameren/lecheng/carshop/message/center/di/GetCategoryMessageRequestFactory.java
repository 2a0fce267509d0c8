/*
 * Factory that asks the module for a category message request on each get() and refuses a null
 * result; create() is the static way to build it.
 */
package cn.com.quameren.lecheng.carshop.message.center.di;

import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest;

public final class GetCategoryMessageRequestFactory implements dagger.internal.Factory<GetCategoryMessageRequest> {
  private final MessageCenterModule module;
  
  public GetCategoryMessageRequestFactory(MessageCenterModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public GetCategoryMessageRequest get() {
    GetCategoryMessageRequest provided = module.provideGetCategoryMessageRequest();
    // A module returning null shows up here as a NullPointerException instead of a null injected
    // field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<GetCategoryMessageRequest> create(MessageCenterModule module) {  
    return new GetCategoryMessageRequestFactory(module);
  }
}
