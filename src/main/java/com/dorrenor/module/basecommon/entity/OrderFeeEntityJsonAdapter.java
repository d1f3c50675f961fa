/*
 * Converts OrderFeeEntity objects to and from JSON for Moshi, with the same shape as the order
 * detail adapter. A name table's positions are the case labels in fromJson, and there is one
 * delegate per value type. Decoded values are held in locals and copied into a freshly built
 * entity through its setters, and toJson writes every property under the same names in a fixed
 * order. Every property here, including the Integer payment and the BigDecimal total, uses a
 * presence flag, and none has an explicit null check.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

public final class OrderFeeEntityJsonAdapter extends JsonAdapter<OrderFeeEntity> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<DistanceFeeBean>> nullableMutableListOfDistanceFeeBeanAdapter;
    public final JsonAdapter<List<TimeFeeBean>> nullableMutableListOfTimeFeeBeanAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<BigDecimal> nullableBigDecimalAdapter;
    public final JsonAdapter<StartFareBean> nullableStartFareBeanAdapter;

    public OrderFeeEntityJsonAdapter(Moshi moshi) {
        super();
        // The table has eleven names. "startFare" (index 8) decodes to a StartFareBean object and
        // "totalAmount" (index 10) decodes to a BigDecimal. The fee names at indexes 1 to 4 and 7
        // are plain strings.
        this.options = JsonReader.Options.of(new String[]{"distanceFee", "highSpeedFare", "longDistanceFare", "otherFare", "parkingFare", "payment", "paymentShow", "roadFare", "startFare", "timeFee", "totalAmount"});
        // The list type is built with Types.newParameterizedType so Moshi receives the element
        // type DistanceFeeBean; List.class alone carries no element type.
        this.nullableMutableListOfDistanceFeeBeanAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{DistanceFeeBean.class}), SetsKt.emptySet(), "distanceFee");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "highSpeedFare");
        // Integer.class asks for the boxed Integer adapter rather than the primitive int one, so a
        // JSON null payment can be stored as null.
        this.nullableIntAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "payment");
        this.nullableStartFareBeanAdapter = moshi.adapter(StartFareBean.class, SetsKt.emptySet(), "startFare");
        this.nullableMutableListOfTimeFeeBeanAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{TimeFeeBean.class}), SetsKt.emptySet(), "timeFee");
        // The adapter is requested when this adapter is constructed. If this Moshi instance has no
        // BigDecimal adapter, that lookup fails here rather than on the first read.
        this.nullableBigDecimalAdapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "totalAmount");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(OrderFeeEntity)";
    }

    /**
     * Names may arrive in any order; a repeated name keeps its later value, and unknown names are
     * skipped. Example: {"payment":null,"totalAmount":12.5} sets payment to null over any default.
     * It sets totalAmount to whatever the BigDecimal delegate returns for 12.5 and leaves the
     * other nine properties as constructed.
     */
    @Override
    public OrderFeeEntity fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List<DistanceFeeBean> distanceFee = null;
        String highSpeedFare = null;
        String longDistanceFare = null;
        String otherFare = null;
        String parkingFare = null;
        Integer payment = null;
        String paymentShow = null;
        String roadFare = null;
        StartFareBean startFareBean = null;
        List<TimeFeeBean> timeFee = null;
        // This local holds totalAmount; its matching flag is totalAmountSet.
        BigDecimal bigDecimal = null;
        // Flags for properties that were present, so absent ones keep their defaults
        boolean distanceFeeSet = false;
        boolean highSpeedFareSet = false;
        boolean longDistanceFareSet = false;
        boolean otherFareSet = false;
        boolean parkingFareSet = false;
        boolean paymentSet = false;
        boolean paymentShowSet = false;
        boolean roadFareSet = false;
        boolean startFareSet = false;
        boolean timeFeeSet = false;
        boolean totalAmountSet = false;
        // The loop ends at the object's closing brace. Each case consumes exactly one value, so
        // the reader stays on the next name.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    distanceFee = this.nullableMutableListOfDistanceFeeBeanAdapter.fromJson(jsonReader);
                    distanceFeeSet = true;
                    break;
                case 1:
                    highSpeedFare = this.nullableStringAdapter.fromJson(jsonReader);
                    highSpeedFareSet = true;
                    break;
                case 2:
                    longDistanceFare = this.nullableStringAdapter.fromJson(jsonReader);
                    longDistanceFareSet = true;
                    break;
                case 3:
                    otherFare = this.nullableStringAdapter.fromJson(jsonReader);
                    otherFareSet = true;
                    break;
                case 4:
                    parkingFare = this.nullableStringAdapter.fromJson(jsonReader);
                    parkingFareSet = true;
                    break;
                case 5:
                    payment = this.nullableIntAdapter.fromJson(jsonReader);
                    paymentSet = true;
                    break;
                case 6:
                    paymentShow = this.nullableStringAdapter.fromJson(jsonReader);
                    paymentShowSet = true;
                    break;
                case 7:
                    roadFare = this.nullableStringAdapter.fromJson(jsonReader);
                    roadFareSet = true;
                    break;
                case 8:
                    startFareBean = this.nullableStartFareBeanAdapter.fromJson(jsonReader);
                    startFareSet = true;
                    break;
                case 9:
                    timeFee = this.nullableMutableListOfTimeFeeBeanAdapter.fromJson(jsonReader);
                    timeFeeSet = true;
                    break;
                // A JSON null under "totalAmount" is kept as null and still counts as present.
                case 10:
                    bigDecimal = this.nullableBigDecimalAdapter.fromJson(jsonReader);
                    totalAmountSet = true;
                    break;
                // Names from the table never reach this case, since indexes 0 to 10 each have one.
                default:
                    break;
            }
        }
        jsonReader.endObject();
        // Built after endObject, so the getters used below return the defaults from the
        // no-argument constructor.
        OrderFeeEntity orderFeeEntity = new OrderFeeEntity();
        orderFeeEntity.setDistanceFee(distanceFeeSet ? distanceFee : orderFeeEntity.getDistanceFee());
        orderFeeEntity.setHighSpeedFare(highSpeedFareSet ? highSpeedFare : orderFeeEntity.getHighSpeedFare());
        orderFeeEntity.setLongDistanceFare(longDistanceFareSet ? longDistanceFare : orderFeeEntity.getLongDistanceFare());
        orderFeeEntity.setOtherFare(otherFareSet ? otherFare : orderFeeEntity.getOtherFare());
        orderFeeEntity.setParkingFare(parkingFareSet ? parkingFare : orderFeeEntity.getParkingFare());
        // paymentSet decides, not payment != null: an explicit null payment replaces the default,
        // while an absent one keeps it.
        orderFeeEntity.setPayment(paymentSet ? payment : orderFeeEntity.getPayment());
        orderFeeEntity.setPaymentShow(paymentShowSet ? paymentShow : orderFeeEntity.getPaymentShow());
        orderFeeEntity.setRoadFare(roadFareSet ? roadFare : orderFeeEntity.getRoadFare());
        orderFeeEntity.setStartFare(startFareSet ? startFareBean : orderFeeEntity.getStartFare());
        orderFeeEntity.setTimeFee(timeFeeSet ? timeFee : orderFeeEntity.getTimeFee());
        orderFeeEntity.setTotalAmount(totalAmountSet ? bigDecimal : orderFeeEntity.getTotalAmount());
        return orderFeeEntity;
    }

    /**
     * Writes all eleven names in table order and passes null values to the delegates unchanged.
     */
    @Override
    public void toJson(JsonWriter writer, OrderFeeEntity orderFeeEntity) throws IOException {
        // A null entity is refused rather than written as JSON null.
        if (orderFeeEntity == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("distanceFee");
        this.nullableMutableListOfDistanceFeeBeanAdapter.toJson(writer, orderFeeEntity.getDistanceFee());
        writer.name("highSpeedFare");
        this.nullableStringAdapter.toJson(writer, orderFeeEntity.getHighSpeedFare());
        writer.name("longDistanceFare");
        this.nullableStringAdapter.toJson(writer, orderFeeEntity.getLongDistanceFare());
        writer.name("otherFare");
        this.nullableStringAdapter.toJson(writer, orderFeeEntity.getOtherFare());
        writer.name("parkingFare");
        this.nullableStringAdapter.toJson(writer, orderFeeEntity.getParkingFare());
        writer.name("payment");
        this.nullableIntAdapter.toJson(writer, orderFeeEntity.getPayment());
        writer.name("paymentShow");
        this.nullableStringAdapter.toJson(writer, orderFeeEntity.getPaymentShow());
        writer.name("roadFare");
        this.nullableStringAdapter.toJson(writer, orderFeeEntity.getRoadFare());
        writer.name("startFare");
        this.nullableStartFareBeanAdapter.toJson(writer, orderFeeEntity.getStartFare());
        writer.name("timeFee");
        this.nullableMutableListOfTimeFeeBeanAdapter.toJson(writer, orderFeeEntity.getTimeFee());
        writer.name("totalAmount");
        // This is the same "totalAmount" name the read table holds at index 10, so the output
        // reads back into totalAmount.
        this.nullableBigDecimalAdapter.toJson(writer, orderFeeEntity.getTotalAmount());
        writer.endObject();
    }
}
