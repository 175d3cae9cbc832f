package com.quavanor.mobile.router;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * task pool of route jump return.
 */
public class RouterTaskPool {

  private final HashMap<Integer, RouterTask> mTaskPool;
  private final WeakHashMap<Integer, RouterTask> mWeakTaskPool;

  private RouterTaskPool() {
    mTaskPool = new HashMap<>();
    mWeakTaskPool = new WeakHashMap<>();
  }

  /**
   * @return identifier of the task.
   */
  public synchronized int push(RouterTask task) {
    // The id is the task's hashCode, so two tasks with equal hash codes share an id and the later
    // push replaces the earlier in the same map.
    int taskID = task.hashCode();

    switch (task.getType()) {
      case STRONG:
        mTaskPool.put(taskID, task);
        break;
      // Every type other than STRONG goes to the weak map.
      default:
        mWeakTaskPool.put(taskID, task);
        break;
    }

    return taskID;
  }

  /**
   * Get the task by id from task pool, but this method won't remove object from task pool, even
   * the type of search task is {@link RouterTask.Type#WEAK};See {@link #pop(int)}
   *
   * @param taskId The identifier of find task.
   */
  public RouterTask get(int taskId) {
    synchronized (this) {
      // The weak map is checked first, so if one id is in both maps, the weak task wins.
      if (mWeakTaskPool.containsKey(taskId)) {
        return mWeakTaskPool.get(taskId);
      }

      if (mTaskPool.containsKey(taskId)) {
        return mTaskPool.get(taskId);
      }
    }
    return null;
  }

  /**
   * Find the task by id from task pool, and remove it if find out.
   *
   * @param taskId The identifier of find task.
   */
  public RouterTask pop(int taskId) {
    synchronized (this) {
      if (mWeakTaskPool.containsKey(taskId)) {
        // Removing the task means a second pop with the same id returns null.
        return mWeakTaskPool.remove(taskId);
      }

      if (mTaskPool.containsKey(taskId)) {
        return mTaskPool.remove(taskId);
      }
    }
    return null;
  }

  /**
   * Removes all of the tasks from this pool. The pool will be empty after this call returns.
   */
  public void clear() {
    mTaskPool.clear();
    mWeakTaskPool.clear();
  }

  public static RouterTaskPool create() {
    return new RouterTaskPool();
  }

}
