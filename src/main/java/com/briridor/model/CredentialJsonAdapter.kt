/*
 * Reads and writes Credential as a JSON object with seven named properties through Moshi. fromJson
 * matches each name against a fixed option list, reads the value with a per-type adapter and
 * clears one bit of a mask for each property seen; unknown names are skipped. When every property
 * appeared it calls the constructor directly, otherwise it passes the mask to Kotlin's
 * default-argument constructor so missing properties take their declared defaults. toJson always
 * writes all seven properties in the same order.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CredentialJsonAdapter(moshi: Moshi) : JsonAdapter<Credential>() {
    /**
     * The order here sets the index selectName returns, and each index matches one mask bit: email
     * is index 0 with bit 0x01, biometricEnabled is index 6 with bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "pid", "username", "password", "deviceId", "loggedOut", "biometricEnabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deviceId")
    /**
     * This Boolean adapter is not nullable, so a JSON null for loggedOut or biometricEnabled makes
     * fromJson throw instead of falling back to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "loggedOut")
    /**
     * Holds the default-argument constructor, which is looked up by reflection the first time it
     * is needed and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Credential>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Credential").append(')')
    }

    override fun fromJson(reader: JsonReader): Credential? {
        var loggedOut = false
        var biometricEnabled = false
        reader.beginObject()
        // The mask starts with all bits set, and a set bit means that property was absent and
        // should take its default.
        var mask: Int = -1
        var email: String? = null
        var pid: String? = null
        var username: String? = null
        var password: String? = null
        var deviceId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // A JSON null still counts as present, so the bit is cleared and email becomes
                    // null.
                    mask = mask and (0x00000001.inv())
                }

                1 -> {
                    pid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000002.inv())
                }

                2 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000004.inv())
                }

                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000008.inv())
                }

                4 -> {
                    deviceId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x00000010.inv())
                }

                5 -> {
                    loggedOut = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loggedOut", "loggedOut", reader)
                    mask = mask and (0x00000020.inv())
                }

                6 -> {
                    biometricEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("biometricEnabled", "biometricEnabled", reader)
                    mask = mask and (0x00000040.inv())
                }

                -1 -> {
                    // Names outside the option list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were present: call the primary constructor directly
        if (mask == 0xffffff80.toInt()) {
            return Credential(
                email = email,
                pid = pid,
                username = username,
                password = password,
                deviceId = deviceId,
                loggedOut = loggedOut,
                biometricEnabled = biometricEnabled,
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The extra Int parameter carries the mask, and the marker parameter sets this
                // synthetic constructor apart from the primary one. For example, if only email and
                // pid are present, the mask is 0xfffffffc, so the other five properties take their
                // defaults.
                localConstructor = Credential::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // loggedOut and biometricEnabled are passed as false when absent, and their set mask
            // bits make the constructor use the declared defaults instead.
            return localConstructor.newInstance(email, pid, username, password, deviceId, loggedOut, biometricEnabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Credential?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("pid")
        nullableStringAdapter.toJson(writer, value.pid)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("deviceId")
        nullableIntAdapter.toJson(writer, value.deviceId)
        writer.name("loggedOut")
        booleanAdapter.toJson(writer, value.loggedOut)
        writer.name("biometricEnabled")
        booleanAdapter.toJson(writer, value.biometricEnabled)
        writer.endObject()
    }
}
