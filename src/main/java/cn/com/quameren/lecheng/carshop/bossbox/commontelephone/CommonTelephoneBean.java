/*
 * Ten package-private fields and no methods, so only code in the same package can read or set
 * them.
 */
package cn.com.quameren.lecheng.carshop.bossbox.commontelephone;

public class CommonTelephoneBean {
    String mainItemText;
    String assItemText;
    String telephone;
    int callbut;
    String topText;
    String titleLayout;
    String insuranceNameText;
    int logImg;
    String flag;
    String titleText;
}
