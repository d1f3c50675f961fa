// Billing stand-in for the WeChat open SDK (a pay SDK; not rebuilt).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
