// Billing stand-in for the WeChat open SDK (a pay SDK; not rebuilt).
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
}
