/*
 * Holds one parsed contacts entry plus its background and icon resources.
 */
package cn.com.quameren.lecheng.carshop.bossbox.commontelephone;

public class ContactItem {
	String number;
	String phone;
	String name;
	String detail;
	int backgroundRes;
	String status;
	int iconRes;
}
