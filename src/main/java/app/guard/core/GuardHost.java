/*
 * Empty interface for types a BaseGuard can hold as its host.
 */
package app.guard.core;

public interface GuardHost {
}
