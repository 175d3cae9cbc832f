// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.robert.comm.api;

public class DeviceInfo {
    private CommunicationManagerBase.DeviceCommunicationChannel devChannel;
    private String identifier, name;

    public void setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel c) { devChannel = c; }

    public CommunicationManagerBase.DeviceCommunicationChannel getDevChannel() { return devChannel; }

    public void setIdentifier(String identifier) { this.identifier = identifier; }

    public String getIdentifier() { return identifier; }

    public void setName(String name) { this.name = name; }

    public String getName() { return name; }
}
