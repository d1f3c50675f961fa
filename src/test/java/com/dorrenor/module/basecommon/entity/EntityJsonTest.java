/*
 * Uses the Moshi instance that MoshiHolder builds to read and write the backend's JSON for order
 * detail, the HttpResult envelope and push messages. Each test parses a literal and checks the
 * getters. Round trips write the object back and parse it again, so both directions of an adapter
 * are covered.
 */
package com.dorrenor.module.basecommon.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.dorrenor.module.basecommon.http.HttpResult;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import org.junit.Test;

import java.math.BigDecimal;

import cn.dorrenor.ldcx.app.model.entity.PushMsgEntity;
import h.i.a.b.util.json.MoshiHolder;

/** The checked-in adapters, found by Moshi by name, read the backend's JSON and write it back. */
public class EntityJsonTest {
    private final Moshi moshi = MoshiHolder.INSTANCE.createMoshi();

    @Test
    public void orderDetailMapsRenamedKeysBothWays() throws Exception {
        JsonAdapter<OrderDetailEntity> adapter = moshi.adapter(OrderDetailEntity.class);
        // JSON keys differ from the getters: driverMobile feeds getDriverPhoneNumber and totalFare
        // feeds getTotalFee, while the nested amount string is read as a BigDecimal.
        OrderDetailEntity detail = adapter.fromJson("{\"orderNo\":\"O1\",\"driverMobile\":\"139\",\"totalFare\":1250,"
                + "\"startLat\":30.5,\"orderStatus\":\"06\",\"overOrderCount\":3,\"startLon\":1,\"endLat\":2,\"endLon\":3,"
                + "\"orderFeeEntity\":{\"totalAmount\":\"12.50\",\"startFare\":{\"startFare\":\"8\"}}}");
        assertEquals("139", detail.getDriverPhoneNumber());
        assertEquals(1250L, detail.getTotalFee());
        // BigDecimal equals also compares scale, so the amount must keep both decimals.
        assertEquals(new BigDecimal("12.50"), detail.getOrderFeeEntity().getTotalAmount());
        // Writing must use the backend's key names again, or the values read back would be lost.
        OrderDetailEntity again = adapter.fromJson(adapter.toJson(detail));
        assertEquals("139", again.getDriverPhoneNumber());
        assertEquals(1250L, again.getTotalFee());
        assertEquals(30.5, again.getStartLat(), 0);
    }

    @Test
    public void requiredPropertiesAreEnforced() {
        JsonAdapter<OrderDetailEntity> adapter = moshi.adapter(OrderDetailEntity.class);
        // The object lacks most keys and has a null endLat, and the adapter must throw
        // JsonDataException rather than fill in defaults.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"orderNo\":\"O1\",\"endLat\":null}"));
    }

    @Test
    public void envelopeCarriesItsTypedPayload() throws Exception {
        JsonAdapter<HttpResult<UserEntity>> adapter =
                moshi.adapter(Types.newParameterizedType(HttpResult.class, UserEntity.class));
        HttpResult<UserEntity> result = adapter.fromJson("{\"code\":200,\"msg\":\"ok\",\"data\":{\"uid\":\"u\",\"token\":\"t\",\"mqttUsername\":\"m\",\"mqttPassword\":\"p\"}}");
        assertEquals(true, result.isSuccess());
        assertEquals("t", result.getData().getToken());
        // An envelope with code 401 and no data is written and read back: isSuccess follows the
        // code, and readData gives null.
        HttpResult<UserEntity> failed = adapter.fromJson(adapter.toJson(new HttpResult<>(401, "no", null)));
        assertEquals(false, failed.isSuccess());
        assertNull(failed.readData());
    }

    @Test
    public void pushMessageRoundTrips() throws Exception {
        JsonAdapter<PushMsgEntity> adapter = moshi.adapter(PushMsgEntity.class);
        // The data field holds JSON as a plain string, so its escaped quotes must survive the
        // round trip exactly.
        PushMsgEntity msg = adapter.fromJson(adapter.toJson(new PushMsgEntity(-201, "{\"orderNo\":\"O1\"}", 42L)));
        assertEquals(-201, msg.getType());
        assertEquals("{\"orderNo\":\"O1\"}", msg.getData());
        assertEquals(42L, msg.getTime());
    }
}
