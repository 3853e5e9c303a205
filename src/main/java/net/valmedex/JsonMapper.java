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
            JSONObject jSONObject = new JSONObject();
            codable.writeJson(jSONObject);
            return jSONObject;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static <T extends Codable> T fromJsonString(String str, Class<T> cls) {
        T t = null;
        try {
            if (str == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(str);
            t = cls.newInstance();
            t.readJson(jSONObject);
            return t;
        } catch (Throwable th) {
            th.printStackTrace();
            return t;
        }
    }

    public static <T extends Codable> T fromJson(JSONObject jSONObject, Class<T> cls) {
        T t = null;
        try {
            if (jSONObject == null) {
                return null;
            }
            t = cls.newInstance();
            t.readJson(jSONObject);
            return t;
        } catch (Throwable th) {
            th.printStackTrace();
            return t;
        }
    }

    public static <T extends Codable> T fromBytes(byte[] bArr, Class<T> cls) {
        T t = null;
        try {
            if (bArr == null) {
                return null;
            }
            T t2 = cls.newInstance();
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(identity(bArr));
                BinaryStream binaryStream = new BinaryStream(byteArrayInputStream);
                Protocol binaryProtocol = new BinaryProtocol(binaryStream);
                t2.read(binaryProtocol);
                binaryStream.flush();
                return t2;
            } catch (Throwable th) {
                t = t2;
                th.printStackTrace();
                return t;
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
            return t;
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
            return identity(byteArrayOutputStream.toByteArray());
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    static byte[] identity(byte[] bArr) {
        return bArr;
    }
}
