package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's TextMessage (RongCloud's IM library is not served by any registry, and
 * its IM service can't be had here): a text message built from its JSON form,
 * {"content": text, "extra": anything}, as UTF-8 bytes. Bytes that are not such JSON leave both
 * fields null.
 */
public class TextMessage extends MessageContent {

    private String content;
    private String extra;

    public TextMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            content = json.has("content") && !json.isNull("content") ? json.getString("content") : null;
            extra = json.has("extra") && !json.isNull("extra") ? json.getString("extra") : null;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
