package com.prinonia.mobile.esfagent.net.env;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second-hand part's address setting: how the app is pointed at a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class IpAddressSpUtilTest {

    @Test
    public void storedAddressReplacesTheEnvironmentDefaultAndBlankFieldsKeepIt() {
        Context context = RuntimeEnvironment.getApplication();
        IpAddressSpUtil sp = IpAddressSpUtil.getInstance(context);
        String defaultUpload = sp.getFddIpAddressByEnvironmentType(IpAddressSpUtil.IP_TYPE_TEST).imageUpload;

        FddIpInfo local = new FddIpInfo();
        local.ipType = IpAddressSpUtil.IP_TYPE_TEST;
        local.jsonIp = "http://127.0.0.1";
        local.jsonPort = 8090;
        sp.setFddIpAddressByEnvironmentType(local);
        sp.setIpAddressEnvironmentType(IpAddressSpUtil.IP_TYPE_TEST);

        FddIpInfo read = sp.getFddIpAddressByEnvironmentType(sp.getIpAddressEnvironmentType());
        assertEquals("http://127.0.0.1", read.jsonIp);
        assertEquals(8090, read.jsonPort);
        assertEquals(defaultUpload, read.imageUpload);
    }
}
