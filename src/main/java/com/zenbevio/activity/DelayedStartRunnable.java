package com.zenbevio.activity;

/** Posted once Bluetooth is switched on: the bind screen starts scanning for readers. */
class DelayedStartRunnable implements Runnable {
    final BindBlueTooth owner;

    DelayedStartRunnable(BindBlueTooth owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startScan();
    }
}
