/*
 * Base class whose show and hide hooks do nothing until a subclass overrides them.
 */
package app.guard.api;

public abstract class AbstractPresenter {

    /**
     * 显示
     */
    public void show() {
    }

    /**
     * 隐藏
     */
    public void hide() {
    }
}
