/*
 * Converts OrderDetailEntity objects to and from JSON objects for Moshi. The constructor takes one
 * delegate adapter per value type from the Moshi instance and builds a name table. fromJson
 * matches each incoming name against that table by position, holds the decoded values in locals,
 * and only then builds the entity through its no-argument constructor and setters. toJson writes
 * every property back in a fixed order under the same JSON names. Two JSON names differ from the
 * property names: "driverMobile" holds driverPhoneNumber and "totalFare" holds totalFee, and both
 * survive a round trip. Nullable values and non-null numeric values follow different rules for
 * null and for absent input.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class OrderDetailEntityJsonAdapter extends JsonAdapter<OrderDetailEntity> {
    /**
     * Positions in this table are the case labels in fromJson, because selectName returns the
     * index of the matched name. Reordering the table, or inserting a name, shifts every case
     * after it.
     */
    public final JsonReader.Options options;
    /**
     * These delegates are obtained once per adapter instance and reused for every read and write.
     * The primitive ones (double, int, long) back the properties that reject JSON null.
     */
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<OrderFeeEntity> nullableOrderFeeEntityAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    public OrderDetailEntityJsonAdapter(Moshi moshi) {
        super();
        // Index 5 is "driverMobile" and index 19 is "totalFare". They are the wire names for
        // driverPhoneNumber and totalFee.
        this.options = JsonReader.Options.of(new String[]{"carColor", "carNo", "carTypeName", "driverAvatar", "driverName", "driverMobile", "driverStarLevel", "endAddr", "endLat", "endLon", "orderFeeEntity", "orderNo", "orderStatus", "overOrderCount", "payType", "payTypeShow", "startAddr", "startLat", "startLon", "totalFare"});
        // The third argument is a property name passed to Moshi for reporting; the name table, not
        // this argument, decides which JSON key is read. One String adapter serves all thirteen
        // String properties.
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "carColor");
        // Double.TYPE requests the adapter for primitive double. It is shared by endLat, endLon,
        // startLat and startLon.
        this.doubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "endLat");
        this.nullableOrderFeeEntityAdapter = moshi.adapter(OrderFeeEntity.class, SetsKt.emptySet(), "orderFeeEntity");
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "overOrderCount");
        this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "totalFee");
    }

    @Override
    public String toString() {
        // The returned text only labels the adapter and plays no part in reading or writing.
        return "GeneratedJsonAdapter(OrderDetailEntity)";
    }

    /**
     * Names may arrive in any order, and unknown names are skipped. A repeated name keeps its
     * later value, because each case just reassigns its local. Example:
     * {"carNo":"A1","endLat":31.2,"extra":1} yields carNo "A1" and endLat 31.2, skips "extra", and
     * leaves every other property as the no-argument constructor set it.
     */
    @Override
    public OrderDetailEntity fromJson(JsonReader jsonReader) throws IOException {
        // The reader throws if the next token is not an object start, so a JSON null in place of
        // the whole entity is not accepted by this method.
        jsonReader.beginObject();
        // The locals hold decoded values so the entity is built once, after the whole object is
        // read. Boxed types let null mean "name not seen" for the numeric properties.
        String carColor = null;
        String carNo = null;
        String carTypeName = null;
        String driverAvatar = null;
        String driverName = null;
        String driverPhoneNumber = null;
        String driverStarLevel = null;
        String endAddr = null;
        Double endLat = null;
        Double endLon = null;
        OrderFeeEntity orderFeeEntity = null;
        String orderNo = null;
        String orderStatus = null;
        Integer overOrderCount = null;
        String payType = null;
        String payTypeShow = null;
        String startAddr = null;
        Double startLat = null;
        Double startLon = null;
        Long totalFee = null;
        // Flags for nullable properties that were present, so absent ones keep their defaults
        boolean carColorSet = false;
        boolean carNoSet = false;
        boolean carTypeNameSet = false;
        boolean driverAvatarSet = false;
        boolean driverNameSet = false;
        boolean driverPhoneNumberSet = false;
        boolean driverStarLevelSet = false;
        boolean endAddrSet = false;
        boolean orderFeeEntitySet = false;
        boolean orderNoSet = false;
        boolean orderStatusSet = false;
        boolean payTypeSet = false;
        boolean payTypeShowSet = false;
        boolean startAddrSet = false;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                // Nullable properties store a JSON null as null and still mark the property as
                // set, so an explicit null overrides the constructor's default.
                case 0:
                    carColor = this.nullableStringAdapter.fromJson(jsonReader);
                    carColorSet = true;
                    break;
                case 1:
                    carNo = this.nullableStringAdapter.fromJson(jsonReader);
                    carNoSet = true;
                    break;
                case 2:
                    carTypeName = this.nullableStringAdapter.fromJson(jsonReader);
                    carTypeNameSet = true;
                    break;
                case 3:
                    driverAvatar = this.nullableStringAdapter.fromJson(jsonReader);
                    driverAvatarSet = true;
                    break;
                case 4:
                    driverName = this.nullableStringAdapter.fromJson(jsonReader);
                    driverNameSet = true;
                    break;
                case 5:
                    driverPhoneNumber = this.nullableStringAdapter.fromJson(jsonReader);
                    driverPhoneNumberSet = true;
                    break;
                case 6:
                    driverStarLevel = this.nullableStringAdapter.fromJson(jsonReader);
                    driverStarLevelSet = true;
                    break;
                case 7:
                    endAddr = this.nullableStringAdapter.fromJson(jsonReader);
                    endAddrSet = true;
                    break;
                // Non-null double: an explicit JSON null aborts the whole read. For example,
                // {"endLat":null} throws with a message naming 'endLat' and the reader's path,
                // such as $.endLat.
                case 8: {
                    Double value = this.doubleAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'endLat' was null at " + jsonReader.getPath());
                    }
                    endLat = value;
                    break;
                }
                case 9: {
                    Double value = this.doubleAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'endLon' was null at " + jsonReader.getPath());
                    }
                    endLon = value;
                    break;
                }
                case 10:
                    orderFeeEntity = this.nullableOrderFeeEntityAdapter.fromJson(jsonReader);
                    orderFeeEntitySet = true;
                    break;
                case 11:
                    orderNo = this.nullableStringAdapter.fromJson(jsonReader);
                    orderNoSet = true;
                    break;
                case 12:
                    orderStatus = this.nullableStringAdapter.fromJson(jsonReader);
                    orderStatusSet = true;
                    break;
                // The same rule applies to this int and, below, to the start coordinates and the
                // long total read under "totalFare".
                case 13: {
                    Integer value = this.intAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'overOrderCount' was null at " + jsonReader.getPath());
                    }
                    overOrderCount = value;
                    break;
                }
                case 14:
                    payType = this.nullableStringAdapter.fromJson(jsonReader);
                    payTypeSet = true;
                    break;
                case 15:
                    payTypeShow = this.nullableStringAdapter.fromJson(jsonReader);
                    payTypeShowSet = true;
                    break;
                case 16:
                    startAddr = this.nullableStringAdapter.fromJson(jsonReader);
                    startAddrSet = true;
                    break;
                case 17: {
                    Double value = this.doubleAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'startLat' was null at " + jsonReader.getPath());
                    }
                    startLat = value;
                    break;
                }
                case 18: {
                    Double value = this.doubleAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'startLon' was null at " + jsonReader.getPath());
                    }
                    startLon = value;
                    break;
                }
                case 19: {
                    Long value = this.longAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'totalFee' was null at " + jsonReader.getPath());
                    }
                    totalFee = value;
                    break;
                }
                // Names from the table never reach this case, since indexes 0 to 19 each have one;
                // -1 is handled above.
                default:
                    break;
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        jsonReader.endObject();
        // Created only after the read finishes, so a JsonDataException thrown mid-object leaves no
        // partly filled entity behind.
        OrderDetailEntity orderDetailEntity = new OrderDetailEntity();
        // When the flag is false, the getter returns the value the constructor assigned, so an
        // absent name keeps its default.
        orderDetailEntity.setCarColor(carColorSet ? carColor : orderDetailEntity.getCarColor());
        orderDetailEntity.setCarNo(carNoSet ? carNo : orderDetailEntity.getCarNo());
        orderDetailEntity.setCarTypeName(carTypeNameSet ? carTypeName : orderDetailEntity.getCarTypeName());
        orderDetailEntity.setDriverAvatar(driverAvatarSet ? driverAvatar : orderDetailEntity.getDriverAvatar());
        orderDetailEntity.setDriverName(driverNameSet ? driverName : orderDetailEntity.getDriverName());
        orderDetailEntity.setDriverPhoneNumber(driverPhoneNumberSet ? driverPhoneNumber : orderDetailEntity.getDriverPhoneNumber());
        orderDetailEntity.setDriverStarLevel(driverStarLevelSet ? driverStarLevel : orderDetailEntity.getDriverStarLevel());
        orderDetailEntity.setEndAddr(endAddrSet ? endAddr : orderDetailEntity.getEndAddr());
        // Numeric properties use a null check instead of a flag, since a value that was seen is
        // never null here. An absent endLat keeps getEndLat()'s default; a present 31.2 is unboxed
        // to 31.2.
        orderDetailEntity.setEndLat(endLat != null ? endLat.doubleValue() : orderDetailEntity.getEndLat());
        orderDetailEntity.setEndLon(endLon != null ? endLon.doubleValue() : orderDetailEntity.getEndLon());
        orderDetailEntity.setOrderFeeEntity(orderFeeEntitySet ? orderFeeEntity : orderDetailEntity.getOrderFeeEntity());
        orderDetailEntity.setOrderNo(orderNoSet ? orderNo : orderDetailEntity.getOrderNo());
        orderDetailEntity.setOrderStatus(orderStatusSet ? orderStatus : orderDetailEntity.getOrderStatus());
        orderDetailEntity.setOverOrderCount(overOrderCount != null ? overOrderCount.intValue() : orderDetailEntity.getOverOrderCount());
        orderDetailEntity.setPayType(payTypeSet ? payType : orderDetailEntity.getPayType());
        orderDetailEntity.setPayTypeShow(payTypeShowSet ? payTypeShow : orderDetailEntity.getPayTypeShow());
        orderDetailEntity.setStartAddr(startAddrSet ? startAddr : orderDetailEntity.getStartAddr());
        orderDetailEntity.setStartLat(startLat != null ? startLat.doubleValue() : orderDetailEntity.getStartLat());
        orderDetailEntity.setStartLon(startLon != null ? startLon.doubleValue() : orderDetailEntity.getStartLon());
        orderDetailEntity.setTotalFee(totalFee != null ? totalFee.longValue() : orderDetailEntity.getTotalFee());
        return orderDetailEntity;
    }

    /**
     * Writes all twenty names in table order. Nullable values go to their delegates even when
     * null, while numeric values are boxed from the entity's primitives and so are never null.
     */
    @Override
    public void toJson(JsonWriter writer, OrderDetailEntity orderDetailEntity) throws IOException {
        // A null entity is refused rather than written as JSON null.
        if (orderDetailEntity == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("carColor");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getCarColor());
        writer.name("carNo");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getCarNo());
        writer.name("carTypeName");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getCarTypeName());
        writer.name("driverAvatar");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getDriverAvatar());
        writer.name("driverName");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getDriverName());
        // The wire name differs from the getter: driverPhoneNumber goes out as "driverMobile", the
        // name fromJson matches at index 5.
        writer.name("driverMobile");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getDriverPhoneNumber());
        writer.name("driverStarLevel");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getDriverStarLevel());
        writer.name("endAddr");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getEndAddr());
        writer.name("endLat");
        this.doubleAdapter.toJson(writer, Double.valueOf(orderDetailEntity.getEndLat()));
        writer.name("endLon");
        this.doubleAdapter.toJson(writer, Double.valueOf(orderDetailEntity.getEndLon()));
        writer.name("orderFeeEntity");
        this.nullableOrderFeeEntityAdapter.toJson(writer, orderDetailEntity.getOrderFeeEntity());
        writer.name("orderNo");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getOrderNo());
        writer.name("orderStatus");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getOrderStatus());
        writer.name("overOrderCount");
        this.intAdapter.toJson(writer, Integer.valueOf(orderDetailEntity.getOverOrderCount()));
        writer.name("payType");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getPayType());
        writer.name("payTypeShow");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getPayTypeShow());
        writer.name("startAddr");
        this.nullableStringAdapter.toJson(writer, orderDetailEntity.getStartAddr());
        writer.name("startLat");
        this.doubleAdapter.toJson(writer, Double.valueOf(orderDetailEntity.getStartLat()));
        writer.name("startLon");
        this.doubleAdapter.toJson(writer, Double.valueOf(orderDetailEntity.getStartLon()));
        // totalFee goes out as "totalFare", the name fromJson reads at index 19, so a written
        // object reads back into totalFee.
        writer.name("totalFare");
        this.longAdapter.toJson(writer, Long.valueOf(orderDetailEntity.getTotalFee()));
        writer.endObject();
    }
}
