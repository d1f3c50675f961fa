/*
 * Holds no fields, so an instance conveys meaning only through its class; it is serializable.
 */
package com.dorrenor.module.basecommon.entity.event;

import java.io.Serializable;

public class ExitNavigationEvent implements Serializable {
    public ExitNavigationEvent() {
    }
}
