/*
 * Generic result callback: success receives a value of type O, and failed receives a message.
 */
package com.peldevo.bunny.block.model.base;

public interface BaseCallback<O> {
    public void success(O o);
    public void failed(String msg);
}
