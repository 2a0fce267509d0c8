/*
 * Wraps a single success flag passed to the constructor.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

public class OilSaveResult {
    public boolean success;

    public OilSaveResult(boolean success) {
        this.success = success;
    }
}
