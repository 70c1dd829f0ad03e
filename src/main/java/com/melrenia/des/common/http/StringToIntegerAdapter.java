/*
 * Gson adapter that reads a JSON value as text and returns it as an Integer; JSON null and the
 * empty string both yield null, and writing emits the number unchanged.
 */
package com.melrenia.des.common.http;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class StringToIntegerAdapter extends TypeAdapter<Number> {

    @Override
    public void write(JsonWriter jsonWriter, Number aDouble) throws IOException {
        jsonWriter.value(aDouble);
    }

    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        try {
            //获取原始数据
            String s = jsonReader.nextString();
            //如果原始数据为空字符串，就返回空
            if ("".equals(s)) {
                return null;
            }
            //最后解析成整数输出
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // Text that is not a whole int, such as "1.5" or "abc", surfaces as Gson's
            // JsonSyntaxException rather than as a raw NumberFormatException.
            throw new JsonSyntaxException(e);
        }
    }
}
