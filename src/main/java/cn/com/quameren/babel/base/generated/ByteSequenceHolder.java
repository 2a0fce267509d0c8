/*
 * Mutable public box holding a byte array that can be replaced through the box.
 */
package cn.com.quameren.babel.base.generated;

public final class ByteSequenceHolder
{
    public ByteSequenceHolder()
    {
    }

    public ByteSequenceHolder(byte[] value)
    {
        this.value = value;
    }

    public byte[] value;
}
