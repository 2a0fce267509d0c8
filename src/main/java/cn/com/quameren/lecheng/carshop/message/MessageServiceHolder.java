/*
 * Keeps a reference to the MessageService it was constructed with.
 */
package cn.com.quameren.lecheng.carshop.message;

public class MessageServiceHolder {
    final MessageService service;

    public MessageServiceHolder(MessageService serviceArg) {
        this.service = serviceArg;
    }
}
