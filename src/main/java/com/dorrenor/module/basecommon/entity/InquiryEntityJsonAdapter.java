/*
 * Moshi adapter for InquiryEntity, whose four string properties are all required. fromJson streams
 * the object and keeps each recognised value, rejecting an explicit null as soon as it is read.
 * After endObject it rejects any property that never appeared, then calls the four-argument
 * constructor. toJson writes the four names in a fixed order using the entity's getters.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class InquiryEntityJsonAdapter extends JsonAdapter<InquiryEntity> {
    public final JsonReader.Options options;
    /**
     * Shared by all four properties. A null result is caught by the checks in fromJson, not by
     * this adapter.
     */
    public final JsonAdapter<String> stringAdapter;


    @Override
    public InquiryEntity fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String inquiryOrderNo = null;
        String orderNo = null;
        String planMileage = null;
        String planTotalAmount = null;

        while (reader.hasNext()) {
            // Case numbers follow the order of names in options: 0 is inquiryOrderNo, 1 is
            // orderNo, 2 is planMileage and 3 is planTotalAmount.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    inquiryOrderNo = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null fails here, before the rest of the object is read. For
                    // {"inquiryOrderNo":null}, the error names the path of that value.
                    if (inquiryOrderNo == null) {
                        throw new JsonDataException("Non-null value 'inquiryOrderNo' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    orderNo = this.stringAdapter.fromJson(reader);
                    if (orderNo == null) {
                        throw new JsonDataException("Non-null value 'orderNo' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    planMileage = this.stringAdapter.fromJson(reader);
                    if (planMileage == null) {
                        throw new JsonDataException("Non-null value 'planMileage' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    planTotalAmount = this.stringAdapter.fromJson(reader);
                    if (planTotalAmount == null) {
                        throw new JsonDataException("Non-null value 'planTotalAmount' was null at " + reader.getPath());
                    }
                    break;
            }
        }

        reader.endObject();
        // Missing keys are found only after the whole object has been read. The checks run in
        // declaration order, so for {"orderNo":"A"} the error reports inquiryOrderNo, the first
        // absent one, at the object's path.
        if (inquiryOrderNo == null) {
            throw new JsonDataException("Required property 'inquiryOrderNo' missing at " + reader.getPath());
        }

        if (orderNo == null) {
            throw new JsonDataException("Required property 'orderNo' missing at " + reader.getPath());
        }

        if (planMileage == null) {
            throw new JsonDataException("Required property 'planMileage' missing at " + reader.getPath());
        }

        if (planTotalAmount == null) {
            throw new JsonDataException("Required property 'planTotalAmount' missing at " + reader.getPath());
        }

        // Reached only when all four values are non-null.
        return new InquiryEntity(inquiryOrderNo, orderNo, planMileage, planTotalAmount);
    }

    @Override
    public void toJson(JsonWriter writer, InquiryEntity value) throws IOException {

        // A null entity throws instead of being written as JSON null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("inquiryOrderNo");
            this.stringAdapter.toJson(writer, value.getInquiryOrderNo());
            writer.name("orderNo");
            this.stringAdapter.toJson(writer, value.getOrderNo());
            writer.name("planMileage");
            this.stringAdapter.toJson(writer, value.getPlanMileage());
            writer.name("planTotalAmount");
            this.stringAdapter.toJson(writer, value.getPlanTotalAmount());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(38);
        builder.append("GeneratedJsonAdapter(").append("InquiryEntity").append(')');
        return builder.toString();
    }

    /**
     * The options and the String adapter are built once per adapter instance and reused for every
     * read and write.
     */
    public InquiryEntityJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("inquiryOrderNo", "orderNo", "planMileage", "planTotalAmount");
        this.options = names;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "inquiryOrderNo");
        this.stringAdapter = adapter;
    }
}
