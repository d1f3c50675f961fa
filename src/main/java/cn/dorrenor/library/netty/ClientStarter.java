/*
 * Runnable that connects either the JSON or the MQTT client, chosen by comparing coderType with
 * the CoderType values; any other value does nothing.
 */
package cn.dorrenor.library.netty;

import cn.dorrenor.library.netty.constant.CoderType;
import cn.dorrenor.library.netty.client.NettyJsonClient;
import cn.dorrenor.library.netty.client.NettyMqttClient;

public final class ClientStarter implements Runnable {
    public final int coderType;

    public ClientStarter(int coderType) {
        this.coderType = coderType;
    }

    @Override
    public final void run() {
        // connect() runs on whichever thread calls run(), which is why NettyService wraps this in
        // a new Thread.
        if (coderType == CoderType.JSON.getValue()) {
            NettyJsonClient.Companion.getInstance().connect();
        } else if (coderType == CoderType.MQTT.getValue()) {
            NettyMqttClient.Companion.getINSTANCE().connect();
        }
    }
}
