/*
 * Callback for an asynchronous result: onSuccess receives the typed response and onFail receives a
 * message.
 */
package net.brarador.cunghoangdao.interfaces;

public interface IResultListener<T> {

    void onSuccess(T response);

    void onFail(String mess);

}
