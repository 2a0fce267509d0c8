/*
 * Declares three byte-array operations, each taking the call's Ice.Current; touch returns nothing,
 * while _do and invoke return bytes.
 */
package cn.com.quameren.babel.base.generated;

public interface _DIceCommStationOperations
{
    /** 
    * aucData=数据信息的byte[]
    * 
    */
    void touch(byte[] aucData, Ice.Current __current);

    /** 
    * 调用命令接口，aucData=调用指令数据的byte[]
    * 
    */
    byte[] _do(byte[] aucData, Ice.Current __current);

    /** 
    * 调用命令接口
    * 
    */
    byte[] invoke(byte[] aucData, Ice.Current __current);
}
