/*
 * Runnable that starts ReprintOrder's device scan by calling startScan when it runs.
 */
package com.zenbevio.activity;

class ReprintStartTask implements Runnable {
    final ReprintOrder owner;

    ReprintStartTask(ReprintOrder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.startScan();
    }

}
