/*
 * Plain mutable holder for an order status value and its display text, both null until set.
 */
package com.dorrenor.module.basecommon.entity;

public final class OrderStatusEntity {
    public String status;
    public String statusShow;

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusShow() {
        return this.statusShow;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
    }
}
