package cn.com.quameren.lecheng.carshop.login.guide;

/**
 * Supplies a title for each position in a flow.
 */
public interface TitleProvider
{
    /**
     * @param position the position in the flow
     */
    public String getTitle(int position);
}
