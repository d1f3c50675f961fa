/*
 * Turns raw push messages into typed order and payment events. The shared instance registers
 * itself on the default EventBus. Each PushMsgEntity is then handled on the main thread, where its
 * type code picks a Moshi JSON adapter. The adapter parses the message's data string, and the
 * result is posted back on the same bus for other subscribers. Type codes other than the four
 * handled ones are ignored. Exceptions from parsing or posting are caught and printed, so a bad
 * message does not reach the bus caller.
 */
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

import kotlin.jvm.internal.Intrinsics;

import h.i.a.b.util.json.MoshiHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PushMsgManager {
    public static final PushMsgManager instance =  new PushMsgManager();
    private static final Logger log = LoggerFactory.getLogger("PushMsgManager");

    public PushMsgManager() {

    }

    public final void register() {
        EventBus bus = EventBus.getDefault();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!bus.isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    public final void unregister() {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }
    }

    /**
     * With ThreadMode.MAIN, a message posted from another thread is handled on the Android main
     * thread, so the events re-posted here come from the main thread too.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMsgReceived(PushMsgEntity event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        try {
            switch(event.getType()) {
                case -204:
                    {
                            // A new Moshi instance is created for each message through
                            // MoshiHolder.
                            OrderCancelledEvent cancelEvent = (new OrderCancelledEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                            EventBus.getDefault().post(cancelEvent);
                    }
                    break;
                case -203:
                    {
                         PayResultEvent payResult = (new PayResultEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                         EventBus.getDefault().post(payResult);
                    }
                    break;
                case -202:
                    {
                         OrderStatusChangedEvent statusEvent = (new OrderStatusChangedEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                        // The status is compared by its String.valueOf form, so 3 and "3" both
                        // match. A null parse result becomes "null" and is dropped, and so is any
                        // status other than 3 or 5.
                        if(Intrinsics.areEqual(String.valueOf(statusEvent!= null?statusEvent.getCurrentOrderStatus():null), "3") || Intrinsics.areEqual(String.valueOf(statusEvent!= null?statusEvent.getCurrentOrderStatus():null), "5")) {
                            EventBus.getDefault().post(statusEvent);
                        }
                    }
                    break;
                case -201:
                    {
                        // 订单已接单
                         OrderAcceptedEvent acceptEvent = (new OrderAcceptedEventJsonAdapter(MoshiHolder.INSTANCE.createMoshi())).fromJson(event.getData());
                         EventBus.getDefault().post(acceptEvent);
                    }
            }
        } catch (Exception exception) {
            // The exception is only printed to standard error, not sent to the class logger, and
            // the message is dropped.
            exception.printStackTrace();
        }
    }
}
