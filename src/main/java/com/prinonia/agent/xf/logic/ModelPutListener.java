/*
 * Callback with failure (code and message), finish, and success (data) hooks.
 */
package com.prinonia.agent.xf.logic;

public interface ModelPutListener<T> {
  void putFailure(int code, String message);

  void putFinish();

  void putSuccess(T data);
}
