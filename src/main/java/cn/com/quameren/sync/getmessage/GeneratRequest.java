/*
 * Builds the protobuf requests sent to the push server. Each request is authenticated the same
 * way: the current time, the app key from AccessSyncKey and an MD5 digest of time, secret and app
 * key are sent together, so the server can recompute the digest. The single and sync-message
 * builders carry one category's cursor, and the batch builder carries a list of SyncParam made by
 * generateSyncParams from stored LocalSyncParam objects. When MD5 is unavailable every builder
 * returns null, so callers must check for null.
 */
package cn.com.quameren.sync.getmessage;

import android.content.Context;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCom;
import cn.com.quameren.babel.msgpn.protocol.MsgpnCommon;
import cn.com.quameren.sync.LocalSyncParam;
import cn.com.quameren.sync.util.AccessSyncKey;
import cn.com.quameren.sync.util.CryptUtil;
import cn.com.quameren.sync.util.DataConvertUtil;
import cn.com.quameren.sync.util.GetDeviceIDUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class GeneratRequest {
    public static MsgpnCom.SingleSyncRequest generatSingleRequest(LocalSyncParam syncParam,String secretKey,Context mContext) {

        // Unpacks the stored cursor; the short nextNum is widened to the int the overload takes.
        return generatSingleRequest(syncParam.getCategoryKey(),secretKey,mContext,syncParam.getSyncKey(),syncParam.getNextNum(),syncParam.getNextByte());
    }


    public static MsgpnCom.SingleSyncRequest generatSingleRequest( short categoryKey, String secretKey, Context mContext, long syncKey, int nextNum, int nextByte) {
        MsgpnCom.SingleSyncRequest.Builder builder = MsgpnCom.SingleSyncRequest.newBuilder();
        MsgpnCom.SingleSyncRequest rs = null;
        try {
            short APP_KEY = AccessSyncKey.getAPP_KEY();
            // One timestamp feeds both the digest and the Time field; if two separate clock reads
            // were used, the server's recomputed digest would not match.
            long time = System.currentTimeMillis();
            builder.setAppKey(APP_KEY);
            builder.setBSecurityKey(DataConvertUtil.byte2hex(generateSercurityKey(time,APP_KEY, secretKey)));
            builder.setCategoryKey(categoryKey);
            builder.setDeviceToken(GetDeviceIDUtil.getDeviceID(mContext));
            builder.setNextByte(nextByte);
            builder.setNextNum(nextNum);
            builder.setSyncKey(syncKey);
            builder.setTime(time);
            builder.setUserId(AccessSyncKey.getUserId());
            rs = builder.build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return rs;
    }

    /**
     * Sets the same fields as generatSingleRequest but builds a SyncMsgRequest, which is the type
     * GetMessageTask.sendRequest casts its request to.
     */
    public static MsgpnCom.SyncMsgRequest generatSyncRequest(short categoryKey, String secretKey, Context mcontext, long syncKey, int nextNum, int nextByte) {
        MsgpnCom.SyncMsgRequest.Builder builder = MsgpnCom.SyncMsgRequest.newBuilder();
        MsgpnCom.SyncMsgRequest rs = null;
        try {
            short APP_KEY = AccessSyncKey.getAPP_KEY();
            long time = System.currentTimeMillis();
            builder.setAppKey(APP_KEY);
            builder.setBSecurityKey(DataConvertUtil.byte2hex(generateSercurityKey(time, APP_KEY, secretKey)));
            builder.setCategoryKey(categoryKey);
            builder.setDeviceToken(GetDeviceIDUtil.getDeviceID(mcontext));
            builder.setNextByte(nextByte);
            builder.setNextNum(nextNum);
            builder.setSyncKey(syncKey);
            builder.setTime(time);
            builder.setUserId(AccessSyncKey.getUserId());
            rs = builder.build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * Carries no category or cursor of its own; each category travels in syncParams, added in list
     * order, and the list must not be null because its size is read.
     */
    public static MsgpnCom.BatchSyncRequest generatBatchRequest(String secretKey, Context mcontext, ArrayList<MsgpnCommon.SyncParam> syncParams) {
        MsgpnCom.BatchSyncRequest rs = null;
        try {
            short APP_KEY = AccessSyncKey.getAPP_KEY();
            MsgpnCom.BatchSyncRequest.Builder builder = MsgpnCom.BatchSyncRequest.newBuilder();
            long time = System.currentTimeMillis();
            builder.setAppKey(APP_KEY);
            builder.setBSecurityKey(DataConvertUtil.byte2hex(generateSercurityKey(time,APP_KEY, secretKey)));
            builder.setDeviceToken(GetDeviceIDUtil.getDeviceID(mcontext));
            builder.setTime(time);
            builder.setUserId(AccessSyncKey.getUserId());
            for (int i = 0; i <syncParams.size(); i++) {
                builder.addSyncParams(syncParams.get(i));
            }
            rs =  builder.build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            rs = null;
        }

        return rs;
    }

    /**
     * secretKey must be a hex string, which is decoded to raw bytes before hashing.
     */
    private static byte[] generateSercurityKey(long time, short appKey, String secretKey) throws NoSuchAlgorithmException {
        byte[] secret = DataConvertUtil.hexStringToBytes(secretKey);
        byte[] timebyte = DataConvertUtil.longToBytes(time);
        byte[] key = DataConvertUtil.shortToBytes(appKey);

        // The array is exactly the three pieces end to end: time, then secret, then app key. For
        // example, an 8-byte time and a 16-byte secret put the app key at offset 24.
        byte[] context = new byte[secret.length + timebyte.length + key.length];

        System.arraycopy(timebyte, 0, context, 0, timebyte.length);
        System.arraycopy(secret, 0, context, timebyte.length, secret.length);
        System.arraycopy(key, 0, context, timebyte.length + secret.length, key.length);

        // The raw digest is returned, and callers hex-encode it before placing it in the request.
        byte[] rs = CryptUtil.getInstance().encryptToMD5(context);
        return rs;
    }



    /**
     * Reads every stored category cursor through AccessSyncKey, so the batch request covers all of
     * them.
     */
    static ArrayList<MsgpnCommon.SyncParam> generateSyncParams() {
        return generateSyncParams(AccessSyncKey.getAllSyncParams());
    }
    /**
     * A null list gives null rather than an empty list, and an empty list gives an empty list; the
     * output keeps the input order.
     */
    public static ArrayList<MsgpnCommon.SyncParam> generateSyncParams(ArrayList<LocalSyncParam> localSyncParams) {
        ArrayList<MsgpnCommon.SyncParam> syncParams = null;
        if(localSyncParams != null){
            syncParams = new ArrayList<MsgpnCommon.SyncParam>(localSyncParams.size());
            for (int i = 0; i < localSyncParams.size(); i++) {
                LocalSyncParam localSyncParam = localSyncParams.get(i);
                MsgpnCommon.SyncParam.Builder builder = MsgpnCommon.SyncParam.newBuilder();
                builder.setCategoryKey(localSyncParam.getCategoryKey());
                builder.setNextByte(localSyncParam.getNextByte());
                builder.setNextNum(localSyncParam.getNextNum());
                builder.setSyncKey(localSyncParam.getSyncKey());
                syncParams.add(builder.build());
            }
        }

        return syncParams;
    }
}
