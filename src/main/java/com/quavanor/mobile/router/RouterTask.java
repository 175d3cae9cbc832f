package com.quavanor.mobile.router;

import android.content.Intent;

/**
 * The abstract class of task that will perform actions on the return page.
 */
public abstract class RouterTask {

  /**
   * A very important type of {@code RouterTask}, and the {@{@link #WEAK}} and {@{@link #STRONG}} of
   * their life cycle is different. The {@{@link #WEAK}} task will be collected after the garbage
   * collection;and the {@{@link #STRONG}} task will only be called after the call to
   * {@link RouterTaskPool#pop(int)} is removed.
   */
  public enum Type {
    STRONG, WEAK
  }

  private final Type mType;

  /**
   * Create a weak task.
   */
  public RouterTask() {
    // The no-arg form makes a WEAK task; pass Type.STRONG to keep the task in the pool until it is
    // popped.
    this(Type.WEAK);
  }

  /**
   * Create a task of specified generated type {@code type}.
   *
   * @param type refer to {@link Type#STRONG} or {@link Type#WEAK}.
   */
  public RouterTask(Type type) {
    // A null type makes RouterTaskPool.push throw NullPointerException when it switches on it.
    mType = type;
  }

  /**
   * Get the task type of this object.
   */
  public Type getType() {
    return mType;
  }

  /**
   * the parameter data needs to be processed in the task.
   *
   * @param data The intent of startActivityForResult(), that the parameter data needs to be
   * processed in the task.
   * @see android.app.Activity#onActivityResult(int, int, Intent)
   */
  public abstract void exec(Intent data);

}
