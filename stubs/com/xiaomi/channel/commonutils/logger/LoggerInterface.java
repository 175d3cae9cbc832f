// Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this project calls; no network.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
