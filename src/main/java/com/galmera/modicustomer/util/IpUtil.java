/*
 * Walks the system's interface list in its own order and returns the first match, so with several
 * active networks the pick depends on that order, not on which network carries traffic.
 */
package com.galmera.modicustomer.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 本机的 IPv4 地址（微信统一下单的 spbill_create_ip）
 */
public class IpUtil {

    /**
     * The first IPv4 address of a network interface that is up and not the loopback, or
     * "127.0.0.1" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the machine has no interfaces, and the
            // null check then falls through to the default.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The type test skips IPv6 addresses on the same interface, and the
                    // address-level loopback check also skips 127.x addresses bound to a
                    // non-loopback interface.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}
