package app.push;

import cn.dorrenor.ldcx.app.model.entity.PushMsgEntity;
import cn.dorrenor.ldcx.app.model.entity.event.OrderAcceptedEvent;
import cn.dorrenor.ldcx.app.model.entity.event.OrderAcceptedEventJsonAdapter;
import cn.dorrenor.ldcx.app.model.entity.event.OrderCancelledEvent;
import cn.dorrenor.ldcx.app.model.entity.event.OrderCancelledEventJsonAdapter;
import cn.dorrenor.ldcx.app.model.entity.event.OrderStatusChangedEvent;
import cn.dorrenor.ldcx.app.model.entity.event.OrderStatusChangedEventJsonAdapter;
import cn.dorrenor.ldcx.app.model.entity.event.PayResultEvent;
import cn.dorrenor.ldcx.app.model.entity.event.PayResultEventJsonAdapter;

import j.r.c.i_2;

import h.i.a.b.util.json.MoshiHolder;

import n.b.a.c;
import n.b.a.l_2;

import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared instance; the constructor is public as well, so other instances can still be created.
 */
public final class PushMsgManager {
    public static final PushMsgManager instance =  new PushMsgManager();
    private static final Logger log = LoggerFactory.getLogger("PushMsgManager");

    public PushMsgManager() {

    }

    public final void register() {
        c bus = c.d();
        if (!bus.a(this)) {
            c.d()
                    .c(this);
        }
    }

    public final void unregister() {
        c bus = c.d();
        if (bus.a(this)) {
            c.d()
                    .d(this);
        }
    }

    /**
     * threadMode MAIN delivers each message on the Android main thread, so JSON parsing runs on
     * the UI thread.
     */
    @l_2(
            threadMode = ThreadMode.MAIN
    )
    public final void onMsgReceived(PushMsgEntity event) {
        i_2.b(event, "event");
        // Any parse or dispatch failure is caught and printed. Nothing is rethrown, so one bad
        // message never stops later ones.
        try {
            // Types not listed here are ignored. Every case builds a fresh Moshi adapter for the
            // JSON in getData().
            switch(event.getType()) {
                case -204:
                    {
                            OrderCancelledEvent cancelEvent = (new OrderCancelledEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                    }
                    break;
                case -203:
                    {
                         PayResultEvent payResult = (new PayResultEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                    }
                    break;
                case -202:
                    {
                         OrderStatusChangedEvent statusEvent = (new OrderStatusChangedEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                        // A null event or status becomes the string "null" and never matches. Only
                        // status "3" or "5" is forwarded.
                        if(i_2.a(String.valueOf(statusEvent!= null?statusEvent.getCurrentOrderStatus():null), "3") || i_2.a(String.valueOf(statusEvent!= null?statusEvent.getCurrentOrderStatus():null), "5")) {
                            c.d().b(statusEvent);
                        }
                    }
                    break;
                // This case is last, so it needs no break.
                case -201:
                    {
                        // 订单已接单
                         OrderAcceptedEvent acceptEvent = (new OrderAcceptedEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                         c.d().b(acceptEvent);
                    }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
