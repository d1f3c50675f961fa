package cn.dorrenor.library.netty;

import cn.dorrenor.library.netty.constant.CoderType;
import cn.dorrenor.library.netty.client.NettyJsonClient;
import cn.dorrenor.library.netty.client.NettyMqttClient;

public final class ClientStarter implements Runnable {
    public final int coderType;

    public ClientStarter(int i) {
        this.coderType = i;
    }

    @Override
    public final void run() {
        // A coder type matching neither JSON nor MQTT connects nothing and the thread simply ends.
        int i = this.coderType;
        if (i == CoderType.JSON.getValue()) {
            NettyJsonClient.Companion.getInstance().connect();
        } else if (i == CoderType.MQTT.getValue()) {
            NettyMqttClient.Companion.getINSTANCE().connect();
        }
    }
}
