/*
 * Carries one category's raw message bodies between Android components as a Parcelable.
 * writeToParcel and readFromParcel must keep the same order: message count, then each body's
 * length and bytes, then the category as an int.
 */
package cn.com.quameren.sync.getmessage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 说明：pushServer消息
 */
public class SyncMessage implements Parcelable  {
    private ArrayList<byte[]> mMessageContents;
    private int mCategory ;
    public SyncMessage(){};
    /**
     * The list is stored as passed, not copied.
     */
    public SyncMessage(ArrayList<byte[]> mMessageContents, int mCategory) {
        this.mMessageContents = mMessageContents;
        this.mCategory = mCategory;
    }
    public void setmMessageContents(ArrayList<byte[]> mMessageContents) {
        this.mMessageContents = mMessageContents;
    }

    /**
     * Takes a short, while the constructor accepts any int.
     */
    public void setmCategory(short mCategory) {
        this.mCategory = mCategory;
    }

    public ArrayList<byte[]> getMessageContents() {
        return mMessageContents;
    }

    public int getCategory() {
        return mCategory;
    }

    private void writeMsgContentsToParcel(Parcel dest) {
        if (mMessageContents != null) {
            int size = mMessageContents.size();
            dest.writeInt(size);
            for (int i = 0; i < size; i++) {
                byte[] buffer = mMessageContents.get(i);
                // The explicit length lets the reader allocate a buffer of exactly the right size,
                // which readByteArray needs to fill it. Each element must be non-null.
                dest.writeInt(buffer.length);
                dest.writeByteArray(buffer);
            }
        } else {
            // the reader always expects a count
            dest.writeInt(0);
        }
    }

    private void readMsgContentsFromParcle(Parcel src) {
        int size = src.readInt();
        // A list written as null comes back as an empty list, not null.
        mMessageContents = new ArrayList<byte[]>(size);
        for (int i = 0; i < size; i++) {
            int bufferSize = src.readInt();
            byte[] buffer = new byte[bufferSize];
            src.readByteArray(buffer);
            mMessageContents.add(buffer);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<SyncMessage> CREATOR = new Creator<SyncMessage>() {
        @Override
        public SyncMessage createFromParcel(Parcel source) {
            SyncMessage message = new SyncMessage();
            message.readFromParcel(source);
            return message;
        }

        @Override
        public SyncMessage[] newArray(int size) {
            return new SyncMessage[size];
        }
    };

    public void readFromParcel(Parcel source) {
        readMsgContentsFromParcle(source);
        // The value is narrowed to short after reading, so a category outside the short range
        // changes: 70000 comes back as 4464.
        mCategory = (short)source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMsgContentsToParcel(dest);
        dest.writeInt(mCategory);
    }
}
