/*
 * EventBus message from the count screen's check to the list screen, carrying the exemption result
 * and the change flag.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

public class ListChangeBean {
    public boolean isExemption;
    public boolean isClaean;

    public ListChangeBean(boolean exemption,boolean claean) {
        this.isExemption=exemption;
        this.isClaean=claean;
    }
}
