/*
 * Subclasses give a layout to inflate and a state number, find their views in bindView and fill
 * them in bindData from an untyped argument they must cast themselves.
 */
package app.calling.wait

import android.view.View

/**
 * Base for one status view: layout id, view binding, data binding and a state id; T is the
 * callback interface.
 */
abstract class OrderState<T>(val operation: T) {

    abstract fun bindData(arg: Any)

    abstract fun bindView(root: View)

    abstract val layoutId: Int

    abstract val state: Int

    /**
     * Default no-op; OrderStatusController calls it on the outgoing state.
     */
    open fun release() {}
}
