/*
 * Receives the text typed into PasswordDialog, with every space already removed by
 * PasswordOkListener.
 */
package com.zenbevio.dialog;

public abstract interface PasswordCallback
{
  public abstract void onPasswordInput(String password);
}
