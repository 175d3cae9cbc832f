/*
 * Unlike ModelPutListener, success here also receives the response code and message.
 */
package com.prinonia.agent.xf.logic;

public interface PutView<T> {
  void putFailure(int code, String message);

  void putFinish();

  void putSuccess(T data, int code, String message);
}
