package util

import java.io.ByteArrayOutputStream

/**
 * The bytes of a payload as they are gathered, before app.json.JsonPayload sends them.
 */
class PayloadBuffer : ByteArrayOutputStream()
