/*
 * Converts LoginBody to and from a JSON object with six keys. fromJson fills local variables as
 * matching keys arrive and skips any others. It then calls the constructor directly, because
 * LoginBody declares no defaults and a missing key simply leaves its field null. toJson writes
 * every key in a fixed order using two shared value adapters.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBody>() {
  /**
   * Positions in this list are the numbers matched in fromJson, so reordering the names without
   * the branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "password", "deviceId", "appLabel", "appToken", "isComplianceTermsAccepted")

  /**
   * One String adapter is shared by all five text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isComplianceTermsAccepted")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginBody").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginBody {
    var email: String? = null
    var password: String? = null
    var deviceId: String? = null
    var appLabel: String? = null
    var appToken: String? = null
    var isComplianceTermsAccepted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier value, and an absent key leaves its variable at
      // null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> password = nullableStringAdapter.fromJson(reader)
        2 -> deviceId = nullableStringAdapter.fromJson(reader)
        3 -> appLabel = nullableStringAdapter.fromJson(reader)
        4 -> appToken = nullableStringAdapter.fromJson(reader)
        5 -> isComplianceTermsAccepted = nullableBooleanAdapter.fromJson(reader)
      }
    }
    // endObject consumes the closing brace, so the reader is positioned after this object when the
    // caller continues.
    reader.endObject()
    return LoginBody(
        email = email,
        password = password,
        deviceId = deviceId,
        appLabel = appLabel,
        appToken = appToken,
        isComplianceTermsAccepted = isComplianceTermsAccepted
    )
  }

  override fun toJson(writer: JsonWriter, body: LoginBody?) {
    // A null body throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
    // it.
    if (body == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields still go through the nullable adapters, so every key is emitted unless the
    // writer itself drops nulls.
    writer.name("email")
    nullableStringAdapter.toJson(writer, body.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, body.password)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, body.deviceId)
    writer.name("appLabel")
    nullableStringAdapter.toJson(writer, body.appLabel)
    writer.name("appToken")
    nullableStringAdapter.toJson(writer, body.appToken)
    writer.name("isComplianceTermsAccepted")
    nullableBooleanAdapter.toJson(writer, body.isComplianceTermsAccepted)
    writer.endObject()
  }
}
