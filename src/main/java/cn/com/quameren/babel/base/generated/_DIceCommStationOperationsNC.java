/*
 * Declares the same touch, _do and invoke byte-array operations, but without the Ice.Current
 * argument.
 */
package cn.com.quameren.babel.base.generated;

public interface _DIceCommStationOperationsNC
{
    /** 
    * aucData=数据信息的byte[]
    * 
    */
    void touch(byte[] aucData);

    /** 
    * 调用命令接口，aucData=调用指令数据的byte[]
    * 
    */
    byte[] _do(byte[] aucData);

    /** 
    * 调用命令接口
    * 
    */
    byte[] invoke(byte[] aucData);
}
