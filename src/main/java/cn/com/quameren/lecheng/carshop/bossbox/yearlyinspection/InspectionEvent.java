/*
 * Posted on submit, carrying the exemption result and whether the selections changed before that
 * submit.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

public class InspectionEvent {
    public boolean exemptFromOnlineCheck;
    public boolean changed;

    public InspectionEvent(boolean exempt, boolean changeParam) {
        exemptFromOnlineCheck = exempt;
        changed = changeParam;
    }
}
