/*
 * Empty event type with no fields and nothing beyond its no-argument constructor.
 */
package cn.dorrenor.ldcx.app.model.entity.event;

public final class TcpBindSuccessEvent {
    public TcpBindSuccessEvent() {
    }
}
