/*
 * Radius value carried over EventBus; FenceRouter parses it with Integer.valueOf.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

public class RadiusEvent {
    public String value;
}
