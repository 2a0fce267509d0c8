/*
 * Dagger-style factory: each call creates a fresh GetPositionRequest with its no-argument
 * constructor and runs the supplied MembersInjector on it, so its injected members are filled
 * before the instance is returned from newRequest or get.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GetPositionRequestFactory
	implements Factory
{

	private final MembersInjector<GetPositionRequest> membersInjector;

	public GetPositionRequestFactory(MembersInjector<GetPositionRequest> membersinjector)
	{
		assert membersinjector != null;
		membersInjector = membersinjector;
	}

	public static Factory<GetPositionRequest> create(MembersInjector<GetPositionRequest> membersinjector)
	{
		return new GetPositionRequestFactory(membersinjector);
	}

	public GetPositionRequest newRequest()
	{
		GetPositionRequest getpositionrequest = new GetPositionRequest();
		membersInjector.injectMembers(getpositionrequest);
		return getpositionrequest;
	}

	@Override
	public Object get()
	{
		return newRequest();
	}
}
