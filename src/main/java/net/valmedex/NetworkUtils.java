/*
 * Reports whether a VPN interface or a proxy is active, each as an int: 1 for yes, 0 for no, 2
 * when it could not tell. The VPN check scans network interfaces by name. The proxy check reads
 * JVM system properties on API 14 and newer, and the android.net.Proxy settings on older versions.
 */
package net.valmedex;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils {
    public static int hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when no interfaces are found, which counts as no
            // VPN.
            if (null == interfaces) {
                return 0;
            }
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // An interface counts only if it is up, has at least one address, and its name
                // matches one of the two configured names.
                if (networkInterface != null
                        && networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0
                        && (SdkStrings.vpnInterfaceName.equals(networkInterface.getName())
                                || SdkStrings.altVpnInterfaceName.equals(networkInterface.getName()))) {
                    return 1;
                }
            }
            return 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only after an exception while listing or inspecting the interfaces.
        return 2;
    }

    public static int hasProxy(Context context) {
        int result;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                String host = System.getProperty(SdkStrings.proxyHostProperty);
                String portStr = System.getProperty(SdkStrings.proxyPortProperty);
                // A missing port property becomes -1, meaning no proxy; a non-numeric value throws
                // and the method returns 2.
                int port = (portStr != null) ? Integer.parseInt(portStr) : -1;
                // A proxy is reported only when both a non-empty host and a port are present.
                result = (!TextUtils.isEmpty(host) && port != -1) ? 1 : 0;
            } else {
                String proxyAddress = Proxy.getHost(context);
                int port = Proxy.getPort(context);
                result = (!TextUtils.isEmpty(proxyAddress) && port != -1) ? 1 : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
        return result;
    }
}
