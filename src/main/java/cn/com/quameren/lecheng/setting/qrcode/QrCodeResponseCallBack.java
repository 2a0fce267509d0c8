/*
 * Pairs a registration method with a request callback that receives an IMEI string.
 */
package cn.com.quameren.lecheng.setting.qrcode;

public interface QrCodeResponseCallBack {
    public void setQrCodeRequestCallBack(QrCodeRequestCallBack cb);

    public interface QrCodeRequestCallBack {
        public void setImei(String temp);

    }
}
