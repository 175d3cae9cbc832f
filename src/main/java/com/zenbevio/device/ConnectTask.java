/*
 * Opens the reader over Bluetooth in duplex mode, using the given address as the device
 * identifier. LianDiServiceAdapter.connect runs it on a new thread, and the open result goes to
 * the owner's OpenDeviceAdapter rather than back to this task.
 */
package com.zenbevio.device;

import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;

class ConnectTask implements Runnable {
    private final String devicePath;
    final LianDiServiceAdapter owner;

    ConnectTask(LianDiServiceAdapter owner, String devicePath){
        this.owner = owner;
        this.devicePath = devicePath;
    }

    @Override
    public void run() {
        DeviceInfo info = new DeviceInfo();
        info.setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH); //配置通讯方式参数
        info.setIdentifier(devicePath); //配置设备标识控制参数
        owner.device.openDevice(CommunicationManagerBase.CommunicationMode.MODE_DUPLEX, info, owner.listener);
    }
}
