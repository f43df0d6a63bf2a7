/*
 * Holds an insertion-ordered map of values and lazily encodes it to JSON with the Firebase JSON
 * encoder, keeping the text in json.
 */
package app.json;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import util.PayloadBuffer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonPayload {
    public final PayloadBuffer buffer = new PayloadBuffer();
    public Map<String, Object> values = new LinkedHashMap<>();

    public String name;
    public String json;

    public final String toJson() {
        // Nothing here resets json, so values changed after the first call are not reflected until
        // json is set back to null.
        if (json == null) {
            Map<String, Object> values = this.values;
            StringWriter writer = new StringWriter();
            String result;
            try {
                new JsonDataEncoderBuilder().build().encode(values, writer);
                result = writer.toString();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            json = result;
        }
        return json;
    }

    public final String getValue(String key) {
        // A missing key gives null; a value that is not a String throws ClassCastException.
        return (String) values.get(key);
    }
}
