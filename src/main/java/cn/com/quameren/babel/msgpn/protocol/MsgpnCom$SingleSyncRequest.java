package cn.com.quameren.babel.msgpn.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with nine fields, all of them required: isInitialized() is true only when every has-flag
 * is set. The flags and values are package-private, so the builder in this package fills them
 * directly.
 */
public final class MsgpnCom$SingleSyncRequest extends GeneratedMessage
{
  /**
   * This is built with the no-init constructor and the static block below fills it in, after the
   * outer descriptors have been set up.
   */
  private static final MsgpnCom$SingleSyncRequest defaultInstance = new MsgpnCom$SingleSyncRequest(true);
  public static final int APPKEY_FIELD_NUMBER = 1;
  public static final int BSECURITYKEY_FIELD_NUMBER = 8;
  public static final int CATEGORYKEY_FIELD_NUMBER = 4;
  public static final int DEVICETOKEN_FIELD_NUMBER = 2;
  public static final int NEXTBYTE_FIELD_NUMBER = 7;
  public static final int NEXTNUM_FIELD_NUMBER = 6;
  public static final int SYNCKEY_FIELD_NUMBER = 5;
  public static final int TIME_FIELD_NUMBER = 9;
  public static final int USERID_FIELD_NUMBER = 3;
  int appKey_ = 0;
  String bSecurityKey_ = "";
  int categoryKey_ = 0;
  String deviceToken_ = "";
  boolean hasAppKey;
  boolean hasBSecurityKey;
  boolean hasCategoryKey;
  boolean hasDeviceToken;
  boolean hasNextByte;
  boolean hasNextNum;
  boolean hasSyncKey;
  boolean hasTime;
  boolean hasUserId;
  private int memoizedSerializedSize = -1;
  int nextByte_ = 0;
  int nextNum_ = 0;
  long syncKey_ = 0L;
  long time_ = 0L;
  long userId_ = 0L;

  static
  {
    // This makes sure MsgpnCom's descriptor and accessor table exist before the default instance
    // or getDescriptor() is used.
    MsgpnCom.internalForceInit();
    defaultInstance.initFields();
  }

  MsgpnCom$SingleSyncRequest()
  {
    initFields();
  }

  private MsgpnCom$SingleSyncRequest(boolean noInit)
  {
  }

  public static MsgpnCom$SingleSyncRequest getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors$Descriptor getDescriptor()
  {
    return MsgpnCom.internal_static_SingleSyncRequest_descriptor;
  }

  private void initFields()
  {
  }

  public static MsgpnCom$SingleSyncRequest$Builder newBuilder()
  {
    return MsgpnCom$SingleSyncRequest$Builder.create();
  }

  public static MsgpnCom$SingleSyncRequest$Builder newBuilder(MsgpnCom$SingleSyncRequest prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public static MsgpnCom$SingleSyncRequest parseDelimitedFrom(InputStream input)
    throws IOException
  {
    MsgpnCom$SingleSyncRequest$Builder builder = newBuilder();
    // Returns null instead of throwing when the stream ends before a length prefix, so callers
    // must treat null as no more messages.
    if (builder.mergeDelimitedFrom(input))
      return builder.buildParsed();
    return null;
  }

  public static MsgpnCom$SingleSyncRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    MsgpnCom$SingleSyncRequest$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry))
      return builder.buildParsed();
    return null;
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return ((MsgpnCom$SingleSyncRequest$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((MsgpnCom$SingleSyncRequest$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(CodedInputStream input)
    throws IOException
  {
    return ((MsgpnCom$SingleSyncRequest$Builder)newBuilder().mergeFrom(input)).buildParsed();
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(InputStream input)
    throws IOException
  {
    return ((MsgpnCom$SingleSyncRequest$Builder)newBuilder().mergeFrom(input)).buildParsed();
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return ((MsgpnCom$SingleSyncRequest$Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ((MsgpnCom$SingleSyncRequest$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static MsgpnCom$SingleSyncRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((MsgpnCom$SingleSyncRequest$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public int getAppKey()
  {
    return this.appKey_;
  }

  public String getBSecurityKey()
  {
    return this.bSecurityKey_;
  }

  public int getCategoryKey()
  {
    return this.categoryKey_;
  }

  public MsgpnCom$SingleSyncRequest getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public String getDeviceToken()
  {
    return this.deviceToken_;
  }

  protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable()
  {
    return MsgpnCom.internal_static_SingleSyncRequest_fieldAccessorTable;
  }

  public int getNextByte()
  {
    return this.nextByte_;
  }

  public int getNextNum()
  {
    return this.nextNum_;
  }

  /**
   * The size is cached on the first call, with -1 meaning not yet computed. This is sound only
   * because the builder gives up the message on build, so a returned message never changes
   * afterwards.
   */
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size;
    size = 0;
    if (hasAppKey())
      size = 0 + CodedOutputStream.computeInt32Size(1, getAppKey());
    if (hasDeviceToken())
      size += CodedOutputStream.computeStringSize(2, getDeviceToken());
    if (hasUserId())
      size += CodedOutputStream.computeInt64Size(3, getUserId());
    if (hasCategoryKey())
      size += CodedOutputStream.computeInt32Size(4, getCategoryKey());
    if (hasSyncKey())
      size += CodedOutputStream.computeInt64Size(5, getSyncKey());
    if (hasNextNum())
      size += CodedOutputStream.computeInt32Size(6, getNextNum());
    if (hasNextByte())
      size += CodedOutputStream.computeInt32Size(7, getNextByte());
    if (hasBSecurityKey())
      size += CodedOutputStream.computeStringSize(8, getBSecurityKey());
    if (hasTime())
      size += CodedOutputStream.computeInt64Size(9, getTime());
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  public long getSyncKey()
  {
    return this.syncKey_;
  }

  public long getTime()
  {
    return this.time_;
  }

  public long getUserId()
  {
    return this.userId_;
  }

  public boolean hasAppKey()
  {
    return this.hasAppKey;
  }

  public boolean hasBSecurityKey()
  {
    return this.hasBSecurityKey;
  }

  public boolean hasCategoryKey()
  {
    return this.hasCategoryKey;
  }

  public boolean hasDeviceToken()
  {
    return this.hasDeviceToken;
  }

  public boolean hasNextByte()
  {
    return this.hasNextByte;
  }

  public boolean hasNextNum()
  {
    return this.hasNextNum;
  }

  public boolean hasSyncKey()
  {
    return this.hasSyncKey;
  }

  public boolean hasTime()
  {
    return this.hasTime;
  }

  public boolean hasUserId()
  {
    return this.hasUserId;
  }

  public final boolean isInitialized()
  {
    return this.hasAppKey && this.hasDeviceToken && this.hasUserId && this.hasCategoryKey && this.hasSyncKey
      && this.hasNextNum && this.hasNextByte && this.hasBSecurityKey && this.hasTime;
  }

  public MsgpnCom$SingleSyncRequest$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public MsgpnCom$SingleSyncRequest$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // This fills the size cache before writing. It is the same check order as the size method, so
    // the written bytes match getSerializedSize().
    getSerializedSize();
    // Fields are written in field-number order, 1 through 9, then unknown fields, matching the
    // order the size is summed in.
    if (hasAppKey())
      output.writeInt32(1, getAppKey());
    if (hasDeviceToken())
      output.writeString(2, getDeviceToken());
    if (hasUserId())
      output.writeInt64(3, getUserId());
    if (hasCategoryKey())
      output.writeInt32(4, getCategoryKey());
    if (hasSyncKey())
      output.writeInt64(5, getSyncKey());
    if (hasNextNum())
      output.writeInt32(6, getNextNum());
    if (hasNextByte())
      output.writeInt32(7, getNextByte());
    if (hasBSecurityKey())
      output.writeString(8, getBSecurityKey());
    if (hasTime())
      output.writeInt64(9, getTime());
    getUnknownFields().writeTo(output);
  }
}
