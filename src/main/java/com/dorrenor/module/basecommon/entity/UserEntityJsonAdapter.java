/*
 * Moshi adapter for UserEntity with eight string properties: avatar, idcard, name and phone may be
 * null, while mqttPassword, mqttUsername, token and uid must not be. fromJson reads each key into
 * a local and rejects an explicit null for the four required properties. It then builds a
 * UserEntity with the no-argument constructor and calls every setter, falling back to the entity's
 * own default for any property absent from the JSON. toJson always writes all eight keys in table
 * order, choosing the nullable or the required adapter for each property.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class UserEntityJsonAdapter extends JsonAdapter<UserEntity> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Requested exactly like nullableStringAdapter. The non-null rule for its four properties
     * comes from the explicit checks in fromJson, not from this adapter.
     */
    public final JsonAdapter<String> stringAdapter;

    public UserEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Table indices run 0 avatar, 1 idcard, 2 mqttPassword, 3 mqttUsername, 4 name, 5 phone, 6
        // token, 7 uid, matching the switch cases below.
        JsonReader.Options of = ((JsonReader.Options) null).of("avatar", "idcard", "mqttPassword", "mqttUsername", "name", "phone", "token", "uid");
        Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"a\u2026 \"phone\", \"token\", \"uid\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "avatar");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S\u2026ons.emptySet(), \"avatar\")");
        this.nullableStringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "mqttPassword");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter<String>(St\u2026ptySet(), \"mqttPassword\")");
        this.stringAdapter = adapter2;
    }

    @Override
    public UserEntity fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String avatar = null;
        String idcard = null;
        String mqttPassword = null;
        String mqttUsername = null;
        String name = null;
        String phone = null;
        String token = null;
        String uid = null;
        // nullable properties keep the entity's default unless they appeared in the JSON
        boolean avatarSet = false;
        boolean idcardSet = false;
        boolean nameSet = false;
        boolean phoneSet = false;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // Keys outside the table are skipped together with their value, so extra fields do
                // not make parsing fail.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    avatar = this.nullableStringAdapter.fromJson(jsonReader);
                    avatarSet = true;
                    break;
                case 1:
                    idcard = this.nullableStringAdapter.fromJson(jsonReader);
                    idcardSet = true;
                    break;
                case 2:
                    mqttPassword = this.stringAdapter.fromJson(jsonReader);
                    // An explicit JSON null for a required property fails at once and reports the
                    // reader's path, as {"token":null} would for token. An absent key is not an
                    // error at this point.
                    if (mqttPassword == null) {
                        throw new JsonDataException("Non-null value 'mqttPassword' was null at " + jsonReader.getPath());
                    }
                    break;
                case 3:
                    mqttUsername = this.stringAdapter.fromJson(jsonReader);
                    if (mqttUsername == null) {
                        throw new JsonDataException("Non-null value 'mqttUsername' was null at " + jsonReader.getPath());
                    }
                    break;
                case 4:
                    name = this.nullableStringAdapter.fromJson(jsonReader);
                    nameSet = true;
                    break;
                case 5:
                    phone = this.nullableStringAdapter.fromJson(jsonReader);
                    phoneSet = true;
                    break;
                case 6:
                    token = this.stringAdapter.fromJson(jsonReader);
                    if (token == null) {
                        throw new JsonDataException("Non-null value 'token' was null at " + jsonReader.getPath());
                    }
                    break;
                case 7:
                    uid = this.stringAdapter.fromJson(jsonReader);
                    if (uid == null) {
                        throw new JsonDataException("Non-null value 'uid' was null at " + jsonReader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        jsonReader.endObject();
        // The entity is created first so that its constructor defaults can be read back through
        // its getters for any property the JSON left out.
        UserEntity userEntity = new UserEntity();
        if (!avatarSet) {
            avatar = userEntity.getAvatar();
        }
        userEntity.setAvatar(avatar);
        if (!idcardSet) {
            idcard = userEntity.getIdcard();
        }
        userEntity.setIdcard(idcard);
        // Required properties need no flag. A value that was read cannot be null after the checks
        // above, so null here means the key was absent and the default is kept. For example, JSON
        // without uid leaves uid null, and setUid then receives getUid()'s default.
        if (mqttPassword == null) {
            mqttPassword = userEntity.getMqttPassword();
        }
        userEntity.setMqttPassword(mqttPassword);
        if (mqttUsername == null) {
            mqttUsername = userEntity.getMqttUsername();
        }
        userEntity.setMqttUsername(mqttUsername);
        // For example, {"name":null} sets name to null, while JSON with no name key keeps
        // getName()'s default.
        if (!nameSet) {
            name = userEntity.getName();
        }
        userEntity.setName(name);
        if (!phoneSet) {
            phone = userEntity.getPhone();
        }
        userEntity.setPhone(phone);
        if (token == null) {
            token = userEntity.getToken();
        }
        userEntity.setToken(token);
        if (uid == null) {
            uid = userEntity.getUid();
        }
        userEntity.setUid(uid);
        return userEntity;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, UserEntity userEntity) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null entity is refused with NullPointerException instead of being written as JSON
        // null.
        if (userEntity != null) {
            jsonWriter.beginObject();
            jsonWriter.name("avatar");
            this.nullableStringAdapter.toJson(jsonWriter, userEntity.getAvatar());
            jsonWriter.name("idcard");
            this.nullableStringAdapter.toJson(jsonWriter, userEntity.getIdcard());
            jsonWriter.name("mqttPassword");
            // The required properties are written through stringAdapter with no null check here,
            // so whatever the getters return goes straight to it.
            this.stringAdapter.toJson(jsonWriter, userEntity.getMqttPassword());
            jsonWriter.name("mqttUsername");
            this.stringAdapter.toJson(jsonWriter, userEntity.getMqttUsername());
            jsonWriter.name("name");
            this.nullableStringAdapter.toJson(jsonWriter, userEntity.getName());
            jsonWriter.name("phone");
            this.nullableStringAdapter.toJson(jsonWriter, userEntity.getPhone());
            jsonWriter.name("token");
            this.stringAdapter.toJson(jsonWriter, userEntity.getToken());
            jsonWriter.name("uid");
            this.stringAdapter.toJson(jsonWriter, userEntity.getUid());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UserEntity)";
    }
}
