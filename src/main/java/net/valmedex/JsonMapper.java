/*
 * Converts Codable objects to and from a JSONObject, JSON text, or binary bytes written through
 * BinaryProtocol over BinaryStream. Every method catches Throwable, prints it, and returns null or
 * a partly filled object, so callers never see an exception. A null input always yields null.
 */
package net.valmedex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class JsonMapper {
    public static JSONObject toJson(Codable codable) {
        try {
            if (codable == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // If writeJson throws, the caller gets null rather than partly written JSON.
            codable.writeJson(json);
            return json;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static <T extends Codable> T fromJsonString(String jsonText, Class<T> type) {
        T result = null;
        try {
            if (jsonText == null) {
                return null;
            }
            // Malformed text throws here, before an instance exists, so the result is null.
            JSONObject json = new JSONObject(jsonText);
            // Needs an accessible no-argument constructor; otherwise the result is null.
            result = type.newInstance();
            // If readJson throws midway, the catch returns this partly populated instance rather
            // than null.
            result.readJson(json);
            return result;
        } catch (Throwable th) {
            th.printStackTrace();
            return result;
        }
    }

    public static <T extends Codable> T fromJson(JSONObject json, Class<T> type) {
        T result = null;
        try {
            if (json == null) {
                return null;
            }
            result = type.newInstance();
            result.readJson(json);
            return result;
        } catch (Throwable th) {
            th.printStackTrace();
            return result;
        }
    }

    public static <T extends Codable> T fromBytes(byte[] bytes, Class<T> type) {
        T result = null;
        try {
            if (bytes == null) {
                return null;
            }
            // The outer catch covers only this instantiation, which is the one case that yields
            // null.
            T instance = type.newInstance();
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(identity(bytes));
                BinaryStream binaryStream = new BinaryStream(byteArrayInputStream);
                Protocol binaryProtocol = new BinaryProtocol(binaryStream);
                instance.read(binaryProtocol);
                binaryStream.flush();
                return instance;
            } catch (Throwable th) {
                th.printStackTrace();
                return instance;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return result;
        }
    }

    public static byte[] toBytes(Codable codable) {
        try {
            if (codable == null) {
                return null;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            BinaryStream binaryStream = new BinaryStream(byteArrayOutputStream);
            Protocol binaryProtocol = new BinaryProtocol(binaryStream);
            codable.write(binaryProtocol);
            binaryStream.flush();
            // toByteArray returns a copy, so the stream can be discarded safely.
            return identity(byteArrayOutputStream.toByteArray());
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the same array unchanged; both binary paths pass their bytes through it.
     */
    static byte[] identity(byte[] bytes) {
        return bytes;
    }
}
