/*
 * Sends a log file to the server's log-upload endpoint by filling in the hooks of
 * ObdHttpRequestProxy. compositeParams must run before request, because it records the file path
 * that request passes to asynPost together with the JSON content-type header. The server's reply
 * is parsed by Gson into an ObdResponseWrapper.
 */
package cn.com.quameren.lecheng.carshop.util;

import cn.com.quameren.lecheng.carshop.util.http.ObdHttpRequestProxy;
import cn.com.quameren.lecheng.carshop.util.http.ObdParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class UploadLogFileRequest extends ObdHttpRequestProxy {
    private String URL = Util.SERVER_URL
            + "/xcgj-app-ws/ws/0.1/log/upload";
    private String logFilePath;
    private ObdParams mObdParams;

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        // The first parameter is the log file path, so at least one parameter is required.
        logFilePath = params[0];
    }

    @Override
    public Header[] compositeHead() {
        Header[] header = new Header[]{new BasicHeader("Content-Type", "application/json")};
        return header;
    }

    @Override
    public void request(Header[] header) {
        asynPost(URL, mObdParams, logFilePath,header);
    }

    @Override
    public ObdResponseWrapper convertJsonToObject(String result) {
        ObdResponseWrapper obj = gson.fromJson(result,
                ObdResponseWrapper.class);
        return obj;
    }
}
