package net.valmedex;

import org.json.JSONObject;

public interface Codable {
    void writeJson(JSONObject jSONObject) throws ProtocolException;

    void readJson(JSONObject jSONObject) throws ProtocolException;

    void writeBinary(Protocol protocol) throws ProtocolException;

    void readBinary(Protocol protocol) throws ProtocolException;
}
