/*
 * Carries one success flag, passed in through the constructor.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

public class OilDeleteResult {
    public boolean success;

    public OilDeleteResult(boolean success) {
        this.success = success;
    }
}
