/*
 * Holds the backend base URL as mutable static state. The ENV enum gives numeric environment
 * codes, and selectBaseUrl maps a code to a host and writes baseUrl. The static block runs
 * selectBaseUrl for PRE_ONLINE when the class loads, so that choice replaces the field's initial
 * value before any code can read it.
 */
package com.dorrenor.module.basecommon.config;

/**
 * 接口环境类
 *
 */
public final class EnvConfig {
    public static final EnvConfig INSTANCE;
    public static String baseUrl = "https://pax-bff.service.example/";
    /**
     * The MQTT broker that order pushes come from; runs and tests point it at this machine.
     */
    public static String mqttUrl = "tcp://localhost:1883";


    public final String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The codes are not contiguous: 1 to 4, then 8 and 9.
     */
    public enum ENV {
        DEV(1),
        TEST1(2),
        TEST2(3),
        STABLE(4),
        PRE_ONLINE(8),
        ONLINE(9);

        public final int value;

        private ENV(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * 配置接口地址
     *
     * @param envType 接口环境
     */
    public final void selectBaseUrl(int envType) {

        // Compares plain integers against the ENV values. Any code outside the six, such as 5,
        // takes the final else branch.
        if (envType == ENV.DEV.getValue()) {
            baseUrl = "https://devpax-bff.service.example/";
        } else if (envType == ENV.TEST1.getValue()) {
            baseUrl = "https://qapax-bff.service.example/";
        } else if (envType == ENV.TEST2.getValue()) {
            baseUrl = "https://prepax-bff.service.example/";
        } else if (envType == ENV.STABLE.getValue()) {
            baseUrl = "https://pax-bff.service.example/";
        } else if (envType == ENV.PRE_ONLINE.getValue()) {
            baseUrl = "https://prepax-bff.service.example/";
        } else if (envType == ENV.ONLINE.getValue()) {
            baseUrl = "https://pax-bff.service.example/";
        } else {
            baseUrl = "https://pax-bff.service.example/";
        }


    }

    static {
        INSTANCE = new EnvConfig();
        INSTANCE.selectBaseUrl(ENV.PRE_ONLINE.getValue());
    }

}
