// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.robert.comm.api;

public class CommunicationManagerBase {
    public enum CommunicationMode { MODE_DUPLEX, MODE_MASTERSLAVE }

    public enum DeviceCommunicationChannel { BLUETOOTH, AUDIOJACK, USB }
}
