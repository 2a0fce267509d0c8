/*
 * Contract for a component that receives guide item selections, accepts padding and is bound to a
 * ViewFlow.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

public interface GuideFlowControl extends GuideItemListener {

	void setPadding(int left, int top, final int right, final int bottom);
	
	/**
	 * 设置ViewFlow实例
	 * 
	 * @param flow
	 */
	public void setViewFlow(ViewFlow flow);

}
