package com.zenbevio.activity;

/** Posted after the bind screen is created: the device list and scan button get their listeners. */
class DelayedStartTask implements Runnable {
    final BindBlueTooth owner;

    DelayedStartTask(BindBlueTooth owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setListeners();
    }
}
