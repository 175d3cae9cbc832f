/*
 * Runnable that calls the owner ReprintOrder's bindListeners when it runs.
 */
package com.zenbevio.activity;

class ReprintDelayTask implements Runnable {
    final ReprintOrder owner;

    ReprintDelayTask(ReprintOrder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bindListeners();
    }
}
