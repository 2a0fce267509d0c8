/*
 * Declares the fence operations a view can ask for: adding a circle or polygon fence from string
 * fields, adding by address, and showing, removing, selecting or opening a fence by its integer
 * position.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

public interface FenceCallback {

    void addCircleFence(String type,String name,String address,String radius);

    void addPolygonFence(String name, String address, String pointTotal, String startLng, String startLat);

    void showFenceOnMap(int position);

    void removeFence(int position);

    void selectFence(int position);

    void onFenceItemClick(int position);

    void addFence(String address);
}
