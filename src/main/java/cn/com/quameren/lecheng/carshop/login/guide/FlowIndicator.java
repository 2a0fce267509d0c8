/*
 * Indicator contract: attached to a ViewFlow, notified of switches and scroll offsets.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener
{
    public void setViewFlow(ViewFlow view);

    public void onScrolled(int h, int v, int oldh, int oldv);
}
