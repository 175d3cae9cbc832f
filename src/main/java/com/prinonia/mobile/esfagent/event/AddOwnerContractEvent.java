/*
 * Event carrying one EsfAddOwnerContractVM, with a getter and setter so a receiver can read or
 * replace the contract view model.
 */
package com.prinonia.mobile.esfagent.event;

import com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM;

public class AddOwnerContractEvent {

    EsfAddOwnerContractVM contractVM;

    public AddOwnerContractEvent(EsfAddOwnerContractVM contractVM) {
        this.contractVM = contractVM;
    }

    public EsfAddOwnerContractVM getContractVM() {
        return contractVM;
    }

    public void setContractVM(EsfAddOwnerContractVM contractVM) {
        this.contractVM = contractVM;
    }
}
