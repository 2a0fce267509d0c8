/*
 * Pairs a success flag with an OilYear; both are set by the constructor as given.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

public class OilYearResult {
    public boolean success;
    public OilYear year;

    public OilYearResult(boolean success, OilYear year) {
        this.success = success;
        this.year = year;
    }
}
