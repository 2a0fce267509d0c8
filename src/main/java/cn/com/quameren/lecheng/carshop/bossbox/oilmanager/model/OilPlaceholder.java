/*
 * Declares no fields or methods, so it carries no data.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

public class OilPlaceholder {
}
